/*
 * Opens TeamInformationActivity for the opponent at a fixed list position, passing the team id and
 * logo URL and setting the intent type to "fight".
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.TeamInformationActivity;

class OpponentClickListener implements View.OnClickListener {
    final FightingListAdapter adapter;
    private final int position;

    OpponentClickListener(FightingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fightingFragment.mActivity, TeamInformationActivity.class);
        // The entry is read from the adapter's bean at click time, so it reflects that list's
        // contents when tapped.
        String oppteamid = adapter.bean.datas.get(position).oppteamid;
        String opppicture = adapter.bean.datas.get(position).opppicture;
        intent.setType("fight");
        intent.putExtra("teamid", oppteamid);
        intent.putExtra("teamLogo", opppicture);
        adapter.fightingFragment.startActivity(intent);
    }
}
