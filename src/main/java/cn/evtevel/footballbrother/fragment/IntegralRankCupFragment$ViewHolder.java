package cn.evtevel.footballbrother.fragment;

import android.widget.TextView;

/**
 * Holds the text views of one team's standing row for reuse, plus the owning fragment.
 */
public class IntegralRankCupFragment$ViewHolder {
		public TextView integral_rank_tname;
		public TextView integral_rank_winfail;
		public TextView integral_rank_goal;
		public TextView integral_rank_oppgoal;
		public TextView integral_rank_integral;
		public TextView integral_ranking;
		public TextView integral_rank_teamCount;
		public TextView integral_rank_win;
		final IntegralRankCupFragment fragment;

		public IntegralRankCupFragment$ViewHolder(IntegralRankCupFragment fragment) {
			this.fragment = fragment;
		}
	}
