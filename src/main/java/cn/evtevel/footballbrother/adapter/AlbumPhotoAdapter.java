/*
 * Shows one image per photo in a grid. Each image loads from the photo's img URL through Universal
 * Image Loader, using the shared display options from ImageOptions.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.AlbumImgListBean;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 相册中同一天上传的照片网格
 */
public class AlbumPhotoAdapter extends BaseAdapter {

	private Activity activity;
	private List<AlbumImgListBean.AlbumImgList> photos;

	/**
	 * Both arguments are kept by reference; the list must not be null, since getCount reads its
	 * size.
	 */
	public AlbumPhotoAdapter(Activity activity, List<AlbumImgListBean.AlbumImgList> photos) {
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused without a holder, so findViewById runs on every bind.
			convertView = View.inflate(activity, R.layout.item_photo, null);
		}
		ImageView photoView = (ImageView) convertView.findViewById(R.id.iv_photo);
		// displayImage on a reused ImageView takes over that view for the new URL, so a scrolled
		// cell shows the current photo.
		ImageLoader.getInstance().displayImage(photos.get(position).img, photoView,
				ImageOptions.getDisplayOptions());
		return convertView;
	}
}
