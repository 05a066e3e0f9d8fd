/*
 * Background thread that sends a like for one post to Url.getMakeAPointGood, with the post id and
 * the logged-in user's ID. It delivers the response body to the adapter's handler with what = 100.
 * Any exception in the request or message step is caught and printed, in which case the handler
 * receives nothing for that attempt.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Message;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class PraiseThread extends Thread {
    final FriendCircleAdapter adapter;
    private final String myShowId;

    PraiseThread(FriendCircleAdapter adapter, String myShowId) {
        this.adapter = adapter;
        this.myShowId = myShowId;
    }

    @Override
    public void run() {
        try {
            List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
            BasicNameValuePair nvp1 = new BasicNameValuePair("myshowid", myShowId);
            BasicNameValuePair nvp2 = new BasicNameValuePair("userid", LocalUserInfo.getInstance().getUserInfo(Constant.ID));
            pairs.add(nvp1);
            pairs.add(nvp2);
            String praise = HttpHelper.post(Url.getMakeAPointGood, pairs).getBody();
            Message msg = Message.obtain();
            msg.what = 100;
            msg.obj = praise;
            adapter.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
