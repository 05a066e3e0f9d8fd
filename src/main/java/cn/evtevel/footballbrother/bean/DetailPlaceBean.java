package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 场地详情：Url.getPlaceDetail 返回的某一天的可预订时段
 */
public class DetailPlaceBean {

	public DetailData data;

	public static class DetailData {
		public List<PlaceTimeList> placeTimeList;
	}

	/**
	 * One bookable slot; rq is its date and ground5n its players a side ("5", "7", "11"), like
	 * placetype.
	 */
	public static class PlaceTimeList {
		public String ID;
		public String begintime;
		public String endtime;
		public String fullhalf;
		public String rental;
		public String ifreserve;
		public String plactypeid;
		public String placetype;
		public String rq;
		public String ground5n;
	}
}
