package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.protocol.MyChallengeProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class ChallengePushLoadMoreTask extends AsyncTask<String, String, TiaoZhanTuiSongBean> {
    public ChallengePushLoadMoreTask(TiaozhanTuiSongActivity activity) {
        super();
        this.activity = activity;
    }

    protected TiaoZhanTuiSongBean loadMoreChallenges(String... params) {

        // pageIndex is raised before the request and lowered again when the page fails or is empty.
        // After a reset to 1, the first load-more asks for page 2.
        activity.pageIndex++;
        String page = String.valueOf(activity.pageIndex);

        final MyChallengeProtocol protocol = new MyChallengeProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID),page);
        TiaoZhanTuiSongBean moreChallengeBean = (TiaoZhanTuiSongBean) protocol.getData(Constant.CACHE_TIME_NO);
        return moreChallengeBean;
    }

    protected void appendChallenges(TiaoZhanTuiSongBean moreChallengeBean) {
        if (moreChallengeBean == null || moreChallengeBean.data == null) {
            activity.pageIndex--;
            activity.refreshListView.onRefreshComplete();
            return;
        }
        List<TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean> data = moreChallengeBean.data;
        // A non-empty page is appended to the current list, while an empty one shows the
        // no-more toast and gives back its page index. Either way the list is redrawn and the refresh ends.
        if (data.size() != 0) {
            activity.challengeBean.data.addAll(data);
        } else {
            activity.pageIndex--;
            Toast.makeText(activity.activity, "没有更多的数据了", Toast.LENGTH_SHORT).show();
        }
        activity.adapter.notifyDataSetChanged();
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    protected TiaoZhanTuiSongBean doInBackground(String... params) {
        return loadMoreChallenges(params);
    }

    @Override
    protected void onPostExecute(TiaoZhanTuiSongBean result2) {
        appendChallenges(result2);
    }

    final TiaozhanTuiSongActivity activity;
}
