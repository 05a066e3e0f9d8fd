/*
 * Loads the team results list for the signed-in user. Each time getParams runs, it reads the user
 * id from LocalUserInfo and sends it as userId for the Url.getTeamResultDataList key. The reply is
 * parsed into a LookResult.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.LookResult;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @ClassName TeamResultListProtocol.java
 * @Description 获取球队战果列表的操作
 */
public class TeamResultListProtocol extends CachedDataLoader<LookResult> {

	@Override
	public String getKey() {
		return Url.getTeamResultDataList;
	}

	/**
	 * The signed-in user's results.
	 */
	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		// The id is read at call time rather than stored in a field. A parameter list built after
		// the user changes therefore carries whatever getUserInfo(Constant.ID) returns at that
		// moment.
		BasicNameValuePair UserId = new BasicNameValuePair("userId", LocalUserInfo.getInstance().getUserInfo(Constant.ID));
		params.add(UserId);
		return params;
	}

	@Override
	public LookResult parseJson(String json) {
		return parseLookResult(json);
	}

	public LookResult parseLookResult(String json) {
		// Null or empty text yields null; otherwise Gson builds the LookResult.
		return (LookResult) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, LookResult.class) : null);
	}

}
