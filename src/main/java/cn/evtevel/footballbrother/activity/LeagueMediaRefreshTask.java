package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;
import cn.evtevel.footballbrother.utils.Util;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 下拉刷新任务
 *
 */
class LeagueMediaRefreshTask extends AsyncTask<String, Integer, Integer> {

    final LeagueMediaActivity activity;
    private PullToRefreshListView listView;

    public LeagueMediaRefreshTask(LeagueMediaActivity activity, PullToRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    // 后台运行
    @Override
    protected Integer doInBackground(String... params) {
        return checkNetwork(params);
    }

    /**
     * Runs on the background thread; with a network, the one-second pause keeps the refresh
     * indicator showing for at least a second, and the next page is then loaded here, off the UI
     * thread.
     */
    protected Integer checkNetwork(String... params) {
        if (Util.isNetworkAvailable(activity.getApplicationContext())) {
            try {
                // 延迟一秒
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the success code is still returned.
                e.printStackTrace();
            }
            activity.pageIndex++;
            activity.onLoad();
            return 0xFFFFFFFF;
        } else {
            return 0x00;
        }
    }

    // 当doInBackground()完成后，系统将自动调用此方法，在UI主线程中执行
    @Override
    protected void onPostExecute(Integer result) {
        onResult(result);
    }

    protected void onResult(Integer result) {
        super.onPostExecute(result);
        // Only the two codes from checkNetwork are handled; each success has moved pageIndex on
        // before onLoad, so every pull loads the next page, which the list then shows.
        switch (result) {
            case 0xFFFFFFFF:
                // The rows shown become the fetched page; the first page's list is the one shown.
                List<LeagueMedia> page = activity.mediaBean == null ? null : activity.mediaBean.data;
                if (page != activity.mediaList) {
                    activity.mediaList.clear();
                    if (page != null) {
                        activity.mediaList.addAll(page);
                    }
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 0x00:
                Toast.makeText(activity.getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
        // 复位刷新图标或者进度条
        listView.onRefreshComplete();
    }
}
