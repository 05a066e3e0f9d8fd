/*
 * Submits the six values needed for a card in a competition and decodes the server's answer into a
 * CreateCompeCardBean. The constructor is the only way to set the values. getParams sends them in
 * a fixed order, getKey returns the Url constant, and parseJson forwards to parseCreateCompeCard.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.CreateCompeCardBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 创建球员卡
 */
public class CreateCompeCardProtocol extends CachedDataLoader{

	private String competId;
	private String userId;
	private String name;
	private String headPic;
	private String teamName;
	private String jerseyNo;

	/**
	 * No argument is checked, so a null passed here becomes a pair with a null value in getParams.
	 */
	public CreateCompeCardProtocol(String competId, String userId,
			String name, String headPic, String teamName, String jerseyNo) {
		this.competId = competId;
		this.userId = userId;
		this.name = name;
		this.headPic = headPic;
		this.teamName = teamName;
		this.jerseyNo = jerseyNo;
	}

	/**
	 * Null or empty input returns null without calling Gson.
	 */
	public CreateCompeCardBean parseCreateCompeCard(String json){    				
		CreateCompeCardBean createCompeCardBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			createCompeCardBean =  gson.fromJson(json, CreateCompeCardBean.class);
		}
		return createCompeCardBean;
	}
	@Override
	public String getKey() {
		return Url.createCompetCard;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Keys match the field names exactly and go in the order competId, userId, name, headPic,
		// teamName, jerseyNo.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("competId", competId);
		BasicNameValuePair bp2 = new BasicNameValuePair("userId", userId);
		BasicNameValuePair bp3 = new BasicNameValuePair("name", name);
		BasicNameValuePair bp4 = new BasicNameValuePair("headPic", headPic);
		BasicNameValuePair bp5 = new BasicNameValuePair("teamName", teamName);
		BasicNameValuePair bp6 = new BasicNameValuePair("jerseyNo", jerseyNo);
		params.add(bp1);
		params.add(bp2);
		params.add(bp3);
		params.add(bp4);
		params.add(bp5);
		params.add(bp6);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseCreateCompeCard(json);
	}
}
