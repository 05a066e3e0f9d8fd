/*
 * Holds the details of one match invitation: the inviting team, the match terms, team type, group
 * id, user and state, returned with a code and message.
 */
package cn.evtevel.footballbrother.bean;

/**
 * 约战详情的实体类
 */
public class YuezhanDetailsBean {

	/**
	 * A single object rather than a list; null when no details were set.
	 */
	public YuezhanDetailsInfo data;
	
	public String message;
	public String retcode;
	
	public class YuezhanDetailsInfo{
		public String yzeid;
		public String address;
		//声明
		public String declaration;
		public String yzteamid;
		public String yzteamlogo;
		public String yztname;
		//费用 AA制等
		public String feetype;
		//比赛时间fighttime，比赛裁判等评定jugement，比赛性质（野球，友谊赛，联赛等，杯赛等）
		//fighttype，比赛方式（包场，露天等）placetype，球队名称tname,球队头像teamlogo
		public String fighttime;
		public String jugement;
		public String fighttype;
		public String placetype;
		public String teamid;
		public String tname;
		public String teamlogo;
		public String place;
		//teamtype（球队类型：企业/学校）
		public String teamtype;
		public String easegroupid;
		//用户id
		public String userid;
		//状态：0 未处于约战中 1 处于约战中
		public String state;
	}
}
