/*
 * Requests a page of event notices filtered by watch type and watch status, and parses the reply
 * into an EventsNoticeBean. The constructor stores the three filter values. getParams turns them
 * into request pairs for the Url.eventsnotice endpoint named by getKey, and parseJson delegates to
 * parseEventsNoticeBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.EventsNoticeBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class EventsNoticeProtocol extends CachedDataLoader {
	private static final String TAG = "EventsNoticeProtocol";
	/**
	 * All three filters are kept as strings and sent unchanged, so a page number must already be
	 * text when it is passed in.
	 */
	private String watchType;
	private String watchStatus;
	private String page;
	
	
	
	
	public EventsNoticeProtocol(String watchType, String watchStatus,
			String page) {
		super();
		this.page = page;
		this.watchType = watchType;
		this.watchStatus = watchStatus;
		// Only the two watch filters are logged at info level under TAG; page is not logged.
		Log.i(TAG, watchType);
		Log.i(TAG, watchStatus);
	}

	/**
	 * A null or empty reply yields null. Otherwise Gson builds the bean from the text.
	 */
	public EventsNoticeBean parseEventsNoticeBean(String json) {
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, EventsNoticeBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.eventsnotice;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Every call builds a new list of exactly three pairs, in the order page, watchtype,
		// watchstatus.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair pageBasicNameValuePair = new BasicNameValuePair("page", page);
		BasicNameValuePair watchTypeBasicNameValuePair = new BasicNameValuePair("watchtype", watchType);
		BasicNameValuePair watchStatusBasicNameValuePair = new BasicNameValuePair("watchstatus", watchStatus);
		list.add(pageBasicNameValuePair);
		list.add(watchTypeBasicNameValuePair);
		list.add(watchStatusBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseEventsNoticeBean(json);
	}
}
