/*
 * Applies fight chat worker results to MyYueZhanAdapter on the handler's thread. Code 90 rebinds
 * the chat list, 99 reloads the activity when the reply's retcode is "1", and 101 only logs a
 * failed send.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.utils.ListViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

class YueZhanHandler extends Handler {
    final MyYueZhanAdapter owner;

    YueZhanHandler(MyYueZhanAdapter myYueZhanAdapter) {
        owner = myYueZhanAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        String result;
        switch (msg.what) {
            case 90:
                result = (String) msg.obj;
                // Unlike the challenge handler, this rebuilds the list from owner.chatItems on
                // every 90 message and never parses the result string.
                owner.chatAdapter = new YueZhanChatAdapter(owner.activity, owner.chatItems);
                owner.chatListView.setAdapter(owner.chatAdapter);
                ListViewUtils.setListViewHeight(owner.chatListView);
                break;
            case 99:
                result = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(result);
                    String retcode = json.getString("retcode");
                    // Malformed JSON or a missing retcode throws JSONException; the exception is
                    // printed and the screen stays as it was.
                    if("1".equals(retcode)){
                        owner.activity.loadView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                System.out.println("发送失败");
                break;
        }
    }
}
