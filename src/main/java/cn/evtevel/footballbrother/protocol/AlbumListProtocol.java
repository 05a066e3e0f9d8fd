/*
 * Builds a one-parameter request keyed by userId and turns the response into an AlbumListBean.
 * getKey gives the Url constant, getParams carries the id stored by the constructor, and parseJson
 * delegates to parseAlbumList.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求个人相册列表
 */
public class AlbumListProtocol extends CachedDataLoader{

	private String userId;
	public AlbumListProtocol(String userId) {
		this.userId = userId;
	}
	/**
	 * A null or empty response gives null. Otherwise Gson fills AlbumListBean, and it throws on
	 * malformed JSON.
	 */
	public AlbumListBean parseAlbumList(String json){    				
		AlbumListBean albumListBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			albumListBean =  gson.fromJson(json, AlbumListBean.class);
		}
		return albumListBean;
	}
	@Override
	public String getKey() {
		return Url.getAlbumList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("userId", userId);
		params.add(bp1);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseAlbumList(json);
	}

}
