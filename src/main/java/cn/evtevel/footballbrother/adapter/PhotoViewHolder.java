/*
 * Holder for the image, arrow, name, description, count and time views of one album row in the
 * photo adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoViewHolder {
	final NewTeamMsgPhotoAdapter adapter;
	ImageView arrowImage;
	TextView countText;
	TextView descText;
	ImageView image;
	TextView nameText;
	TextView timeText;

	PhotoViewHolder(final NewTeamMsgPhotoAdapter adapter) {
		this.adapter = adapter;
	}
}
