/*
 * Handles the accept click on a challenge row. It stores the challenge's thrown id on the shared
 * adapter and picks the sender and receiver captain ids by the bean's type. When the network is
 * up, it asks the adapter to load the challenge chat; otherwise it shows a short toast.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;

class ChallengeAcceptClickListener implements View.OnClickListener {
    final MyTiaoZhanAdapter adapter;
    private final TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean challengeBean;
    private final String extra;

    ChallengeAcceptClickListener(MyTiaoZhanAdapter myTiaoZhanAdapter, TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean mytiaozhanbean, String fufen) {
        adapter = myTiaoZhanAdapter;
        challengeBean = mytiaozhanbean;
        extra = fufen;
    }

    @Override
    public void onClick(View view) {
        // This is kept on the adapter rather than in a local, because the loadChallengeChat call
        // below reads it back from there.
        adapter.oppCaptainId = challengeBean.throwchallengid;
        String receiverCap = null;
        String senderCap = null;
        // Type "1" runs from my captain to the opponent and also calls handleChallenge. Type "2"
        // swaps the pair. Any other type leaves both ids null when they are passed on.
        if("1".equals(challengeBean.type)){
            receiverCap = challengeBean.oppcaptainid;
            senderCap = challengeBean.mycaptainid;
            adapter.handleChallenge(challengeBean,extra);
        }else if("2".equals(challengeBean.type)){
            receiverCap = challengeBean.mycaptainid;
            senderCap = challengeBean.oppcaptainid;
        }
        if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
            adapter.loadChallengeChat(adapter.oppCaptainId,senderCap,receiverCap,adapter.chatBeans);
        } else {
            Toast.makeText(adapter.activity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
        }
    }
}
