/*
 * Pairs a data list of LeagueInfo entries with three private text fields that are set through the
 * constructor or setters and read through getters.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 比赛详细信息的实体类
 * 
 * 比赛简介,比赛详情
 * 
 * 
 */
public class LeagueBean {
	/**
	 * Not set by the constructor, so it stays null until assigned.
	 */
	public List<LeagueInfo> data;
	private String address;// 联系地址
	private String gameNotice;// 比赛公告
	private String lname;

	/**
	 * The only constructor, so no no-argument one exists; its parameter order is lname, address,
	 * gameNotice, not the field order.
	 */
	public LeagueBean(String lname, String address, String gameNotice) {
		this.lname = lname;
		this.address = address;
		this.gameNotice = gameNotice;
	}

	public String getAddress() {
		return address;
	}

	public String getGameNotice() {
		return gameNotice;
	}

	public String getLname() {
		return lname;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setGameNotice(String gameNotice) {
		this.gameNotice = gameNotice;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	/**
	 * 赛事信息的实体类
	 * 
	 */
	public class LeagueInfo {
		public String teamplace;
		public String placeType;
		public String instructionurl;
		public String applyenddate;
		public String id;
		public int applyCount;
		public String compeDesc;
		public String compeType;
		public String logo;
		public String compeName;

		public String isOutDate;

	}

}
