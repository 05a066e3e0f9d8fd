/*
 * Loads IntegralOutBean data for one competition. compeId, set once in the constructor, is sent as
 * the compeId parameter for the Url.getCompeIntegralOut key, and Gson parses the reply.
 */
package cn.evtevel.footballbrother.protocol;

import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.IntegralOutBean;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class IntegralOutProtocol extends CachedDataLoader<IntegralOutBean> {

	private static final String TAG = "IntegralProtocol";
	private String compeId;

	public IntegralOutProtocol(String compeId) {
		this.compeId = compeId;
		Log.i(TAG, compeId);
	}

	@Override
	public String getKey() {
		return Url.getCompeIntegralOut;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(); // 存储传递的参数
		BasicNameValuePair pageNo = new BasicNameValuePair("compeId", compeId);		
		params.add(pageNo);

		return params;
	}

	@Override
	public IntegralOutBean parseJson(String json) {
		return parseIntegralOut(json);
	}


	/**
	 * Gives null unless StringUtils.isNotEmpty accepts the text; otherwise Gson builds the bean
	 * and throws on malformed JSON. The local variable is named like the type, yet
	 * IntegralOutBean.class in a class literal still names the class.
	 */
	public IntegralOutBean parseIntegralOut(String json) {
		IntegralOutBean IntegralOutBean = null;
		if (StringUtils.isNotEmpty(json)) {
			IntegralOutBean = new Gson().fromJson(json, IntegralOutBean.class);
		}
		return IntegralOutBean;
	}
}
