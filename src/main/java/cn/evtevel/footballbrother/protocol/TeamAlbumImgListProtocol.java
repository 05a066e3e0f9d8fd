/*
 * Requests the images of one team album and decodes them into the same AlbumImgListBean that
 * AlbumImgListProtocol uses. It differs from that loader by also sending the team id.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.AlbumImgListBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TeamAlbumImgListProtocol extends CachedDataLoader{


	private String albumId;
	private String teamId;
	/**
	 * The arguments come in the order albumId then teamId, while getParams sends teamId first.
	 */
	public TeamAlbumImgListProtocol(String albumId, String teamId) {
		this.albumId = albumId;
		this.teamId = teamId;
	}


	/**
	 * Returns null for null or empty text, and otherwise the Gson result.
	 */
	public AlbumImgListBean parseTeamAlbumImgList(String json){    				
		AlbumImgListBean teamAlbumImgListBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			teamAlbumImgListBean =  gson.fromJson(json, AlbumImgListBean.class);
		}
		return teamAlbumImgListBean;
	}
	@Override
	public String getKey() {
		return Url.getTeamAlbumImgList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("teamId", teamId);
		BasicNameValuePair bp2 = new BasicNameValuePair("albumId", albumId);
		params.add(bp1);
		params.add(bp2);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseTeamAlbumImgList(json);
	}
}
