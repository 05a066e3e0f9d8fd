/*
 * Loads the ability list. The key is the Url.getAbilityList constant and no request parameters are
 * supplied. Gson turns the response text into an AbilityListBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.AbilityListBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @ClassName AbilityListProtocol.java
 * @Description 获取能力列表的操作
 */
public class AbilityListProtocol extends CachedDataLoader<AbilityListBean> {

	@Override
	public String getKey() {
		return Url.getAbilityList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		return null;
	}

	@Override
	public AbilityListBean parseJson(String json) {
		return parseAbilityList(json);
	}

	public AbilityListBean parseAbilityList(String json) {
		// Null or empty text gives null instead of a bean. Any other text goes to Gson, which
		// throws on malformed JSON.
		return (AbilityListBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, AbilityListBean.class) : null);
	}

}
