/*
 * Serializable form of one nearby user, with eleven private string fields each reached through a
 * getter and a setter; it is built with the implicit no-argument constructor and filled field by
 * field.
 */
package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields breaks reading previously serialized instances.
 */
public class NearbyPeople implements Serializable {
	private String userid;

	private String teamzhiwu;

	private String gerendesc;

	private String touxiangurl;

	private String sex;

	private String nicheng;

	private String lat;

	private String jiaxiang;

	private String shenfen;

	private String tiqiutime;
	/**
	 * Unlike NearByPeopleBean.NearByPeopleList there is no len field, so copying from that type
	 * drops len.
	 */
	private String lon; // 经度

	public String getUserid() {
		return userid;
	}

	public String getTeamzhiwu() {
		return teamzhiwu;
	}

	public String getGerendesc() {
		return gerendesc;
	}

	public String getTouxiangurl() {
		return touxiangurl;
	}

	public String getSex() {
		return sex;
	}

	public String getNicheng() {
		return nicheng;
	}

	public String getLat() {
		return lat;
	}

	public String getJiaxiang() {
		return jiaxiang;
	}

	public String getShenfen() {
		return shenfen;
	}

	public String getTiqiutime() {
		return tiqiutime;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setTeamzhiwu(String teamzhiwu) {
		this.teamzhiwu = teamzhiwu;
	}

	public void setGerendesc(String gerendesc) {
		this.gerendesc = gerendesc;
	}

	public void setTouxiangurl(String touxiangurl) {
		this.touxiangurl = touxiangurl;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setNicheng(String nicheng) {
		this.nicheng = nicheng;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setJiaxiang(String jiaxiang) {
		this.jiaxiang = jiaxiang;
	}

	public void setShenfen(String shenfen) {
		this.shenfen = shenfen;
	}

	public void setTiqiutime(String tiqiutime) {
		this.tiqiutime = tiqiutime;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

}
