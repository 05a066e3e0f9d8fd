package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LeagueMediaActivity;

/**
 * Opens the media page of the league at position; that page's fragment reads the "compeId" extra.
 */
public class LeagueFragment$ClickLeagueMedia implements View.OnClickListener{
	final LeagueFragment fragment;
	public int position;
	public LeagueFragment$ClickLeagueMedia(LeagueFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.mActivity,LeagueMediaActivity.class);
		// position must still index leagueInfos when clicked, or get throws.
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		fragment.startActivity(intent);
	}
}
