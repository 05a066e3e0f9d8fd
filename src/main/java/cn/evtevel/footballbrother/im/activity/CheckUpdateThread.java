/*
 * Background update check: posts to the update endpoint, copies three string fields of the JSON
 * reply onto the activity, and asks the activity's update handler to show a dialog when the
 * version values differ.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import org.json.JSONObject;

//检查软件更新
class CheckUpdateThread extends Thread {
    final NewMainActivity activity;
    CheckUpdateThread(NewMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        try {

            String post = HttpHelper.post(Url.getUpdateAPP, null).getBody();
            System.out.println(post + "jsob-retcode");
            JSONObject jsob = new JSONObject(post);
            activity.apkUrl = jsob.getString("code");
            activity.newVersionInfo = jsob.getString("des");
            activity.lastVersion = jsob.getString("url");
            System.out.println("(getVersionName()==" + activity.getVersionName() + "version==" + activity.apkUrl);
            // The version name is compared with the JSON "code" value stored in apkUrl. Message
            // 199 is the code MainUpdateHandler turns into the update dialog. A null version name
            // or an equal value sends nothing.
            if (activity.getVersionName() != null && !activity.getVersionName().equals(activity.apkUrl)) {
                activity.handler1.sendEmptyMessage(199);
            }
        } catch (Exception e) {
            //检查更新失败
            e.printStackTrace();
        }
    }
}
