/*
 * Requests red and yellow card data for one compId, keyed by Url.getRedyellowcard, and parses the
 * reply into a RedYellowCardRank. The id is logged and stored at construction, and getParams sends
 * it as compeId.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.RedYellowCardRank;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RedYellowCardRankProtocol extends CachedDataLoader {
	private static final String TAG = "RedYellowCardRankProtocol";
	private String compId;

	public RedYellowCardRankProtocol(String compId) {
		this.compId = compId;

		// Logs the id at info level each time an instance is created.
		Log.i(TAG, compId);
	}

	public RedYellowCardRank parseRedYellowCardRank(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					RedYellowCardRank.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getRedyellowcard;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The only pair is named compeId.
		BasicNameValuePair paramsPhone = new BasicNameValuePair("compeId",
				compId);
		parameters.add(paramsPhone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {

		return parseRedYellowCardRank(json);

	}

}
