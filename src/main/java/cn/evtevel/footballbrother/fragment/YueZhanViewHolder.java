package cn.evtevel.footballbrother.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one challenge row's views for YueZhanAdapter; it is kept as the row's tag.
 */
public class YueZhanViewHolder {
	final YueZhanFragment fragment;
	ImageView ivLogo;
	TextView tvTeamName;
	TextView tvTeamType;
	TextView tvFightType;
	TextView tvFeeType;
	TextView tvJudgement;
	TextView tvPlaceType;
	TextView tvFightTime;
	TextView tvAddress;
	TextView tvState;

	public YueZhanViewHolder(YueZhanFragment fragment) {
		this.fragment = fragment;
	}
}
