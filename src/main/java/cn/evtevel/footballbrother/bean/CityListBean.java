package cn.evtevel.footballbrother.bean;

import java.util.List;

/** Reply of Url.getExistingPlaceCity: the cities where pitches can be booked. */
public class CityListBean {

	public List<CityInfo> data;

	public static class CityInfo {
		public String id;
		public String name;
	}
}
