/*
 * Serializable bag of text describing one football team: its names and ids, place, captain,
 * creator, leader, level, recruiting flag, head count, members and results. Every field is a
 * public String, so callers may read and write it directly or through the matching getter and
 * setter, and both routes touch the same storage. No accessor validates or converts anything, and
 * toString prints all twenty-nine fields.
 */
package cn.evtevel.footballbrother.im.domain;

import java.io.Serializable;

/**
 * Uses default Java serialization, which writes every non-transient field; with no
 * serialVersionUID declared, the runtime computes one from the class shape, so adding, removing or
 * retyping members changes the stream identity that already-serialized data was written under.
 */
public class TeamGroup implements Serializable {

	/**
	 * Every field is a String, even counts, dates and yes/no flags, so callers must parse and
	 * format these values themselves.
	 */
	public String tname;// 球队名称
	public String ID;// 球队的对象编号
	public String provinceid;// 球队所在的省份
	/**
	 * Held apart from ID, so the chat group id and the team's own object id can differ and must
	 * each be set.
	 */
	public String easegroupid;// 球队环信聊天的Id
	public String cityname;// 球队所在的城市
	public String areaname;// 球队所在的地区
	public String captainid;// 队长Id
	public String captainname;// 队长的用户名
	public String creator;// 创建者的ID
	public String creatorname;// 创建者的用户名
	public String creatorphone;// 创建者的电话
	public String flagurl;// 队旗地址
	public String founddate;// 球队创建的时间
	public String iflive;// 球队当前是否存活
	public String teamaddr;// 球队的主题地址
	public String teamdesc;// 球队的基本描述
	public String teamleaderid;// 总领队id
	public String teamleadername;// 总领队的昵称
	public String tlevel;// 球队的级别
	/**
	 * Backs two accessor pairs, getIsrecruit/setIsrecruit and getRecruit/setRecruit, so a write
	 * through either setter is seen by both getters.
	 */
	public String isrecruit;// 是否招队员
	public String teamtype;// 球队的类别
	/**
	 * A String even though it holds a head count; arithmetic needs Integer.parseInt, which throws
	 * on null or non-numeric text.
	 */
	public String teamNum;// 当前的人数
	public String members;// 队员
	/**
	 * Stored apart from cityname and areaname; nothing in this class keeps the two place pairs in
	 * step.
	 */
	public String tcity;// 城市
	public String tarea;// 所在地区
	public String fdate;// 日期
	public String skill;// 一些介绍
	public String avgAge; // 平均年龄
	public String teamresult;// 上届比赛成绩


	public String getAreaname() {
		return areaname;
	}

	public String getAvgAge() {
		return avgAge;
	}

	public String getCaptainid() {
		return captainid;
	}

	public String getCaptainname() {
		return captainname;
	}

	public String getCityname() {
		return cityname;
	}

	public String getCreator() {
		return creator;
	}

	public String getCreatorname() {
		return creatorname;
	}

	public String getCreatorphone() {
		return creatorphone;
	}

	public String getEasegroupid() {
		return easegroupid;
	}

	public String getFdate() {
		return fdate;
	}

	public String getFlagurl() {
		return flagurl;
	}

	public String getFounddate() {
		return founddate;
	}

	public String getID() {
		return ID;
	}

	public String getIflive() {
		return iflive;
	}

	public String getIsrecruit() {
		return isrecruit;
	}

	

	public String getMembers() {
		return members;
	}

	public String getProvinceid() {
		return provinceid;
	}

	/**
	 * Alias of getIsrecruit: both return the same isrecruit field.
	 */
	public String getRecruit() {
		return isrecruit;
	}

	public String getSkill() {
		return skill;
	}

	public String getTarea() {
		return tarea;
	}

	public String getTcity() {
		return tcity;
	}

	public String getTeamaddr() {
		return teamaddr;
	}

	public String getTeamdesc() {
		return teamdesc;
	}

