/*
 * Pull-to-refresh handler for the media list. A pull-down stamps the current date and time as the
 * last-updated label and starts a LeagueMediaRefreshTask for the list. A pull-up does nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 视频列表刷新监听器
 *
 */
 class LeagueMediaRefreshListener implements OnRefreshListener2<ListView> {
    final LeagueMediaActivity activity;
    private PullToRefreshListView listView;

    public LeagueMediaRefreshListener(LeagueMediaActivity activity, PullToRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 更新时间
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // 设置更新的label
        activity.listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // A new task is created for each pull, since an AsyncTask instance can run only once. The
        // list is passed in so the task can call onRefreshComplete when it finishes.
        new LeagueMediaRefreshTask(activity, listView).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
