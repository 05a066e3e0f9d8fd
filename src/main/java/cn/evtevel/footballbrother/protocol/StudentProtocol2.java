/*
 * Reads a Student from JSON. getKey takes its value from a system property with a built-in
 * default, and getParams supplies no form pairs.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.Student;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class StudentProtocol2 extends CachedDataLoader {

	public StudentProtocol2() {
		super();
	}

	public Student parseStudent(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, Student.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		// The setting footballbrother.student1 points this at another address (e.g. on this machine).
		return System.getProperty("footballbrother.student1", "http://192.168.1.109:8080/student1.json");
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Returns null rather than an empty list.
		return null;
	}

	@Override
	public Object parseJson(String json) {
		return parseStudent(json);
	}

}
