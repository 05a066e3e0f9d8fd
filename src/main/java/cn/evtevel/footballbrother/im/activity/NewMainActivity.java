package cn.evtevel.footballbrother.im.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.activity.SelectedCityActivity;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.fragment.AddTeamFragment;
import cn.evtevel.footballbrother.fragment.ChallengeFragment;
import cn.evtevel.footballbrother.fragment.CreateTeamFragment;
import cn.evtevel.footballbrother.fragment.LeagueFragment;
import cn.evtevel.footballbrother.fragment.MyInformationFragment;
import cn.evtevel.footballbrother.fragment.PlaceListFragment;
import cn.evtevel.footballbrother.fragment.VenueMapFragment;
import cn.evtevel.footballbrother.fragment.YueZhanFragment;
import cn.evtevel.footballbrother.im.db.InviteMessgeDao;
import cn.evtevel.footballbrother.im.db.UserDao;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.fragment.ChatAllHistoryFragment;
import cn.evtevel.footballbrother.manager.ActivityCollector;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;

import java.io.File;

/**
 * The main screen: tabs for home (conversations), challenges, pitches, teams, leagues and me,
 * with unread badges. It listens to the chat service (connection, contacts, groups) and checks
 * once per launch for a newer version of the app, which it downloads and hands to the system's
 * installer.
 */
