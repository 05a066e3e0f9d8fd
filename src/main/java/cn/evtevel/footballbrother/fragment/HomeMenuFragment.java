/*
 * Builds the side navigation menu and routes each item's tap to its activity. onCreateView
 * inflates the menu, wires all six items to this fragment's onClick, caches the login state, and
 * hides two items for the identity "0". Create team, sign-up, nearby people and nearby places
 * check the cached login flag. If it is false, they show the pop dialog held by Util with a login
 * listener and a cancel listener from this package. The consult and real-time items open without
 * any check.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.CreateTeamActivity;
import cn.evtevel.footballbrother.activity.FriendCircleActivity;
import cn.evtevel.footballbrother.activity.GameConsultActivity;
import cn.evtevel.footballbrother.activity.NearByPeopleActivity;
import cn.evtevel.footballbrother.activity.NearByPlaceActivity;
import cn.evtevel.footballbrother.activity.RealTimeActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 主界面左侧Menu
 */
public class HomeMenuFragment extends BaseFragment implements View.OnClickListener {

    // 是否已经登录
    private boolean loggedIn;

    /**
     * These two are kept as fields, unlike the other four items, because onCreateView hides them
     * for the identity checked below.
     */
    private RelativeLayout consultLayout,// 游戏咨询
            realTimeLayout;// 实时约战

    @Override
    public View onCreateSuccessedView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout id is passed to ViewUtils here, so the container given to onCreateView
        // plays no part in inflation.
        View mView = ViewUtils.inflate(R.layout.layout_nav_menu);
        RelativeLayout intoTeam = (RelativeLayout) mView.findViewById(R.id.layout_nav_menu_intoTeam);// 创建球队
        RelativeLayout signIn = (RelativeLayout) mView.findViewById(R.id.layout_nav_menu_signIn);// 报名
        consultLayout = (RelativeLayout) mView.findViewById(R.id.layout_nav_menu_consult);// 游戏咨询
        realTimeLayout = (RelativeLayout) mView.findViewById(R.id.layout_nav_menu_realTime);// 实时约战
        RelativeLayout nearbyPeople = (RelativeLayout) mView.findViewById(R.id.layout_nav_menu_nearbyPeople);// 附近的人
        RelativeLayout nearbyMatch = (RelativeLayout) mView.findViewById(R.id.layout_nav_menu_nearbyMatch);// 附近的场

        consultLayout.setOnClickListener(this);
        realTimeLayout.setOnClickListener(this);

        // Read once here. onClick uses this cached value, so the flag reflects the login state at
        // the time the view was created.
        loggedIn = ViewUtils.isLogin();
        // A missing identity key gives the empty default, which does not equal "0", so both items
        // stay visible.
        String identity = mActivity.getSharedPreferences("regisUser", Context.MODE_PRIVATE).getString("identity", "");
        // 游客
        if ("0".equals(identity)) {
            consultLayout.setVisibility(View.GONE);
            realTimeLayout.setVisibility(View.GONE);
        }

        intoTeam.setOnClickListener(this);
        signIn.setOnClickListener(this);
        nearbyPeople.setOnClickListener(this);
        nearbyMatch.setOnClickListener(this);
        return mView;
    }

    /**
     * Menu列表单击事件的监听
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        // Case labels match by id whatever their order, so the cases after default still catch
        // their own ids; default takes the sign-up item and any other view id.
        switch (view.getId()) {
            // 游戏咨询
            case R.id.layout_nav_menu_consult:
                intent = new Intent(mActivity, GameConsultActivity.class);
                startActivity(intent);
                break;
            // 实时约战
            case R.id.layout_nav_menu_realTime:
                intent = new Intent(mActivity, RealTimeActivity.class);
                startActivity(intent);
                break;
            // 创建球队
            case R.id.layout_nav_menu_intoTeam:
                if (loggedIn) {
                    intent = new Intent(mActivity, CreateTeamActivity.class);
                    startActivity(intent);
                } else {
                    // On the prompt, the login button opens LoginActivity and dismisses the
                    // dialog; the cancel button only dismisses it.
                    Util.getPopDialog(mActivity, "温馨提示", "您还未登录,是否前往登录?",
                            new CreateTeamLoginListener(this), new CreateTeamCancelListener(this));
                    Util.showPopDialog();
                }
                break;
            // 报名
            default:
                if (loggedIn) {
                    intent = new Intent(mActivity, FriendCircleActivity.class);
                    startActivity(intent);
                } else {
                    Util.getPopDialog(mActivity, "温馨提示", "您还未登录,是否前往登录?",
                            new FriendCircleLoginListener(this), new FriendCircleCancelListener(this));
                    Util.showPopDialog();
                }
                break;
            // 附近的人
            case R.id.layout_nav_menu_nearbyPeople:
                if (loggedIn) {
                    intent = new Intent(mActivity, NearByPeopleActivity.class);
                    startActivity(intent);
                } else {
                    Util.getPopDialog(mActivity, "温馨提示", "您还未登录,是否前往登录?",
                            new NearByPeopleLoginListener(this), new NearByPeopleCancelListener(this));
                    Util.showPopDialog();
                }
                break;
            // 附近的场
            case R.id.layout_nav_menu_nearbyMatch:
                if (loggedIn) {
                    intent = new Intent(mActivity, NearByPlaceActivity.class);
                    startActivity(intent);
                } else {
                    Util.getPopDialog(mActivity, "温馨提示", "您还未登录,是否前往登录?",
                            new NearByPlaceLoginListener(this), new NearByPlaceCancelListener(this));
                    Util.showPopDialog();
                }
                break;
        }
    }

    /**
     * Returns null: the menu has no load step, and its view comes entirely from onCreateView.
     */
    @Override
    public LoadingPage.ResultState onLoad() {
        return null;
    }

}
