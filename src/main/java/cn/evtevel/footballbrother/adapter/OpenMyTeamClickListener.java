/*
 * Opens NewTeamInformationActivity2 for the user's own team in a challenge row. It passes the
 * team's group id, team id, name and logo from the bean.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.NewTeamInformationActivity2;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.utils.Constant;

class OpenMyTeamClickListener implements View.OnClickListener {

    final  MyTiaoZhanAdapter adapter;
    private final TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean bean;

    OpenMyTeamClickListener(MyTiaoZhanAdapter myTiaoZhanAdapter, TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean mytiaozhanbean) {
        adapter = myTiaoZhanAdapter;
        bean = mytiaozhanbean;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, NewTeamInformationActivity2.class);
        intent.putExtra(Constant.EASEGROUPID, bean.myteamgroupid);
        intent.putExtra(Constant.CHAXUN_TEAM_ID, bean.myteamid);
        intent.putExtra("teamName", bean.myteamname);
        intent.putExtra("teamLogo", bean.myteamlogo);
        // setType stores "fight" as the intent's type and clears any data URI.
        // OpenOpponentTeamClickListener sends the same keys with the opponent's values.
        intent.setType("fight");
        adapter.activity.startActivity(intent);
    }
}
