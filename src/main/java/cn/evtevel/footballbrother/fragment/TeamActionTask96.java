/*
 * Calls RemoveUserFromGroupProtocol with the two given strings, stores the result in viceResult
 * and posts it as message 96; TeamPlayersHandler case 96 counts retcode "00" as success and then
 * calls refreshPlayers.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.RemoveUserFromGroupProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class TeamActionTask96 implements Runnable {
    final TeamPlayersFragment owner;
    private final String firstArg;
    private final String secondArg;

    TeamActionTask96(TeamPlayersFragment owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public void run() {
        RemoveUserFromGroupProtocol protocol = new RemoveUserFromGroupProtocol(this.firstArg, this.secondArg);
        this.owner.viceResult = (BaseBean) protocol.getData(Constant.CACHE_TIME_NO);
        Message msg = Message.obtain();
        msg.what = 96;
        // msg.obj and viceResult hold the same object, and the handler reassigns the field from
        // msg.obj.
        msg.obj = this.owner.viceResult;
        this.owner.handler.sendMessage(msg);
    }
}
