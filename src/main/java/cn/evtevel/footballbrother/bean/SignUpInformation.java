package cn.evtevel.footballbrother.bean;

/** 该类的描述： 报名须知的实体类 */
public class SignUpInformation {

	public Data data;

	/**
	 * Fees and deposit are strings, so convert them before arithmetic. Fields left unset stay
	 * null.
	 */
	public class Data {
		/*
		 * compeName比赛名称 applyCharge报名费用 applyDesc报名描述 deposit定金费用
		 * teamPlace主客场名称 placeType全半场名称 gameBeginTime比赛开始日期、时间
		 * gameEndTime比赛结束日期、时间 depositDesc定金描述
		 */
		public String compeName;// 比赛名称
		public String applyCharge;// 报名费用
		public String applyDesc;// 报名描述
		public String deposit;// 定金费用
		public String teamPlace;// 主客场名称
		public String placeType;// 全半场名称
		public String gameBeginTime;// 比赛开始日期、时间
		public String gameEndTime;// 比赛结束日期、时间
		public String depositDesc;// 定金描述

	}
}
