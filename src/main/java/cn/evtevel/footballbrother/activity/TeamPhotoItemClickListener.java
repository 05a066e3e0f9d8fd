/*
 * Opens the image picker when the trailing "add photo" cell of the team upload grid is tapped.
 * Taps on photo cells do nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.utils.choiseimgs.ImgFileListActivity;

class TeamPhotoItemClickListener implements AdapterView.OnItemClickListener {
	final UploadTeamPhotosActivity activity;

	TeamPhotoItemClickListener(UploadTeamPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {

		// only the trailing "add photo" cell opens the image picker
		if (position == activity.photoPaths.size()) {
			Intent intent = new Intent(activity,
					ImgFileListActivity.class);
			intent.putExtra("id", activity.teamId);
			intent.putExtra("album", activity.album);
			// The current selection of paths is passed along. The picker's result comes back to
			// the activity under request code 11.
			intent.putExtra("photoslist",activity.photoPaths);
			intent.setType("team");
			activity.startActivityForResult(intent, 11);

		}
	}
}
