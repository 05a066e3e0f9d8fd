package cn.evtevel.footballbrother.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one video row so the adapter can reuse them.
 */
public class MediaListFragment$ViewHolder {
	public ImageView iv_img_media;
	public FrameLayout iv_img_fl;
	public ImageView iv_img;
	public TextView tv_title;
	public TextView tv_content;
	/**
	 * Lets row listeners reach the owning fragment.
	 */
	final MediaListFragment fragment;

	public MediaListFragment$ViewHolder(MediaListFragment fragment) {
		this.fragment = fragment;
	}
}
