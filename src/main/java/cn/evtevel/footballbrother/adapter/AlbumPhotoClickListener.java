/*
 * Opens ViewPagerPhotoWatchActivity for a tapped photo in one date group's grid. It hands over the
 * adapter's full photo list, role and type, and waits for a result under REQUEST_CODE_PHOTO.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.activity.ViewPagerPhotoWatchActivity;

import java.io.Serializable;

class AlbumPhotoClickListener implements AdapterView.OnItemClickListener {
	final AlbumGroupAdapter owner;
	private final int position;

	AlbumPhotoClickListener(AlbumGroupAdapter albumGroupAdapter, int position) {
		this.owner = albumGroupAdapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent it = new Intent(owner.activity, ViewPagerPhotoWatchActivity.class);
		it.putExtra("photolist", (Serializable) owner.photos);
		// The two ints are added before the string is appended: group start 2 plus grid index 1
		// sends "3", which is the index in the full list.
		it.putExtra("position", this.position + position + "");
		it.putExtra("role", owner.role);
		it.setType(owner.type);

		owner.activity.startActivityForResult(it,
				AlbumGroupAdapter.REQUEST_CODE_PHOTO);
	}
}
