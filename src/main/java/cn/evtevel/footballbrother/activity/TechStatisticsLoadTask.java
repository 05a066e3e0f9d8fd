/*
 * Refreshes the statistics list: the background step fetches data through a new protocol stored on
 * the activity, and the UI step ends the refresh and rebuilds the adapter.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TechStatistics;
import cn.evtevel.footballbrother.protocol.TechStatisticsProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class TechStatisticsLoadTask extends AsyncTask<String,String,TechStatistics>{
    public TechStatisticsLoadTask(TechStatisticsActivity activity) {
        super();
        this.activity=activity;
    }

    protected TechStatistics loadStatistics(String s[])
    {
        // The new protocol replaces activity.protocol, which TechStatisticsLoadingPage.loadData
        // also writes.
        activity.protocol = new TechStatisticsProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
        return (TechStatistics)activity.protocol.getData(Constant.CACHE_TIME_NO);
    }

    /**
     * Runs on the UI thread and ends the refresh; the statistics argument is stored in
     * activity.techStatistics, which the new adapter reads.
     */
    protected void showStatistics(TechStatistics statistics)
    {
        activity.refreshListView.onRefreshComplete();
        // A null result keeps the previous statistics, so the rebuilt list shows the old rows
        // rather than clearing them.
        if (statistics != null) activity.techStatistics = statistics;
        activity.adapter = new TechStatisticsAdapter(activity);
        activity.refreshListView.setAdapter(activity.adapter);
        // This runs after the adapter is set, the same order used in
        // TechStatisticsLoadingPage.createContentView.
        activity.showStatistics();
    }

    protected TechStatistics doInBackground(String s[]) {
        return loadStatistics(s);
    }

    protected void onPostExecute(TechStatistics result){
        showStatistics(result);
    }

    final TechStatisticsActivity activity;

}
