/*
 * Turns worker results into UI changes for MyTiaoZhanAdapter on the thread whose Looper was
 * current when it was built. Code 90 carries JSON parsed into TiaoZhanPingLunBean, 99 carries the
 * reply to a chat post, and 101 marks a failed send. Any other code is ignored.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.bean.TiaoZhanPingLunBean;
import cn.evtevel.footballbrother.utils.ListViewUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ChallengeHandler extends Handler {
    final  MyTiaoZhanAdapter adapter;

    ChallengeHandler(MyTiaoZhanAdapter myTiaoZhanAdapter) {
        adapter = myTiaoZhanAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        String result;
        switch (msg.what) {
            case 90:
                result = (String) msg.obj;
                // The chat adapter is rebuilt from adapter.chatBeans only when retcode is "1" and
                // data is null or empty. Any other reply leaves the list unchanged.
                TiaoZhanPingLunBean pingLunBean = new Gson().fromJson(result, TiaoZhanPingLunBean.class);
                if("1".equals(pingLunBean.retcode)){
                    if (pingLunBean.data == null || pingLunBean.data.size() == 0){
                        adapter.chatAdapter = new TiaoZhanChatAdapter(adapter.activity, adapter.chatBeans);
                        adapter.commentList.setAdapter(adapter.chatAdapter);
                        // The height is recomputed after setAdapter, because it depends on the
                        // rows the new adapter supplies.
                        ListViewUtils.setListViewHeight(adapter.commentList);
                    }
                }
                break;
            case 99:
                result = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(result);
                    String retcode = json.getString("retcode");
                    if("1".equals(retcode)){
                        // A retcode of "1" makes the activity reload its view. Other codes do
                        // nothing, and malformed JSON only prints a stack trace.
                        adapter.activity.loadView();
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