public class NewMainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
	public static NewMainActivity instanst;
	/** Set when a screen that logs out sends the user to the login screen. */
	public static boolean isHomeCheck;
	private static final int REQUEST_CITY = 100;

	/** The account signed in elsewhere, or removed: the chat screens stop refreshing. */
	public boolean isConflict;
	private boolean isCurrentAccountRemoved;
	/** The selected tab; 0 is the home (conversations) tab. */
	public int unusedIndex;
	public ChatAllHistoryFragment chatHistoryFragment;
	InviteMessgeDao inviteDao;
	UserDao userDao;
	/** The team the user chose last, kept while the screen lives. */
	public String teamId;
	/** Update check (199 shows the update dialog) and download progress (1 progress, 2 install). */
	Handler handler1 = new MainUpdateHandler(this);
	Handler uiHandler = new MainMessageHandler(this);
	/** The newest version's name, its description, and the address of its package. */
	String apkUrl;
	String newVersionInfo;
	String lastVersion;
	String downloadDir;
	int downloadProgress;
	/** Set to stop a running download. */
	boolean refreshing;
	AlertDialog.Builder conflictDialogBuilder;
	AlertDialog.Builder removedDialogBuilder;
	private Dialog downloadDialog;
	private ProgressBar downloadBar;
	private ImageButton leftBtn;
	private ImageButton rightBtn;
	private View.OnClickListener openMap;
	private Handler pageHandler;
	private TextView titleView;
	private View teamSwitch;
	private View challengeSwitch;
	private TextView unreadLabel;
	private TextView unreadYueZhanLabel;
	private TextView unreadAddressLabel;
	private Fragment[] tabs;
	private boolean creatingTeam = true;
	private boolean challenging;
	private ConnectionStateListener connectionListener;
	private GroupChangeListener groupChangeListener;
	private EMEventListener messageListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// There is one main screen: a new one (e.g. after logging in) replaces the one before.
		if (instanst != null) {
			instanst.finish();
		}
		instanst = this;
		ActivityCollector.getInstance().addActivity(this);
		setContentView(R.layout.activity_new_main);
		titleView = (TextView) findViewById(R.id.main_title);
		leftBtn = (ImageButton) findViewById(R.id.main_left_btn);
		rightBtn = (ImageButton) findViewById(R.id.main_right_btn);
		teamSwitch = findViewById(R.id.main_team_switch);
		challengeSwitch = findViewById(R.id.main_challenge_switch);
		unreadLabel = (TextView) findViewById(R.id.unread_msg_number);
		unreadYueZhanLabel = (TextView) findViewById(R.id.unread_yuezhan_number);
		unreadAddressLabel = (TextView) findViewById(R.id.unread_address_number);
		inviteDao = new InviteMessgeDao(this);
		userDao = new UserDao(this);
		chatHistoryFragment = new ChatAllHistoryFragment();
		tabs = new Fragment[] { chatHistoryFragment, new YueZhanFragment(), new PlaceListFragment(this),
				new CreateTeamFragment(), new LeagueFragment(), new MyInformationFragment() };
		// Set on the right button at each tab change: the map page takes the button for its own
		// list/map switch.
		openMap = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(new VenueMapFragment(NewMainActivity.this));
			}
		};
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(NewMainActivity.this, SelectedCityActivity.class), REQUEST_CITY);
			}
		});
		findViewById(R.id.main_team_create).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!creatingTeam) {
					changeCreateTeam();
				}
			}
		});
		findViewById(R.id.main_team_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (creatingTeam) {
					changeCreateTeam();
				}
			}
		});
		// The challenges tab switches between the posts (约战) and the teams to challenge (挑战).
		challengeSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				challenging = !challenging;
				tabs[1] = challenging ? new ChallengeFragment() : new YueZhanFragment();
				v.setBackgroundResource(challenging ? R.drawable.challenge_sel : R.drawable.challenge_nor);
				showPage(tabs[1]);
			}
		});
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
		tabGroup.setOnCheckedChangeListener(this);
		tabGroup.check(R.id.tab_home);

		connectionListener = new ConnectionStateListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		EMContactManager.getInstance().setContactListener(new ContactEventListener(this));
		groupChangeListener = new GroupChangeListener(this);
		EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);
		// A new message: the conversations and the unread badges show it.
		messageListener = new EMEventListener() {
			@Override
			public void onEvent(EMNotifierEvent event) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!isConflict && !isCurrentAccountRemoved) {
							updateUnreadLabel();
							updateUnreadYueZhanLable();
							if (chatHistoryFragment.isAdded()) {
								chatHistoryFragment.refresh();
							}
						}
					}
				});
			}
		};
		EMChatManager.getInstance().registerEventListener(messageListener);

		// The splash sets "showupdate" on every launch, so the version is checked once per launch.
		SharedPreferences prefs = ViewUtils.getPreferences();
		if (prefs.getBoolean("showupdate", false)) {
			prefs.edit().putBoolean("showupdate", false).commit();
			new CheckUpdateThread(this).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isConflict && !isCurrentAccountRemoved) {
			updateUnreadLabel();
			updateUnreadAddressLable();
			updateUnreadYueZhanLable();
		}
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);
		EMChatManager.getInstance().unregisterEventListener(messageListener);
		if (instanst == this) {
			instanst = null;
		}
		ActivityCollector.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int[] ids = { R.id.tab_home, R.id.tab_yuezhan, R.id.tab_place, R.id.tab_team, R.id.tab_league, R.id.tab_me };
		int[] titles = { R.string.tab_home, R.string.tab_yuezhan, R.string.tab_place, R.string.tab_team,
				R.string.tab_league, R.string.tab_me };
		if (checkedId == R.id.tab_me && !ViewUtils.isLogin()) {
			// A guest is asked to log in, as the home tab's shortcuts ask, and stays on the tab before.
			Util.getPopDialog(this, "温馨提示", "您还未登录,是否前往登录?", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(NewMainActivity.this, LoginActivity.class));
					Util.dismissPopDialog();
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.dismissPopDialog();
				}
			});
			Util.showPopDialog();
			group.check(ids[unusedIndex]);
			return;
		}
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == checkedId) {
				unusedIndex = i;
				titleView.setText(titles[i]);
				// The me tab has a title bar of its own.
				findViewById(R.id.main_title_bar).setVisibility(i == 5 ? View.GONE : View.VISIBLE);
				leftBtn.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
				rightBtn.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
				rightBtn.setOnClickListener(openMap);
				teamSwitch.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
				challengeSwitch.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
				showPage(tabs[i]);
			}
		}
	}

	/** Shows the page in the tabs' place (a tab's own page, or one a page opens, as the chat settings). */
	public void showPage(Fragment page) {
		getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, page).commit();
	}

	/** Switches the teams tab between creating a team and finding one to join. */
	public void changeCreateTeam() {
		creatingTeam = !creatingTeam;
		tabs[3] = creatingTeam ? new CreateTeamFragment() : new AddTeamFragment();
		findViewById(R.id.main_team_create).setBackgroundResource(creatingTeam ? R.drawable.create_sel : R.drawable.create_nor);
		findViewById(R.id.main_team_search).setBackgroundResource(creatingTeam ? R.drawable.search_my_nor : R.drawable.search_my_sel);
		if (unusedIndex == 3) {
			showPage(tabs[3]);
		}
	}

	/** The pitches tab's city: the list loads again for the city chosen. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CITY && resultCode == 1) {
			ExistPlaceCity city = new ExistPlaceCity();
			city.setCityId(data.getStringExtra("cityId"));
			city.setCityName(data.getStringExtra("cityName"));
			BaseApplication.setMyCurrentCity(city);
			if (pageHandler != null) {
				pageHandler.sendEmptyMessage(7);
			}
		}
	}

	/** The title bar's left button: the pitches tab's city. */
	public ImageButton getLeftBtn() {
		return leftBtn;
	}

	/** The title bar's right button, which a tab may use for its own action. */
	public ImageButton getRightBtn() {
		return rightBtn;
	}

	/** The handler of the pitch list, which message 7 makes reload. */
	public void setHandler(Handler handler) {
		pageHandler = handler;
	}

	/** Unread chat messages, on the home tab. */
	public void updateUnreadLabel() {
		int count = 0;
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		showCount(unreadLabel, count);
	}

	/** Unread challenge notices, on the challenges tab. */
	public void updateUnreadYueZhanLable() {
		int count = 0;
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			EMMessage last = conversation.getLastMessage();
			String news = last == null ? "" : last.getStringAttribute("news", "");
			if (Constant.YUEZHANTUISONG_TYPE.equals(news) || Constant.TIAOZHANTUISONG_TYPE.equals(news)) {
				count += conversation.getUnreadMsgCount();
			}
		}
		showCount(unreadYueZhanLabel, count);
	}

	/** New friend and team notices, on the me tab. */
	public void updateUnreadAddressLable() {
		User newFriends = ViewUtils.getContactList().get("item_new_friends");
		showCount(unreadAddressLabel, newFriends == null ? 0 : newFriends.getUnreadMsgCount());
	}

	private void showCount(TextView label, int count) {
		label.setText(String.valueOf(count));
		label.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	/** Keeps an invitation or application and counts it as unread on the new-friends entry. */
	public static void saveInviteMessage(Context context, InviteMessage message) {
		new InviteMessgeDao(context).saveMessage(message);
		User newFriends = ViewUtils.getContactList().get("item_new_friends");
		if (newFriends != null) {
			newFriends.setUnreadMsgCount(newFriends.getUnreadMsgCount() + 1);
		}
	}

	/** A new invitation or application: kept, and shown on the me tab's badge. */
	void handleNewInvite(InviteMessage message) {
		saveInviteMessage(this, message);
		runOnUiThread(new UnreadAddressRunnable(this));
	}

	public boolean getCurrentAccountRemoved() {
		return isCurrentAccountRemoved;
	}

	/** The account signed in on another device: signs out and offers the login screen. */
	void showConflictDialog() {
		isConflict = true;
		BaseApplication.getInstance().logout(null);
		if (!isFinishing()) {
			conflictDialogBuilder = new AlertDialog.Builder(this);
			conflictDialogBuilder.setTitle(R.string.conflict_title).setMessage(R.string.conflict_message)
					.setCancelable(false).setPositiveButton(R.string.ok, new LogoutToLoginClickListener(this));
			conflictDialogBuilder.create().show();
		}
	}

	/** The account was removed by the service: signs out and offers the login screen. */
	void showRemovedDialog() {
		isCurrentAccountRemoved = true;
		BaseApplication.getInstance().logout(null);
		if (!isFinishing()) {
			removedDialogBuilder = new AlertDialog.Builder(this);
			removedDialogBuilder.setTitle(R.string.removed_title).setMessage(R.string.removed_message)
					.setCancelable(false).setPositiveButton(R.string.ok, new ExitToLoginClickListener(this));
			removedDialogBuilder.create().show();
		}
	}

	/** Signs out of the chat service off the main thread. */
	void logoutInBackground() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				BaseApplication.getInstance().logout(null);
			}
		}).start();
	}

	String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	void showUpdateDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.update_title).setMessage(newVersionInfo)
				.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						refreshing = false;
						showDownloadDialog();
					}
				}).setNegativeButton(R.string.update_later, null).show();
	}

	/** Shows the download's progress and starts it. */
	void showDownloadDialog() {
		downloadDialog = new Dialog(this);
		downloadDialog.setTitle(R.string.update_downloading);
		downloadDialog.setContentView(R.layout.update_progress);
		downloadDialog.setCancelable(false);
		downloadBar = (ProgressBar) downloadDialog.findViewById(R.id.update_progress);
		downloadDialog.findViewById(R.id.update_cancel).setOnClickListener(new EnableModeClickListener(this));
		downloadDialog.show();
		new DownloadApkThread(this).start();
	}

	/** May be called from the download's thread. */
	void dismissDownloadDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (downloadDialog != null) {
					downloadDialog.dismiss();
				}
			}
		});
	}

	void updateDownloadProgress(int progress) {
		if (downloadBar != null) {
			downloadBar.setProgress(progress);
		}
	}

	/** Hands the downloaded package to the system's installer. */
	void installApk() {
		File apkFile = new File(downloadDir, "zqxd");
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		startActivity(intent);
	}
}
