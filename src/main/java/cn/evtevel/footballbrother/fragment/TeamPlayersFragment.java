/*
 * Team roster page. onLoad fetches the player info and remembers the user id, the chat group id
 * and the first cap entry's ID. onCreateSuccessedView then finds the views, fills the captain and
 * vice-captain rows from the first cap and leader entries and the grid from data, and wires
 * listeners. A tap opens a player's detail page, or contact selection for adding players when the
 * tapped position equals players.size(). A long press opens a bottom popup whose buttons queue
 * appoint, manager or delete tasks on the shared thread pool.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.activity.SelectContactsActivity;
import cn.evtevel.footballbrother.adapter.NewTeamPlayersAdapter;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.protocol.TeamPlayInfoProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

// 球队球员列表Fragment
public class TeamPlayersFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Request code for SelectContactsActivity; onActivityResult acts only on this code together
	 * with RESULT_OK.
	 */
	private static final int	REQUEST_SELECT_CONTACTS	= 99;

	/**
	 * Passed when opening a player's detail page; onActivityResult does nothing with this code.
	 */
	private static final int	REQUEST_PLAYER_DETAIL			= 98;

	private static final int REQUEST_CODE_97 = 97;

	private static final int REQUEST_CODE_96 = 96;

	private static final int REQUEST_CODE_95 = 95;
	
	private static final int REQUEST_CODE_94 = 94;

	private static final int REQUEST_CODE_93 = 93;
	
	private View				rootView;

	// 队长数据
	private RelativeLayout	captainLayout;
	private CircleImageView	captainAvatar;

	// 队长名字
	private TextView	captainNameView;

	private TextView	captainPositionView;

	// 队长号码
	private TextView	captainNumberView;

	// 副队长数据
	private RelativeLayout	viceLayout;
	private CircleImageView	viceAvatar;
	private TextView		viceNameView;
	private TextView		vicePositionView;
	private TextView		viceNumberView;
	GridView									playersGrid;
	List<TeamPlayInfoListBean.TeamPlayerInfo>	players;
	int									columnCount				= 3;
	private int							selectedItem			= -1;
	/**
	 * Position names that setCaptainInfo and setViceInfo will display; any other playerPosition is
	 * shown as empty text.
	 */
	private List<String>				positionNames			= new ArrayList<String>();
	/**
	 * The no-argument Handler constructor ties it to the looper of the thread that constructs the
	 * fragment.
	 */
	Handler								handler					= new TeamPlayersHandler(this);
	private String						teamId;
	String role;
	/**
	 * Set by onLoad and read by bindPlayers, which needs it non-null with non-null cap, leader and
	 * data lists.
	 */
	TeamPlayInfoListBean				playersInfo;
	private Intent						intent;
	private PopupWindow			actionPopup;

	// 队长信息用来进入个人页面查询
	private String		captainId;
	private String		captainName;
	private String		captainAvatarUrl;
	private String		captainNumber;
	private String		captainNumberDisplay;

	// 副队长信息用来进入个人页面查询
	private String		viceId;
	private String		viceName;
	private String		viceAvatarUrl;
	private String		vicePosition;
	private String		viceNumber;

	private String		userId;

	// 环信群组id
	String easeGroupId;
	BaseBean captainResult;
	
	BaseBean viceResult;
	
	BaseBean pendingResult;
	
	BaseBean deleteResult;
	
	// 获取球员列表对象
	TeamPlayInfoProtocol playersProtocol;
	
	/**
	 * Shown before add and delete requests; deletePlayer replaces it with a new dialog each time.
	 */
	ProgressDialog progressDialog;

	// 我选择了球员列表里球员的位置
	int									selectedIndex;

	private ArrayList<String>			existingMemberIds;
	
	NewTeamPlayersAdapter playersAdapter;
	
	/**
	 * Chains to the two-argument constructor, so the position names and an arguments bundle
	 * holding null teamId and role are set up in both cases.
	 */
	public TeamPlayersFragment() {
		this(null, null);
	}

	public TeamPlayersFragment(String teamId, String role) {
		super();
		this.teamId = teamId;
		this.role = role;
		this.positionNames.add("前锋");
		this.positionNames.add("中场");
		this.positionNames.add("后卫");
		this.positionNames.add("门将");
		// Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
		Bundle args = new Bundle();
		args.putString("teamId", teamId);
		args.putString("role", role);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		teamId = getArguments().getString("teamId");
		role = getArguments().getString("role");
	}
	
	@Override
	public View onCreateSuccessedView() {
		// rootView must exist before initViews, whose lookups all go through it, and bindPlayers
		// in turn needs the views initViews sets.
		this.rootView = ViewUtils.inflate(R.layout.fragment_team_players);

		initViews();

		// 为控件绑定数据
		bindPlayers();

		// 设置监听器
		setListeners();

		return this.rootView;
	}

	private void initViews() {
		this.captainLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_captain);
		this.captainAvatar = (CircleImageView) this.rootView.findViewById(R.id.avatar_captain);
		this.captainNameView = (TextView) this.rootView.findViewById(R.id.tv_captain_name);
		this.captainPositionView = (TextView) this.rootView.findViewById(R.id.tv_captain_position);
		this.captainNumberView = (TextView) this.rootView.findViewById(R.id.tv_captain_number);
		this.viceLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_vice);
		this.viceAvatar = (CircleImageView) this.rootView.findViewById(R.id.avatar_vice);
		this.viceNameView = (TextView) this.rootView.findViewById(R.id.tv_vice_name);
		this.vicePositionView = (TextView) this.rootView.findViewById(R.id.tv_vice_position);
		this.viceNumberView = (TextView) this.rootView.findViewById(R.id.tv_vice_number);
		this.playersGrid = (GridView) this.rootView.findViewById(R.id.gv_team_players);
	}

	private void setListeners() {
		// addPlayer shows this dialog, so setListeners must have run before a contact result
		// arrives.
		this.progressDialog = new ProgressDialog(mActivity);
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.playersGrid.setOnItemClickListener(this);
		this.playersGrid.setOnItemLongClickListener(this);
		this.captainLayout.setOnClickListener(this);
		this.viceLayout.setOnClickListener(this);
	}

	private void bindPlayers() {
		// 给队长赋值，如果有的话
		if (this.playersInfo.cap.size() != 0) {
			setCaptainInfo(	this.playersInfo.cap.get(0).ID, this.playersInfo.cap.get(0).touxiangURL, this.playersInfo.cap.get(0).nicheng,
									this.playersInfo.cap.get(0).shanchangwz, this.playersInfo.cap.get(0).number);
		}
		// 给副队长赋值，如果有的话
		if (this.playersInfo.leader.size() != 0) {
			setViceInfo(this.playersInfo.leader.get(0).ID, this.playersInfo.leader.get(0).touxiangURL, this.playersInfo.leader.get(0).nicheng,
							this.playersInfo.leader.get(0).shanchangwz, this.playersInfo.leader.get(0).number);
		}
		// 给球员列表赋值
		this.players = this.playersInfo.data;
		this.playersAdapter = new NewTeamPlayersAdapter(mActivity, this.players);
		// 给球员设置适配器
		this.playersGrid.setAdapter(this.playersAdapter);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SELECT_CONTACTS && resultCode == Activity.RESULT_OK) {
			// 请求接口，添加选中的联系人
			String userId = data.getStringExtra("userid");
			LogUtils.v("userId:-----" + userId);
			addPlayer(this.role, userId);
		}
	}

	/**
	 * Shows the progress dialog, then queues TeamActionTask97 with the role and chosen user id on
	 * the shared thread pool; the call returns at once.
	 */
	private void addPlayer(String role, String userId) {
		this.progressDialog.show();
		ThreadPoolHolder.getThreadPool().execute(new TeamActionTask97(this, role, userId));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_captain:
			// Uses the id, name and avatar URL that setCaptainInfo saved; the vice case below uses
			// the values from setViceInfo.
			this.intent = new Intent(this.mActivity, NewMyDetailMessageActivity2.class);
			this.intent.putExtra(Constant.CHAXUN_ID, this.captainId);
			this.intent.putExtra("nicheng", this.captainName);// 姓名
			this.intent.putExtra("touxiangurl", this.captainAvatarUrl);// 头像
			startActivity(this.intent);
			break;
		case R.id.rl_vice:
			this.intent = new Intent(this.mActivity, NewMyDetailMessageActivity2.class);
			this.intent.putExtra(Constant.CHAXUN_ID, this.viceId);
			this.intent.putExtra("nicheng", this.viceName);// 姓名
			this.intent.putExtra("touxiangurl", this.viceAvatarUrl);// 头像
			startActivity(this.intent);
			break;
		case R.id.btn_set_vice:
			LogUtils.v("任命卫队长");
			// 请求网络，任命副队长
			appointViceCaptain(this.role, this.players.get(this.selectedIndex).ID);
			if (this.actionPopup != null) {
				this.actionPopup.dismiss();
			}
			break;
		case R.id.btn_set_manager:
			LogUtils.v("任命卫领队");
			// 任命领队
			appointManager(this.role, this.players.get(this.selectedIndex).ID);
			if (this.actionPopup != null) {
				this.actionPopup.dismiss();
			}
			break;
		case R.id.btn_delete:
			LogUtils.v("删除");
			// 删除球员
			deletePlayer(this.role, this.players.get(this.selectedIndex).ID);
			if (this.actionPopup != null) {
				this.actionPopup.dismiss();
			}
			break;
		default:
			break;
		}
	}

	
	/**
	 * Loads the avatar through the shared ImageLoader, shows the position only if it is in
	 * positionNames, and saves id, name, avatar URL and number for the captain click.
	 */
	final void setCaptainInfo(String ID, String avatarUrl, String nickName, String playerPosition, String playerNumber) {
		ImageLoader.getInstance().displayImage(avatarUrl, this.captainAvatar, ImageOptions.getOptions());
		this.captainNameView.setText(nickName);
		if (this.positionNames.contains(playerPosition)) {
			this.captainPositionView.setText(playerPosition);
		} else {
			this.captainPositionView.setText("");
		}
		this.captainNumberView.setText(playerNumber);
		// 给队长信息一些信息用于进入个人详情页面
		this.captainId = ID;
		this.captainName = nickName;
		this.captainAvatarUrl = avatarUrl;
		this.captainNumberDisplay = playerNumber;

		this.captainNumber = playerNumber;
	}

	/**
	 * Same display rules as setCaptainInfo for the vice row; it also keeps the raw position, saved
	 * even when it is not shown.
	 */
	final void setViceInfo(String ID, String avatarUrl, String nickName, String playerPosition, String playerNumber) {
		ImageLoader.getInstance().displayImage(avatarUrl, this.viceAvatar, ImageOptions.getOptions());
		this.viceNameView.setText(nickName);
		if (this.positionNames.contains(playerPosition)) {
			this.vicePositionView.setText(playerPosition);
		} else {
			this.vicePositionView.setText("");
		}
		this.viceNumberView.setText(playerNumber);
		// 给副队长信息一些信息用于进入个人详情页面
		this.viceId = ID;
		this.viceName = nickName;
		this.viceAvatarUrl = avatarUrl;
		this.viceNumber = playerNumber;
		this.vicePosition = playerPosition;
	}

	/**
	 * Appointing a vice captain or a manager queues its task without showing a progress dialog,
	 * unlike adding and deleting.
	 */
	private void appointViceCaptain(String role, String playerId) {
		ThreadPoolHolder.getThreadPool().execute(new TeamActionTask95(this, role, playerId));
	}

	// 在线程池中重新执行球员任务
	final void refreshPlayers() {
		ThreadPoolHolder.getThreadPool().execute(new TeamPlayersLoadTask(this));
	}

	private void appointManager(String role, String playerId) {
		ThreadPoolHolder.getThreadPool().execute(new TeamActionTask94(this, role, playerId));
	}

	private void deletePlayer(String role, String playerId) {
		// A new dialog replaces the one from setListeners on each delete, so progressDialog refers
		// to the latest one.
		this.progressDialog = new ProgressDialog(this.mActivity);
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.show();
		ThreadPoolHolder.getThreadPool().execute(new TeamActionTask96(this, role, playerId));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.v("点击了条目==" + position);
		this.selectedItem = position;
		// The position equal to players.size() is the cell past the last player and is treated as
		// the add-player cell.
		if (position == this.players.size()) {
			// 如果是队长就进入好友页面添加球员
			if (this.captainId.equals(this.userId)) {
				LogUtils.v("点击进入好友页面去添加球员");
				this.intent = new Intent(this.mActivity, SelectContactsActivity.class);
				String groupId = this.mActivity.getIntent().getStringExtra(Constant.EASEGROUPID);
				this.intent.putExtra("groupId", groupId);
				// 已有成员列表
				this.existingMemberIds = new ArrayList<String>();
				this.existingMemberIds.add(this.viceId);
				this.existingMemberIds.add(this.captainId);
				// 将球员的ID加入已有成员列表
				for (TeamPlayInfoListBean.TeamPlayerInfo player : this.players) {
					this.existingMemberIds.add(player.ID);
				}
				this.intent.putStringArrayListExtra("exitingMembers", this.existingMemberIds);
				// Started from the fragment itself, so the result comes back to this fragment's
				// onActivityResult with REQUEST_SELECT_CONTACTS.
				startActivityForResult(this.intent, REQUEST_SELECT_CONTACTS);
			} else {
				Util.ToastShort(this.mActivity, "您不是队长！");
			}
		} else {
			LogUtils.v("点击进入球员资料页面");
			this.intent = new Intent(this.mActivity, NewMyDetailMessageActivity2.class);
			this.intent.putExtra(Constant.CHAXUN_ID, this.players.get(position).ID);
			this.intent.putExtra("nicheng", this.players.get(position).nicheng);// 姓名
			this.intent.putExtra("touxiangurl", this.players.get(position).touxiangURL);// 头像
			startActivityForResult(this.intent, REQUEST_PLAYER_DETAIL);
		}
	}

	// 长按弹出操作球员的选择框,并记住条目的索引
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.v("长按了条目==" + position);
		// selectedIndex is saved even for the add cell, but the popup only opens for a real
		// player.
		this.selectedIndex = position;
		// 如果不是加号则弹出操作框
		if (position != this.players.size()) {
			showActionPopup(view);
		}
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}

	/**
	 * 显示操作球员的提示框
	 */
	void showActionPopup(View parent) {
		View inflate = ViewUtils.inflate(R.layout.pop_team_action_menu);
		Button setVice = (Button) inflate.findViewById(R.id.btn_set_vice);
		Button setManager = (Button) inflate.findViewById(R.id.btn_set_manager);
		Button delete = (Button) inflate.findViewById(R.id.btn_delete);
		setVice.setOnClickListener(this);
		setManager.setOnClickListener(this);
		delete.setOnClickListener(this);
		// Full width and content height; with setFocusable and a non-null background, touches
		// outside the popup or the back key close it.
		this.actionPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获得焦点
		this.actionPopup.setFocusable(true);
		this.actionPopup.setBackgroundDrawable(new BitmapDrawable());
		// 在底部弹出
		this.actionPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public ResultState onLoad() {
		// A network type of 0 shows a toast and reports an error without making any request.
		if (MiscUtils.getNetworkType(getActivity()) == 0) {
			Toast.makeText(getActivity(), "网络连接错误，请检查...", Toast.LENGTH_SHORT).show();
			return ResultState.STATE_ERROR;
		} else {
			// 先取出userId
			this.userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
			// 获取环信id
			this.easeGroupId = this.mActivity.getIntent().getStringExtra(Constant.EASEGROUPID);
			// 获取球员列表
			try {
				this.playersProtocol = new TeamPlayInfoProtocol(this.role);
				this.playersInfo = (TeamPlayInfoListBean) this.playersProtocol.getData(Constant.CACHE_TIME_NO);

				// A non-null result needs at least one cap entry: with an empty cap list get(0)
				// throws and the catch returns STATE_ERROR, while a null result gives STATE_EMPTY.
				if (playersInfo != null) {
					this.captainId = this.playersInfo.cap.get(0).ID;
					return ResultState.STATE_SUCCESSED;
				} else {
					return ResultState.STATE_EMPTY;
				}

			} catch (Exception e) {
				e.printStackTrace();
				return ResultState.STATE_ERROR;
			}
		}
	}
}
