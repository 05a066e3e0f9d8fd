/*
 * Fetches the impressions selected for one user and parses the reply into an ImpressionListBean.
 * The user id given to the constructor is sent as userId to Url.getAllSelectedImpressions.
 * parseJson passes the reply to parseImpressionListBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.ImpressionListBean;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetAllSelectedImpressionsProtocol extends CachedDataLoader {

	private String userId;
	
	
	
	
	public GetAllSelectedImpressionsProtocol(String userId) {
		super();
		this.userId = userId;
	}

	public ImpressionListBean parseImpressionListBean(String json) {
		// The raw reply is logged through LogUtils before the empty check. Because of string
		// concatenation, a null reply is logged as the text null.
		LogUtils.v("---12121212----GetAllSelectedImpressionsProtocol-----1212121---"+json);
		// A null or empty reply returns null. Other text is parsed by Gson.
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, ImpressionListBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getAllSelectedImpressions;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair userIdBasicNameValuePair = new BasicNameValuePair("userId", userId);
		list.add(userIdBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseImpressionListBean(json);
	}

}
