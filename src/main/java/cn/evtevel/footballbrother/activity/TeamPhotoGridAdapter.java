/*
 * Supplies the team upload grid from the activity's photoPaths. One extra last cell is shown as
 * the "add photo" button, and tapping it makes TeamPhotoItemClickListener open the picker.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.ImageOptions;

class TeamPhotoGridAdapter extends BaseAdapter {
	final UploadTeamPhotosActivity activity;

	TeamPhotoGridAdapter(UploadTeamPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// With 2 selected paths the grid has 3 cells: positions 0 and 1 show photos and position 2
		// is the add cell. With no paths, only the add cell shows.
		return activity.photoPaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < activity.photoPaths.size() ? activity.photoPaths.get(position) : "";
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new view instead of reusing convertView.
		convertView = View.inflate(activity,
				R.layout.item_photo, null);
		ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);

		// the extra last cell is the "add photo" button
		if (position == activity.photoPaths.size()) {
			ivPhoto.setBackgroundResource(R.drawable.tianjiazhaopian);
		} else {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://"+activity.photoPaths.get(position), ivPhoto, ImageOptions.getDisplayOptions());
		}
		return convertView;
	}
}
