/*
 * Background thread that posts a comment for one diary to Url.getMakeAFavour. The form carries the
 * diaryId, the logged-in user's ID from LocalUserInfo, and the content. The raw response body goes
 * to the adapter's handler as a message with what = 99, since run() executes off the main thread
 * and must not touch views.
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

class FavourThread extends Thread {
    final FriendCircleAdapter adapter;
    private final String diaryId;
    private final String content;

    FavourThread(FriendCircleAdapter adapter, String diaryId, String content) {
        this.adapter = adapter;
        this.diaryId = diaryId;
        this.content = content;
    }

    @Override
    public void run() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        BasicNameValuePair nvp1 = new BasicNameValuePair("diaryId", diaryId);
        BasicNameValuePair nvp2 = new BasicNameValuePair("cUserId", LocalUserInfo.getInstance().getUserInfo(Constant.ID));
        BasicNameValuePair nvp3 = new BasicNameValuePair("content", content);
        pairs.add(nvp1);
        pairs.add(nvp2);
        pairs.add(nvp3);
        // This call blocks the thread. Nothing in run() catches an exception, so if the post or
        // getBody throws, the thread ends and no message is sent.
        String pinglun = HttpHelper.post(Url.getMakeAFavour, pairs).getBody();
        Message msg = Message.obtain();
        msg.what = 99;
        msg.obj = pinglun;
        adapter.handler.sendMessage(msg);
    }
}
