/*
 * Gathers the 21 values of a sign-up form as private Strings. They are filled either all at once
 * by the long constructor, or one by one through the setters after the no-argument constructor. It
 * implements Serializable so the whole form can move through Java serialization as one object. No
 * method validates, trims or converts a value: an empty or null String is stored and returned as
 * given, and numeric-looking entries such as regHeigh and regWeight stay text.
 */
package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class's
 * shape; adding, removing or retyping a field changes it, and earlier serialized forms then fail
 * to read back.
 */
public class RegisterBean implements Serializable{
	private   String regPhone;
	private   String regPwd;
	private   String regCode;
	private   String regNicheng;
	private   String regTrueName;
	private   String regSex;
	private   String regAuth;
	private   String regBirth;
	private   String regHeigh;
	private   String regWeight;
	private   String regStartTime;
	private   String regLocation;
	private   String regGuanYongJiao;
	private   String ab1;
	private   String ab2;
	private   String ab3;
	private   String ab4;
	private   String ab5;
	private   String ab6;
	private   String regCharactor;
	private   String number;
	/**
	 * Parameters are all Strings and bind purely by position, so swapping two arguments still
	 * compiles and silently puts a value in the wrong field; the order matches the field
	 * declarations, from regPhone through number.
	 */
	public RegisterBean(String regPhone, String regPwd, String regCode,
			String regNicheng, String regTrueName, String regSex,
			String regAuth, String regBirth, String regHeigh,
			String regWeight, String regStartTime, String regLocation,
			String regGuanYongJiao, String ab1, String ab2, String ab3,
			String ab4, String ab5, String ab6, String regCharactor,
			String number) {
		super();
		this.regPhone = regPhone;
		this.regPwd = regPwd;
		this.regCode = regCode;
		this.regNicheng = regNicheng;
		this.regTrueName = regTrueName;
		this.regSex = regSex;
		this.regAuth = regAuth;
		this.regBirth = regBirth;
		this.regHeigh = regHeigh;
		this.regWeight = regWeight;
		this.regStartTime = regStartTime;
		this.regLocation = regLocation;
		this.regGuanYongJiao = regGuanYongJiao;
		this.ab1 = ab1;
		this.ab2 = ab2;
		this.ab3 = ab3;
		this.ab4 = ab4;
		this.ab5 = ab5;
		this.ab6 = ab6;
		this.regCharactor = regCharactor;
		this.number = number;
	}
	
	/**
	 * Leaves all 21 fields null; pair it with the setters, since nothing else in the class fills
	 * the object.
	 */
	public RegisterBean() {
		super();
	}
	/**
	 * Getters return the stored reference as is; nothing is computed.
	 */
	public String getAb1() {
		return ab1;
	}
	public String getAb2() {
		return ab2;
	}
	public String getAb3() {
		return ab3;
	}
	public String getAb4() {
		return ab4;
	}
	public String getAb5() {
		return ab5;
	}
	public String getAb6() {
		return ab6;
	}
	public String getNumber() {
		return number;
	}
	public String getRegAuth() {
		return regAuth;
	}
	public String getRegBirth() {
		return regBirth;
	}
	public String getRegCharactor() {
		return regCharactor;
	}
	public String getRegCode() {
		return regCode;
	}
	public String getRegGuanYongJiao() {
		return regGuanYongJiao;
	}
	public String getRegHeigh() {
		return regHeigh;
	}
	public String getRegLocation() {
		return regLocation;
	}
	public String getRegNicheng() {
		return regNicheng;
	}
	public String getRegPhone() {
		return regPhone;
	}
	public String getRegPwd() {
		return regPwd;
	}
	public String getRegSex() {
		return regSex;
	}
	public String getRegStartTime() {
		return regStartTime;
	}
	public String getRegTrueName() {
		return regTrueName;
	}
	public String getRegWeight() {
		return regWeight;
	}
	/**
	 * Setters accept any String, null included, and overwrite the field without checks.
	 */
	public void setAb1(String ab1) {
		this.ab1 = ab1;
	}
	public void setAb2(String ab2) {
		this.ab2 = ab2;
	}
	public void setAb3(String ab3) {
		this.ab3 = ab3;
	}
	public void setAb4(String ab4) {
		this.ab4 = ab4;
	}
	public void setAb5(String ab5) {
		this.ab5 = ab5;
	}
	public void setAb6(String ab6) {
		this.ab6 = ab6;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setRegAuth(String regAuth) {
		this.regAuth = regAuth;
	}
	public void setRegBirth(String regBirth) {
		this.regBirth = regBirth;
	}
	public void setRegCharactor(String regCharactor) {
		this.regCharactor = regCharactor;
	}
	public void setRegCode(String regCode) {
		this.regCode = regCode;
	}
	public void setRegGuanYongJiao(String regGuanYongJiao) {
		this.regGuanYongJiao = regGuanYongJiao;
	}
	public void setRegHeigh(String regHeigh) {
		this.regHeigh = regHeigh;
	}
	public void setRegLocation(String regLocation) {
		this.regLocation = regLocation;
	}
	public void setRegNicheng(String regNicheng) {
		this.regNicheng = regNicheng;
	}
	public void setRegPhone(String regPhone) {
		this.regPhone = regPhone;
	}
	public void setRegPwd(String regPwd) {
		this.regPwd = regPwd;
	}
	public void setRegSex(String regSex) {
		this.regSex = regSex;
	}
	public void setRegStartTime(String regStartTime) {
		this.regStartTime = regStartTime;
	}
	public void setRegTrueName(String regTrueName) {
		this.regTrueName = regTrueName;
	}
	public void setRegWeight(String regWeight) {
		this.regWeight = regWeight;
	}

	/**
	 * Concatenates every field with its name in declaration order, and an unset field prints as
	 * null, e.g. a bean from the no-argument constructor yields RegisterBean [regPhone=null,
	 * regPwd=null, ...].
	 */
	@Override
	public String toString() {
		return "RegisterBean [regPhone=" + regPhone + ", regPwd=" + regPwd
				+ ", regCode=" + regCode + ", regNicheng=" + regNicheng
				+ ", regTrueName=" + regTrueName + ", regSex=" + regSex
				+ ", regAuth=" + regAuth + ", regBirth=" + regBirth
				+ ", regHeigh=" + regHeigh + ", regWeight=" + regWeight
				+ ", regStartTime=" + regStartTime + ", regLocation="
				+ regLocation + ", regGuanYongJiao=" + regGuanYongJiao
				+ ", ab1=" + ab1 + ", ab2=" + ab2 + ", ab3=" + ab3 + ", ab4="
				+ ab4 + ", ab5=" + ab5 + ", ab6=" + ab6 + ", regCharactor="
				+ regCharactor + ", number=" + number + "]";
	}
	
}
