/*
 * Loads the selected impressions for a pair of users. The userId and impressUserId given to the
 * constructor are sent under those same names for the Url.getSelectedImpressions key. The reply is
 * parsed into an ImpressionListBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.ImpressionListBean;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @ClassName SelectedImpressionsProtocol.java
 * @Description 获取被选中的印象的协议
 */
public class SelectedImpressionsProtocol extends CachedDataLoader<ImpressionListBean> {

	private String userId;// 用户ID
	private String impressUserId;// 被印象人ID

	public SelectedImpressionsProtocol(String userId, String impressUserId) {
		this.userId = userId;
		this.impressUserId = impressUserId;
	}

	@Override
	public String getKey() {
		return Url.getSelectedImpressions;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		// These parameter names match the field names exactly, in camel case, unlike the
		// lower-case userid sent by FriendCirclProtocol and PlaceProtocol.
		BasicNameValuePair UserId = new BasicNameValuePair("userId", userId);
		BasicNameValuePair ImpressUserId = new BasicNameValuePair("impressUserId", impressUserId);
		params.add(UserId);
		params.add(ImpressUserId);
		return params;
	}

	@Override
	public ImpressionListBean parseJson(String json) {
		return parseImpressions(json);
	}

	/**
	 * Logs the raw reply first. It then returns null for null or empty text; otherwise Gson builds
	 * the bean, which throws on malformed JSON.
	 */
	public ImpressionListBean parseImpressions(String json) {
		LogUtils.v("--------------GetSelectedImpressionsProtocol----------------" + json);
		return (ImpressionListBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json,
				ImpressionListBean.class) : null);
	}

}
