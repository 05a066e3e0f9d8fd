/*
 * Grid adapter over a list of image paths for the selection screen. Like AlbumGridAdapter, it
 * keeps one View per position in views instead of recycling convertView. It starts an AlbumLoader
 * load for any position whose Bitmap is not yet in bitmaps. Each cell gets a click listener
 * holding that cell's CheckBox, and a cached cell keeps its CheckBox state when it is shown again.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

//选择预览图片Adapter
public class ImgsAdapter extends BaseAdapter {

	Context context;
	List<String> paths;
	List<View> views;
	/**
	 * Highest position inflated so far, -1 at the start; setIndex can move it.
	 */
	private int selectedIndex = -1;
	/**
	 * Sized once from paths, so paths must not grow afterwards or getView would index past the
	 * end.
	 */
	public Bitmap[] bitmaps;
	AlbumLoader imageLoader;
	ImageSelectionListener callback;
	public ImgsAdapter(Context context, List<String> paths,ImageSelectionListener callback) {
		this.context = context;
		this.paths = paths;
		this.callback = callback;
		this.bitmaps = new Bitmap[paths.size()];
		this.imageLoader = new AlbumLoader(context);
		this.views = new ArrayList<View>();
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		View view = null;
		// A view is inflated for a position beyond the highest seen or not yet cached, and stored
		// in views at that position.
		if ((position > selectedIndex) || (position >= views.size()) || (views.get(position) == null)) {
			selectedIndex = Math.max(selectedIndex, position);
			view = LayoutInflater.from(context).inflate(R.layout.imagesitem, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) view.findViewById(R.id.iv_item);
			holder.checkBox = (CheckBox) view.findViewById(R.id.cb_imageschoiced);
			view.setTag(holder);
			// Pads with nulls so set can address a position requested out of order.
			while (views.size() <= position) {
				views.add(null);
			}
			views.set(position, view);
		} else {
			holder = (ImageViewHolder) views.get(position).getTag();
			view = views.get(position);
		}

		if (bitmaps[position] == null) {
			imageLoader.loadImage(holder.imageView, new PositionImageCallback(this,position),
					paths.get(position));
		} else {
			// A cached Bitmap goes through BitmapUtils.compressBitmap on every getView call before
			// it is shown.
			Bitmap bitmap = BitmapUtils.compressBitmap(bitmaps[position]);
			holder.imageView.setImageBitmap(bitmap);
		}

		// A new listener is attached on each call, replacing the previous one, and carries this
		// cell's CheckBox so the toggle acts on the right box.
		view.setOnClickListener(new GridItemClickListener(this,position, holder.checkBox));
		return view;
	}

	/**
	 * Moves the threshold getView uses; positions at or below it are served from the views cache
	 * once inflated.
	 */
	public void setIndex(int position) {
		// Setting -1 makes every later getView inflate a fresh view, because any position ≥ 0 is
		// greater than it.
		this.selectedIndex = position;
	}
}
