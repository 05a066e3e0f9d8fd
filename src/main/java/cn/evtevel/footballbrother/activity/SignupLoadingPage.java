/*
 * Loads a competition's signup information for SignupActivity and builds its screen once data is
 * there. loadData stores the launch intent, competition id and current user id on the activity,
 * fetches SignUpInformation, and turns the outcome into a LoadingPage state; createContentView
 * then inflates the layout and lets the activity set up views and listeners.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.SignUpInformation;
import cn.evtevel.footballbrother.protocol.SignUpInformationProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.baidu.navisdk.util.common.StringUtils;

class SignupLoadingPage extends LoadingPage {
    final SignupActivity activity;

    SignupLoadingPage(SignupActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public ResultState loadData() {
        try {
            activity.launchIntent = activity.getIntent();
            activity.pendingTeamId = activity.launchIntent.getStringExtra("compeId");
            activity.currentUserId = LocalUserInfo.getInstance()
                    .getUserInfo(Constant.ID);
            // With an empty compeId no new protocol is made and the field keeps whatever value it
            // already had.
            if (StringUtils.isNotEmpty(activity.pendingTeamId)) {
                activity.signUpRequest = new SignUpInformationProtocol(activity.pendingTeamId);
            }

            activity.signUpInfo = (SignUpInformation) activity.signUpRequest.getData(Constant.CACHE_TIME_NO);
        } catch (Exception e) {
            return ResultState.STATE_ERROR;
        }

        return (activity.signUpInfo == null) ? ResultState.STATE_EMPTY : ResultState.STATE_SUCCESSED;
    }

    @Override
    public View createContentView() {
        activity.rootView = ViewUtils.inflate(R.layout.activity_signup);
        activity.initView();
        activity.initEvent();
        return activity.rootView;
    }
}
