/*
 * Runs the first load of the challenge push screen through the LoadingPage contract: loadData
 * fetches page one and chooses a result state, and createContentView builds the pull-to-refresh
 * list from what loadData stored. Both methods write the activity's challengeBean, refreshListView
 * and adapter fields, which the handler and the load tasks also use. So createContentView depends
 * on challengeBean already having been filled by loadData.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.MyTiaoZhanAdapter;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.protocol.MyChallengeProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class ChallengePushLoadingPage extends LoadingPage {
    ChallengePushLoadingPage(TiaozhanTuiSongActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    //执行异步方法请求数据。
    //异步方法，及返回访问网络的结果
    @Override
    public ResultState loadData() {
        final Intent intent = activity.getIntent();
        // The conversation id is read from the "userId" extra before the request, so it is set
        // even when loading fails.
        activity.conversationId = intent.getStringExtra("userId");
        try {
            final MyChallengeProtocol protocol = new MyChallengeProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID), "1");
            activity.challengeBean = (TiaoZhanTuiSongBean) protocol.getData(Constant.CACHE_TIME_NO);
        } catch (Exception e) {
            e.printStackTrace();
            return ResultState.STATE_ERROR;
        }
        // A response whose data list is non-null but empty still counts as success.
        if (activity.challengeBean == null || activity.challengeBean.data == null) {
            return ResultState.STATE_EMPTY;
        } else {
            return ResultState.STATE_SUCCESSED;
        }
    }

    @Override
    public View createContentView() {
        // view 当请求成功时，返回此方法
        activity.refreshListView = (PullToRefreshListView) ViewUtils.inflate(R.layout.list_pulltorefresh);

        // BOTH allows a pull down and a pull up, and both reach the refresh listener registered
        // below.
        activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        activity.setLoadingLabels();
        activity.refreshListView.setOnRefreshListener(activity.activity);

        activity.adapter = new MyTiaoZhanAdapter(activity.activity, activity.challengeBean, activity.activity);
        activity.refreshListView.setAdapter(activity.adapter);
        activity.markConversationRead();
        return activity.refreshListView;
    }

    final TiaozhanTuiSongActivity activity;
}
