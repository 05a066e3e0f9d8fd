/*
 * Pull-to-refresh listener for the judge list. Each pull only calls the activity's
 * requestJudgeList, so the refresh indicator stays on until something calls onRefreshComplete on
 * the list.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 裁判列表刷新事件监听器
 *
 */
class JudgeListRefreshListener implements OnRefreshListener<ListView> {
    final JudgeListActivity activity;

    JudgeListRefreshListener(JudgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestJudgeList();
    }
}
