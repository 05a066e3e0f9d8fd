/*
 * Loads a Student record. No parameters are sent, and the reply text is parsed by Gson.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.Student;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class StudentProtocol extends CachedDataLoader<Student>{
	
	/**
	 * System.getProperty returns the fallback whenever footballbrother.student is unset, so this
	 * key is never null.
	 */
	@Override
	public String getKey() {
		// The setting footballbrother.student points this at another address (e.g. on this machine).
		return System.getProperty("footballbrother.student", "http://203.0.113.10:9999/student.json");
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// No parameter list is supplied; null is returned instead of an empty list.
		return null;
	}

	@Override
	public Student parseJson(String json) {
		return parseStudent(json);
	}
	
	/**
	 * Null or empty text yields null instead of a Student.
	 */
	public Student parseStudent(String json){
		// 使用gson将json文本数据解析成javabean
		return (Student) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, Student.class) : null);
	}
	
}
