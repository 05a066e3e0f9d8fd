/*
 * Opens TeamPhotosListActivity for the tapped album, passing the team id, the album item itself
 * and the viewer's role taken from TeamPhotosFragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.activity.TeamPhotosListActivity;
import cn.evtevel.footballbrother.bean.AlbumListBean;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final TeamPhotosFragment	owner;

	PhotoItemClickListener(final TeamPhotosFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The item at the position is cast to AlbumListBean.AlbumList, so the list's adapter must
		// hold those items; the whole item travels as the "album" extra.
		AlbumListBean.AlbumList item = (AlbumListBean.AlbumList) parent.getItemAtPosition(position);
		Intent intent = new Intent(this.owner.getActivity(), TeamPhotosListActivity.class);
		intent.putExtra("id", this.owner.teamId);
		intent.putExtra("album", item);
		intent.putExtra("role", this.owner.role);
		this.owner.getActivity().startActivity(intent);
	}
}
