/*
 * Pairs String totals for shots and cards with per-date rows, and nothing here checks that the
 * totals match the sum of the rows.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/** 该类的描述：技术统计实体类 */
public class TechStatistics {
	public String retcode;// 错误码
	public String message;// 提示信息
	public String totalshot;// 射门总次数
	public String totalred;// 红牌总次数
	public String totalyellow;// 黄牌总次数

	public List<DataList> data;

	public class DataList {
		public String shotnum;
		public String compedate;
		public String redcard;
		public String yellowcard;
	}
}
