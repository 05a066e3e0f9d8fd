/*
 * Asks the server to log out the current user, identified by the phone number kept in
 * LocalUserInfo. The outcome goes to the settings activity's handler as a message code.
 */
package cn.evtevel.footballbrother.im.activity;

import android.util.Log;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class LogoutRunnable implements Runnable {
    final MySettingActivity activity;

    LogoutRunnable(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String shouji = LocalUserInfo
                    .getInstance().getUserInfo(Constant.SHOUJI);
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            Log.i("MySetting", shouji);
            params.add(new BasicNameValuePair("username", shouji));

            String post = HttpHelper.post(Url.logout, params).getBody();
            JSONObject jsob = new JSONObject(post);
            // Reply mapping: retcode "00" sends 99, "01" sends 102, and any other code sends 101.
            // For example, {"retcode":"01"} leads to message 102.
            String retcode = jsob.getString("retcode");
            if (retcode.equals("00")) {
                activity.handler.sendEmptyMessage(99);
            } else if(retcode.equals("01")){
                activity.handler.sendEmptyMessage(102);
            } else{
                activity.handler.sendEmptyMessage(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A network, JSON or missing-field failure is reported with the same 101 as an unknown
            // retcode.
            activity.handler.sendEmptyMessage(101);
        }
    }
}
