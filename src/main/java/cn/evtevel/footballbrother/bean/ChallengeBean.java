/*
 * Declares retcode and message itself instead of extending BaseBean; every value, counts and team
 * types included, is kept as the String the server sent.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 可挑战球队列表（InviteChallengeProtocol）：球队 datas 与所在城市的区域 regions。
 */
public class ChallengeBean {
	public String message;
	public String retcode;
	public List<PlaceInfo> datas;
	public List<RegionsInfo> regions;

	/** 一支可挑战的球队 */
	public static class PlaceInfo {
		public String teamid;
		public String teamName;
		public String teamLogo;
		public String teamSign;// 球队简介
		public String teamNum;// 球队人数
		public String teamType;// 1社会 2校园
		public String easegroupid;
	}

	/** 城市下的区域 */
	public static class RegionsInfo {
		public String region_id;
		public String region_name;
	}
}
