package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.CompeNoticeActivity;

//跳转到比赛通知界面
public class LeagueFragment$ClickSignUp implements View.OnClickListener{
	/**
	 * Opens CompeNoticeActivity for the league at position.
	 */
	final LeagueFragment fragment;
	public int position;
	public boolean flag;
	public LeagueFragment$ClickSignUp(LeagueFragment fragment, int position, boolean flag) {
		super();
		this.fragment = fragment;
		this.position = position;
		this.flag = flag;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.mActivity,CompeNoticeActivity.class);
		// The key here is "instructionurl", not "url" as in the LeagueMainActivity launches,
		// because each activity reads its own key.
		intent.putExtra("instructionurl", fragment.leagueInfos.get(position).instructionurl);
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		// flag is the only value of this class forwarded to the target activity.
		intent.putExtra("flag", flag);
		fragment.startActivity(intent);
	}
}
