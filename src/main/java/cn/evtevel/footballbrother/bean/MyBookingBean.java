/*
 * Wraps one BookingListBean in data, which in turn holds a city name, Regins and PlaceList lists,
 * and a list of strings named tomorrow.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 我的预约以及查询场地和时间
 * 
 */
public class MyBookingBean {
	

	public String message;
	public String retcode;
	public BookingListBean data;
	
	public class BookingListBean {
		
		public String cityName ;
		public List<Regins> regins;
		public List<String> tomorrow ;
		public List<PlaceList> placeList;
		
	}
	
	/**
	 * The location fields lat, lon and len are strings and need parsing before use as numbers.
	 */
	public class PlaceList{
		
		public String pname;
		public String lon;
		public String len;
		public String types;
		public String address;
		public String envir;
		public String picture;
		public String lat;
		public String placephone;
		public String ID;
		public String opentime;

		
	}
	
	public class Regins{
		
		public String data;
		public String id;
		
	}
	
}
