/*
 * Fetches the team's players through a TeamPlayInfoProtocol built from the owner's role, stores
 * protocol and result on the owner, and posts the result as message 93 to the owner's handler.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean;
import cn.evtevel.footballbrother.protocol.TeamPlayInfoProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class TeamPlayersLoadTask implements Runnable {
    final TeamPlayersFragment owner;

    TeamPlayersLoadTask(TeamPlayersFragment owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.playersProtocol = new TeamPlayInfoProtocol(this.owner.role);
        this.owner.playersInfo = (TeamPlayInfoListBean) this.owner.playersProtocol.getData(Constant.CACHE_TIME_NO);
        Message msg;
        // A null result sends no message, so the handler is not called and the grid keeps its
        // earlier contents.
        if (this.owner.playersInfo != null) {
            msg = Message.obtain();
            msg.what = 93;
            msg.obj = this.owner.playersInfo;
            this.owner.handler.sendMessage(msg);
        }

    }
}
