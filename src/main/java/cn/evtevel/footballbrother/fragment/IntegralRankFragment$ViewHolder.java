package cn.evtevel.footballbrother.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class IntegralRankFragment$ViewHolder {
		public TextView  integral_rank_tname;
		public TextView integral_rank_inoff;
		public TextView integral_rank_winfail;
		public TextView integral_rank_integral;
		public TextView integral_ranking;
		public ImageView integral_rank_tlogo;
		final IntegralRankFragment fragment;

		public IntegralRankFragment$ViewHolder(IntegralRankFragment fragment) {
			this.fragment = fragment;
		}
	}
