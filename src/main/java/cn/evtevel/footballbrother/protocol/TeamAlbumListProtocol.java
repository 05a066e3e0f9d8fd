/*
 * Requests a team's album list for a given user and parses it into the same AlbumListBean that
 * AlbumListProtocol uses. The constructor stores teamId and userId, getParams sends them in that
 * order, and parseJson forwards to parseTeamAlbumList.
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
 * 请求队相册列表
 */
public class TeamAlbumListProtocol extends CachedDataLoader{

	private String teamId;
	private String userId;

	public TeamAlbumListProtocol(String teamId, String userId) {
		this.teamId = teamId;
		this.userId = userId;
	}
	/**
	 * Null or empty input returns null. Malformed JSON makes Gson throw rather than return null.
	 */
	public AlbumListBean parseTeamAlbumList(String json){    				
		AlbumListBean teamAlbumListBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			teamAlbumListBean =  gson.fromJson(json, AlbumListBean.class);
		}
		return teamAlbumListBean;
	}
	@Override
	public String getKey() {
		return Url.getTeamAlbumList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("teamId", teamId);
		BasicNameValuePair bp2 = new BasicNameValuePair("userId", userId);
		params.add(bp1);
		params.add(bp2);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseTeamAlbumList(json);
	}

}
