/*
 * Callback for xUtils string requests whose outcome is ignored: both success and failure return
 * without doing anything.
 */
package cn.evtevel.footballbrother.http;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmptyRequestCallBack extends RequestCallBack<String> {

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
	
}
