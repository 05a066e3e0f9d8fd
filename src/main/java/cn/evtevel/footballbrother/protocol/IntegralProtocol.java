/*
 * Loads IntegralBean data for one competition. The compeId passed to the constructor is the sole
 * parameter for the Url.getCompeIntegral key, and Gson parses the reply.
 */
package cn.evtevel.footballbrother.protocol;

import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.IntegralBean;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class IntegralProtocol extends CachedDataLoader<IntegralBean> {

	private static final String TAG = "IntegralProtocol";
	private String compeId;

	public IntegralProtocol(String compeId) {
		this.compeId = compeId;
		Log.i(TAG, compeId);
	}

	@Override
	public String getKey() {
		return Url.getCompeIntegral;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(); // 存储传递的参数
		BasicNameValuePair pageNo = new BasicNameValuePair("compeId", compeId);		
		params.add(pageNo);

		return params;
	}

	@Override
	public IntegralBean parseJson(String json) {
		return parseIntegral(json);
	}


	/**
	 * Null comes back unless StringUtils.isNotEmpty accepts the text; otherwise Gson builds the
	 * bean and throws on malformed JSON. A class literal always names a type, so
	 * IntegralBean.class still refers to the class despite the same-named local.
	 */
	public IntegralBean parseIntegral(String json) {
		IntegralBean IntegralBean = null;
		if (StringUtils.isNotEmpty(json)) {
			IntegralBean = new Gson().fromJson(json, IntegralBean.class);
		}
		return IntegralBean;
	}
}
