/*
 * Handles a tap in the team upload screen's album dialog. For type "album" it stores the chosen
 * album's id on the activity, shows its name and loads its cover image. The dialog is closed in
 * every case.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ImageOptions;

class TeamAlbumItemClickListener implements AdapterView.OnItemClickListener {
	final UploadTeamPhotosActivity activity;
	private final String[] items; 
	private final Dialog dialog;
	private final String type;

	TeamAlbumItemClickListener(UploadTeamPhotosActivity activity, String type, String[] items, Dialog dialog) {
		this.activity = activity;
		this.type = type;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// UploadTeamPhotosHandler builds items from albumList in the same order, so one position
		// indexes both. Other types only dismiss the dialog.
		if ("album".equals(type)) {
			activity.albumId = activity.albumList.get(position).id;
			Toast.makeText(activity,
					"选择：---" + position + "---" + items[position], Toast.LENGTH_SHORT).show();
			activity.albumNameText.setText(items[position]);
			
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(activity.albumList.get(position).coverimg, activity.coverImage, ImageOptions.getDisplayOptions());
		}
		dialog.dismiss();
	}
}
