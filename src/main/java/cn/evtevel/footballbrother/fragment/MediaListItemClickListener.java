/*
 * Opens MediaDetailActivity for a tapped media row, passing that entry's newurl. The click
 * position counts the wrapped ListView's header views, so the header count is subtracted before
 * indexing videos. For example, with one header, tapping position 3 reads videos.get(2).
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evtevel.footballbrother.activity.MediaDetailActivity;

class MediaListItemClickListener implements AdapterView.OnItemClickListener{

	final MediaListFragment mediaListFragment;

	MediaListItemClickListener(MediaListFragment mediaListFragment)
	{
		this.mediaListFragment = mediaListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// 减去列表头部的数量
		position = position-(((ListView) mediaListFragment.listView.getRefreshableView()).getHeaderViewsCount()>0
				? ((ListView) mediaListFragment.listView.getRefreshableView()).getHeaderViewsCount():0);
		Intent intent = new Intent(mediaListFragment.mActivity, MediaDetailActivity.class);
		// The extra key "newurl" is what the detail activity has to read.
		intent.putExtra("newurl", mediaListFragment.videos.get(position).newurl);
		mediaListFragment.startActivity(intent);
		
	}
}
