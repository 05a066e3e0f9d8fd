/*
 * Requests the ZhiWu data of the signed-in user and parses the reply into a GameResult. The class
 * keeps no state: getParams reads the user id from LocalUserInfo on each call and sends it as
 * userId to Url.getUserZhiWu. parseJson hands the reply to parseGameResult.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.GameResult;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取用户职务
 */
public class GetUserZhiWuProtocol extends CachedDataLoader {
	/**
	 * A null or empty reply yields null. Other text is mapped by Gson onto GameResult.
	 */
	public GameResult parseGameResult(String json) {
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, GameResult.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getUserZhiWu;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Because the id is read at call time, the request always follows the current value in
		// LocalUserInfo.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The signed-in user's role.
		BasicNameValuePair userIdBasicNameValuePair = new BasicNameValuePair("userId",
				LocalUserInfo.getInstance().getUserInfo(Constant.ID));
		list.add(userIdBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseGameResult(json);
	}
}
