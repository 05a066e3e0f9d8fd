/*
 * Requests sign-up details for one id, keyed by Url.signUpInformation, and parses the reply into a
 * SignUpInformation. The constructor stores the id, and getParams sends it as the single pair
 * named id.
 */
package cn.evtevel.footballbrother.protocol;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.SignUpInformation;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SignUpInformationProtocol extends CachedDataLoader {
	private String id;

	public SignUpInformationProtocol(String id) {
		this.id = id;

	}

	public SignUpInformation parseSignUpInformation(String json) {
		// Uses the navisdk StringUtils emptiness check. Gson maps non-empty text onto
		// SignUpInformation and throws on malformed JSON.
		if (StringUtils.isNotEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					SignUpInformation.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.signUpInformation;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The id is sent exactly as given to the constructor.
		BasicNameValuePair paramsPhone = new BasicNameValuePair("id", id);

		parameters.add(paramsPhone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {

		return parseSignUpInformation(json);

	}

}
