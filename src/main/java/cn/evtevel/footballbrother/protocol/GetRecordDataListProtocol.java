/*
 * Fetches the record data list for the signed-in user and parses the reply into an EnterResult.
 * The class takes no constructor arguments. getParams reads the user id from LocalUserInfo when it
 * is called, and getKey names Url.getRecordDataList.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.EnterResult;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取记录数据列表
 */
public class GetRecordDataListProtocol extends CachedDataLoader {

	
	/**
	 * A null or empty reply returns null. Otherwise Gson maps the text onto EnterResult.
	 */
	public EnterResult parseEnterResult(String json) {
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, EnterResult.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getRecordDataList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// The id is looked up each time getParams runs rather than stored in a field, so the
		// request uses whatever LocalUserInfo holds at that moment.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The signed-in user's games.
		BasicNameValuePair userIdBasicNameValuePair = new BasicNameValuePair("userId",
				LocalUserInfo.getInstance().getUserInfo(Constant.ID));
		list.add(userIdBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseEnterResult(json);
	}
}