	public String getTeamleaderid() {
		return teamleaderid;
	}

	public String getTeamleadername() {
		return teamleadername;
	}

	public String getTeamresult() {
		return teamresult;
	}

	public String getTeamtype() {
		return teamtype;
	}

	public String getTlevel() {
		return tlevel;
	}

	public String getTname() {
		return tname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public void setAvgAge(String avgAge) {
		this.avgAge = avgAge;
	}

	public void setCaptainid(String captainid) {
		this.captainid = captainid;
	}

	public void setCaptainname(String captainname) {
		this.captainname = captainname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setCreatorname(String creatorname) {
		this.creatorname = creatorname;
	}

	public void setCreatorphone(String creatorphone) {
		this.creatorphone = creatorphone;
	}

	public void setEasegroupid(String easegroupid) {
		this.easegroupid = easegroupid;
	}

	public void setFdate(String fdate) {
		this.fdate = fdate;
	}

	public void setFlagurl(String flagurl) {
		this.flagurl = flagurl;
	}

	public void setFounddate(String founddate) {
		this.founddate = founddate;
	}

	/**
	 * Assigns the field named ID; the parameter iD differs only in case, so no this. qualifier is
	 * needed.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public void setIflive(String iflive) {
		this.iflive = iflive;
	}

	public void setIsrecruit(String isrecruit) {
		this.isrecruit = isrecruit;
	}

	

	public void setMembers(String members) {
		this.members = members;
	}

	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

	/**
	 * Alias of setIsrecruit: writes the same isrecruit field, so it overwrites any value stored by
	 * the other setter.
	 */
	public void setRecruit(String recruit) {
		this.isrecruit = recruit;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setTarea(String tarea) {
		this.tarea = tarea;
	}

	public void setTcity(String tcity) {
		this.tcity = tcity;
	}

	public void setTeamaddr(String teamaddr) {
		this.teamaddr = teamaddr;
	}

	public void setTeamdesc(String teamdesc) {
		this.teamdesc = teamdesc;
	}

	public void setTeamleaderid(String teamleaderid) {
		this.teamleaderid = teamleaderid;
	}

	public void setTeamleadername(String teamleadername) {
		this.teamleadername = teamleadername;
	}

	public void setTeamresult(String teamresult) {
		this.teamresult = teamresult;
	}

	public void setTeamtype(String teamtype) {
		this.teamtype = teamtype;
	}

	public void setTlevel(String tlevel) {
		this.tlevel = tlevel;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	/**
	 * Accessors for the head count; the value goes in and out unchanged as text.
	 */
	public String getTeamNum() {
		return teamNum;
	}

	public void setTeamNum(String teamNum) {
		this.teamNum = teamNum;
	}


	@Override
	public String toString() {
		// Lists all twenty-nine fields in an order that differs from the declaration order,
		// starting with ID and easegroupid; unset fields print as "null".
		return "TeamGroup [ID=" + ID + ", easegroupid=" + easegroupid + ", areaname=" + areaname + ", captainid="
				+ captainid + ", captainname=" + captainname + ", cityname=" + cityname + ", creator=" + creator
				+ ", creatorname=" + creatorname + ", creatorphone=" + creatorphone + ", flagurl=" + flagurl
				+ ", founddate=" + founddate + ", iflive=" + iflive + ", provinceid=" + provinceid + ", teamaddr="
				+ teamaddr + ", teamdesc=" + teamdesc + ", teamleaderid=" + teamleaderid + ", teamleadername="
				+ teamleadername + ", tlevel=" + tlevel + ", tname=" + tname + ", isrecruit=" + isrecruit
				+ ", teamtype=" + teamtype + ", teamNum=" + teamNum + ", members=" + members + ", tcity=" + tcity
				+ ", tarea=" + tarea + ", fdate=" + fdate + ", skill=" + skill + ", avgAge=" + avgAge + ", teamresult="
				+ teamresult + "]";
	}

	
}
