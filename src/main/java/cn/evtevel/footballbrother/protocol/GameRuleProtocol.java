/*
 * Requests the game-rules link for one id and parses the reply into a GameRuleUrl. The constructor
 * logs and stores the id. getParams sends it as the single id pair to Url.getGameRules, and
 * parseJson delegates to parseGameRuleUrl.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.GameRuleUrl;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 得到游戏规则的url
 */
public class GameRuleProtocol extends CachedDataLoader {
	private static final String TAG = "GameRuleProtocol";
	private String id;
	
	
	
	public GameRuleProtocol(String id) {
		super();
		this.id = id;
		// The id is logged at info level under TAG when the loader is built.
		Log.i(TAG, id);
	}

	/**
	 * Returns null when the reply is null or empty. Otherwise Gson maps the text onto GameRuleUrl.
	 */
	public GameRuleUrl parseGameRuleUrl(String json) {
		if(!TextUtils.isEmpty(json)){
			return new Gson().fromJson(json,GameRuleUrl.class);
		}
		return null;
		
	}

	@Override
	public String getKey() {
		return Url.getGameRules;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> list=new ArrayList<BasicNameValuePair>();
		BasicNameValuePair idBasicNameValuePair = new BasicNameValuePair("id", id);
		list.add(idBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseGameRuleUrl(json);
		
	}

}
