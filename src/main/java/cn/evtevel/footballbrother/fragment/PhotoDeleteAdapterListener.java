/*
 * Handles an album deleted at a given index: removes it from TeamPhotosFragment's albums and
 * refreshes the list, creating and attaching an adapter when none exists yet.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.adapter.NewTeamMsgPhotoAdapter;
import cn.evtevel.footballbrother.adapter.OnIndexSelectedListener;

class PhotoDeleteAdapterListener implements OnIndexSelectedListener {

	final TeamPhotosFragment	owner;

	PhotoDeleteAdapterListener(final TeamPhotosFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onSelected(int index) {
		// albums must be non-null and the index must be in range, or remove throws before the list
		// is refreshed.
		this.owner.albums.remove(index);
		if (this.owner.photoAdapter != null) {
			this.owner.photoAdapter.notifyDataSetChanged();
			this.owner.photoAdapter.setDelListener(this.owner.deleteListener);
		} else {
			// 更新列表
			this.owner.photoAdapter = new NewTeamMsgPhotoAdapter(this.owner.getActivity(), this.owner.albums, this.owner.teamId, this.owner.role);
			this.owner.photoAdapter.setDelListener(this.owner.deleteListener);
			this.owner.photoList.setAdapter(this.owner.photoAdapter);
		}
	}
}
