/*
 * Opens NewTeamInformationActivity2 for the opposing team of a challenge row. It uses the bean's
 * opp-prefixed group id, team id, name and logo.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.NewTeamInformationActivity2;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.utils.Constant;

class OpenOpponentTeamClickListener implements View.OnClickListener {

    final  MyTiaoZhanAdapter adapter;
    private final TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean bean;

    OpenOpponentTeamClickListener(MyTiaoZhanAdapter myTiaoZhanAdapter, TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean mytiaozhanbean) {
        adapter = myTiaoZhanAdapter;
        bean = mytiaozhanbean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, NewTeamInformationActivity2.class);
        // The extra keys are the same ones the own-team listener uses, so only the values tell the
        // two teams apart.
        intent.putExtra(Constant.EASEGROUPID, bean.oppteamgroupid);
        intent.putExtra(Constant.CHAXUN_TEAM_ID, bean.oppteamid);
        intent.putExtra("teamName", bean.oppteamname);
        intent.putExtra("teamLogo", bean.oppteamlogo);
        // "fight" is set as the intent type, matching the own-team listener.
        intent.setType("fight");
        adapter.activity.startActivity(intent);
    }
}
