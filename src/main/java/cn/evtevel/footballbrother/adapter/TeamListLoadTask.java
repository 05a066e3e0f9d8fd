/*
 * Worker-thread task that asks the server to dismiss the group with the given id through
 * DismissGroupProtocol, then posts the result to the adapter's handler as a what-99 message.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.DismissGroupProtocol;
import cn.evtevel.footballbrother.utils.Constant;

/**
 * 球队解散任务
 */
class TeamListLoadTask implements Runnable {
    final NewMyTeamListAdapter adapter;
    private final String teamId;

    TeamListLoadTask(NewMyTeamListAdapter adapter,String teamId) {
        this.adapter = adapter;
        this.teamId = teamId;
    }

    @Override
    public void run() {
        DismissGroupProtocol protocol = new DismissGroupProtocol(
                teamId, adapter.activity);
        // 这个请求没有缓存
        adapter.response = (BaseBean) protocol.getData(Constant.CACHE_TIME_NO);

        Message msg = Message.obtain();
        msg.what = 99;
        // The response, which may be null, goes into both adapter.response and msg.obj;
        // TeamDeleteHandler reads obj and shows a server error on null.
        msg.obj = adapter.response;
        adapter.handler.sendMessage(msg);
    }
}
