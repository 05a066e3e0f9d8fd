/*
 * Calls AddUsersToGroupProtocol with the two given strings, stores the result in captainResult and
 * posts it as message 97; TeamPlayersHandler case 97 treats retcode "00" as success and calls
 * refreshPlayers.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.AddUsersToGroupProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class TeamActionTask97 implements Runnable {
    final TeamPlayersFragment owner;
    private final String firstArg;
    private final String secondArg;

    TeamActionTask97(TeamPlayersFragment owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public void run() {
        AddUsersToGroupProtocol protocol = new AddUsersToGroupProtocol(this.firstArg, this.secondArg);
        // The same value, a BaseBean or null, goes to both this field and msg.obj.
        this.owner.captainResult = (BaseBean) protocol.getData(Constant.CACHE_TIME_NO);
        Message msg = Message.obtain();
        msg.what = 97;
        msg.obj = this.owner.captainResult;
        this.owner.handler.sendMessage(msg);
    }
}
