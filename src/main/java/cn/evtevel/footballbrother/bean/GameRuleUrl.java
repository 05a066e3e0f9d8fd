/*
 * Holds one address, readable through getUrl; the class has no setter.
 */
package cn.evtevel.footballbrother.bean;

/**
 * 比赛规则(活动须知)页面地址的实体类
 */
public class GameRuleUrl {
	private String url;

	public String getUrl() {
		return url;
	}
}
