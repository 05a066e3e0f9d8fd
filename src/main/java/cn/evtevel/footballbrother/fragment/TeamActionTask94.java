/*
 * Calls SetLeaderProtocol with the two given strings, stores the result in the owner's
 * deleteResult field and posts it as message 94 to the owner's handler; TeamPlayersHandler case 94
 * treats retcode "1" as success.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.SetLeaderProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class TeamActionTask94 implements Runnable {
    final TeamPlayersFragment owner;
    private final String firstArg;
    private final String secondArg;

    TeamActionTask94(TeamPlayersFragment owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public void run() {
        SetLeaderProtocol protocol = new SetLeaderProtocol(this.firstArg, this.secondArg);
        this.owner.deleteResult = (BaseBean) protocol.getData(Constant.CACHE_TIME_NO);
        Message msg = Message.obtain();
        // 94 must match the handler case that reads deleteResult.
        msg.what = 94;
        msg.obj = this.owner.deleteResult;
        this.owner.handler.sendMessage(msg);
    }
}
