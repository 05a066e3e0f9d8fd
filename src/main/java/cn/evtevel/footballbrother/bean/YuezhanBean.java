/*
 * Holds a return code, a message and a list of match-invitation summaries, one per team entry,
 * with time, place, fee, type and state all kept as Strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class YuezhanBean {

	public List<YuezhanListBean> data;
	public String message;
	public String retcode;
	
	public class YuezhanListBean{
		public String address;
		public String feetype;
		public String fighttime;
		public String fighttype;
		public String id;
		public String jugement;
		public String logo;
		public String placetype;
		public String state;
		public String teamid;
		public String teamtype;//1为本队约战list，0为外队约战list
		public String tname;
	}

	
}
