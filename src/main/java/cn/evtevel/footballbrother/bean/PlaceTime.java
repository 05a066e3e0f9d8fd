/*
 * Holds one time slot as eight String fields, each behind a getter and setter that store and
 * return the value as given. Unlike Place it is not Serializable, and begintime and endtime are
 * plain text, so nothing here compares or orders them.
 */
package cn.evtevel.footballbrother.bean;

public class PlaceTime {
	private String ID;
	private String begintime;
	private String endtime;
	private String fullhalf;
	private String rental;
	private String ifreserve;
	private String plactypeid;
	private String placetype;
	
	
	/**
	 * Leaves every field null; values arrive only through the setters.
	 */
	public PlaceTime() {
		super();
	}

	public String getBegintime() {
		return begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getFullhalf() {
		return fullhalf;
	}

	public String getID() {
		return ID;
	}

	public String getIfreserve() {
		return ifreserve;
	}

	public String getPlacetype() {
		return placetype;
	}

	public String getPlactypeid() {
		return plactypeid;
	}

	public String getRental() {
		return rental;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setFullhalf(String fullhalf) {
		this.fullhalf = fullhalf;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setIfreserve(String ifreserve) {
		this.ifreserve = ifreserve;
	}

	public void setPlacetype(String placetype) {
		this.placetype = placetype;
	}

	public void setPlactypeid(String plactypeid) {
		this.plactypeid = plactypeid;
	}

	public void setRental(String rental) {
		this.rental = rental;
	}

	/**
	 * Prints all eight fields in declaration order, and a field never set shows as null, e.g.
	 * PlaceTime [ID=null, begintime=null, ...].
	 */
	@Override
	public String toString() {
		return "PlaceTime [ID=" + ID + ", begintime=" + begintime + ", endtime="
				+ endtime + ", fullhalf=" + fullhalf + ", rental=" + rental
				+ ", ifreserve=" + ifreserve + ", plactypeid=" + plactypeid
				+ ", placetype=" + placetype + "]";
	}
}
