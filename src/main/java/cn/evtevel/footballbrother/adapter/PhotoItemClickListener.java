/*
 * Per-row click listener that passes its album and row position to the photo adapter's
 * confirmDelete. Both values are fixed at construction, so each row needs its own instance.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.bean.AlbumListBean;

class PhotoItemClickListener implements View.OnClickListener {
	final NewTeamMsgPhotoAdapter adapter;
	private final AlbumListBean.AlbumList album;
	private final int position;

	PhotoItemClickListener(final NewTeamMsgPhotoAdapter adapter, final AlbumListBean.AlbumList album, final int position) {
		this.adapter = adapter;
		this.album = album;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.adapter.confirmDelete(this.album, this.position);
	}
}
