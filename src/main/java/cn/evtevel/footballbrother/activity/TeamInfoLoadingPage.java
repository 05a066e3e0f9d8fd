/*
 * Loads one team for TeamInformationActivity and builds its screen. loadData reads the "teamid"
 * extra into pendingName and the intent's MIME type into activityMode, then fetches the TeamBean;
 * createContentView inflates the team layout, sets up the views and binds the team data to them.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import org.kymjs.aframe.utils.StringUtils;

class TeamInfoLoadingPage extends LoadingPage {
    final TeamInformationActivity activity;

    TeamInfoLoadingPage(TeamInformationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public LoadingPage.ResultState loadData() {
        try {
            activity.launchIntent = activity.getIntent();
            activity.pendingName = activity.launchIntent.getStringExtra("teamid");
            activity.activityMode = activity.launchIntent.getType();

            // An empty team id returns STATE_ERROR before the user id is read or any request is
            // made.
            if (StringUtils.isEmpty(activity.pendingName)) {
                return LoadingPage.ResultState.STATE_ERROR;
            }

            activity.currentUserId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
            activity.teamProtocol = new TeamProtocol(activity.pendingName);
            activity.teamBean = (TeamBean) activity.teamProtocol.getData(Constant.CACHE_TIME_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
            return LoadingPage.ResultState.STATE_ERROR;
        }
        return activity.teamBean == null ? LoadingPage.ResultState.STATE_EMPTY : LoadingPage.ResultState.STATE_SUCCESSED;
    }

    @Override
    public View createContentView() {
        activity.rootView = ViewUtils.inflate(R.layout.activity_team);
        activity.initViews();
        activity.bindTeamInfo();
        return activity.rootView;
    }
}
