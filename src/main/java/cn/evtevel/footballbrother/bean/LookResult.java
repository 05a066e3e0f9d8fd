/*
 * Holds a status code, a message and a list of Datas entries whose fields, including the team
 * numbers and times, are all strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class LookResult {
	
	public String retcode;
	public String message;
	public List<Datas> data;
	
	public LookResult() {
	}
	
	public class Datas {
		
		public String myteamnum;
		public String oppteam;
		public String pdate;
		public String endtime;
		public String oppteamnum;
		public String id;
		public String begintime;
		public String myteam;

	}
	
}
