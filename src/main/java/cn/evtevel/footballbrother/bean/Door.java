package cn.evtevel.footballbrother.bean;

/**
 * A venue ("场门") of the shop list (Url.getDianPuList). It is a Place too: the map keeps it on its
 * marker under "door", and a marker tap opens it as a Place.
 */
public class Door extends Place {

	private static final long serialVersionUID = 1L;
	private String title;
	private String service_time;
	private String phone;
	private String longitude;
	private String latitude;

	public String getTitle() {
		return title;
	}

	public String getService_time() {
		return service_time;
	}

	public String getPhone() {
		return phone;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}
}
