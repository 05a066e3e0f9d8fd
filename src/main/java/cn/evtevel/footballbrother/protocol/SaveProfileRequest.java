/*
 * Sends the player profile as fourteen name-value pairs, matching KEYS to values by index, and
 * reads the reply into a BaseBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 保存球员资料：位置、开始踢球时间、身高、体重、惯用脚、六项能力值及平均值、能力特点（id以逗号分隔）
 */
public class SaveProfileRequest extends CachedDataLoader<BaseBean> {

	/**
	 * Same length and order as KEYS (fourteen entries); getParams pairs them by index.
	 */
	private String[] values;

	/** Keys sent, in the order of the constructor's arguments (the profile's own field names). */
	private static final String[] KEYS = { "userId", "shanchangwz", "tiqiutime", "tall", "weight",
			"masterfoot", "ab1", "ab2", "ab3", "ab4", "ab5", "ab6", "average", "abilities" };

	public SaveProfileRequest(String userId, String position, String kickOffTime, String height,
			String weight, String foot, String attack, String technique, String stamina,
			String defense, String strength, String speed, String average, String abilities) {
		// The order must match KEYS: attack is sent as "ab1" and speed as "ab6".
		values = new String[] { userId, position, kickOffTime, height, weight, foot, attack,
				technique, stamina, defense, strength, speed, average, abilities };
	}

	@Override
	public String getKey() {
		return Url.modifyPowerDetailMessage;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < KEYS.length; i++) {
			// A null argument is sent as a pair with a null value rather than being left out.
			params.add(new BasicNameValuePair(KEYS[i], values[i]));
		}
		return params;
	}

	@Override
	public BaseBean parseJson(String json) {
		// A null or empty reply gives null; any other reply is mapped field by field onto BaseBean
		// by Gson.
		return !TextUtils.isEmpty(json) ? new Gson().fromJson(json, BaseBean.class) : null;
	}
}
