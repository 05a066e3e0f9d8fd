/*
 * Loads the detail of one fight by its fightId and decodes it into a YuezhanDetailsBean. getParams
 * sends that single id, and parseJson delegates to parseFightDetail.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.YuezhanDetailsBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求约战详情
 */
public class FightDetailProtocol extends CachedDataLoader{
	/**
	 * Set once in the constructor and sent unchanged on every getParams call.
	 */
	private String fightId;
	public FightDetailProtocol(String fightId) {
		this.fightId = fightId;
	}

	/**
	 * Gson runs only on non-empty text. Null or empty input gives null, and malformed JSON makes
	 * Gson throw.
	 */
	public YuezhanDetailsBean parseFightDetail(String json){    				
		YuezhanDetailsBean yuezhanDetailsBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			yuezhanDetailsBean =  gson.fromJson(json, YuezhanDetailsBean.class);
		}
		return yuezhanDetailsBean;
	}
	@Override
	public String getKey() {
		return Url.fightDetail;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("fightId", fightId);
		params.add(bp1);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseFightDetail(json);
	}

}
