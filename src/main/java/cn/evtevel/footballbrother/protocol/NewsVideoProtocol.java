/*
 * Fetches a page of videos for a news type and parses it into a VideoBean. Besides the base-class
 * path through parseJson, readCache posts the request itself with HttpHelper and parses the body
 * directly. Each such call stores the raw body in a static field that all instances share.
 */
package cn.evtevel.footballbrother.protocol;

import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.VideoBean;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取视频信息
 */
public class NewsVideoProtocol extends CachedDataLoader{

	private static final String TAG = "VideoProtocol";
	private String page = "";
	private String newsType = "";
	/**
	 * Because it is static, the last body read by any instance through readCache replaces the
	 * previous one.
	 */
	private static String lastResponse = "";

	public NewsVideoProtocol(String page, String newsType) {
		this.newsType = newsType;
		this.page = page;
		Log.i(TAG, page);
	}
	/**
	 * Posts to getKey with getParams and returns the body, or null when HttpHelper returns no
	 * result.
	 */
	private String fetchRaw() {
		HttpResult httpResult = HttpHelper.post(getKey(), getParams());
		return httpResult == null ? null : httpResult.getBody();
	}

	/**
	 * Always makes a fresh network call through fetchRaw; lastResponse is written here but not
	 * read back.
	 */
	public VideoBean readCache() {
		lastResponse = fetchRaw();
		return this.parseVideos(lastResponse);
	}

	public VideoBean parseVideos(String json){    				
		VideoBean hisVideo = null;			
		if(StringUtils.isNotEmpty(json)){
			Gson gson = new Gson();
			hisVideo =  gson.fromJson(json, VideoBean.class);
		}
		return hisVideo;
	}
	@Override
	public String getKey() {
		return Url.newsvideo;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp2 = new BasicNameValuePair("page", page);
		BasicNameValuePair bp3 = new BasicNameValuePair("newstype", newsType);

		params.add(bp2);
		params.add(bp3);
		return params;
	}
	@Override
	public Object parseJson(String result) {
		return parseVideos(result);
	}
}
