package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.VideoWebViewActivity;

//跳转到媒体界面
public class MediaListFragment$ClickMedia implements View.OnClickListener {
	/**
	 * Opens VideoWebViewActivity with the url of the row at position.
	 */
	final MediaListFragment fragment;
	public int position;

	public MediaListFragment$ClickMedia(MediaListFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.mActivity, VideoWebViewActivity.class);
		// position must still index videos when clicked, or get throws.
		intent.putExtra("videourl", fragment.videos.get(position).videourl);
		fragment.startActivity(intent);
	}
}
