/*
 * Requests an order list from the Url.getOrders key and parses it into an Orders object. Its two
 * parameters are fixed literals, not caller input.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.Orders;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class OrdersProtocol extends CachedDataLoader<Orders> {
	@Override
	public String getKey() {
		return Url.getOrders;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		
		// Both values are constants: userId is "dd" and status is the empty string, so every
		// instance sends the same pair of parameters.
		BasicNameValuePair param = new BasicNameValuePair("userId", "dd");
		BasicNameValuePair param2 = new BasicNameValuePair("status", "");
		
		params.add(param);
		params.add(param2);
		
		return params;
	}

	@Override
	public Orders parseJson(String json) {
		return parseOrders(json);
	}
	
	public Orders parseOrders(String json){
		// Null or empty text yields null instead of an Orders object.
		return (Orders) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, Orders.class) : null);
	}
}
