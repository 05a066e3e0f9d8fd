/*
 * Wraps a single carousel item with a creation time, address and title, plus a return code.
 */
package cn.evtevel.footballbrother.bean;

/**
 * 轮播图地址的实体类
 */
public class WelcomeItemBean {
	
	public WelcomeItem data;
	public String retcode;
	
	public class WelcomeItem {
		public String createtime;
		public String url;
		public String title;
	}

}
