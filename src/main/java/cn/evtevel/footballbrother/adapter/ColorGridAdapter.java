/*
 * Fills a grid with square ImageViews, one per drawable resource id in the list. A grid position
 * therefore maps straight to an index in resIds.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import cn.evtevel.footballbrother.utils.ViewUtils;

/**
 * 球衣颜色选择网格：每格显示一种球衣颜色的图片，位置与颜色编号一一对应。
 */
public class ColorGridAdapter extends BaseAdapter {
	private final Context context;
	private final List<Integer> resIds;

	public ColorGridAdapter(Context context, List<Integer> resIds) {
		this.context = context;
		this.resIds = resIds;
	}

	@Override
	public int getCount() {
		return resIds.size();
	}

	@Override
	public Object getItem(int position) {
		return resIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every recycled cell is an ImageView made below, so the cast holds; null means a new cell
		// is needed.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			// 40 dp in pixels for the screen density; for example, 80 px at density 2.0.
			int size = ViewUtils.dip2px(40);
			// AbsListView params, since the cell's parent is the grid.
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageResource(resIds.get(position));
		return imageView;
	}
}
