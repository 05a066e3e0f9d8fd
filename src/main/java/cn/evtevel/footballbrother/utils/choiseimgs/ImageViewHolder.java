/*
 * Holds one grid cell's ImageView and CheckBox, plus the ImgsAdapter passed in at construction.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * 选择图片格子的ViewHolder
 */
class ImageViewHolder {
	ImageView imageView;
	CheckBox checkBox;
	final ImgsAdapter adapter;

	ImageViewHolder(ImgsAdapter adapter) {
		this.adapter = adapter;
	}
}
