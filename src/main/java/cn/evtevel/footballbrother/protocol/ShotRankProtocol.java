/*
 * Requests shot ranking data for one compId, keyed by Url.getShotlist, and parses the reply into a
 * ShotRank. The id is logged at construction and sent as compeId by getParams.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.ShotRank;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ShotRankProtocol extends CachedDataLoader {
	private static final String TAG = "ShotRankProtocol";
	private String compId;

	public ShotRankProtocol(String compId) {
		this.compId = compId;

		// Logs the id at info level for each new instance.
		Log.i(TAG, compId);
	}

	public ShotRank parseShotRank(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					ShotRank.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getShotlist;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The pair is named compeId, not compId.
		BasicNameValuePair paramsPhone = new BasicNameValuePair("compeId",
				compId);
		parameters.add(paramsPhone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {

		return parseShotRank(json);

	}

}
