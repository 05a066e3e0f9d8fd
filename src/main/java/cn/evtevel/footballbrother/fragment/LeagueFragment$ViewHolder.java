package cn.evtevel.footballbrother.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one league row so the adapter can reuse them.
 */
public class LeagueFragment$ViewHolder{
	 
	public TextView league_name;
	 public TextView league_type;
	 public TextView league_enddate;
	 public ImageView league_place_img;
	 public TextView league_address;
	 public TextView league_info;
	 public TextView signup_text;
	 public TextView signup_num;
	 public ImageView game_notic_normal_img;
	 public ImageView game_sort_normal_img;
	 public ImageView game_enroll_img;
	 public ImageView game_league_media;
	 /**
	  * flag is a boxed Boolean, so it is null until the adapter sets it.
	  */
	 public Boolean flag;
	 LinearLayout mediaLayout;
	 LinearLayout rankLayout;
	 LinearLayout noticeLayout;
	 LinearLayout signupLayout;
	 /**
	  * Click listeners built for this row need the owning fragment.
	  */
	 final LeagueFragment fragment;

	 public LeagueFragment$ViewHolder(LeagueFragment fragment) {
		 this.fragment = fragment;
	 }
}
