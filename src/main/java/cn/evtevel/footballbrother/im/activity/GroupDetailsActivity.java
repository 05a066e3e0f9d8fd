/*
 * Shows a football team's chat group and lets the group owner edit it. onCreate reads the locally
 * stored team record and the chat SDK group for the "groupId" extra, fills the views, and leaves
 * the save button, radio groups and spinners usable only when the current user owns the group.
 * Clicks start picker or dialog activities with request codes. onActivityResult matches those
 * codes: some cases only update captain, leader or photo fields in memory, others show
 * progressDialog and start a helper runnable on a new thread. Helpers are handed this activity,
 * and the static instance points at it until onDestroy; saveToLocol writes the edited fields back
 * as a TeamGroup row.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.SelectedPhotoActivity;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean.CityList;
import cn.evtevel.footballbrother.bean.FriendsListBean.FriendsInfo;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.im.widget.ExpandGridView;
import cn.evtevel.footballbrother.utils.CacheUtil;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.util.EMLog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

public class GroupDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = "GroupDetailsActivity";
	/**
	 * Request codes matched in onActivityResult; the captain, leader and photo pickers use the
	 * literal codes 102, 103 and 9 instead of named constants.
	 */
	private static final int REQUEST_ADD_MEMBERS = 0;
	private static final int REQUEST_EXIT_GROUP = 1;
	private static final int REQUEST_DELETE_GROUP = 2;
	private static final int REQUEST_CLEAR_HISTORY = 3;
	private static final int REQUEST_UPDATE_INFO = 4;
	private static final int REQUEST_EDIT_NAME = 5;
	private static final int REQUEST_CLEAR_LEADER = 6;
	protected static final int REQUEST_PICK_CONTACT = 101;

	ImageView blockIcon;
	ImageView arrowIcon;
	RelativeLayout blacklistLayout;
	Button joinButton;
	Button dissolveButton;
	TextView nameText;
	EditText descEdit;
	EditText addrEdit;
	/**
	 * Set in onCreate before the first lookup that uses it as a Context, and reset to null in
	 * onDestroy.
	 */
	public static GroupDetailsActivity instance;
	/**
	 * Filled from the photo picker's "photo_path" result (request code 9); it is static, so the
	 * value outlives this activity instance.
	 */
	public static String picPath = null;
	public static String picName ;
	
	/**
	 * Shared by several flows: created lazily in onActivityResult and in the block toggle, but
	 * replaced with a fresh dialog on every save click.
	 */
	ProgressDialog progressDialog;
	/**
	 * Fetched from EMChatManager in onCreate; its owner is compared with the current user to pick
	 * view-only or edit mode.
	 */
	EMGroup emGroup;
	GroupMemberLoader memberLoader;
	private static final int MAX_ITEMS = 9;
	ProgressBar loadingBar;
	private RelativeLayout membersLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout photoLayout;
	private ImageView photoView;
	private TextView captainText;
	TextView leaderText;
	private RadioGroup typeGroup;
	private RadioButton societyButton;
	private LinearLayout typeLayout;
	RadioGroup recruitGroup;
	private RadioButton recruitNoButton;
	RadioButton recruitYesButton;
	RadioButton studentButton;
	private LinearLayout recruitLayout;
	private TextView foundDateText;
	private TextView resultText;
	private Spinner citySpinner;
	Spinner areaSpinner;
	private TextView typeText;
	TextView recruitText;
	
	ImageButton photoButton;
	LinearLayout addMemberLayout;
	LinearLayout pickLeaderLayout;
	Button saveButton;
	ExpandGridView memberGrid;
	/**
	 * Captain and leader ids start from the stored team record, are replaced by picks 102 and 103,
	 * and are read by saveToLocol.
	 */
	String captainId;
	private String captainName;
	String leaderId;
	private String leaderName;
	String groupId;
	String dialogMessage;
	String areaName;
	String cityName;
	String isRecruit;
	String teamName;
	String teamAddr;
	private String flagUrl;
	String teamDesc;
	String teamType;
	private String teamNum;
	private File photoFile;
	
	private Intent intent;
	List<FriendsInfo> friendsList;
	public Handler handler = new GroupDetailsHandler(this);
	public boolean isInDeleteMode;
	String emptyText = "";
	
	String cachedMessage = null;
	
	String captainPending ;
	/**
	 * Passed to updateGroupAsync when REQUEST_CLEAR_LEADER returns.
	 */
	String leaderPending ;
	private TeamGroup teamGroup;
	private int iconWidth;
	private int iconHeight;
	
	CreatTeamCityBean cityList;
	ArrayList<SpinnerOption> cityOptions;
	ArrayList<SpinnerOption> areaOptions;
	
	String pendingTypeName;
	String pendingAddress = "";
	String pendingTeamNum;
	/**
	 * Member usernames captured once in onCreate; a captain or leader pick must be one of them.
	 */
	List<String> memberNames;
	
	/**
	 * String resource placed directly after the member count in the title.
	 */
	String memberSuffix = "";
	
	/**
	 * The progress dialog is local and is handed only to RemoveMemberTask, so only that task holds
	 * a reference that can dismiss it.
	 */
	protected void updateGroupAsync(final String newGroup) {
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(dialogMessage);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new Thread(new RemoveMemberTask(this, newGroup, pd)).start();
	}

	final void startMemberRefresh() {
		MemberRefreshThread thread = new MemberRefreshThread(this);
		thread.start();
	}

	/**
	 * Runs on the UI thread straight from onActivityResult: clears the group's local conversation,
	 * then dismisses the dialog shown just before.
	 */
	public void clearGroupHistory() {
		EMChatManager.getInstance().clearConversation(emGroup.getGroupId());
		progressDialog.dismiss();
	}

	/**
	 * Opens ExitGroupDialog with a "deleteToast" message; a RESULT_OK reply comes back as
	 * REQUEST_DELETE_GROUP and leads to deleteGroupAsync.
	 */
	public void exitDeleteGroup(View v) {
		startActivityForResult(
				new Intent(this, ExitGroupDialog.class).putExtra("deleteToast",
						getString(R.string.openfire_alert_dissolve)),
				REQUEST_DELETE_GROUP);
	}
	
	/**
	 * A RESULT_OK reply from the dialog leads to quitGroupAsync.
	 */
	public void exitGroup(View v) {
		startActivityForResult(new Intent(this, ExitGroupDialog.class),
				REQUEST_EXIT_GROUP);
	}

	public void deteGroup(final String groupid) {
		// Posting to the UI thread lets this be called from a worker thread.
		runOnUiThread(new DeleteTeamGroupTask(this, groupid));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK is ignored, so cancelling a picker or dialog changes
		// nothing.
		super.onActivityResult(requestCode, resultCode, data);
		final String st = getResources().getString(
				R.string.openfire_alert_add_people);
		final String st2 = getResources().getString(
				R.string.openfire_alert_exit_group);
		final String st3 = getResources().getString(
				R.string.openfire_alert_dissolve);
		final String st4 = getResources().getString(
				R.string.openfire_alert_emptyup_record);
		final String st5 = getResources().getString(
				R.string.openfire_alert_modify_name);
		final String st6 = getResources().getString(
				R.string.openfire_changename_success);
		final String st7 = getResources().getString(
				R.string.openfire_changename_error);
		final String st8 = getResources().getString(
				R.string.openfire_update_group_information);
		final String st9 = getResources().getString(
				R.string.openfire_update_group_information_err);
		String st10 = getResources().getString(
				R.string.openfire_changename_first);
		
		
		if (resultCode == RESULT_OK) {

			// The dialog is created only once; each case below sets its own message before showing
			// it.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(GroupDetailsActivity.this);
				
				progressDialog.setMessage(st);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			switch (requestCode) {
			case REQUEST_ADD_MEMBERS: // 邀请人入群
				String[] newmembers = data
						.getStringArrayExtra("newmembers");
				progressDialog.setMessage(st);
				progressDialog.show();
				inviteMembers(newmembers);
				break;
			case REQUEST_EXIT_GROUP: // 退出群组
				progressDialog.setMessage(st2);
				progressDialog.show();
				quitGroupAsync();
				break;
			case REQUEST_DELETE_GROUP: // 解散群
				progressDialog.setMessage(st3);
				progressDialog.show();
				deleteGroupAsync();
				break;
			case REQUEST_CLEAR_HISTORY: // 清空群消息
				progressDialog.setMessage(st4);
				progressDialog.show();
				clearGroupHistory();
				break;
			case REQUEST_UPDATE_INFO: // 群组信息修改
				progressDialog.setMessage(st8);
				progressDialog.show();
				new Thread(new BlockGroupUserTask(this, st10, st9)).start();
				break;
			case REQUEST_EDIT_NAME: // 修改群名称
				String newName = data.getStringExtra("data");// 得到新的群名
				// The view shows the new name even when it is empty, but the rename task starts
				// only for a non-empty name.
				nameText.setText(data.getStringExtra("data"));

				if (!TextUtils.isEmpty(newName)) {
					progressDialog.setMessage(st5);
					progressDialog.show();
					new Thread(new ChangeGroupNameTask(this, newName, st6, st7)).start();
				}
				break;
			case REQUEST_CLEAR_LEADER:
				// Clears the leader both in memory and on screen before the update thread runs.
				leaderId = "";
				leaderText.setText(leaderId);
				updateGroupAsync(leaderPending);
				break;
			// The picker is opened without a "groupId" extra, so it leaves no contacts out and
			// returns every checked one. Two picks show an alert, none shows a toast, and a single
			// pick (which also carries "userid") must be in memberNames. For example, picking a
			// friend who is not in the group is rejected.
			case 102: // 选择队长
				newmembers = data.getStringArrayExtra("newmembers");
				if (newmembers.length > 1) {
					startActivity(new Intent(this, MyAlertDialog.class)
							.putExtra("msg", "只能选一位队长！"));
				} else if (newmembers.length == 0) {
					Toast.makeText(this, "你没有选队长", Toast.LENGTH_SHORT).show();
				} else if (!memberNames.contains(data
						.getStringExtra("userid"))) {
					startActivity(new Intent(this, MyAlertDialog.class)
							.putExtra("msg", "请从现有对员中选择队长！"));
				} else {
					captainId = data.getStringExtra("userid");
					// The display name is the nick looked up through ChatSessionUtils, not the raw
					// id.
					captainName = ChatSessionUtils.getUser(instance, captainId)
							.getNick();
					captainText.setText(captainName);
				}
				break;
			// Same checks as the captain case, applied to the leader fields.
			case 103: // 选择领队
				newmembers = data.getStringArrayExtra("newmembers");
				if (newmembers.length > 1) {
					startActivity(new Intent(this, MyAlertDialog.class)
							.putExtra("msg", "只能选一位领队！"));
				} else if (newmembers.length == 0) {
					Toast.makeText(this, "你没有选领队", Toast.LENGTH_SHORT).show();
				} else if (!memberNames.contains(data
						.getStringExtra("userid"))) {
					startActivity(new Intent(this, MyAlertDialog.class)
							.putExtra("msg", "请从现有队员中选择领队！"));
				} else {
					leaderId = data.getStringExtra("userid");
					leaderName = ChatSessionUtils.getUser(instance, leaderId)
							.getNick();
					leaderText.setText(leaderName);
				}
				break;
			case 9:// 选择球队头像
				// Only previews the chosen file; the path stays in picPath for later use.
				KJBitmap bitmap = KJBitmap.create();
				picPath = data.getStringExtra("photo_path");
				bitmap.display(photoView, picPath);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void back(View v) {
		setResult(RESULT_OK);
		GroupDetailsActivity.this.finish();
	}

	/**
	 * 邀请成员
	 * 
	 * @param newmembers
	 */
	private void inviteMembers(final String[] newmembers) {
		// The invitation message is passed to AddUsersToGroupTask, which runs on its own thread.
		String st9 = getResources().getString(
				R.string.openfire_sending_invitation);
		new Thread(new AddUsersToGroupTask(this, newmembers, st9)).start();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		
		super.onCreate(arg0);
		setContentView(R.layout.activity_group_details);
		// Must come before TeamGroupUtils.getTeamGroup below, which receives instance as its
		// Context.
		GroupDetailsActivity.this.instance = this;
		memberSuffix = getResources().getString(R.string.people);
		membersLayout = (RelativeLayout) findViewById(R.id.rl_members);
		memberGrid = (ExpandGridView) findViewById(R.id.gridview);
		loadingBar = (ProgressBar) this
				.findViewById(R.id.progressBar_pending_loading);
		joinButton = (Button) findViewById(R.id.btn_join_group);
		dissolveButton = (Button) findViewById(R.id.btn_exit_grp);
		blacklistLayout = (RelativeLayout) findViewById(R.id.rl_blacklist);
		photoLayout = (RelativeLayout) findViewById(R.id.teamphoto_layout);
		photoLayout.setVisibility(View.VISIBLE);
		nameText = (TextView) findViewById(R.id.name);
		nameLayout = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
		blockIcon = (ImageView) findViewById(R.id.iv_switch_block_groupmsg);
		arrowIcon = (ImageView) findViewById(R.id.iv_to_edit_name);
		addrEdit = (EditText) findViewById(R.id.address_text);
		descEdit = (EditText) findViewById(R.id.desc_text);
		photoButton = (ImageButton) findViewById(R.id.select_pic_button);
		photoView = (ImageView) findViewById(R.id.pic_view);
		foundDateText = (TextView) findViewById(R.id.found_date_text);
		resultText = (TextView) findViewById(R.id.result_text);
		citySpinner = (Spinner) findViewById(R.id.city_spinner);
		areaSpinner = (Spinner) findViewById(R.id.area_spinner);
		addMemberLayout = (LinearLayout) findViewById(R.id.include_add_member);
		pickLeaderLayout = (LinearLayout) findViewById(R.id.leader_layout);
		recruitLayout = (LinearLayout) findViewById(R.id.recruit_layout);
		typeLayout = (LinearLayout) findViewById(R.id.type_layout);
		captainText = (TextView) findViewById(R.id.captain_text);
		leaderText = (TextView) findViewById(R.id.leader_text);
		saveButton = (Button) findViewById(R.id.save_button);
		recruitText = (TextView) findViewById(R.id.recruit_text);
		recruitGroup = (RadioGroup) findViewById(R.id.recruit_group);
		recruitYesButton = (RadioButton) findViewById(R.id.yes_recruit);
		recruitNoButton = (RadioButton) findViewById(R.id.no_recruit);
		typeText = (TextView) findViewById(R.id.type_text);
		typeGroup = (RadioGroup) findViewById(R.id.type_group);
		studentButton = (RadioButton) findViewById(R.id.student);
		societyButton = (RadioButton) findViewById(R.id.society);
		nameLayout.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		addMemberLayout.setOnClickListener(this);
		pickLeaderLayout.setOnClickListener(this);
		photoButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		Drawable drawable = getResources().getDrawable(
				R.drawable.nim_default_avatar_circle);
		// Size of the default round avatar, kept in iconWidth and iconHeight.
		iconWidth = drawable.getIntrinsicWidth();
		iconHeight = drawable.getIntrinsicHeight();

		intent = getIntent();
		groupId = intent.getStringExtra("groupId");
		 // The team record's fields are copied into activity fields, which the save flow later
		 // overwrites.
		 teamGroup = TeamGroupUtils.getTeamGroup(instance, groupId);
		 teamAddr = teamGroup.getTeamaddr();
		 teamName = teamGroup.getTname();
		 flagUrl = teamGroup.getFlagurl();
		 teamDesc = teamGroup.getTeamdesc();
		 captainName = teamGroup.getCaptainname();
		 captainId = teamGroup.getCaptainid();
		 leaderName = teamGroup.getTeamleadername();
		 leaderId = teamGroup.getTeamleaderid();
		 isRecruit = teamGroup.getIsrecruit();
		 teamType = teamGroup.getTeamtype();
		 teamNum = teamGroup.getTeamNum();
		String founddate = teamGroup.getFounddate();
		String teamresult = teamGroup.getTeamresult();
		areaName = teamGroup.getAreaname();
		cityName = teamGroup.getCityname();
		foundDateText.setText(founddate);
		resultText.setText(teamresult);
		System.out.println("teamgroupitem-----teamgroupitem--------"
				+ teamGroup + "areaName" + areaName + cityName);
		emGroup = EMChatManager.getInstance().getGroup(groupId);
		memberNames = emGroup.getMembers();
		nameText.setText(teamName);
		addrEdit.setText(teamAddr);
		descEdit.setText(teamDesc);
		ImageLoader.getInstance().displayImage(flagUrl, photoView,
				ImageOptions.getDisplayOptions());
		captainText.setText(captainName);
		leaderText.setText(leaderName);
		// "1" means recruiting and "0" means not; any other value hides the recruit row. teamType
		// works the same way: "2" is student, "1" is society, anything else hides the row.
		if ("1".equals(isRecruit)) {
			recruitText.setText("招募");
			recruitYesButton.setChecked(true);
		} else if ("0".equals(isRecruit)) {
			recruitText.setText("不招募");
			recruitNoButton.setChecked(true);
		} else {
			recruitLayout.setVisibility(View.GONE);
		}
		if ("2".equals(teamType)) {
			typeText.setText("学生");
			studentButton.setChecked(true);
		} else if ("1".equals(teamType)) {
			typeText.setText("社会");
			societyButton.setChecked(true);
		} else {
			typeLayout.setVisibility(View.GONE);
		}
		// 非群主时只能查看
		if (emGroup.getOwner() == null || "".equals(emGroup.getOwner())
				|| !emGroup.getOwner().equals(
						EMChatManager.getInstance().getCurrentUser())) {
			// A null or empty owner also counts as not-owner, so those groups open in view-only
			// mode.
			joinButton.setVisibility(View.VISIBLE);
			dissolveButton.setVisibility(View.GONE);
			saveButton.setVisibility(View.GONE);
			blacklistLayout.setEnabled(false);
			nameText.setEnabled(false);
			addMemberLayout.setEnabled(false);
			pickLeaderLayout.setEnabled(false);
			addrEdit.setEnabled(false);
			descEdit.setEnabled(false);
			photoButton.setEnabled(false);
			recruitText.setVisibility(View.VISIBLE);
			recruitGroup.setVisibility(View.GONE);
			typeText.setVisibility(View.VISIBLE);
			typeGroup.setVisibility(View.GONE);
		}
		// getCurrentUser().equals(owner) is false for a null owner, so this owner branch and the
		// view-only branch above never both run.
		if (EMChatManager.getInstance().getCurrentUser()
				.equals(emGroup.getOwner())) {
			saveButton.setVisibility(View.VISIBLE);
			joinButton.setVisibility(View.GONE);
			dissolveButton.setVisibility(View.VISIBLE);
			recruitText.setVisibility(View.GONE);
			recruitGroup.setVisibility(View.VISIBLE);
			typeText.setVisibility(View.GONE);
			typeGroup.setVisibility(View.VISIBLE);

		}

		// 群组名称
		TextView mGroupName = (TextView) findViewById(R.id.add_group_name_edit);
		// Builds the name, "(" and the affiliation count followed by memberSuffix; for example,
		// "Lions" with 12 members gives "Lions(12" plus the suffix.
		mGroupName.setText(teamGroup.getTname() + "("
				+ emGroup.getAffiliationsCount() + memberSuffix);
		LoadFriendsAndCitiesThread thread = new LoadFriendsAndCitiesThread(
				this);
		thread.start();

		membersLayout.setOnClickListener(this);
		blacklistLayout.setOnClickListener(this);
		loadGroupDetails();
	}


	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	protected void loadGroupDetails() {
		new Thread(new FetchGroupTask(this)).start();
	}

	/**
	 * For non-owners the spinners cannot be clicked. City options come from the object cached
	 * under "citylist": position 0 is a placeholder with a null id and the defaultType label, and
	 * position i holds data[i-1], so 3 cached cities give 4 entries. The area spinner gets only a
	 * listener here, no adapter.
	 */
	final void setupCitySpinners(String defaultType, String defaultAddress) {
		if (!EMChatManager.getInstance().getCurrentUser()
				.equals(emGroup.getOwner())) {
			citySpinner.setClickable(false);
			citySpinner.setFocusable(false);
			areaSpinner.setClickable(false);
		}
		cityList = (CreatTeamCityBean) CacheUtil.readObject(instance, "citylist");
		List<CityList> list = cityList.data;
		cityOptions = new ArrayList<SpinnerOption>();
		cityOptions.add(new SpinnerOption(null, defaultType));
		for (int i = 0; i < list.size(); i++) {
			cityOptions.add(new SpinnerOption(list.get(i).city_id, list.get(i).city_name));
		}
		ArrayAdapter<SpinnerOption> adapter = new ArrayAdapter<SpinnerOption>(instance, R.layout.simple_spinner_item, cityOptions);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		citySpinner.setAdapter(adapter);
		citySpinner.setOnItemSelectedListener(new CityItemSelectedListener(this, defaultAddress));

		areaSpinner.setOnItemSelectedListener(new AreaItemSelectedListener(this));
	}

	/**
	 * Runs CreateTeamTextWatcher, bound to this activity, on a new thread.
	 */
	private void quitGroupAsync() {
		String st11 = getResources().getString(R.string.openfire_exit_group_failed);
		new Thread(new CreateTeamTextWatcher(this)).start();
	}

	private void deleteGroupAsync() {
		String st12 = getResources().getString(R.string.openfire_delete_group_failed);
		// The failure message is passed to the helper, which runs on a new thread.
		new Thread(new GlobalLayoutListener(this, st12)).start();
	}

	@Override
	public void onBackPressed() {
		// Same as back(): the caller always gets RESULT_OK.
		setResult(RESULT_OK);
		GroupDetailsActivity.this.finish();
	}

	@Override
	public void onClick(View v) {
		final String st4 = getResources().getString(
				R.string.openfire_group_unblock_message);
		final String st5 = getResources().getString(
				R.string.openfire_group_can_not_unblock_message);
		switch (v.getId()) {
		case R.id.save_button:// 保存按钮
			teamName = nameText.getText().toString().trim();
			teamAddr = addrEdit.getText().toString().trim();
			teamDesc = descEdit.getText().toString().trim();
			if (TextUtils.isEmpty(teamName)) {
				Intent intent = new Intent(this, MyAlertDialog.class);
				intent.putExtra("msg", ViewUtils.getString(R.string.namenull));
				startActivity(intent);
				return;
			}
			String str6 = getResources().getString(R.string.team_creating);
			String str7 = getResources().getString(R.string.team_create_success);
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(str6);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			new Thread(new CreateTeamTask(this)).start();
			break;
		// The layout named for adding members actually opens the captain picker (102) without a
		// "groupId" extra.
		case R.id.include_add_member: // 选择队长
			startActivityForResult(
					new Intent(this, GroupPickContactsActivity.class),
					102);
			break;
		case R.id.rl_blacklist:// 黑名单
			startActivity(new Intent(this, GroupBlacklistActivity.class).putExtra("groupId",
					groupId));
			break;

		// A confirmation dialog; its RESULT_OK reply leads to clearGroupHistory.
		case R.id.rl_members:// 清空群聊天记录
			String st = getResources().getString(R.string.clear_group_records);
			startActivityForResult(new Intent(this, MyAlertDialog.class)
					.putExtra("cancel", true).putExtra("titleIsCancel", true)
					.putExtra("msg", st), REQUEST_CLEAR_HISTORY);
			break;

		case R.id.rl_switch_block_groupmsg: // 屏蔽群消息
			// Whether blockIcon is visible is the only record of the current block state.
			if (blockIcon.getVisibility() == View.VISIBLE) {
				// 当前已设置了屏蔽群消息
				EMLog.d("GroupDetailsActivity", "change to unblock group msg");
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(
							GroupDetailsActivity.this);
					progressDialog.setCanceledOnTouchOutside(false);
				}
				progressDialog.setMessage(st4);
				progressDialog.show();
				new Thread(new UnblockMessageTask(this, st5)).start();
			} else {
				// 当前没有屏蔽群消息
				final String st6 = getResources().getString(
						R.string.openfire_group_not_unblock_message);
				final String st7 = getResources().getString(
						R.string.openfire_group_can_not_block_message);

				EMLog.d("GroupDetailsActivity", "change to block group msg");
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(
							GroupDetailsActivity.this);
					progressDialog.setCanceledOnTouchOutside(false);
				}
				progressDialog.setMessage(st6);
				progressDialog.show();
				new Thread(new BlockMessageTask(this, st7)).start();
			}
			break;
		case R.id.leader_layout: // 选择领队
			startActivityForResult(new Intent(this, GroupPickContactsActivity.class),
					103);
			break;
		case R.id.select_pic_button:
			// Code 9 is handled in onActivityResult, which shows the chosen photo.
			startActivityForResult(new Intent(this, SelectedPhotoActivity.class),9);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Static, so clearing it stops the reference from outliving the activity.
		instance = null;
	}

	/**
	 * Builds a new TeamGroup that keeps the original ID, easegroupid and found date and takes
	 * everything else from the current fields and views. The creator fields come from the
	 * logged-in user's LocalUserInfo. The captain nick is always looked up, while the leader nick
	 * is looked up only for a non-empty leaderId and is "" otherwise, which matches the
	 * cleared-leader case.
	 */
	public void saveToLocol(String photoUrl) {
		System.out.println("saveToLocol1254==" + cityName + areaName);
		TeamGroup item = new TeamGroup();
		item.setID(teamGroup.getID());
		item.setEasegroupid(groupId);
		item.setAreaname(areaName);
		item.setCaptainid(captainId);
		item.setCaptainname(ChatSessionUtils.getUser(instance, captainId)
				.getNick());
		item.setCityname(cityName);
		item.setCreator(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
		item.setCreatorname(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
		item.setCreatorphone(LocalUserInfo.getInstance().getUserInfo(Constant.SHOUJI));
		item.setFlagurl(photoUrl);
		item.setFounddate(teamGroup.getFounddate());
		item.setIflive("");
		item.setProvinceid("");
		item.setTeamaddr(addrEdit.getText().toString());
		item.setTeamdesc(descEdit.getText().toString());
		item.setTeamleaderid(leaderId);
		if(TextUtils.isEmpty(leaderId)){
			item.setTeamleadername("");
		}else{
			item.setTeamleadername(ChatSessionUtils.getUser(instance, leaderId)
					.getNick());
		}
		item.setTlevel("");
		item.setTname(teamName);
		item.setIsrecruit(isRecruit);
		item.setTeamtype(teamType);
		item.setTeamNum(teamNum);

		
		// Stores the row through TeamGroupDao.
		new TeamGroupDao(instance).saveTeamGroup(item);
	}	

}
