/*
 * Shows one team's logo, name and three swipeable pages (team details, players, photos) under a
 * tab strip with a sliding cursor. It also shows a title-bar button whose action depends on how
 * the screen was opened and on the viewer's role in the team. onLoad reads the team ids, logo,
 * name and mode string from the launching intent and works out the role from locally stored team
 * groups. onCreateSuccessedView then builds the views, picks the button label and the player page
 * from that role, and fills the team header. Button taps dispatch on the label text, and tab taps
 * move the cursor through animateCursorTo, which tracks the shown page in currentTab.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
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
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.StringUtils2;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewTeamInformationActivity2 extends BaseActivity implements View.OnClickListener {
	private RelativeLayout backLayout;
	private TextView titleView;
	private TextView actionButton;
	ProgressDialog progressDialog;
	private ViewPager viewPager;

	private ImageView cursorImage = null;
	private int cursorWidth;
	private int cursorOffset;
	private Animation cursorAnimation = null;

	/**
	 * Index of the page the cursor sits under, 0 to 2; animateCursorTo reads it as the animation's
	 * start and then sets it to the target, and onResume reads it to reselect the photo page.
	 */
	int currentTab = 0;
	private String teamName;
	private String teamLogoUrl;

	private ImageView teamLogoView;
	private TextView teamNameView;
	private View rootView;
	private TextView tabInfo;
	private TextView tabMembers;
	private TextView tabRecord;

	// "0": not in the team, "1": captain, "2": member
	private String role = "0";
	private Activity activity;
	private Intent intent;
	private List<Fragment> fragments;
	private String type;

	/**
	 * teamId goes only to the first page fragment, while easeGroupId goes to all three and also
	 * decides the viewer's role.
	 */
	String teamId;
	String easeGroupId;
	/**
	 * Id of the captained team picked in the challenge dialog; onClick sets it to the first entry
	 * when the dialog opens, matching the list's initially checked item 0.
	 */
	String selectedTeamId = "";
	
	/**
	 * Team groups read from local storage, refreshed by updateUserRole and loadCaptainTeams; the
	 * challenge branch of onClick reads it to tell whether any team exists.
	 */
	private List<TeamGroup> teamGroups;

	public Handler handler = new ChallengeHandler2(this);

	/**
	 * Sets role to "1" when the stored group's captain id equals loginUserId, to "2" when the
	 * group id matches a stored group's chat id, and to "0" when no stored group exists for the
	 * id. loginUserId must be set first, as onLoad does. When the user is not captain and the id
	 * is not found, role keeps its earlier value.
	 */
	private void updateUserRole(String groupId) {
		TeamGroup group = TeamGroupUtils.getTeamGroup(activity, groupId);
		LogUtils.v("---------chaxun_id-------" + groupId);
		if (group != null) {
			LogUtils.v("----getUserRole-----TeamGroup-------" + group.toString());
			String captainid = group.captainid;
			if (!loginUserId.equals(captainid)) {
				teamGroups = TeamGroupUtils.getTeamGroups(this);
				if (teamGroups != null && teamGroups.size() > 0) {
					for (int i = 0; i < teamGroups.size(); i++) {
						if (groupId.equals(teamGroups.get(i).getEasegroupid())) {
							role = "2";
							// Returning here skips the role log at the end of the method.
							return;
						}								
					}
				} 
			} else {
				role = "1";
			}
		} else {
			role = "0";
		}
		LogUtils.v("---------role-------" + role);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reselects the photo page when the cursor was last there, so the pager shows the page the
		// cursor marks after the activity resumes.
		if(currentTab == 2){
			viewPager.setCurrentItem(2);
		}
	}

	private void initViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.rl_backlayout_titlebar);
		titleView = (TextView) rootView.findViewById(R.id.tv_titlebar_content);
		actionButton = (TextView) rootView.findViewById(R.id.tv_titlebar_right);
		actionButton.setVisibility(View.INVISIBLE);

		titleView.setText(R.string.teaminformation);

		teamLogoView = (ImageView) rootView.findViewById(R.id.im_team_logo);
		teamNameView = (TextView) rootView.findViewById(R.id.tv_team_name);
		viewPager = (ViewPager) rootView.findViewById(R.id.myviewpager);

		tabInfo = (TextView) rootView.findViewById(R.id.tab_team);
		tabMembers = (TextView) rootView.findViewById(R.id.tab_player);
		tabRecord = (TextView) rootView.findViewById(R.id.tab_photo);

		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int wins = mWindowManager.getDefaultDisplay().getWidth();
		cursorImage = (ImageView) rootView.findViewById(R.id.iv_cursor);
		LinearLayout.LayoutParams para;
		para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The cursor view is one third of the screen wide, one slot per tab, and initCursor then
		// centres the cursor drawable inside the first slot.
		para.width = wins / 3;
		cursorImage.setLayoutParams(para);
		this.initCursor(3);

		tabInfo.setOnClickListener(this);
		tabMembers.setOnClickListener(this);
		tabRecord.setOnClickListener(this);

		backLayout.setOnClickListener(this);
		// setupTabs reads type and role, so onLoad must have set them before initViews runs.
		setupTabs();
	}

	/**
	 * Shows a progress dialog that an outside touch cannot close, then starts
	 * ChallengeRequestThread for the group on a new thread; the dialog replaces any earlier one in
	 * progressDialog.
	 */
	final void startChallenge(String groupId) {
		progressDialog = new ProgressDialog(NewTeamInformationActivity2.this);
		progressDialog.setMessage("正在发起挑战...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		ChallengeRequestThread thread = new ChallengeRequestThread(NewTeamInformationActivity2.this, groupId);
		thread.start();
	}

	/**
	 * Makes the title-bar button visible and clickable only after setupTabs has given it a label.
	 * It also loads currentUserId, which loadCaptainTeams compares with captain ids, so it must
	 * run before any challenge tap.
	 */
	private void showTeamInfo() {
		actionButton.setVisibility(View.VISIBLE);
		currentUserId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		ImageLoader.getInstance().displayImage(teamLogoUrl, teamLogoView, ImageOptions.getDefaultOptions());
		teamNameView.setText(teamName);
		actionButton.setOnClickListener(this);
	}

	/**
	 * Same pattern as startChallenge but with ChallengeJoinThread; both write the shared
	 * progressDialog field.
	 */
	final void submitRequest(String groupId) {
		progressDialog = new ProgressDialog(NewTeamInformationActivity2.this);
		progressDialog.setMessage("正在提交中……");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		ChallengeJoinThread thread = new ChallengeJoinThread(this, groupId);
		thread.start();
	}

	private void setPageListener() {
		viewPager.setOnPageChangeListener(new ChallengePageChangeListener(this));
	}

	String currentUserId;

	/**
	 * The label chosen here is the value onClick switches on, so labels here and there must stay
	 * identical. In "fight" mode a role of "0" offers joining and any other role offers group
	 * chat. A type matching no branch leaves the label from the layout.
	 */
	private void setupTabs() {
		if ("addteam".equals(type)) {
			actionButton.setText("加入球队");
		} else if ("challenge".equals(type)) {
			actionButton.setText("发起挑战");
		} else if ("groupchat".equals(type) || "myteam".equals(type) || "mybelongteam".equals(type)) {
			actionButton.setText("群聊");
		} else if ("fight".equals(type)) {
			if ("0".equals(role)) {
				actionButton.setText("加入球队");
			} else {
				actionButton.setText("群聊");
			}
		}
		LogUtils.v("---------chaxun_id-------" + easeGroupId);
		LogUtils.v("---------type-------" + type);
		LogUtils.v("---------role-------" + role);

		// Page order 0 details, 1 players, 2 photos must match the tab indices in onClick and
		// animateCursorTo. A captain (role "1") gets TeamPlayersFragment and anyone else gets
		// NewTeamPlayersRoleOtherFragment.
		fragments = new ArrayList<Fragment>();
		fragments.add(new EditTeamFragment(role, easeGroupId, teamId));
		if ("1".equals(role)) {
			fragments.add(new TeamPlayersFragment(role, easeGroupId));
		} else {
			fragments.add(new NewTeamPlayersRoleOtherFragment(role, easeGroupId));
		}
		fragments.add(new TeamPhotosFragment(role, easeGroupId));
		ChallengeFragmentAdapter pagerAdapter = new ChallengeFragmentAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
	}
	
	/**
	 * Join-request dialog with a default message, built like showChallengeDialog but with the join
	 * listeners; the confirm listener receives the builder itself.
	 */
	private void showJoinDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle("温馨提示");
		builder.setPositiveButton("确定", new ChallengeNameConfirmListener(this, builder));
		builder.setNegativeButton("取消", new ChallengeDismissListener(this));
		builder.setCancelable(false).setMessage("我的实力也不错，希望队长能让我加入！！！").show();
	}

	/**
	 * Collects ids and names of stored groups whose captain id equals currentUserId into parallel
	 * arrays, so index i of captainTeamNameArray names the team at index i of captainTeamIdArray.
	 * When no groups are stored, the arrays are not rebuilt, which is why onClick checks
	 * teamGroups before reading them.
	 */
	private void loadCaptainTeams() {
		teamGroups = TeamGroupUtils.getTeamGroups(this);
		if (teamGroups != null && teamGroups.size() > 0) {
			captainTeamNames = new ArrayList<CharSequence>();
			captainTeamIds = new ArrayList<CharSequence>();
			for (int i = 0; i < teamGroups.size(); i++) {
				if (currentUserId.equals(teamGroups.get(i).getCaptainid())) {
					captainTeamIds.add(teamGroups.get(i).getID());
					captainTeamNames.add(teamGroups.get(i).getTname());
				}
			}
			captainTeamNameArray = captainTeamNames.toArray(new CharSequence[captainTeamNames.size()]);
			captainTeamIdArray = captainTeamIds.toArray(new CharSequence[captainTeamIds.size()]);
		}
	}

	/**
	 * Dialog for the challenge reason, prefilled with a default message and not cancellable; the
	 * confirm listener receives the builder itself.
	 */
	void showChallengeDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle("挑战理由");
		builder.setPositiveButton("确定", new ChallengeTextConfirmListener(this, builder));
		builder.setNegativeButton("取消", new ChallengeDialogDismissListener(this));
		builder.setCancelable(false).setMessage("我的球队实力也不错，希望和你们切磋交流！！！").show();
	}

	private ArrayList<CharSequence> captainTeamNames;
	private ArrayList<CharSequence> teamNameList;

	private CharSequence[] captainTeamNameArray;
	private List<CharSequence> captainTeamIds;
	CharSequence[] captainTeamIdArray;

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_newteaminformation2);
		initViews();
		showTeamInfo();
		setPageListener();
		return rootView;
	}

	/**
	 * Reads everything from the launching intent, taking the mode from the intent's type field
	 * rather than from an extra. In "mybelongteam" mode the role is forced to "0" and no group id
	 * is needed. In every other mode an empty group id fails the load with STATE_ERROR before any
	 * role lookup.
	 */
	@Override
	public ResultState onLoad() {
		activity = this;
		intent = activity.getIntent();
		loginUserId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		teamId = intent.getStringExtra(Constant.CHAXUN_TEAM_ID);
		easeGroupId = intent.getStringExtra(Constant.EASEGROUPID);

		teamLogoUrl = intent.getStringExtra("teamLogo");
		teamName = intent.getStringExtra("teamName");
		type = intent.getType();
		teamNameList = new ArrayList<CharSequence>();

		if ("mybelongteam".equals(type)) {
			role = "0";
		} else {
			if (StringUtils2.isEmpty(easeGroupId)) {
				return ResultState.STATE_ERROR;
			}

			updateUserRole(easeGroupId); 			
		}
		return ResultState.STATE_SUCCESSED;
	}

	private String loginUserId;

	/**
	 * cursorOffset is the gap on each side of the drawable within one tab slot: with a 1080-pixel
	 * screen, 3 tabs and a 120-pixel drawable, (360 - 120) / 2 = 120, so the drawable is shifted
	 * right by 120.
	 */
	public void initCursor(int tabCount) {
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.a1yellow).getWidth();
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		cursorOffset = (screenWidth / tabCount - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.setTranslate(cursorOffset, 0);
		cursorImage.setImageMatrix(matrix);
	}

	/**
	 * One step is cursorWidth plus both gaps, a full slot: 120 + 2 * 120 = 360 in the initCursor
	 * example, so tab 2 sits 720 from tab 0. Positions are relative to the matrix offset set in
	 * initCursor. setFillAfter keeps the cursor at its end position. onClick calls this only with
	 * a tab other than currentTab, and every such pair has a branch.
	 */
	void animateCursorTo(int selectedTab) {
		final int offset = cursorWidth + cursorOffset * 2;
		final int offset2 = offset * 2;
		switch (currentTab) {
		case 0:
			if (selectedTab == 1) {
				cursorAnimation = new TranslateAnimation(0, offset, 0, 0);
			}
			if (selectedTab == 2) {
				cursorAnimation = new TranslateAnimation(0, offset2, 0, 0);
			}
			break;
		case 1:
			if (selectedTab == 0) {
				cursorAnimation = new TranslateAnimation(offset, 0, 0, 0);
			}
			if (selectedTab == 2) {
				cursorAnimation = new TranslateAnimation(offset, offset2, 0, 0);
			}
			break;
		case 2:
			if (selectedTab == 1) {
				cursorAnimation = new TranslateAnimation(offset2, offset, 0, 0);
			}
			if (selectedTab == 0) {
				cursorAnimation = new TranslateAnimation(offset2, 0, 0, 0);
			}
			break;
		}
		cursorAnimation.setFillAfter(true);
		cursorAnimation.setDuration(300);
		cursorImage.startAnimation(cursorAnimation);
		currentTab = selectedTab;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_right:
			// Dispatches on the visible label, trimmed, rather than on type and role directly.
			String actionButtonText = actionButton.getText().toString().trim();
			if ("加入球队".equals(actionButtonText)) {
				showJoinDialog();
			} else if ("群聊".equals(actionButtonText)) {
				// In "groupchat" mode the screen finishes instead of starting ChatActivity.
				if ("groupchat".equals(type)) {
					finish();
				} else {
					Intent intent = new Intent(NewTeamInformationActivity2.this, ChatActivity.class);
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", easeGroupId);
					intent.putExtra("groupName", teamName);
					intent.setType("normal");
					startActivity(intent);
				}

			} else if ("发起挑战".equals(actionButtonText)) {
				// The arrays are rebuilt before checking them; the teamGroups check must come
				// first because the arrays are built only when stored groups exist.
				loadCaptainTeams();
				if (teamGroups == null || teamGroups.size() <= 0) {
					Intent intent = new Intent(NewTeamInformationActivity2.this, MyAlertDialog.class);
					intent.putExtra("msg", "您还没有球队！");
					startActivity(intent);
				} else if (captainTeamNameArray.length <= 0) {
					Intent intent = new Intent(NewTeamInformationActivity2.this, MyAlertDialog.class);
					intent.putExtra("msg", "球队创建者或队长或领队可以发起挑战！");
					startActivity(intent);
				} else {
					// Preselects the first captained team, so confirming without touching the list
					// still has an id.
					selectedTeamId = (String) captainTeamIdArray[0];
					AlertDialog.Builder builder = new AlertDialog.Builder(NewTeamInformationActivity2.this, AlertDialog.THEME_HOLO_LIGHT);
					builder.setCancelable(false);
					builder.setTitle("请选择球队");
					builder.setSingleChoiceItems(captainTeamNameArray, 0, new ChallengeTeamSelectListener(this));
					builder.setPositiveButton("确定", new ChallengeConfirmListener(this));
					builder.setNegativeButton("取消", new ChallengeCancelListener(this));
					builder.show();
				}
			}
			break;

		case R.id.tab_team:
			// The cursor animates only when the tab changes, but the pager is set either way.
			if (currentTab != 0) {
				animateCursorTo(0);
			}
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab_player:
			if (currentTab != 1) {
				animateCursorTo(1);
			}
			viewPager.setCurrentItem(1);
			break;
		case R.id.tab_photo:
			if (currentTab != 2) {
				animateCursorTo(2);
			}
			viewPager.setCurrentItem(2);
			break;
		case R.id.rl_backlayout_titlebar:
			finish();
			break;
		default:
			break;
		}
	}

}
