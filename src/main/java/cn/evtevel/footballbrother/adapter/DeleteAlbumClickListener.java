/*
 * Click listener for the delete choice on an album's dialog: it shows a short toast and starts a
 * background delete request.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.utils.DialogUtils;

class DeleteAlbumClickListener implements View.OnClickListener {
	final NewTeamMsgPhotoAdapter adapter;
	private final AlbumListBean.AlbumList album;
	private final int position;

	DeleteAlbumClickListener(final NewTeamMsgPhotoAdapter adapter, final AlbumListBean.AlbumList album, final int position) {
		this.adapter = adapter;
		this.album = album;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this.adapter.activity, "删除", Toast.LENGTH_SHORT).show();
		// The request runs on a new thread because onClick runs on the main thread. The dialog is
		// dismissed at once, without waiting for the server's answer.
		new Thread(new DeleteAlbumTask(this, album, position)).start();
		DialogUtils.dismissDialog();
	}
}
