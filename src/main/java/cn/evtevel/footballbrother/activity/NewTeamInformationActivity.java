/*
 * Shows one team: a header with logo and name, three tabs (players, photos, info) in a ViewPager
 * with a sliding indicator, and a right button that either asks to join or opens group chat.
 * onLoad reads the team id, logo, name and entry type from the Intent and builds teamIds and
 * captainTeamIds from the locally stored team groups. onCreateSuccessedView then inflates the
 * layout, and setupPager combines the entry type with those lists to pick a role of "0", "1" or
 * "2". That role picks the first tab's fragment and is passed to all three fragments. setupPager
 * reads values that only onLoad sets, so onLoad must run first.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.fragment.EditTeamFragment;
import cn.evtevel.footballbrother.fragment.NewTeamPlayersRoleOtherFragment;
import cn.evtevel.footballbrother.fragment.TeamPhotosFragment;
import cn.evtevel.footballbrother.fragment.TeamPlayersFragment;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewTeamInformationActivity extends BaseActivity implements View.OnClickListener {

	String teamId;
	private String teamName, teamLogo;

	private RelativeLayout backLayout;
	private TextView titleView, rightButton;
	private TextView tabFirst;
	private TextView tabSecond;
	private TextView tabThird;
	private ImageView indicatorView;
	private ViewPager viewPager;
	private int indicatorOffset, indicatorWidth;
	private View contentView;
	// 当前tab
	int currentTab = 0;
	private ImageView teamLogoView;
	private TextView teamNameView;
	private Animation indicatorAnimation = null;// 移动的动画
	private List<Fragment> fragments;
	private String role = "0";// 0无权限，1是队长，2是队员
	private TeamGroup currentTeam;
	private Intent intent;
	private String userId;
	private ArrayList<CharSequence> teamIds;
	private ArrayList<CharSequence> captainTeamIds;
	private ArrayList<CharSequence> captainTeamNames;
	private String currentUserId;
	private Activity activity;
	private String entryType;
	ProgressDialog progressDialog;
	private List<TeamGroup> teamGroups;

	private void initViews() {
		backLayout = (RelativeLayout) contentView.findViewById(R.id.back_layout);
		titleView = (TextView) contentView.findViewById(R.id.title);
		rightButton = (TextView) contentView.findViewById(R.id.right_button);
		rightButton.setVisibility(View.INVISIBLE);
		titleView.setText(R.string.new_team_title);

		teamLogoView = (ImageView) contentView.findViewById(R.id.teamlogo);
		teamNameView = (TextView) contentView.findViewById(R.id.teamname);
		viewPager = (ViewPager) contentView.findViewById(R.id.makesure);
		tabFirst = (TextView) contentView.findViewById(R.id.teamplayers);
		tabSecond = (TextView) contentView.findViewById(R.id.teamphoto);
		tabThird = (TextView) contentView.findViewById(R.id.teaminform);
		// 屏幕宽度
		int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		indicatorView = (ImageView) contentView.findViewById(R.id.indicator);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.width = screenWidth/3;
		indicatorView.setLayoutParams(params);
		// The argument is used as the number of equal slots the screen is split into, here three.
		setIndicatorOffset(3);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		backLayout.setOnClickListener(this);

		setupPager();
	}

	/**
	 * Sets role to "1" only when the stored group's captain id equals the current user; it never
	 * lowers the role. It reads through the activity field that onLoad sets.
	 */
	private void checkCaptain(String strJson) {
		String captainid = TeamGroupUtils.getTeamGroup(activity, teamId).captainid;
		if(currentUserId.equals(captainid)){
			role = "1";
		}
	}

	private void showTeamHeader() {
		// initViews hid this button, and it is shown again only here, once the header is filled.
		rightButton.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(teamLogo, teamLogoView, ImageOptions.getDisplayOptions());
		teamNameView.setText(teamName);
		rightButton.setOnClickListener(this);
	}

	void moveIndicator(int index) {
		// one is the distance from one slot's start to the next: offset, bitmap, offset. With a
		// 1080-pixel screen and a 120-pixel bitmap, the offset is (360-120)/2 = 120, so one = 360
		// and two = 720.
		int one = indicatorOffset * 2 + indicatorWidth;
		int two = one * 2;
		// Builds a from-to horizontal translation based on the tab the indicator is leaving.
		// setFillAfter keeps it at the end position, and currentTab is updated so the next move
		// starts from there.
		switch (currentTab) {
		case 0:
			if (index == 1)
				indicatorAnimation = new TranslateAnimation(0, one, 0, 0);
			if (index == 2)
				indicatorAnimation = new TranslateAnimation(0, two, 0, 0);
			break;
		case 1:
			if (index == 0)
				indicatorAnimation = new TranslateAnimation(one, 0, 0, 0);
			if (index == 2)
				indicatorAnimation = new TranslateAnimation(one, two, 0, 0);
			break;
		case 2:
			if (index == 1)
				indicatorAnimation = new TranslateAnimation(two, one, 0, 0);
			if (index == 0)
				indicatorAnimation = new TranslateAnimation(two, 0, 0, 0);
			break;
		}
		indicatorAnimation.setFillAfter(true);
		indicatorAnimation.setDuration(300);
		indicatorView.startAnimation(indicatorAnimation);
		currentTab = index;
	}

	void submitRequest(String teamId) {
		// The dialog can't be dismissed by tapping outside it, and it is shown before
		// JoinTeamThread starts.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在提交中……");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new JoinTeamThread(this, teamId).start();
	}

	private void bindPageListener() {
		viewPager.setOnPageChangeListener(new TeamPageChangeListener(this));

	}

	private void setupPager() {
		// addteam and challenge always offer joining with role "0". groupchat always shows the
		// chat label and gives role "2" to members and "1" to captains. fight does the same
		// membership check but offers joining to non-members. Any other type leaves the button
		// text alone and role at "0".
		if ("addteam".equals(entryType)) {
			rightButton.setText("加入球队");
			role = "0";
		} else if ("challenge".equals(entryType)) {
			rightButton.setText("加入球队");
			role = "0";
		} else if ("groupchat".equals(entryType)) {
			rightButton.setText("群聊");
			if(teamIds.contains(teamId)){
				rightButton.setText("群聊");
				// 判断队长或成员
				role = "2";
				// captainTeamIds is only created when stored groups exist. It is reached only when
				// teamIds holds this team, which means groups exist, so it is never null here.
				if(captainTeamIds.contains(teamId)){
					role = "1";
				}
			}
		} else if ("fight".equals(entryType)) {
			if(teamIds.contains(teamId)){
				rightButton.setText("群聊");
				// 判断队长或成员
				role = "2";
				if(captainTeamIds.contains(teamId)){
					role = "1";
				}
			} else {
				rightButton.setText("加入球队");
				role = "0";
			}
		}

		LogUtils.v("---------mySelTeamIds-------" + captainTeamIds);
		LogUtils.v("---------chaxun_id-------" + teamId);
		LogUtils.v("---------type-------" + entryType);
		LogUtils.v("---------role-------" + role);

		fragments = new ArrayList<Fragment>();

		// Captains get TeamPlayersFragment and everyone else the other players fragment. The list
		// order sets which page each tab click and the indicator point to.
		if ("1".equals(role)) {
			fragments.add(new TeamPlayersFragment(role, teamId));
		} else {
			fragments.add(new NewTeamPlayersRoleOtherFragment(role, teamId));
		}
		fragments.add(new TeamPhotosFragment(role, teamId));
		// The third tab, 资料, shows the team's information.
		fragments.add(new EditTeamFragment(role, teamId, teamId));

		TeamFragmentAdapter teamAdapter = new TeamFragmentAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(teamAdapter);
	}

	private void showJoinDialog() {
		// The builder is handed to the confirm listener with the activity, and the dialog opens
		// with a default request message. Cancel goes to TeamDialogDismissListener.
		final DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle("温馨提示");
		builder.setPositiveButton("确定", new TeamNameDialogConfirmListener(this, builder));
		builder.setNegativeButton("取消", new TeamDialogDismissListener(this));
		builder.setReadOnly(false).create("我的实力也不错，希望队长能让我加入！！！").show();

	}

	public void setIndicatorOffset(int currentIndex) {
		// The bitmap is decoded only to measure its width. The offset centers it within a
		// screen/currentIndex slot, and the matrix shifts the image by that amount.
		Bitmap indicator = BitmapFactory.decodeResource(getResources(), R.drawable.alphablue);
		indicatorWidth = indicator.getWidth();
		int screenW = getResources().getDisplayMetrics().widthPixels;
		indicatorOffset = (screenW / currentIndex - indicatorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.setTranslate(indicatorOffset, 0);
		indicatorView.setImageMatrix(matrix);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_button:
			// The visible label is the only state the click goes by, so the label strings in
			// setupPager and here must stay identical.
			String buttonName = rightButton.getText().toString().trim();
			if ("加入球队".equals(buttonName)) {
				showJoinDialog();
			} else if ("群聊".equals(buttonName)) {
				// When entered with type groupchat, the button only closes this screen rather than
				// opening a new ChatActivity.
				if("groupchat".equals(entryType)){
					finish();
				} else {
					Intent intent = new Intent(this,ChatActivity.class);
					// Opens a group chat (chatType 2) whose group id is the team id.
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", teamId);
					intent.putExtra("groupName", teamName);
					startActivity(intent);
				}
			}
			break;
		case R.id.back_layout:
			finish();
			break;
		case R.id.teamplayers:
			// moveIndicator is called only when the tab changes, because it builds an animation
			// only for a move between different tabs.
			if (currentTab != 0) {
				moveIndicator(0);
			}
			viewPager.setCurrentItem(0);

			break;
		case R.id.teamphoto:
			if (currentTab != 1) {
				moveIndicator(1);
			}
			viewPager.setCurrentItem(1);

			break;
		case R.id.teaminform:
			if (currentTab != 2) {
				moveIndicator(2);
			}
			viewPager.setCurrentItem(2);

			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateSuccessedView() {
		contentView = ViewUtils.inflate(R.layout.activity_newteamcontent);
		initViews();
		showTeamHeader();
		bindPageListener();
		return contentView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// Stores the activity for checkCaptain. entryType is taken from the Intent's type field,
		// not from an extra.
		activity = this;
		this.intent = activity.getIntent();
		currentUserId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		teamId = intent.getStringExtra(Constant.CHAXUN_TEAM_ID);
		teamLogo = intent.getStringExtra("teamLogo");
		teamName = intent.getStringExtra("teamName");
		entryType = intent.getType();

		// Created here rather than in loadTeams so it is empty but non-null when no groups are
		// stored. captainTeamIds stays null in that case.
		teamIds = new ArrayList<CharSequence>();
		loadTeams();
		
	return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	private void loadTeams() {
		// Every stored group's id goes into teamIds. Groups whose captain id equals the current
		// user also add their id and name to the captain lists.
		String mUserId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);// 得到当前的UserID
		userId = mUserId;
		teamGroups  = TeamGroupUtils.getTeamGroups(this);
		String teamid,teamname;
		if (teamGroups != null && teamGroups.size() > 0) {

			captainTeamIds = new ArrayList<CharSequence>();		
			captainTeamNames = new ArrayList<CharSequence>();		
			for (int i = 0; i < teamGroups.size(); i++) {
				teamIds.add(teamGroups.get(i).getID());
				if (mUserId.equals(teamGroups.get(i).getCaptainid())) {

					teamid = teamGroups.get(i).getID();
					captainTeamIds.add(teamid);
					teamname = teamGroups.get(i).getTname();
					captainTeamNames.add(teamname);
				}

			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// When the info tab was current, resuming selects page 2 on the pager again.
		if(currentTab==2){
			viewPager.setCurrentItem(2);
		}
	}
}
