/*
 * Main-thread handler for MediaListFragment. Message 100 ends the list's pull-to-refresh
 * animation; every other what value is ignored.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

class MediaListHandler extends Handler
{
	final MediaListFragment mediaListFragment;

	MediaListHandler(MediaListFragment mediaListFragment)
	{
		this.mediaListFragment = mediaListFragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if(msg.what == 100)
		{
			//刷新完毕
			mediaListFragment.listView.onRefreshComplete();
		}
	}
}
