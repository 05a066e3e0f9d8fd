/*
 * Fetches a team's album list on a background thread, stores it on the owning TeamPhotosFragment
 * and posts the outcome to that fragment's handler, which changes the views on its own thread.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.protocol.TeamAlbumListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class AlbumLoadThread2 extends Thread {

	final TeamPhotosFragment owner;

	AlbumLoadThread2(final TeamPhotosFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void run() {
		// userId is set only by TeamPhotosFragment.onLoad, so it is still null here if that has
		// not run yet.
		TeamAlbumListProtocol TeamAlbumListProtocol = new TeamAlbumListProtocol(owner.teamId, owner.userId);
		AlbumListBean teamAlbum = (AlbumListBean) TeamAlbumListProtocol.getData(Constant.CACHE_TIME_NO);
		Message msg = new Message();
		owner.albumListBean = teamAlbum;
		// Non-empty data goes out as MSG_SHOW_LIST with the list in msg.obj; null or empty data
		// goes out as MSG_SHOW_EMPTY.
		if (owner.albumListBean.data != null && owner.albumListBean.data.size() != 0) {
			owner.albums = owner.albumListBean.data;
			msg.obj = owner.albums;
			msg.what = TeamPhotosFragment.MSG_SHOW_LIST;
		} else {
			msg.obj = null;
			msg.what = TeamPhotosFragment.MSG_SHOW_EMPTY;
		}
		owner.handler.sendMessage(msg);
	}
}
