/*
 * Submits an edit of a user's profile details. The constructor captures ten string fields, and
 * getParams maps each one to its request parameter name under the
 * Url.modifyDetailMessageFirstFragment key. The reply is parsed into a generic BaseBean. No field
 * is checked, so whatever the caller passes, null included, becomes the parameter value.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ModifyDetailProtocol extends CachedDataLoader<BaseBean> {

	private String id;
	private String nickname;
	private String trueName;
	private String sex;
	private String birthDate;
	private String identity;
	private String phone;
	private String address;
	private String description;
	private String number;

	/**
	 * The argument order differs from the order the parameters are added, so callers must follow
	 * this signature rather than the request layout. Swapping two Strings still compiles and puts
	 * the values under the wrong names.
	 */
	public ModifyDetailProtocol(String id, String nickname, String trueName,
			String sex, String birthDate, String identity, String phone,
			String address, String description, String number) {
		this.id = id;
		this.nickname = nickname;
		this.trueName = trueName;
		this.sex = sex;
		this.birthDate = birthDate;
		this.identity = identity;
		this.phone = phone;
		this.address = address;
		this.description = description;
		this.number = number;
	}

	@Override
	public String getKey() {
		return Url.modifyDetailMessageFirstFragment;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		// The sent names differ from the field names. nickname goes as nicheng, address as
		// nowaddress, phone as shouji, description as gerendesc and identity as shenfen. Renaming
		// a field must leave these literal strings as they are.
		BasicNameValuePair ID = new BasicNameValuePair("ID", id);
		BasicNameValuePair NICKNAME = new BasicNameValuePair("nicheng",
				nickname);
		BasicNameValuePair TRUENAME = new BasicNameValuePair("truename",
				trueName);
		BasicNameValuePair BIRTHDATE = new BasicNameValuePair("birthDate",
				birthDate);
		BasicNameValuePair ADDRESS = new BasicNameValuePair("nowaddress",
				address);
		BasicNameValuePair PHONE = new BasicNameValuePair("shouji", phone);
		BasicNameValuePair DESCRIPTION = new BasicNameValuePair("gerendesc",
				description);
		BasicNameValuePair SEX = new BasicNameValuePair("sex", sex);
		BasicNameValuePair IDENTITY = new BasicNameValuePair("shenfen",
				identity);
		BasicNameValuePair NUMBER = new BasicNameValuePair("number", number);
		params.add(ID);
		params.add(NICKNAME);
		params.add(TRUENAME);
		params.add(BIRTHDATE);
		params.add(ADDRESS);
		params.add(PHONE);
		params.add(DESCRIPTION);
		params.add(SEX);
		params.add(IDENTITY);
		params.add(NUMBER);
		return params;
	}

	@Override
	public BaseBean parseJson(String json) {
		return parseBaseBean(json);
	}

	public BaseBean parseBaseBean(String json) {
		// Null or empty text gives null; otherwise Gson maps the reply onto BaseBean.
		return (BaseBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, BaseBean.class) : null);
	}
}
