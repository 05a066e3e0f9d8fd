/*
 * Parses reply text into a TeamGroupUsersBeam through parseJson, while getKey and getParams both
 * return null.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TeamGroupUsersBeam;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TeamGroupUsersProtocol extends CachedDataLoader {
	@Override
	public String getKey() {
		return null;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		return null;
	}

	public TeamGroupUsersBeam parseTeamGroupUsers(String json) {
		// Null or empty text gives null. Otherwise Gson maps the JSON onto TeamGroupUsersBeam and
		// throws on malformed text.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, TeamGroupUsersBeam.class);
		}
		return null;
	}

	@Override
	public Object parseJson(String json) {
		return parseTeamGroupUsers(json);
	}
}
