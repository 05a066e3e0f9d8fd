/*
 * Receives the response to a personal photo upload from xUtils for UploadMyPhotosActivity. On
 * failure it closes the progress dialog and shows a retry toast without notifying the handler. On
 * success it closes the dialog, reads retcode from the JSON body and posts it to the activity's
 * handler with what 3.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class UploadMyPhotosCallback  extends RequestCallBack<String> {
	final UploadMyPhotosActivity activity;

	UploadMyPhotosCallback(UploadMyPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, "上传失败,请重试...",
				Toast.LENGTH_SHORT).show();
		LogUtils.v("----------onFailure-------" + error.getMessage());
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.v("----------onSuccess-------" + arg0.result);
		activity.progressDialog.dismiss();
		String result = arg0.result;
		String status=null;
		activity.progressDialog.dismiss();
		try {
			JSONObject jsonobj = new JSONObject(result);
			status = jsonobj.getString("retcode");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If the body is not JSON or has no retcode, status stays null and is still sent, so the
		// handler receives a null obj.
		Message message=Message.obtain();
		message.what=3;
		message.obj=status;
		activity.handler.sendMessage(message);

		LogUtils.v("----------retcode-------" + status);
	}
	}
