/*
 * Wraps a list of Shot records; shotnum is a String like the other fields, so nothing here orders
 * or sums it.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class ShotRank {

	public List<Shot> data;

	public class Shot {
		public String shotnum;
		public String address;
		public String flagurl;
		public String nicheng;
		public String tname;
		public String date;
		public String begtime;
		public String endtime;
	}
}
