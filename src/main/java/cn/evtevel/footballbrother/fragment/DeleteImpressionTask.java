/*
 * Sends a delete request for one of the user's impressions and posts the returned bean to the
 * fragment's handler as message what 2, which EditResultHandler treats as the delete result.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.DelImpressionProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class DeleteImpressionTask implements Runnable {
    private final String userId;
    private final int index;
    final PlayerInfoFragment fragment;

    DeleteImpressionTask(PlayerInfoFragment fragment, String userId, int index) {
        this.fragment = fragment;
        this.userId = userId;
        this.index = index;
    }

    @Override
    public void run() {
        // The impression id is read when the task runs, so the list must still hold the given
        // index then, or get throws.
        BaseBean delBaseBean = (BaseBean) new DelImpressionProtocol(userId, fragment.impressions.get(index).id).getData(Constant.CACHE_TIME_NO);
        Message msg = Message.obtain();
        msg.obj = delBaseBean;
        msg.what = 2;
        fragment.handler.sendMessage(msg);
    }
}
