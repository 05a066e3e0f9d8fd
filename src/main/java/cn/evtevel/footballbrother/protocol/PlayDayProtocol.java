/*
 * Requests data for one compId, keyed by Url.getPlayDay, and parses the reply into a PlayDayBean.
 * The constructor logs and stores the id, getParams sends it as compeId, and parseJson delegates
 * to parsePlayDay.
 */
package cn.evtevel.footballbrother.protocol;

import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.PlayDayBean;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PlayDayProtocol extends CachedDataLoader {
	private static final String TAG = "PlayDayProtocol";
	private String compId;

	public PlayDayProtocol(String compId) {
		this.compId = compId;

		// Logs the id at info level each time an instance is created.
		Log.i(TAG, compId);
	}

	public PlayDayBean parsePlayDay(String json) {
		// Uses the navisdk StringUtils emptiness check rather than TextUtils. Gson maps non-empty
		// text onto PlayDayBean and throws on malformed JSON.
		if (StringUtils.isNotEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					PlayDayBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getPlayDay;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The single pair uses the name compeId, not the field name compId.
		BasicNameValuePair paramsPhone = new BasicNameValuePair("compeId",
				compId);
		parameters.add(paramsPhone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {
		return parsePlayDay(json);

	}

}
