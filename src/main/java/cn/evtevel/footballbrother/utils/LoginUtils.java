package cn.evtevel.footballbrother.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import cn.evtevel.footballbrother.application.BaseApplication;

/** Signs the stored user in to the chat service again. */
public class LoginUtils {

	/**
	 * When the chat service has no signed-in user, signs in with the stored chat id and password
	 * and then loads the kept groups and conversations.
	 */
	public static void login(Activity activity) {
		String userName = BaseApplication.getInstance().getUserName();
		String password = BaseApplication.getInstance().getPassword();
		if (EMChatManager.getInstance().getCurrentUser() != null
				|| TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
			return;
		}
		EMChatManager.getInstance().login(userName, password, new EMCallBack() {
			@Override
			public void onSuccess() {
				EMChatManager.getInstance().loadAllLocalGroups();
				EMChatManager.getInstance().loadAllConversations();
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				LogUtils.e("chat login failed: " + message);
			}
		});
	}
}
