/*
 * Sends a group id and a members string as a request and reads the reply as a generic BaseBean.
 * The constructor fixes both values, getParams emits them under the keys groupid and members, and
 * parseJson decodes through parseBaseBean.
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

public class AddUsersToGroupProtocol extends CachedDataLoader{

	private String groupId;
	private String members;

	public AddUsersToGroupProtocol(String groupId, String members) {
		this.groupId = groupId;
		this.members = members;

	}

	/**
	 * Null or empty text yields null instead of a bean; any other text goes through Gson.
	 */
	public BaseBean parseBaseBean(String json){    				
		BaseBean baseBean = null;			
		if(!TextUtils.isEmpty(json)){

			Gson gson = new Gson();
			baseBean =  gson.fromJson(json, BaseBean.class);
		}
		return baseBean;
	}
	@Override
	public String getKey() {
		return Url.addUsersToGroup;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("groupid", groupId);
		BasicNameValuePair bp2 = new BasicNameValuePair("members", members);

		params.add(bp1);
		params.add(bp2);
		return params;
	}
	@Override
	public Object parseJson(String json) {

		return parseBaseBean(json);
	}
}
