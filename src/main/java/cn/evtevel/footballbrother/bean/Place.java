/*
 * Carries one venue's details, all as Strings except len, and implements Serializable so the whole
 * object can go through Java serialization as one unit. Every field is private and reached only
 * through its getter and setter, and none of them checks or converts a value.
 */
package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

public class Place implements Serializable{
	
	/**
	 * Fixed at 1, so serialized forms stay readable after field changes until this number is
	 * raised.
	 */
	private static final long serialVersionUID = 1L;
	private String ID;
	private String pname;
	private String opentime;
	private String envir;
	private String address;
	private String placephone;
	private String lon;
	private String lat;
	private String picture;
	
	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	/**
	 * The only non-String field is a boxed Double that stays null until setLen is called; unboxing
	 * it to double while it is null throws NullPointerException.
	 */
	private Double len;
	
	public String getAddress() {
		return address;
	}

	public String getEnvir() {
		return envir;
	}

	public String getID() {
		return ID;
	}

	public String getLat() {
		return lat;
	}

	public Double getLen() {
		return len;
	}

	public String getLon() {
		return lon;
	}

	public String getOpentime() {
		return opentime;
	}

	public String getPlacephone() {
		return placephone;
	}

	public String getPname() {
		return pname;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setEnvir(String envir) {
		this.envir = envir;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLen(Double len) {
		this.len = len;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	public void setPlacephone(String placephone) {
		this.placephone = placephone;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}
}
