/*
 * Requests play information for one groupId, keyed by Url.getTeamPlayInfos, and parses the reply
 * into a TeamPlayInfoListBean. The constructor stores the id, getParams sends it, and parseJson
 * delegates to parseTeamPlayInfoList.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TeamPlayInfoProtocol extends CachedDataLoader {
	private String groupId;

	public TeamPlayInfoProtocol(String groupId) {
		super();
		this.groupId = groupId;
	}

	public TeamPlayInfoListBean parseTeamPlayInfoList(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, TeamPlayInfoListBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getTeamPlayInfos;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The id goes out under the lower-case name groupid, and a null id still yields a pair.
		BasicNameValuePair paramsphone = new BasicNameValuePair("groupid",
				groupId);
		parameters.add(paramsphone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {

		return parseTeamPlayInfoList(json);
	}

}
