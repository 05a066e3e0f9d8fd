/*
 * Background thread that posts the phone and password to the login URL and hands the response body
 * to LoginActivity's handler. A failed request sends an empty ERROR message instead. After either
 * outcome it fetches the city list and caches it, and errors in that step are only logged.
 */
package cn.evtevel.footballbrother.activity;

import android.content.SharedPreferences;
import android.os.Message;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.protocol.CreatTeamCityProtocol;
import cn.evtevel.footballbrother.utils.CacheUtil;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class LoginRequestThread extends Thread {

    final LoginActivity activity;

    LoginRequestThread(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("username", activity.phone));
        params.add(new BasicNameValuePair("password", activity.password));
        try {
            // The body becomes msg.obj, and what keeps its default value from obtain, so the
            // handler takes its normal path.
            String result = HttpHelper.post(Url.getLogin, params).getBody();
            Message msg = Message.obtain();
            msg.obj = result;
            activity.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(LoginActivity.ERROR);
        }
        // 获取城市列表并缓存
        try {
            SharedPreferences sharedPreferences = ViewUtils.getPreferences();
            String key = "cityCode";
            String defValue = "000";
            // If no cityCode is stored, the request uses the default "000".
            String code = sharedPreferences.getString(key, defValue);
            CreatTeamCityProtocol creatTeamCityProtocol = new CreatTeamCityProtocol(code);
            if (creatTeamCityProtocol != null) {
                // 60 is passed as getData's cache argument. The bean is saved under "citylist"
                // only when its data is non-null.
                CreatTeamCityBean bean = creatTeamCityProtocol.getData(60);
                if (bean.data != null) {
                    System.out.println("teamCityResult===" + bean.data);
                    CacheUtil.saveObject(activity, "citylist", bean);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
