/*
 * Requests data for one compId, keyed by Url.getNewsNotice, and parses the reply into a
 * NewsNoticeBean. The id is logged at construction, and getParams sends it as the only form pair.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.NewsNoticeBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NewsNoticeProtocol extends CachedDataLoader {
	private static final String TAG = "NewsNoticeProtocol";
	private String compId;

	public NewsNoticeProtocol(String compId) {
		this.compId = compId;

		// Logs the id under TAG at info level each time an instance is created.
		Log.i(TAG, compId);
	}

	public NewsNoticeBean parseNewsNotice(String json)
	{
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					NewsNoticeBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getNewsNotice;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The field compId is sent under the name compeId, the same name used by the play-day and
		// rank requests.
		BasicNameValuePair paramsPhone = new BasicNameValuePair("compeId",
				compId);
		parameters.add(paramsPhone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {
		return parseNewsNotice(json);

	}

}
