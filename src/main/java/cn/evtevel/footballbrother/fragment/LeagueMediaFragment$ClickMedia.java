package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LeagueVideoActivity;

//跳转到媒体界面
public class LeagueMediaFragment$ClickMedia implements View.OnClickListener{
	/**
	 * Opens LeagueVideoActivity with the video url of the grid item at position.
	 */
	final LeagueMediaFragment fragment;
	public int position;
	public LeagueMediaFragment$ClickMedia(LeagueMediaFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.mActivity,LeagueVideoActivity.class);
		// position must still index mediaList at click time, or get throws.
		intent.putExtra("videourl", fragment.mediaList.get(position).videourl);
		fragment.startActivity(intent);
	}
}
