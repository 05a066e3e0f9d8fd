/*
 * Adds three lists to BaseBean, named data, cap and leader, which all share the TeamPlayerInfo
 * record type of five String fields.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/** 该类的描述：球员数据实体类 */
public class TeamPlayInfoListBean extends BaseBean {

	public List<TeamPlayerInfo> data;
	public List<TeamPlayerInfo> cap;// 队长
	public List<TeamPlayerInfo> leader;

	public class TeamPlayerInfo {
		public String number;
		public String nicheng;
		public String touxiangURL;
		public String shanchangwz;
		public String ID;
	}
}
