/*
 * Holds only the list of notices, with no result code; EventsNotice is a non-static inner class,
 * and every field, dates and times included, is a String.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 赛事预告(实时赛事通知)列表的实体类
 */
public class EventsNoticeBean {
	public List<EventsNotice> data;

	public class EventsNotice {
		/** 主队名称 */
		public String teamid1;
		/** 客队名称 */
		public String team2;
		/** 主队、客队队徽 */
		public String logo1;
		public String logo2;
		/** 比赛日期 */
		public String watchdate;
		/** 开始时间 */
		public String watchbegintime;
		/** 赛事名称 */
		public String watchname;
		/** "0" 表示没有收看内容 */
		public String havecontent;
		/** 收看内容页面 */
		public String htmlurl;
	}
}
