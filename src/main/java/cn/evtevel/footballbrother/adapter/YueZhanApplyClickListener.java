/*
 * Handles the apply button of a match challenge row. It records the challenge's applyfightid on
 * the adapter and orders the two captain ids by challenge type. It then opens the reply dialog
 * when the network is up, or shows a connectivity toast otherwise.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;

/**
 * 申请约战点击监听
 */
class YueZhanApplyClickListener implements View.OnClickListener {
    private final YueZhanTuiSongBean.YueZhanListBean bean;
    private final String sourceId;
    final MyYueZhanAdapter adapter;

    YueZhanApplyClickListener(MyYueZhanAdapter adapter,YueZhanTuiSongBean.YueZhanListBean bean, String sourceId) {
        this.adapter = adapter;
        this.bean = bean;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        adapter.unusedText4 = bean.applyfightid;
        String teamId1 = null;
        String teamId2 = null;
        // Type "1" puts the opponent's captain in teamId1 and also rebinds the challenge item.
        // Type "2" puts this side's captain there instead, and any other type leaves both ids
        // null.
        if ("1".equals(bean.type)) {
            teamId1 = bean.oppcaptainid;
            teamId2 = bean.mycaptainid;

            adapter.bindChallengeItem(bean, sourceId);

        } else if ("2".equals(bean.type)) {
            teamId1 = bean.mycaptainid;
            teamId2 = bean.oppcaptainid;
        }

        if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
            // The ids go in as teamId2 then teamId1, so type "1" passes the own captain before the
            // opponent's and type "2" passes the opponent's first.
            adapter.showReplyDialog(adapter.unusedText4, teamId2, teamId1, adapter.chatItems);
        } else {
            Toast.makeText(adapter.activity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
        }
    }
}
