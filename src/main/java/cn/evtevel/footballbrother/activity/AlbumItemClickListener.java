/*
 * Handles a tap in the album picker dialog of the personal photo upload screen. For an "album"
 * dialog it stores the chosen album's id on the activity, shows the album's name and loads its
 * cover image. The dialog is closed after every tap.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ImageOptions;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final UploadMyPhotosActivity activity;
	private final String[] items; 
	private final Dialog dialog;
	private final String type;

	AlbumItemClickListener(UploadMyPhotosActivity activity, String type, String[] items, Dialog dialog) {
		this.activity = activity;
		this.type = type;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any other type only dismisses the dialog. The same position indexes both activity.albums
		// and items, so the two must list the same albums in the same order.
		if ("album".equals(type)) {
			activity.albumId = activity.albums.get(position).id;
			Toast.makeText(activity,
					"选择：---" + position + "---" + items[position], Toast.LENGTH_SHORT).show();
			activity.albumNameView.setText(items[position]);
			
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(activity.albums.get(position).coverimg, activity.coverView, ImageOptions.getDisplayOptions());
		}
		dialog.dismiss();
	}
}
