/*
 * Requests technical statistics for one user id, keyed by Url.getTechStatistics, and parses the
 * reply into TechStatistics. getParams sends the id as userid, and parseJson delegates to
 * parseTechStatistics.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TechStatistics;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TechStatisticsProtocol extends CachedDataLoader {
	/**
	 * The no-argument form keeps the userId initialiser, so userid is sent as an empty string
	 * rather than null.
	 */
	public TechStatisticsProtocol() {
		super();
	}

	/**
	 * Field initialisers run before this body even though they are declared below it, so the
	 * passed id replaces the empty default.
	 */
	public TechStatisticsProtocol(String userId) {
		super();
		this.userId = userId;
	}

	private String reserved = "";
	private String reserved2 = "";
	private String userId = "";

	public TechStatistics parseTechStatistics(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, TechStatistics.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getTechStatistics;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair paramsphone = new BasicNameValuePair("userid", userId);
		parameters.add(paramsphone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {
		return parseTechStatistics(json);
	}
}
