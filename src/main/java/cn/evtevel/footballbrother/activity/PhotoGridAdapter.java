/*
 * Backs the photo grid of the personal upload screen. Its cells come from the activity's
 * photoPaths list, plus one extra last cell that acts as the "add photo" button. The count, the
 * items and the views all read photoPaths directly when the grid asks for them.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoGridAdapter extends BaseAdapter{
	final UploadMyPhotosActivity activity;

	PhotoGridAdapter(UploadMyPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The grid has one cell more than there are paths. With 3 paths, positions 0 to 2 show
		// photos and position 3 is the add cell; with no paths, only the add cell shows.
		return activity.photoPaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no path, so it returns an empty string.
		return position < activity.photoPaths.size() ? activity.photoPaths.get(position) : "";
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, and convertView is not reused.
		convertView = View.inflate(activity,
				R.layout.item_photo, null);
		ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);

		// the extra last cell is the "add photo" button
		if (position == activity.photoPaths.size()) {
			ivPhoto.setBackgroundResource(R.drawable.tianjiazhaopian);
		} else {
			System.out.println("--------- 选择要上传的图片有 ---------"+activity.photoPaths.get(position));
			ImageLoader.getInstance().displayImage("file://"+activity.photoPaths.get(position), ivPhoto, ImageOptions.getDisplayOptions());
		}

		return convertView;
	}

}
