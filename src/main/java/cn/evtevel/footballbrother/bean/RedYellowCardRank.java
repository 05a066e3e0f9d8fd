/*
 * Wraps a list of RedYellowCard records whose redcard and yellowcard counts are Strings like every
 * other field, so nothing here sums or sorts them.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class RedYellowCardRank {
	public List<RedYellowCard> data;

	public class RedYellowCard {
		public String flagurl;
		public String address;
		public String tname;
		public String redcard;
		public String yellowcard;
		public String nicheng;
		public String date;
		public String begtime;
		public String endtime;
	}
}
