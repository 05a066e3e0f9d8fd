package cn.evtevel.footballbrother.fragment;

import android.widget.TextView;

/**
 * Holds the group header row, which shows only the group name.
 */
public class IntegralRankCupFragment$ViewHolder1 {
		public TextView tv_groupname;//组别
		final IntegralRankCupFragment fragment;

		public IntegralRankCupFragment$ViewHolder1(IntegralRankCupFragment fragment) {
			this.fragment = fragment;
		}
	}
