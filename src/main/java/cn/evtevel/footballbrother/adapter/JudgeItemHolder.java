/*
 * Holds the six text views of one judge row; JudgeListAdapter looks them up once and reuses them
 * when rows recycle.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

public class JudgeItemHolder {
    TextView name;
    TextView gender;
    TextView address;
    TextView phone;
    TextView experience;
    TextView charge;
    final JudgeListAdapter adapter;

    public JudgeItemHolder(JudgeListAdapter adapter) {
        this.adapter = adapter;
    }
}
