/*
 * Holds the list of match invitations the user has started, each with its team, match terms,
 * place, state and creation time as Strings, along with a return code and message.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 关于发起约战列表的实体类
 */
public class YuezhanManagerBean {
	public List<YuezhanListBean> data;
	public String message;
	public String retcode;
	
	public class YuezhanListBean{
		public String id;
		//球队名称
		public String tname;
		public String logo;
		//teamtype（球队类型：企业/学校）fighttype（比赛性质（野球，友谊赛）），placetype（比赛方式（包场，场地  字段中 需要写场地名称）），fighttime（比赛时间  时间）
		public String teamtype;
		public String fighttype;
		public String placetype;
		public String feetype;//费用 AA制等
		public String place;//比赛地点
		
		public String fighttime;
		public String state;//状态：0 未处于约战中 1 处于约战中
		public String jugement;//比赛裁判等评定jugement，
		public String teamid;//球队id
		public String declaration;//声明
		public String createtime;//创建时间  
		public String address;//地址 
		/**
		 * Prints every field, but not in declaration order: place comes after teamid rather than
		 * after feetype.
		 */
		@Override
		public String toString() {
			return "YuezhanListBean [id=" + id + ", tname=" + tname + ", logo="
					+ logo + ", teamtype=" + teamtype + ", fighttype="
					+ fighttype + ", placetype=" + placetype + ", feetype="
					+ feetype + ", fighttime=" + fighttime + ", state=" + state
					+ ", jugement=" + jugement + ", teamid=" + teamid
					+ ", place=" + place + ", declaration=" + declaration
					+ ", createtime=" + createtime + ", address=" + address
					+ "]";
		}
		
		
	}

}
