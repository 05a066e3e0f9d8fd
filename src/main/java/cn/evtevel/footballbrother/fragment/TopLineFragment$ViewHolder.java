package cn.evtevel.footballbrother.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one news row so they can be reused. fragment is only a back reference.
 */
public class TopLineFragment$ViewHolder {
	public TextView tv_title;
	public TextView tv_content;
	public TextView tv_pub_date;
	public ImageView iv_img;
	final TopLineFragment fragment;

	public TopLineFragment$ViewHolder(TopLineFragment fragment) {
		this.fragment = fragment;
	}
}
