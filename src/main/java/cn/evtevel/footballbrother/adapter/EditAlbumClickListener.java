/*
 * Click listener that opens EditTeamPhotosActivity in update mode for one album of the adapter's
 * team.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.EditTeamPhotosActivity;
import cn.evtevel.footballbrother.bean.AlbumListBean;

class EditAlbumClickListener implements View.OnClickListener {
	final NewTeamMsgPhotoAdapter adapter;
	private final AlbumListBean.AlbumList album;

	EditAlbumClickListener(final NewTeamMsgPhotoAdapter adapter, final AlbumListBean.AlbumList album) {
		this.adapter = adapter;
		this.album = album;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity, EditTeamPhotosActivity.class);
		intent.putExtra("id", this.adapter.teamId);
		// The album object goes into the Intent, so AlbumList must be serializable or parcelable
		// for this call to compile.
		intent.putExtra("album", this.album);
		intent.putExtra("type", "update");
		intent.putExtra("desc", "编辑相册");
		// The result comes back to the adapter's activity under request code 21.
		this.adapter.activity.startActivityForResult(intent, 21);
	}
}
