/*
 * Adds two lists of FriendsListBean.Impression, data and impression, to BaseBean.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class ImpressionListBean extends BaseBean {
	public List<FriendsListBean.Impression> data;

	public List<FriendsListBean.Impression> impression;
	
}
