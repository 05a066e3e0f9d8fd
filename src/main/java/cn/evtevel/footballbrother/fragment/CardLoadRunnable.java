/*
 * Background task that fetches the card for the fragment's compeId and userId, stores it on the
 * fragment, and posts it with code 99 so CompetitionCardHandler fills the form on the handler's
 * thread.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.CardBean;
import cn.evtevel.footballbrother.protocol.FindCompetCardProtocol;

class CardLoadRunnable implements Runnable {
    final CompetitionCardFragment fragment;

    CardLoadRunnable(final CompetitionCardFragment cardFragment) {
        fragment = cardFragment;
    }

    public void run() {
        final FindCompetCardProtocol protocol = new FindCompetCardProtocol(fragment.compeId, fragment.userId);
        fragment.cardBean = (CardBean) protocol.getData(0);
        final Message msg = Message.obtain();
        msg.what = 99;
        msg.obj = fragment.cardBean;
        fragment.handler.sendMessage(msg);
    }
}
