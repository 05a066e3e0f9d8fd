/*
 * Runs the first load of the technical statistics screen through the LoadingPage contract.
 * loadData fetches the statistics into the activity and maps the outcome to a result state.
 * createContentView then builds the pull-to-refresh list over that data and registers the activity
 * as both refresh listener and item-click listener.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.R;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TechStatistics;
import cn.evtevel.footballbrother.protocol.TechStatisticsProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class TechStatisticsLoadingPage extends LoadingPage {
    TechStatisticsLoadingPage(TechStatisticsActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public LoadingPage.ResultState loadData()
    {
        try {
            activity.protocol = new TechStatisticsProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
            activity.techStatistics = (TechStatistics)activity.protocol.getData(Constant.CACHE_TIME_NO);
        } catch(Exception exception) {
            exception.printStackTrace();
            return LoadingPage.ResultState.STATE_ERROR;
        }
        // The outcomes are: an exception gives ERROR, no object gives EMPTY, retcode "1" or "2"
        // gives ERROR, and anything else gives SUCCESSED, including an empty data list.
        if(activity.techStatistics == null)
            return LoadingPage.ResultState.STATE_EMPTY;
        if("1".equals(activity.techStatistics.retcode) || "2".equals(activity.techStatistics.retcode))
            return LoadingPage.ResultState.STATE_ERROR;
        else
            return LoadingPage.ResultState.STATE_SUCCESSED;
    }

    @Override
    public View createContentView() {
        activity.refreshListView = (PullToRefreshListView)ViewUtils.inflate(R.layout.tech_statistics_list);
        // BOTH allows both a pull down and a pull up, and both reach the activity as refresh
        // listener.
        activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        activity.setLoadingLabels();
        activity.refreshListView.setOnRefreshListener(activity);
        // The adapter reads activity.techStatistics, so it relies on loadData having stored a
        // non-null object.
        activity.adapter = new TechStatisticsAdapter(activity);
        activity.refreshListView.setAdapter(activity.adapter);
        activity.refreshListView.setOnItemClickListener(activity);
        activity.showStatistics();
        return activity.refreshListView;
    }

    final TechStatisticsActivity activity;
}
