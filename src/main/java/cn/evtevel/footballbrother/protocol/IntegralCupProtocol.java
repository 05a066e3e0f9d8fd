/*
 * Loads IntegralCupBean data for one competition. compeId, fixed at construction, is the only
 * request parameter and the key is Url.getCompeIntegralCup. The reply is parsed with Gson.
 */
package cn.evtevel.footballbrother.protocol;

import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.IntegralCupBean;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class IntegralCupProtocol extends CachedDataLoader<IntegralCupBean> {

	private static final String TAG = "IntegralProtocol";
	private String compeId;

	public IntegralCupProtocol(String compeId) {
		this.compeId = compeId;
		Log.i(TAG, compeId);
	}

	@Override
	public String getKey() {
		return Url.getCompeIntegralCup;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(); // 存储传递的参数
		BasicNameValuePair pageNo = new BasicNameValuePair("compeId", compeId);		
		params.add(pageNo);

		return params;
	}

	@Override
	public IntegralCupBean parseJson(String json) {
		return parseIntegralCup(json);
	}


	/**
	 * Returns null unless StringUtils.isNotEmpty accepts the text; otherwise Gson builds the bean
	 * and throws on malformed JSON. The local variable shares the class name, but
	 * IntegralCupBean.class in a class literal still resolves to the type.
	 */
	public IntegralCupBean parseIntegralCup(String json) {
		IntegralCupBean IntegralCupBean = null;
		if (StringUtils.isNotEmpty(json)) {
			IntegralCupBean = new Gson().fromJson(json, IntegralCupBean.class);
		}
		return IntegralCupBean;
	}
}
