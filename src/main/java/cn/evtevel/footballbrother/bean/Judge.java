/*
 * Every field is private and is only read through a getter; the class has no setters and no
 * constructor of its own, so nothing in it sets the values.
 */
package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

/**
 * 裁判（执法者），列表项与详情页之间以 Serializable 传递。性别 sex："0" 男，"1" 女。
 */
public class Judge implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String uname;
	private String sex;
	private String phone;
	private String addr;
	private String charge;
	private String experience;

	public String getId() {
		return id;
	}

	public String getUname() {
		return uname;
	}

	public String getSex() {
		return sex;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddr() {
		return addr;
	}

	public String getCharge() {
		return charge;
	}

	public String getExperience() {
		return experience;
	}
}
