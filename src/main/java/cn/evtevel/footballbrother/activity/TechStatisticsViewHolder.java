/*
 * Caches the four text views of one statistics row, so a recycled row does not have to look them
 * up again.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.TextView;

public class TechStatisticsViewHolder {
    public TechStatisticsViewHolder(TechStatisticsActivity activity) {
        this.activity=activity;
    }

    TextView dateText;
    TextView shotNumText;
    TextView redCardText;
    TextView yellowCardText;
    final TechStatisticsActivity activity;
}
