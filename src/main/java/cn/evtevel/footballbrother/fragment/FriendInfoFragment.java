/*
 * Displays a friend's profile read-only from a FriendsListBean that the caller passes in; the
 * fragment makes no request of its own. onLoad copies the first entry of the bean's data into
 * string fields, joining the team names with commas. onCreateSuccessedView inflates the layout
 * and, when a network is present, binds those fields to the views. Tapping the team row opens
 * NewNowBelongTeamActivity for the user id unless the row shows the 暂无 placeholder.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.NewNowBelongTeamActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.FriendsListBean.FriendsInfo;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.google.gson.Gson;

/**
 * 好友个人资料fragment
 */
public class FriendInfoFragment extends BaseFragment implements OnClickListener {

    private TextView nicknameView;

    private TextView genderView;

    private TextView identityView;

    private TextView birthdayView;

    private TextView addressView;

    private TextView teamView;

    private TextView descView;

    private TextView numberView;

    private String nickname;

    /**
     * Gender code: "0" shows 男 and "1" shows 女. Any other value leaves the layout's text.
     */
    private String sex = "0";

    private String birthday;

    /**
     * The default is display text, not a code, so populateViews writes nothing for it. onLoad
     * replaces it with the bean's shenfen code.
     */
    private String identity = "社会人士";

    private String number;

    private String address;

    private String desc;

    /**
     * Comma-joined team names. An empty value means no teams and shows 暂无.
     */
    private String teams = "";

    private RelativeLayout container;

    private View rootView;

    private FriendsListBean friendInfo;

    private RelativeLayout teamLayout;

    private String userId;

    public FriendInfoFragment() {
    }

    public FriendInfoFragment(FriendsListBean friendInfo, String userId) {
        super();
        this.friendInfo = friendInfo;
        this.userId = userId;
        // Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
        Bundle args = new Bundle();
        args.putString("friendInfo", new Gson().toJson(friendInfo));
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson rebuilds the bean from the JSON stored by the two-argument constructor. This needs
        // the arguments to be set, because getArguments() is null otherwise.
        friendInfo = new Gson().fromJson(getArguments().getString("friendInfo"), FriendsListBean.class);
        userId = getArguments().getString("userId");
    }

    private void initViews() {
        nicknameView = (TextView) rootView.findViewById(R.id.tv_nickname);
        genderView = (TextView) rootView.findViewById(R.id.tv_gender);
        identityView = (TextView) rootView.findViewById(R.id.tv_identity);
        birthdayView = (TextView) rootView.findViewById(R.id.birthday);
        addressView = (TextView) rootView.findViewById(R.id.currentAddress);
        teamLayout = (RelativeLayout) rootView.findViewById(R.id.rl_team_friend);
        teamView = (TextView) rootView.findViewById(R.id.tv_team);
        descView = (TextView) rootView.findViewById(R.id.describe);
        numberView = (TextView) rootView.findViewById(R.id.number);
    }

    private void populateViews() {
        nicknameView.setText(nickname);
        if (sex.equals("0")) {
            genderView.setText("男");
        } else if (sex.equals("1")) {
            genderView.setText("女");
        }
        // Identity codes map as "1" to 社会人士 and "0" to 学生. Other values keep the layout's text.
        if (identity.equals("1")) identityView.setText("社会人士");
        else if (identity.equals("0")) identityView.setText("学生");

        birthdayView.setText(birthday);
        addressView.setText(address);
        if (TextUtils.isEmpty(teams)) {
            teamView.setText("暂无");
        } else {
            // Appends "..." even when there is a single team. For example, teams "A,B" is shown as
            // "A,B...".
            teamView.setText(teams + "...");
        }
        descView.setText(desc);
        numberView.setText(number);
    }

    private void setListeners() {
        teamLayout.setOnClickListener(this);
    }

    @Override
    public View onCreateSuccessedView() {
        rootView = ViewUtils.inflate(R.layout.fragment_friend_info);
        container = (RelativeLayout) rootView.findViewById(R.id.rl_phone_bag);
        // With network type 0, only the rl_phone_bag container is shown, and neither the profile
        // views nor the team-row listener are set up.
        if (MiscUtils.getNetworkType(getActivity()) == 0) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
            initViews();
            populateViews();
            setListeners();
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_team_friend:
                // Decides from the displayed text rather than from teams, so the check matches the
                // placeholder written by populateViews.
                if (!"暂无".equals(teamView.getText().toString().trim())) {
                    Intent intent = new Intent(mActivity, NewNowBelongTeamActivity.class);
                    intent.putExtra("userId", userId);
                    mActivity.startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "该用户还没有加入任何球队", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public ResultState onLoad() {
        // Uses the same network check as onCreateSuccessedView. An offline load shows a toast and
        // returns STATE_ERROR.
        if (MiscUtils.getNetworkType(getActivity()) == 0) {
            Toast.makeText(getActivity(), "网络连接错误，请检查...", Toast.LENGTH_SHORT).show();
            return ResultState.STATE_ERROR;
        } else {
            // Requires friendInfo.data to hold at least one entry and that entry's teams list to
            // be non-null. Only the first entry is used.
            FriendsInfo friendsInfo = friendInfo.data.get(0);
            nickname = friendsInfo.nicheng;
            sex = friendsInfo.sex;
            birthday = friendsInfo.chushengdate;
            identity = friendsInfo.shenfen;
            number = friendsInfo.number;
            // Example: team names A, B and C give teams "A,B,C". When there are no teams, the
            // previous value stays, which is "" on the first load.
            if (friendsInfo.teams.size() > 0) {
                if (friendsInfo.teams.size() == 1) {
                    teams = friendsInfo.teams.get(0).tname;
                } else {
                    teams = friendsInfo.teams.get(0).tname;
                    for (int i = 1; i < friendsInfo.teams.size(); i++) {
                        teams = teams + "," + friendsInfo.teams.get(i).tname;
                    }
                }
            }
            address = friendsInfo.nowaddress;
            desc = friendsInfo.gerendesc;
            LogUtils.v(teams);
            return ResultState.STATE_SUCCESSED;
        }
    }
}
