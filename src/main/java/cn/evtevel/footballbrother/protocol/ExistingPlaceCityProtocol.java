/*
 * Requests the city list with no input at all and parses the reply into a CityListBean. There are
 * no fields and no constructor, so every instance sends the same request.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.CityListBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取城市列表
 */
public class ExistingPlaceCityProtocol extends CachedDataLoader{

	public CityListBean parseCityList(String json){    				
		CityListBean cityListBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			cityListBean =  gson.fromJson(json, CityListBean.class);
		}
		return cityListBean;
	}
	@Override
	public String getKey() {
		return Url.getExistingPlaceCity;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Returns null rather than an empty list, so whatever reads getParams must accept null.
		return null;
	}
	@Override
	public Object parseJson(String json) {
		return parseCityList(json);
	}
}
