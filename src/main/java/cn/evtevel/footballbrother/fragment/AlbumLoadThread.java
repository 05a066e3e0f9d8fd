/*
 * Fetches a user's albums off the main thread and reports the outcome to AlbumListFragment's
 * handler. It sends MSG_LOAD_OK with the list, or MSG_LOAD_EMPTY with no payload.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.protocol.AlbumListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class AlbumLoadThread extends Thread {
	final AlbumListFragment owner;

	AlbumLoadThread(AlbumListFragment fragment) {
		super();
		owner = fragment;
	}

	public void run() {
		AlbumListProtocol protocol = new AlbumListProtocol(owner.userId);
		// Writes albumList and albums on this background thread. The handler reads them later on
		// its own thread.
		owner.albumList = (AlbumListBean) protocol.getData(Constant.CACHE_TIME_NO);
		Message msg1 = new Message();
		if (owner.albumList.data != null && owner.albumList.data.size() != 0) {
			owner.albums = owner.albumList.data;
			msg1.obj = owner.albums;
			msg1.what = AlbumListFragment.MSG_LOAD_OK;
		} else {
			msg1.obj = null;
			msg1.what = AlbumListFragment.MSG_LOAD_EMPTY;
		}
		owner.handler.sendMessage(msg1);
	}
}
