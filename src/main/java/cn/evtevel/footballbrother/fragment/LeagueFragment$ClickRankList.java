package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LeagueMainActivity;

/**
 * Opens LeagueMainActivity on the ranking view of the league at position.
 */
public class LeagueFragment$ClickRankList implements View.OnClickListener{
	final LeagueFragment fragment;
	public int position;
	public boolean flag;
	public String leagueType ;
	public LeagueFragment$ClickRankList(LeagueFragment fragment, int position, boolean flag, String leagueType) {
		super();
		this.fragment = fragment;
		this.position = position;
		this.flag = flag;
		this.leagueType = leagueType;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.mActivity,LeagueMainActivity.class);
		intent.putExtra("url", fragment.leagueInfos.get(position).instructionurl);
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		// "type" is "rank" to set it apart from ClickGameNotice, which opens the same activity.
		intent.putExtra("type", "rank");
		// leagueType is passed exactly as it was given to the constructor.
		intent.putExtra("leagueType", leagueType);
		fragment.startActivity(intent);
	}
}
