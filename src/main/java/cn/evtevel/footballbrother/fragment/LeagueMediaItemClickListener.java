/*
 * Opens LeagueVideoActivity when a grid cell is tapped, passing that entry's videourl under the
 * "videourl" extra. The tapped position is used unchanged as an index into the fragment's
 * mediaList.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.activity.LeagueVideoActivity;

class LeagueMediaItemClickListener implements AdapterView.OnItemClickListener
{

	final LeagueMediaFragment leagueMediaFragment;

	LeagueMediaItemClickListener(LeagueMediaFragment leagueMediaFragment)
	{
		this.leagueMediaFragment = leagueMediaFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		//进入视频播放页
		Intent intent = new Intent(leagueMediaFragment.mActivity, LeagueVideoActivity.class);
		// The extra key "videourl" is what the video activity has to read.
		intent.putExtra("videourl", leagueMediaFragment.mediaList.get(position).videourl);
		leagueMediaFragment.startActivity(intent);
		
		
	}
}
