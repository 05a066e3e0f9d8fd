package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LeagueMainActivity;

//跳转到比赛赛程界面
public class LeagueFragment$ClickGameNotice implements View.OnClickListener{
	/**
	 * position indexes fragment.leagueInfos and must still be valid when the click fires.
	 */
	final LeagueFragment fragment;
	public int position;
	public boolean flag;
	public LeagueFragment$ClickGameNotice(LeagueFragment fragment, int position, boolean flag) {
		super();
		this.fragment = fragment;
		this.position = position;
		this.flag = flag;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.mActivity,LeagueMainActivity.class);
		intent.putExtra("url", fragment.leagueInfos.get(position).instructionurl);
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		// Shares LeagueMainActivity with ClickRankList; "type" tells the two apart ("news" here,
		// "rank" there).
		intent.putExtra("type", "news");
		fragment.startActivity(intent);
	}
}
