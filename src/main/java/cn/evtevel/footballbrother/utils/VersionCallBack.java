/*
 * Handles the update-check response. A JSON body whose code is "1" carries obj.verCode and
 * obj.verUrl, and verUrl is stored in manager.downloadUrl before any prompt, so the later download
 * can use it. Any other code shows errorMessage as a toast.
 */
package cn.evtevel.footballbrother.utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class VersionCallBack extends HttpCallBack{
	final  UpdateManager manager;

	VersionCallBack( UpdateManager manager,String v) {
	    this.manager = manager;
	    this.currentVersion=v;
	}

	private final String currentVersion;

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}

	@Override
	public void onSuccess(Object t) {
		try {
			// 服务器返回作品更新信息
			LogUtils.v("version:" + t.toString());
			JSONObject jsonObject = new JSONObject(t.toString());
			String code = jsonObject.getString("code");
			LogUtils.v("code:" + code);
			// 判断code是否为1
			if ("1".equals(code)) {
				JSONObject obj=jsonObject.getJSONObject("obj");
				// verCode is compared as text with the current version name, so any difference,
				// not only a newer version, shows the update prompt.
				String verCode=obj.getString("verCode");			
				manager.downloadUrl=obj.getString("verUrl");
				// 比对服务器版本是与当前版本是否有更新
				if(!verCode.equals(currentVersion))
					manager.showUpdateDialog();
				else
					Util.ToastShort(manager.context, "已是最新版本");
			} else {
				String errorMessage = jsonObject.getString("errorMessage");
				Util.ToastShort(manager.context, errorMessage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoading(long count, long current) {
		
	}

}
