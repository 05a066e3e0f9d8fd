/*
 * Describes one team as 28 String fields that are public yet also have a getter and a setter each,
 * so a field can be read or written directly or through its accessor with the same effect.
 * Accessors store and return values as given, with no checks or conversions, so counts and ages
 * such as teamNum and avgAge stay text. The class implements Serializable without declaring a
 * serialVersionUID, so the runtime derives one from the class's shape, and changing the fields
 * stops earlier serialized forms from reading back.
 */
package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

/**该类的描述：球队实体类 */
public class Team implements Serializable {
	public String flagurl;//球队logo
	public String ID;//  球队ID
	public String tname;//球队名称
	public String areaname;//区域
	public String captainid;//队长id
	public String captainname;//队长名称
	public String cityname;//城市名称
    public String creator;//创建者ID
    /**
     * Kept separately from areaname and cityname; no code here derives one pair from the other, so
     * each must be set on its own.
     */
    public String tarea;
    public String tcity;
    public String creatorname;//创建者名称
    public String creatorphone;//创建者号码
	public String founddate;//创建日期
	/**
	 * Flags such as iflive and isrecruit are Strings too, so this class does not fix which values
	 * they accept.
	 */
	public String iflive;// 是否存活
	public String provinceid;//所属省份ID
	public String teamaddr;// 球队地址
	public String teamdesc;// 球队描述
	public String teamleaderid;//领队id
	public String teamleadername;// 领队名称
	public String teamtype;// 球队类型
	public String easegroupid;// 环信群  组ID
	public String tlevel;// 球队级别
	public String isrecruit;// 是否招募
	public String teamNum; // 球队人数
	public String teamresult;// 球队成绩
	/**
	 * founddate and fdate are two independent fields; setting one leaves the other unchanged.
	 */
	public String fdate;// 成立日期
	public String skill;// 球队技能
	public String avgAge;// 平均年龄
	
	/**
	 * The getters, and the setters after them, run in alphabetical field order rather than
	 * declaration order; each simply returns or assigns the same public field.
	 */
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
	public String getProvinceid() {
		return provinceid;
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
	public String getTeamNum() {
		return teamNum;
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
	 * The parameter iD differs in case from the field, which is why the assignment needs no this.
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
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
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
	public void setTeamNum(String teamNum) {
		this.teamNum = teamNum;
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
	 * Lists all 28 fields, starting with ID and easegroupid rather than following declaration
	 * order. A field added to the class must be added here by hand or it will not print, and an
	 * unset field prints as null.
	 */
	@Override
	public String toString() {
		return "Team [ID=" + ID + ", easegroupid=" + easegroupid
				+ ", areaname=" + areaname + ", captainid=" + captainid
				+ ", captainname=" + captainname + ", cityname=" + cityname
				+ ", creator=" + creator + ", creatorname=" + creatorname
				+ ", creatorphone=" + creatorphone + ", flagurl=" + flagurl
				+ ", founddate=" + founddate + ", iflive=" + iflive
				+ ", provinceid=" + provinceid + ", teamaddr=" + teamaddr
				+ ", teamdesc=" + teamdesc + ", teamleaderid=" + teamleaderid
				+ ", teamleadername=" + teamleadername + ", tlevel=" + tlevel
				+ ", tname=" + tname + ", isrecruit=" + isrecruit
				+ ", teamtype=" + teamtype + ", teamNum=" + teamNum
				+ ", teamresult=" + teamresult + ", fdate=" + fdate + ", tcity="
				+ tcity + ", tarea=" + tarea + ", skill=" + skill
				+ ", avgAge=" + avgAge + "]";
	}
	
	
}
