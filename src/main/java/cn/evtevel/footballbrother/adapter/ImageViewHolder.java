/*
 * Tag object holding the single ImageView of a grid cell for ImageGridAdapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;

class ImageViewHolder {
	ImageView image;
}
