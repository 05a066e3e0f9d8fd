/*
 * Holds a reply of retcode and message plus one TeamGroup, a teamNum kept as a String, and a list
 * of per-game TeamResult records. TeamResult is a non-static inner class, so each record needs an
 * enclosing TeamBean, and its scores myteamnum and oppteamnum are Strings.
 */
package cn.evtevel.footballbrother.bean;

import cn.evtevel.footballbrother.im.domain.TeamGroup;

import java.util.List;

/** 该类的描述：比赛结果实体类 */
public class TeamBean {

	public String retcode;// 错误码
	public String message;// 提示信息
	public TeamGroup team;

	public String teamNum;

	public List<TeamResult> teamResult;

	public class TeamResult {
		/**
		 * ID:结果ID gameid:比赛ID placetimeid:场地时间ID placeid:场地ID
		 * placetypeid:场地类型ID appteamid:应战队 myteamid:约战队 myteamnum:比分
		 * oppteamnum:比分 recorduserid:记录员ID recordtime:录入时间
		 */
		public String placeid;
		public String myteamid;
		public String ID;
		public String recorduserid;
		public String placetypeid;
		public String gameid;
		public String appteamid;
		public String placetimeid;
		public String oppteamnum;
		public String myteamnum;
		public String recordtime;

	}

}
