/*
 * Posts the team form fields and the chosen photo file to the create-team URL. It reports back to
 * CreateTeamFragment only through its handler: message 99 carries the response text and 101
 * signals a failure.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.Map;

class CreateTeamUploadTask implements Runnable {
    final CreateTeamFragment owner;

    private final Map params;


    CreateTeamUploadTask(CreateTeamFragment fragment, Map map) {
        owner = fragment;

        params = map;
    }


    @Override
    public void run() {
        try {
            String response = HttpHelper.postTextAndFile(Url.creatTeam, params, owner.photoFile);
            Message msg = Message.obtain();
            msg.what = 99;
            msg.obj = response;
            owner.handler.sendMessage(msg);
            LogUtils.v("------11-----联网返回-11----------" + response);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a network error, ends in this empty 101 message and no
            // response text.
            owner.handler.sendEmptyMessage(101);
        }


    }
}
