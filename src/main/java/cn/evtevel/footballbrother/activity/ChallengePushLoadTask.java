/*
 * Reloads the challenge list from page one for a pull-down refresh: the background step fetches
 * page "1", and the UI step swaps in a new adapter. It resets the shared pageIndex that
 * ChallengePushLoadMoreTask increments, so the next load-more asks for page 2.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.adapter.MyTiaoZhanAdapter;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.protocol.MyChallengeProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class ChallengePushLoadTask extends AsyncTask<String, String, TiaoZhanTuiSongBean> {
    public ChallengePushLoadTask(TiaozhanTuiSongActivity activity) {
        super();
        this.activity = activity;
    }

    protected TiaoZhanTuiSongBean loadChallengeList(String... params) {
        // The reset happens before the request, so a reload that fails still leaves pageIndex at
        // 1.
        activity.pageIndex = 1;
        final MyChallengeProtocol protocol = new MyChallengeProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID), "1");
        TiaoZhanTuiSongBean challengeBean = (TiaoZhanTuiSongBean) protocol.getData(Constant.CACHE_TIME_NO);
        return challengeBean;
    }

    /**
     * Replaces the whole list with a new adapter over the fresh result; a null result leaves the
     * current list in place.
     */
    protected void showChallengeList(TiaoZhanTuiSongBean challengeBean) {
        // This runs before the null check so the refresh indicator stops even when nothing came
        // back.
        activity.refreshListView.onRefreshComplete();
        if (challengeBean == null) {
            return;
        }
        activity.challengeBean = challengeBean;
        activity.adapter = new MyTiaoZhanAdapter(activity.activity, activity.challengeBean, activity.activity);
        activity.refreshListView.setAdapter(activity.adapter);
    }

    @Override
    protected TiaoZhanTuiSongBean doInBackground(String... params) {
        return loadChallengeList(params);
    }

    @Override
    protected void onPostExecute(TiaoZhanTuiSongBean result) {
        showChallengeList(result);
    }

    final TiaozhanTuiSongActivity activity;
}
