/*
 * Sends a userId and an impressionId and reads the reply as a BaseBean. The constructor stores the
 * two ids, getParams emits them in that order, and parseJson decodes through parseBaseBean.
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
 * 删除印象
 */
public class DelImpressionProtocol extends CachedDataLoader{

	private String userId;
	private String impressionId;

	public DelImpressionProtocol(String userId, String impressionId) {
		this.userId = userId;
		this.impressionId = impressionId;
	}

	/**
	 * Returns null when the reply is null or empty, so callers must check for null before reading
	 * a result from it.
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
		return Url.delImpression;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Both keys are the same as the field names.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("userId", userId);
		BasicNameValuePair bp2 = new BasicNameValuePair("impressionId", impressionId);
		params.add(bp1);
		params.add(bp2);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseBaseBean(json);
	}

}
