/*
 * Looks up a user's profile by phone number and parses the reply into a FriendUserInfoBean.
 * getParams sends the stored phone as the only pair to Url.getUserInfo. parseJson passes the reply
 * to parseFriendUserInfoBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.FriendUserInfoBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetUserInfoProtocol extends CachedDataLoader {
	private String phone;
	
	
	

	/**
	 * This constructor leaves phone null, so the phone pair is then sent with a null value.
	 */
	public GetUserInfoProtocol() {
		super();
	}

	public GetUserInfoProtocol(String phone) {
		super();
		this.phone = phone;
	}

	/**
	 * A null or empty reply returns null. Any other text is parsed by Gson.
	 */
	public FriendUserInfoBean parseFriendUserInfoBean(String json) {
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, FriendUserInfoBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getUserInfo;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair phoneBasicNameValuePair = new BasicNameValuePair("phone", phone);
		list.add(phoneBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseFriendUserInfoBean(json);
	}

}
