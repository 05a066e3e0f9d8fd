/*
 * Fetches the welcome picture information over HTTP on its own thread and passes the raw response
 * body to the chat history fragment's handler.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.os.Message;
import android.text.TextUtils;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

class WelcomeItemThread extends Thread {


    final ChatAllHistoryFragment fragment;

    WelcomeItemThread(ChatAllHistoryFragment chatAllHistoryFragment) {
        super();
        fragment = chatAllHistoryFragment;
    }

    /**
     * 获取欢迎图片的信息
     */
    public void run() {
        HttpResult r = HttpHelper.get(Url.getWelcomeItem);

        // A null result or an empty body sends nothing. Otherwise, a message with what set to 110
        // carries the body string to picHandler, which handles it on its own thread.
        if (r != null) {
            String body = r.getBody();
            if (!TextUtils.isEmpty(body)) {
                Message msg = new Message();
                msg.what = 110;
                msg.obj = body;
                fragment.picHandler.sendMessage(msg);
            }
        }
    }
}
