/*
 * Requests updated details for a set of friends. The friendsList string is sent as the single ids
 * parameter for the Url.getGFinfo key, and the reply is parsed into a FriendsListBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @ClassName FriendsListProtocol.java
 * @Description 更新好友列表的操作
 */
public class FriendsListProtocol extends CachedDataLoader<FriendsListBean> {

	/**
	 * Public and mutable, so it can be set after the no-arg constructor. getParams reads it each
	 * time it builds the list.
	 */
	public String friendsList;

	public FriendsListProtocol() {

	}

	public FriendsListProtocol(String friendsList) {
		this.friendsList = friendsList;
	}

	@Override
	public String getKey() {
		return Url.getGFinfo;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair name = new BasicNameValuePair("ids", friendsList);
		params.add(name);
		return params;
	}

	@Override
	public FriendsListBean parseJson(String json) {
		// Logs the raw reply before parsing. Null or empty text then yields null; otherwise Gson
		// builds the bean.
		LogUtils.v("---1111-----更新好友列表-----111----" + json);
		return (FriendsListBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, FriendsListBean.class) : null);
	}

}
