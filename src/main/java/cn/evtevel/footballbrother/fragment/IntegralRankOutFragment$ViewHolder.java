package cn.evtevel.footballbrother.fragment;

import android.widget.TextView;

/**
 * Holds the text views of one knockout row for reuse, plus the owning fragment.
 */
public class IntegralRankOutFragment$ViewHolder {
		public TextView integral_out_time;
		public TextView  integral_out_teamgroup;
		public TextView integral_out_team;
		public TextView tv_groupname;
		final IntegralRankOutFragment fragment;

		public IntegralRankOutFragment$ViewHolder(IntegralRankOutFragment fragment) {
			this.fragment = fragment;
		}

	}
