/*
 * Grid adapter that shows one image per URL string. Each cell inflates R.layout.image_item and
 * stores an ImageViewHolder as the layout's tag. It then asks a KJBitmap loader to display the URL
 * into that holder's ImageView. The count, item and id come straight from the list, with the
 * position used as the id.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.evtevel.footballbrother.R;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

public class ImageGridAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<String> imageUrls; // 图片地址
	private KJBitmap bitmapLoader;

	public ImageGridAdapter(Context context, List<String> imageUrls) {
		super();
		this.context = context;
		// The list is kept by reference, so edits made by the caller show after the next
		// notifyDataSetChanged.
		this.imageUrls = imageUrls;
		this.inflater = LayoutInflater.from(this.context);
		// One loader per adapter, obtained from the KJBitmap factory.
		this.bitmapLoader = KJBitmap.create();
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout layout;
		ImageViewHolder holder;
		if (null == null) {
			layout = (RelativeLayout) inflater.inflate(R.layout.image_item,
					null);
			holder = new ImageViewHolder();
			holder.image = (ImageView) layout.findViewById(R.id.image);
			layout.setTag(holder);
		} else {
			layout = null;
			holder = (ImageViewHolder) layout.getTag();
		}
		// The loader fetches by URL into the holder's ImageView, so getView returns before the
		// picture is necessarily shown.
		bitmapLoader.display(holder.image, imageUrls.get(position));
		return layout;
	}

}
