/*
 * Adds a data list of impressions, reusing FriendsListBean.Impression, on top of BaseBean.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 获取好友印象列表
 * 
 * 
 */
public class FriendsImpressionBean extends BaseBean {

	public List<FriendsListBean.Impression> data;// 印象列表

}
