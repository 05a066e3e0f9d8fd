/*
 * Caches the seven text views of one match result row so LookResultAdapter can refill a recycled
 * row without looking them up again.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

public class LookResultItemHolder {
    TextView myTeam;//我方球队
    TextView myTeamNum;//我方进球
    TextView oppTeam;//对方球队
    TextView oppTeamNum;//对方进球
    TextView matchDate;//比赛日期
    TextView beginTime;//比赛开始时间
    TextView endTime;//比赛结束时间
    final LookResultAdapter adapter;

    public LookResultItemHolder(LookResultAdapter adapter) {
        this.adapter = adapter;
    }
}
