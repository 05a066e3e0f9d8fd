/*
 * Looks up a competition card for one competition and one user, and parses the reply into a
 * CardBean. The constructor stores both ids. getParams sends them as competId and userId to the
 * Url.findCompetCard endpoint, and parseJson passes the reply to parseCardBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.CardBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FindCompetCardProtocol extends CachedDataLoader {

	private String competId;
	private String userId;
	
	
	public FindCompetCardProtocol(String competId, String userId) {
		super();
		this.competId = competId;
		this.userId = userId;
	}

	/**
	 * A null or empty reply gives null. Any other text goes to Gson.
	 */
	public CardBean parseCardBean(String json) {
		if(!TextUtils.isEmpty(json)){
			return new Gson().fromJson(json, CardBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.findCompetCard;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair idBasicNameValuePair = new BasicNameValuePair("competId", competId);
		// Despite the variable's name, this pair carries the user id under the key userId.
		BasicNameValuePair phoneBasicNameValuePair = new BasicNameValuePair("userId", userId);
		list.add(idBasicNameValuePair);
		list.add(phoneBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseCardBean(json);
	}

}
