/*
 * Loads one page of orders and parses it into Orders. The caller supplies only the page number.
 * The user id is read from LocalUserInfo each time getParams runs, so it reflects whoever is
 * stored at request time. readCache posts the parameters with HttpHelper to the getKey address,
 * stores the body in response and parses it.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.Orders;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class OrdersProtocol2 extends CachedDataLoader{



	/**
	 * Keeps the field default, so this form requests page 1.
	 */
	public OrdersProtocol2() {

	}

	/**
	 * The initialiser sets pageNo to 1 first and this body then replaces it, e.g. new
	 * OrdersProtocol2(3) sends pageNo "3".
	 */
	public OrdersProtocol2(int pageNo) {
		this.pageNo = pageNo;
	}

	String response = "";
	int pageNo = 1;

	private String requestOrders() {
		HttpResult httpResult = HttpHelper.post(getKey(), getParams());
		// A null HttpResult gives a null body, which parseOrders turns into a null Orders.
		return httpResult == null ? null : httpResult.getBody();
	}

	public Orders readCache() {
		response = requestOrders();
		return parseOrders(response);
	}

	public Orders parseOrders(String json) {
		// TextUtils treats null and "" alike, so both return null; malformed JSON makes Gson
		// throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					Orders.class);
		}
		return null;
	}

	@Override
	public String getKey() {

		return Url.getOrders;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair paramsPhone = new BasicNameValuePair("userId",
				LocalUserInfo.getInstance().getUserInfo(Constant.ID));
		// status is always sent as an empty string, whatever page is requested.
		BasicNameValuePair paramsPwd = new BasicNameValuePair("status",
				"");
		BasicNameValuePair paramspageNo = new BasicNameValuePair("pageNo",
				String.valueOf(pageNo));
		parameters.add(paramsPhone);
		parameters.add(paramsPwd);
		parameters.add(paramspageNo);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {

		return parseOrders(json);
	}

}
