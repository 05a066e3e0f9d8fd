/*
 * Applies album-load results on the handler's thread. MSG_SHOW_EMPTY swaps to the empty layout,
 * while MSG_SHOW_LIST shows the list and builds a fresh NewTeamMsgPhotoAdapter over the payload.
 * Other message codes are ignored.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evtevel.footballbrother.adapter.NewTeamMsgPhotoAdapter;
import cn.evtevel.footballbrother.bean.AlbumListBean;

import java.util.List;

class TeamPhotosHandler extends Handler {

	final TeamPhotosFragment	owner;

	TeamPhotosHandler(final TeamPhotosFragment fragment) {
		super();
		this.owner = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case TeamPhotosFragment.MSG_SHOW_EMPTY:
			// The empty layout and list are only touched once set, since a message can arrive
			// before onCreateSuccessedView has found them.
			if (this.owner.emptyLayout != null) {
				this.owner.emptyLayout.setVisibility(View.VISIBLE);
				if (this.owner.photoList != null) {
					this.owner.photoList.setVisibility(View.GONE);
				}
			}
			break;
		case TeamPhotosFragment.MSG_SHOW_LIST:

			if (this.owner.emptyLayout != null) {
				this.owner.emptyLayout.setVisibility(View.GONE);
				if (this.owner.photoList != null) {
					this.owner.photoList.setVisibility(View.VISIBLE);
				}
			}

			if (this.owner.photoList != null) {
				// msg.obj must be the List<AlbumListBean.AlbumList> that AlbumLoadThread2 sent; it
				// replaces albums, and a new adapter is built each time rather than refreshing the
				// old one.
				this.owner.albums = (List<AlbumListBean.AlbumList>) msg.obj;
				if (this.owner.photoList != null) {
					this.owner.photoAdapter = new NewTeamMsgPhotoAdapter(this.owner.getActivity(), this.owner.albums, this.owner.teamId, this.owner.role);
					this.owner.photoAdapter.setDelListener(this.owner.deleteListener);
					this.owner.photoList.setAdapter(this.owner.photoAdapter);
				} else {
					this.owner.photoList.setVisibility(View.GONE);
					if (this.owner.emptyLayout != null) {
						this.owner.emptyLayout.setVisibility(View.VISIBLE);
					}
				}
			}
			break;
		}
	}
}
