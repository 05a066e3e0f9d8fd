/*
 * Requests the image list of one album by its albumId and decodes the reply into an
 * AlbumImgListBean. The id set in the constructor is the only request parameter, and parseJson
 * forwards to parseAlbumImgList.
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

public class AlbumImgListProtocol extends CachedDataLoader{
	private String albumId;
	public AlbumImgListProtocol(String albumId) {
		this.albumId = albumId;
	}
	
	/**
	 * Gson is only called for non-empty text, so a null or empty reply returns null.
	 */
	public AlbumImgListBean parseAlbumImgList(String json){    				
		AlbumImgListBean albumImgListBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			albumImgListBean =  gson.fromJson(json, AlbumImgListBean.class);
		}
		return albumImgListBean;
	}
	@Override
	public String getKey() {
		return Url.getAlbumImgList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("albumId", albumId);
		params.add(bp1);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseAlbumImgList(json);
	}
}
