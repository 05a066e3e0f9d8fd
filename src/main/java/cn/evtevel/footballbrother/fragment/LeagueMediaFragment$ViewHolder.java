package cn.evtevel.footballbrother.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one media grid cell so the adapter can reuse them.
 */
public class LeagueMediaFragment$ViewHolder{
	public ImageView iv_img_media;
	public FrameLayout iv_img_fl;
	 public ImageView iv_img;
	 public TextView tv_title;
	 public TextView tv_tab;
	 public TextView tv_date;
	 /**
	  * Kept for listeners that need the owning fragment.
	  */
	 final LeagueMediaFragment fragment;

	 public LeagueMediaFragment$ViewHolder(LeagueMediaFragment fragment) {
		 this.fragment = fragment;
	 }
}
