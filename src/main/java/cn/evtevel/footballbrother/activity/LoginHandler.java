/*
 * Handles the login server's reply. A non-empty JSON reply with retcode "00" gives the chat
 * account in its data field. That account is saved as UserId and in pendingText and used with the
 * saved password to log in to the chat server through LoginEmCallBack. An empty reply, another
 * retcode or an empty account ends in a toast, and the dialog is dismissed only while loggingIn is
 * true.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.LogUtils;

import com.easemob.chat.EMChatManager;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {

    final LoginActivity activity;
    private String retcode;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String string = (String) msg.obj;
        // 无返回数据
        if (TextUtils.isEmpty(string)) {
            // An empty or null body lands here. That includes the ERROR message, which is sent
            // with no obj, so it is reported as a general login failure.
            if (activity.loggingIn) {
                activity.progressDialog.dismiss();
            }
            Toast.makeText(activity.getApplicationContext(), "登录失败，请稍后再试",
                    Toast.LENGTH_LONG).show();
        } else {
            // 返回的环信账号
            String text = null;
            try {
                JSONObject jsonObject = new JSONObject(string);
                retcode = jsonObject.getString("retcode");
                // Only the exact string "00" counts as success; "0" or "01" shows the
                // wrong-credentials toast.
                if ("00".equals(retcode)) {
                    text = jsonObject.getString("data");
                    LocalUserInfo.getInstance().setUserInfo(
                            "UserId", text);
                } else {
                    if (activity.loggingIn) {
                        activity.progressDialog.dismiss();
                    }
                    Toast.makeText(activity.getApplicationContext(), "账号或密码错误，请重试",
                            Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (JSONException e1) {
                // A malformed body is only logged, and text stays null for the checks below.
                e1.printStackTrace();
            }
            LogUtils.e("返回过来的环信账号==" + text);
            activity.pendingText = text;
            if (msg.what == LoginActivity.ERROR) {
                if (activity.loggingIn) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity.getApplicationContext(), "网络异常，请稍后再试",
                        Toast.LENGTH_LONG).show();
            } else {
                // A success reply with an empty data field is treated as bad credentials.
                if (TextUtils.isEmpty(activity.pendingText)) {
                    if (activity.loggingIn) {
                        activity.progressDialog.dismiss();
                    }
                    Toast.makeText(activity.getApplicationContext(), "账号或密码错误，请重试",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // 去环信登陆
                EMChatManager.getInstance().login(activity.pendingText, activity.password,
                        new LoginEmCallBack(this));
            }
        }
    }
}
