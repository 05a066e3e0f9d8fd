/*
 * Background thread that sends one fight chat message and reports back to MyYueZhanAdapter's
 * handler. run posts four form fields to Url.fightChat through HttpHelper.post. A non-null
 * response body goes to the handler as message 99, with the JSON in obj. A null body or any thrown
 * exception becomes empty message 101.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class FightChatThread extends Thread {
    final MyYueZhanAdapter adapter;
    private final String fightId;
    private final String senderId;
    private final String receiverId;
    private final String content;

    /**
     * The userId argument is stored as the sender, and conversationId as the receiver.
     */
    FightChatThread(MyYueZhanAdapter myYueZhanAdapter, String id, String userId, String conversationId, String msg) {
        adapter = myYueZhanAdapter;
        fightId = id;
        senderId = userId;
        receiverId = conversationId;
        content = msg;
    }

    @Override
    public void run() {
        try {
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            // The id is sent under the key "fightId"; this key and the URL are where this request
            // differs from the challenge one.
            BasicNameValuePair fight = new BasicNameValuePair("fightId", fightId);
            BasicNameValuePair sender = new BasicNameValuePair("sender", senderId);
            BasicNameValuePair receiver = new BasicNameValuePair("receiver", receiverId);
            BasicNameValuePair userContent = new BasicNameValuePair("content", content);
            params.add(fight);
            params.add(sender);
            params.add(receiver);
            params.add(userContent);

            // This log line labels the fight id as challengeId and, unlike the challenge thread,
            // also prints the content.
            System.out.println("==============challengeId=" + fightId + "sender=" + senderId
                    + "receiver=" + receiverId +"content==" + content);
            HttpResult httphelper = HttpHelper.post(Url.fightChat, params);
            String json = httphelper.getBody();
            LogUtils.i("result==" + json);
            if (json != null) {
                Message message = Message.obtain();
                message.what = 99;
                message.obj = json;
                // Sending through the handler moves the result onto the handler's thread, where
                // YueZhanHandler reacts to code 99.
                adapter.handler.sendMessage(message);
            } else {
                adapter.handler.sendEmptyMessage(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
            adapter.handler.sendEmptyMessage(101);
        }
    }
}
