/*
 * Builds the request that removes one member from a group and parses the reply into a BaseBean.
 * The constructor stores the group id and the member. getParams sends them as groupid and member
 * to Url.removeUserFromGroup, and parseJson delegates to parseBaseBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 用户从群中移除（群主踢人）
 */
public class RemoveUserFromGroupProtocol extends CachedDataLoader{
	
	/**
	 * Both values are sent exactly as given. Nothing here checks them for null or empty.
	 */
	private String groupId;
	private String member;
	
	/**
	 * 
	 * @param groupId       群组id
	 * @param member        群成员
	 */
	public RemoveUserFromGroupProtocol(String groupId, String member) {
		super();
		this.groupId = groupId;
		this.member = member;
	}

	
	
	
	
	/**
	 * Returns null for a null or empty reply. Otherwise Gson fills a new BaseBean from the text.
	 */
	public BaseBean parseBaseBean(String json) {
		if(!TextUtils.isEmpty(json)){
			return new Gson().fromJson(json, BaseBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.removeUserFromGroup;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Each call builds a new list with the group pair first and the member pair second.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair groupIdBasicNameValuePair = new BasicNameValuePair("groupid", groupId);
		BasicNameValuePair memberBasicNameValuePair = new BasicNameValuePair("member", member);
		list.add(groupIdBasicNameValuePair);
		list.add(memberBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseBaseBean(json);
	}


	

}
