package cn.evtevel.footballbrother.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Url.getCitysAndRegions: every city with its districts. Kept with CacheUtil under
 * "citylist", so it and its parts are Serializable.
 */
public class CreatTeamCityBean implements Serializable {

	public List<CityList> data;

	public static class CityList implements Serializable {
		public String city_id;
		public String city_name;
		public List<ReginList> regins;
	}

	/** A district: id and name (data). */
	public static class ReginList implements Serializable {
		public String id;
		public String data;
	}
}
