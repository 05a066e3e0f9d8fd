/*
 * Holds a status message and code, a city name, and two lists of place and region entries, all as
 * public fields with no behaviour.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class FightingBean {
	public String message;
	public String retcode;
	public String cityName;
	public List<PlaceInfo> datas;
	public List<RegionsInfo> regions;

	/**
	 * Non-static inner class: creating one with new needs an enclosing FightingBean instance.
	 */
	public class PlaceInfo {
		public String placetype;
		public String rental;
		public String placelight;
		public String placephone;
		public String placeAddress;
		public String pdate;
		public String time;
		public String oppteamdesc;
		public String opppicture;
		public String oppteamsuit;
		public String opptname;
		public String oppteamid;
		public String pname;
		public String inviteId;
	}

	public class RegionsInfo {
		public String region_name;
		public String ifuse;
		public String region_id;
		public String city_id;
	}
}
