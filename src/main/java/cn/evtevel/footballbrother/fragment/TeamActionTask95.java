/*
 * Calls SetCaptainProtocol with the two given strings, stores the result in pendingResult and
 * posts it as message 95; TeamPlayersHandler case 95 then, on retcode "1", updates the saved team
 * group's captain and closes the activity.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.SetCaptainProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class TeamActionTask95 implements Runnable {
    final TeamPlayersFragment owner;
    private final String firstArg;
    private final String secondArg;

    TeamActionTask95(TeamPlayersFragment owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public void run() {
        SetCaptainProtocol protocol = new SetCaptainProtocol(this.firstArg, this.secondArg);
        // A null result is still sent, and the handler reports it as a server error.
        this.owner.pendingResult = (BaseBean) protocol.getData(Constant.CACHE_TIME_NO);
        Message msg = Message.obtain();
        msg.what = 95;
        msg.obj = this.owner.pendingResult;
        this.owner.handler.sendMessage(msg);
    }
}
