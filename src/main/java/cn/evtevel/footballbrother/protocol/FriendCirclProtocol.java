/*
 * Fetches one page of a user's friend-circle posts. getData drives the request itself: readCache
 * posts getKey() and getParams() through HttpHelper, and parseJson turns the body into a
 * FriendCirclBean. userId and pageNumber are set only by the two-argument constructor.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.FriendCirclBean;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FriendCirclProtocol extends CachedDataLoader<FriendCirclBean> {

	public static final String TAG = "FriendCirclProtocol";
	
	/**
	 * Both hold the last raw body: readCache writes responseText, and getData copies the result
	 * into responseJson.
	 */
	private String responseText;
	private String responseJson;

	private String userId;// 用户userId
	private int pageNumber;//页码
	
	public FriendCirclProtocol(){}
	
	public FriendCirclProtocol(int pageNumber, String userId){
		this.pageNumber = pageNumber;
		this.userId = userId;
	}
	
	/**
	 * Performs a live HttpHelper.post rather than reading any stored copy. A null HttpResult
	 * becomes the empty string, which parseJson then maps to null.
	 */
	private String readCache() {
		// 获取HTTPResult对象
		HttpResult httpResult = HttpHelper.post(getKey(), getParams());
		// 判断对象是否为空
		if (httpResult == null) {
			// 设置默认值为空字符串
			responseText = "";
		} else {
			// 获取响应体
			responseText = httpResult.getBody();
		}
		return responseText;
	}

	@Override
	public FriendCirclBean parseJson(String json) {
		return (FriendCirclBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, FriendCirclBean.class) : null);
	}

	public FriendCirclBean getData() {
		responseJson = readCache();
		return parseJson(responseJson);
	}

	@Override
	public String getKey() {
		return Url.getDongTaiDataList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair mUserId = new BasicNameValuePair("userid", userId);//用户id
		// pageNumber 3 is sent as "3". With the no-arg constructor pageNumber stays 0 and userId
		// stays null.
		BasicNameValuePair mPageNumber = new BasicNameValuePair("pageNo", String.valueOf(pageNumber));
		params.add(mUserId);
		params.add(mPageNumber);

		return params;
	}

}
