/*
 * Removes a deleted photo album from the owning AlbumListFragment's list and refreshes the list
 * view, building the adapter if none exists yet.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.adapter.NewMyMsgPhotoAdapter;
import cn.evtevel.footballbrother.adapter.PhotoDeleteCallback;

class AlbumDeleteListener implements PhotoDeleteCallback {
	final AlbumListFragment owner;

	AlbumDeleteListener(AlbumListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onPhotoDeleted(int position) {
		// position indexes owner.albums, which is the list the adapter shows, so the data and the
		// rows stay aligned.
		owner.albums.remove(position);
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
			owner.adapter.setDelListener(owner.delListener);
		} else {
			owner.adapter = new NewMyMsgPhotoAdapter(owner.getActivity(),
					owner.albums, owner.ownerType);
			owner.adapter.setDelListener(owner.delListener);
			owner.listView.setAdapter(owner.adapter);
		}

	}
}
