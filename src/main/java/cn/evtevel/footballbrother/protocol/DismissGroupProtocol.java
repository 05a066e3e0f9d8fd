/*
 * Builds the request that dismisses a group and turns the reply into a BaseBean. The
 * CachedDataLoader overrides work as a set: getKey picks the Url.dismissGroup endpoint, getParams
 * sends one easegroupid pair, and parseJson hands the reply text to parseBaseBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.app.Activity;
import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 解散群组
 */
public class DismissGroupProtocol extends CachedDataLoader{
	
	/**
	 * The group id is sent as the easegroupid parameter and is set only by the constructor.
	 */
	private String easeGroupId;
	private Activity activity;
	
	
	

	public DismissGroupProtocol(String easeGroupId, Activity activity) {
		super();
		this.easeGroupId = easeGroupId;
		this.activity = activity;
	}

	/**
	 * A null or empty reply returns null without calling Gson. Any other text is mapped field by
	 * field onto a new BaseBean.
	 */
	public BaseBean parseBaseBean(String json) {
		if(!TextUtils.isEmpty(json)){
			return new Gson().fromJson(json, BaseBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.dismissGroup;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair easeGroupIdBasicNameValuePair = new BasicNameValuePair("easegroupid", easeGroupId);
		list.add(easeGroupIdBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseBaseBean(json);
	}
	

}
