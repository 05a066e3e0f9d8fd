/*
 * Wraps a single user-detail record in its data field; the record is a flat set of string fields
 * with no lists or behaviour.
 */
package cn.evtevel.footballbrother.bean;

/**
 * 用户详细信息的实体类
 * 
 */
public class FriendUserInfoBean {
	public UserInfoListBean data;

	/**
	 * Non-static inner class, so new instances need an enclosing FriendUserInfoBean; every field
	 * is a String, including numeric-looking ones such as speed and tall.
	 */
	public class UserInfoListBean {
		public String zhanghao;
		public String touxiangURL;
		public String nicheng;// 昵称
		public String sex;
		public String zhiye;
		public String shenfen;
		public String shanchangwz;
		public String enable;
		public String masterfoot;
		public String truename;
		public String jinqiu;
		public String banji;
		public String yuanxi;
		public String loveteam;
		public String tiqiutime;
		public String teamzhiwu;
		public String jiaxiang;
		public String shouji;
		public String daxuename;
		public String xueshengtype;
		public String pwd;
		public String zhugong;
		public String zhuanye;
		public String ID;
		public String chushengdate;

		public String nowaddress;
		public String gerendesc;
		public String speed;
		public String tall;
	}
}
