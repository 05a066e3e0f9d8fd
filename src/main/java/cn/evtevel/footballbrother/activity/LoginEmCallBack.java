/*
 * Receives the result of the chat-server login that LoginHandler starts. On success it stores the
 * credentials, loads local groups and conversations, syncs contacts and teams, updates the
 * nickname, opens NewMainActivity, saves the identity in preferences and finishes the login
 * screen. If loading fails, it logs out instead. Both result callbacks first check loggingIn, so a
 * login that was cancelled is ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;
import cn.evtevel.footballbrother.utils.LogUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class LoginEmCallBack implements EMCallBack {

    final LoginHandler handler;

    LoginEmCallBack(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // A cancelled login drops the result here, so nothing is stored and no screen opens.
        if (!handler.activity.loggingIn) {
            return;
        }
        // 设置账号
        BaseApplication.getInstance().setUserName(handler.activity.pendingText);
        // 设置密码
        BaseApplication.getInstance().setPassword(handler.activity.password);

        // Dialog changes are posted to the UI thread; here the message switches to the
        // list-updating text while data loads.
        handler.activity.runOnUiThread(new LoginProgressRunnable(this));
        // 加载所有本地群和会话
        try {
            EMChatManager.getInstance().loadAllLocalGroups();
            EMChatManager.getInstance().loadAllConversations();
            FriendSyncHelper.syncContactsAndTeams(handler.activity,
                    handler.activity.pendingText);
        } catch (Exception e) {
            e.printStackTrace();
            // If loading or syncing throws, the session is logged out on the UI thread and the
            // method returns, so the main screen is not opened.
            handler.activity.runOnUiThread(new LoginLogoutRunnable(this));
            return;
        }

        // 更新当前用户的nickname
        boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                BaseApplication.currentUserNick.trim());
        if (!updatenick) {
            Log.e("LoginActivity", "update current user nick fail");
        }

        // The dialog is dismissed only while the activity is not already finishing.
        if (!handler.activity.isFinishing()) {
            handler.activity.progressDialog.dismiss();
        }

        // 切换到主界面
        handler.activity.startActivity(new Intent(handler.activity,
                NewMainActivity.class));

        // 保存身份信息
        SharedPreferences info = handler.activity.getSharedPreferences(
                "regisUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = info.edit();
        editor.putString("identity",
                LocalUserInfo.getInstance().getUserInfo(Constant.SHENFEN));
        editor.commit();

        LogUtils.e("loginusernameid ===" + handler.activity.pendingText);

        // Finishing after the main screen starts takes the login screen off the back stack.
        handler.activity.finish();

    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(int i, String s) {
        // Errors that arrive after a cancel are ignored; otherwise the failure toast is posted to
        // the UI thread.
        if (handler.activity.loggingIn) {
            handler.activity.runOnUiThread(new LoginErrorRunnable(this));
        }
    }
}
