/*
 * Declares retcode and message itself rather than extending BaseBean; each Enter pairs the user's
 * team with the opponent, plus the match date, times and place ids.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 待录入成绩的比赛列表（GetRecordDataListProtocol）。
 */
public class EnterResult {
	public String retcode;
	public String message;
	public List<Enter> data;

	/** 一场待录入成绩的比赛 */
	public static class Enter {
		public String id;// 约战邀请id
		public String myteam;
		public String oppteam;
		public String myteamid;
		public String oppteamid;
		public String pdate;
		public String begintime;
		public String gameendtime;
		public String placeid;
		public String placetypeid;
		public String placetimeid;
	}
}
