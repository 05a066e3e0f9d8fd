/*
 * Wraps a list of PlayDay records, each holding tname1, tname2, url1, url2, compedate, begtime and
 * endtime as Strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class PlayDayBean {

	public List<PlayDay> data;

	public class PlayDay {
		public String begtime;
		public String compedate;
		public String endtime;
		public String tname1;
		public String tname2;
		public String url1;
		public String url2;
	}
}
