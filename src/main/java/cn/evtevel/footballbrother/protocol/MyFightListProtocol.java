/*
 * Loads one page of fight entries for a user and decodes the reply into a YuezhanManagerBean. The
 * constructor fixes userId and page, getParams converts the int page to text, and parseJson
 * forwards to parseMyFightList.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.YuezhanManagerBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MyFightListProtocol extends CachedDataLoader{
	private String userId;
	private int page;

	public MyFightListProtocol(String userId, int page) {
		this.userId = userId;
		this.page = page;
	}

	public YuezhanManagerBean parseMyFightList(String json){    				
		YuezhanManagerBean yuezhanManagerBean = null;	
		// Logs before the empty check, so a null reply prints the text null after the prefix.
		System.out.println("YuezhanManagerProtocol=="+json);
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			yuezhanManagerBean =  gson.fromJson(json, YuezhanManagerBean.class);
		}
		return yuezhanManagerBean;
	}
	@Override
	public String getKey() {
		return Url.myFightList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("userId", userId);
		// For example, page 1 is sent as the value "1".
		BasicNameValuePair bp2 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(bp1);
		params.add(bp2);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseMyFightList(json);
	}
}
