/*
 * List adapter for the album picker: each row shows an album name, a photo count and a cover image
 * loaded from the path under the imgpath key. Rows are cached per position in views instead of
 * recycling convertView. Loaded covers are kept in bitmaps so that a row shown again does not
 * reload its image. AlbumImageCallback fills that array when AlbumLoader finishes a load.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//相册列表Adapter
public class AlbumGridAdapter extends BaseAdapter {

	Context context;
	List<HashMap<String, String>> items;
	List<View> views;
	/**
	 * Highest position inflated so far; -1 means no row has been inflated yet.
	 */
	private int lastPosition = -1;
	/**
	 * Sized once from items in the constructor, so items must not grow afterwards or getView would
	 * index past the end.
	 */
	Bitmap[] bitmaps;
	AlbumLoader imageLoader;
	/**
	 * These keys must match the ones ImgFileListActivity puts into each row map.
	 */
	String imgPathKey = "imgpath";
	String fileCountKey = "filecount";
	String fileNameKey = "filename";

	public AlbumGridAdapter(Context context,
			List<HashMap<String, String>> items) {
		this.context = context;
		this.items = items;
		bitmaps = new Bitmap[items.size()];
		imageLoader = new AlbumLoader(context);
		views = new ArrayList<View>();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder viewHolder = null;
		View view = null;
		// A new row is inflated for a position past the highest seen or not yet cached, and is
		// stored in views at that position.
		if ((position > lastPosition) || (position >= views.size()) || (views.get(position) == null)) {
			viewHolder = new AlbumViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.imagesgriditem,
					null);
			viewHolder.imageView = (ImageView) view
					.findViewById(R.id.iv_albumimage);
			viewHolder.countView = (TextView) view
					.findViewById(R.id.tv_albumcount);
			viewHolder.nameView = (TextView) view
					.findViewById(R.id.tv_albumname);
			view.setTag(viewHolder);
			// Pads the list with nulls so set can address any position even when rows are
			// requested out of order; for example, asking for position 3 first grows the list to
			// size 4.
			while (views.size() <= position) {
				views.add(null);
			}
			views.set(position, view);
			lastPosition = Math.max(lastPosition, position);
		} else {
			// A cached row is returned as it is, so convertView is ignored and each position keeps
			// its own View.
			viewHolder = (AlbumViewHolder) views.get(position).getTag();
			view = views.get(position);
		}
		viewHolder.nameView.setText(items.get(position).get(fileNameKey));
		viewHolder.countView.setText(items.get(position).get(fileCountKey));
		// With no cached Bitmap, an asynchronous load starts and its callback stores the result at
		// this position for later calls.
		if (bitmaps[position] == null) {
			imageLoader.loadImage(viewHolder.imageView, new AlbumImageCallback(
					this, position), items.get(position).get(imgPathKey));
		} else {
			viewHolder.imageView.setImageBitmap(bitmaps[position]);
		}

		return view;
	}

}
