/*
 * Requests one page of system news and parses the reply into a XiTongNewsBean. The page number set
 * in the constructor is the only parameter, and parseJson delegates to parseSystemNews.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.XiTongNewsBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SystemNewsProtocol extends CachedDataLoader{

	private int pageNo;

	public SystemNewsProtocol(int pageNo) {
		this.pageNo = pageNo;
	}
	/**
	 * Null or empty text yields null; any other text goes through Gson.
	 */
	public XiTongNewsBean parseSystemNews(String json){    				
		XiTongNewsBean xiTongNewsBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			xiTongNewsBean =  gson.fromJson(json, XiTongNewsBean.class);
		}
		return xiTongNewsBean;
	}
	@Override
	public String getKey() {
		return Url.xitongnews;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The int page becomes text here; for example 4 is sent as "4".
		BasicNameValuePair bp1 = new BasicNameValuePair("pageNo", String.valueOf(pageNo));
		params.add(bp1);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseSystemNews(json);
	}

}
