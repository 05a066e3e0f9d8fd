package cn.evtevel.footballbrother.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.YuezhanTuisongActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.base.OnItemActionListener;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean.YueZhanChatListBean;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean.YueZhanListBean;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ListViewUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.PingLunListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists match-up ("约战") push items for the current user. getView writes the fields holder,
 * replyButton, acceptButton, chatListView and state for the row it is binding. bindChallengeItem
 * and oppTeam read those fields, so they are only valid when called from inside getView.
 */
public class MyYueZhanAdapter extends BaseAdapter {
	
	YuezhanTuisongActivity activity;
	/**
	 * Shared field, not a local: it always points at the holder of the row most recently bound.
	 */
	MyYueZhanAdapter.ViewHolder holder;
	private LayoutInflater inflater;
	private YueZhanTuiSongBean tuiSongBean;
	private String comment, state, state1, state2;
	String state3;
	String unusedText4;
	List<YueZhanTuiSongBean.YueZhanChatListBean> chatItems = new ArrayList<YueZhanTuiSongBean.YueZhanChatListBean>();
	YueZhanChatAdapter chatAdapter;
	PingLunListView chatListView;
	OnItemActionListener callback;
	
	private Button replyButton;//回复
	private Button acceptButton;

	public MyYueZhanAdapter(YuezhanTuisongActivity activity,
			YueZhanTuiSongBean tuiSongBean, OnItemActionListener callback) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.tuiSongBean = tuiSongBean;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		// tuiSongBean.data must be non-null; every row is read from it by index.
		return tuiSongBean.data.size();
	}

	@Override
	public Object getItem(int position) {
		return tuiSongBean.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = ViewUtils.inflate(R.layout.my_challenge_item);
			holder = new MyYueZhanAdapter.ViewHolder(this);
			holder.teamLogo = (ImageView) convertView
					.findViewById(R.id.team_logo);
			holder.teamName = (TextView) convertView.findViewById(R.id.tv_team);
			holder.content = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_last_time);
			holder.ll_button = (LinearLayout) convertView
					.findViewById(R.id.ll_button);
			holder.refresue = (Button) convertView
					.findViewById(R.id.refuse_button);
			holder.ok = (Button) convertView.findViewById(R.id.ok_button);
			holder.btn_add = (Button) convertView.findViewById(R.id.btn_add);
			holder.btn_chat = (Button) convertView.findViewById(R.id.btn_chat);
			holder.operate = (TextView) convertView
					.findViewById(R.id.tv_operate);
			convertView.setTag(holder);
		} else {
			holder = (MyYueZhanAdapter.ViewHolder) convertView.getTag();
		}
		// 回复
		chatListView = ((PingLunListView) convertView.findViewById(R.id.lv_chat));
		// These three views are looked up on every bind rather than kept in the holder. They
		// overwrite adapter fields, so only the row being bound may touch them.
		replyButton = ( (Button) convertView.findViewById(R.id.btn_reply));
		acceptButton = ((Button) convertView.findViewById(R.id.btn_accept));
		// Recycled buttons still carry an older row's position until this reset.
		holder.ok.setTag(position);
		holder.refresue.setTag(position);
		final YueZhanTuiSongBean.YueZhanListBean tuiSong = tuiSongBean.data
				.get(position);
		if ("1".equals(tuiSong.type)) {
			// 挑战
		} else {
			// 被挑战
		}
		ImageLoader.getInstance().displayImage(tuiSong.myteamlogo,
				holder.teamLogo, ImageOptions.getDisplayOptions());
		holder.content.setText("“" + tuiSong.myteamname + "”" + "应约了“"
				+ tuiSong.oppteamname + "”发布的约战请求！\n" + tuiSong.message);
		LogUtils.w("141dataBean.message==" + tuiSong.message);
		holder.time.setText(tuiSong.ftime);
		holder.teamName.setText(tuiSong.myteamname);
		holder.operate.setOnClickListener(new YueZhanDetailClickListener(this,
				tuiSong));
		holder.content.setOnClickListener(new YueZhanDetailItemClickListener(this,tuiSong));
		holder.teamLogo.setOnClickListener(new YueZhanDetailLinkClickListener(this,tuiSong));
		state = tuiSong.state;
		String oppcaptainid;

		// Baseline visibility depends on whether the local user is the opposing captain. The state
		// branches below run after this and may hide these views again. oppcaptainid must be
		// non-null here.
		if (tuiSong.oppcaptainid.equals(LocalUserInfo.getInstance()
				.getUserInfo(Constant.ID))) {
			holder.operate.setVisibility(View.VISIBLE);
			chatListView.setVisibility(View.VISIBLE);
			replyButton.setVisibility(View.VISIBLE);
			acceptButton.setVisibility(View.VISIBLE);
		} else {
			holder.operate.setVisibility(View.GONE);
			chatListView.setVisibility(View.GONE);
			replyButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
		}

		// 对方队长的id
		if ("1".equals(tuiSong.type)) {
			// Works out the other side's captain. For type "1" it is oppcaptainid, otherwise
			// mycaptainid. This id drives the friend check and the add, accept and reply actions.
			oppcaptainid = tuiSong.oppcaptainid;
		} else {
			oppcaptainid = tuiSong.mycaptainid;
		}
		// State "0" is pending, "1" accepted and "2" refused. Pending hides the chat area and
		// shows accept, refuse and add-friend.
		if ("0".equals(state)) {
			holder.ll_button.setVisibility(View.VISIBLE);
			holder.ok.setVisibility(View.VISIBLE);
			holder.refresue.setVisibility(View.VISIBLE);
			holder.btn_add.setVisibility(View.VISIBLE);
			holder.operate.setText("等待操作!");
			chatListView.setVisibility(View.GONE);
			replyButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
			
			holder.btn_chat.setVisibility(View.GONE);
		} else if ("1".equals(state)) {
			holder.ll_button.setVisibility(View.VISIBLE);
			holder.ok.setVisibility(View.GONE);
			holder.refresue.setVisibility(View.GONE);
			holder.btn_add.setVisibility(View.GONE);
			
			// An existing contact only needs the chat button. Otherwise the reply, accept and chat
			// list stay available so the two sides can get in touch.
			if(ChatSessionUtils.getContactList(activity).containsKey(oppcaptainid)){
				holder.operate.setText("您已接受了对方的应约，可以直接聊天！");
			}else{
				holder.operate
				.setText("您已接受了对方的应约，可以直接回复对方，也可以点击加好友让你们成为好友，可以更方便的沟通！");
			}
			
			
			if (tuiSong.ftime != null) {
				holder.time.setText(tuiSong.ftime);
			}
			if(ChatSessionUtils.getContactList(activity).containsKey(oppcaptainid)){
				chatListView.setVisibility(View.GONE);
				replyButton.setVisibility(View.GONE);
				acceptButton.setVisibility(View.GONE);
				
				holder.ok.setVisibility(View.GONE);
				holder.btn_chat.setVisibility(View.VISIBLE);
				
				holder.refresue.setVisibility(View.GONE);
			}else{
				chatListView.setVisibility(View.VISIBLE);
				replyButton.setVisibility(View.VISIBLE);
				acceptButton.setVisibility(View.VISIBLE);
			}
			
		} else if ("2".equals(state)) {
			holder.ll_button.setVisibility(View.VISIBLE);
			holder.ok.setVisibility(View.GONE);
			holder.refresue.setVisibility(View.GONE);
			holder.btn_add.setVisibility(View.GONE);
			holder.btn_chat.setVisibility(View.GONE);
			holder.operate.setText("您已拒绝了对方的应约！");
			if (tuiSong.ftime != null) {
				holder.time.setText(tuiSong.ftime);
			}
			chatListView.setVisibility(View.GONE);
			replyButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
			
		}

		// Runs after the state block, so the type-specific binding can overwrite the logo, texts
		// and visibility set above. Type "1" is the challenge side, and "2" and "3" are bound the
		// same way.
		if ("1".equals(tuiSong.type)) {
			// 挑战
			String captainId = tuiSong.oppcaptainid;
			String oppCaptain = tuiSong.mycaptainid;

			bindChallengeItem(tuiSong, captainId);

		} else if ("2".equals(tuiSong.type)) {
			// 被挑战
			int okId = holder.ok.getId();
			int refusedId = holder.refresue.getId();
			// The ok and refuse view ids let the shared listeners tell which button was pressed.
			oppTeam(tuiSong, convertView, position, okId, refusedId);
			String meCaptain = tuiSong.mycaptainid;
			String oppCaptain = tuiSong.oppcaptainid;

		} else if ("3".equals(tuiSong.type)) {
			int okId = holder.ok.getId();
			int refusedId = holder.refresue.getId();
			oppTeam(tuiSong, convertView, position, okId, refusedId);
		}
		
		//评论列表适配器
		{
			List<YueZhanTuiSongBean.YueZhanChatListBean> chatList = tuiSong.chatList;
			// A null or empty chat list hides the list even where the branches above made it
			// visible.
			if(chatList != null && chatList.size() > 0){
				chatAdapter = new YueZhanChatAdapter(activity, chatList);
				chatListView.setAdapter(chatAdapter);
				ListViewUtils.setListViewHeight(chatListView);
			}else{
				// 隐藏
				chatListView.setVisibility(View.GONE);
			}
		}
		
		//回复
		replyButton.setOnClickListener(new YueZhanApplyClickListener(this,tuiSong, oppcaptainid));
		// Listeners are replaced on every bind, because recycled views would otherwise act on
		// another row's captain.
		holder.btn_add.setOnClickListener(new OpponentCaptainClickListener(this,oppcaptainid));
		acceptButton.setOnClickListener(new TeamCaptainAddFriendClickListener(this,oppcaptainid));

		return convertView;
	}

	// 显示评论内容的对话框
	protected void showReplyDialog(final String mycaptainid,
			final String oppcaptainid, final String contentid,
			final List<YueZhanTuiSongBean.YueZhanChatListBean> chatList2) {
		// Reply dialog. Confirming passes both captain ids and the content id on to
		// CommentSubmitClickListener.
		final DialogBuilder db = new DialogBuilder(activity);
		db.setTitle("回复");
		db.setPositiveButton("确定", new CommentSubmitClickListener(this,
				db, mycaptainid, oppcaptainid, contentid));

		db.setNegativeButton("取消", new DialogDismissClickListener(this));

		db.create("").show();
	}

	/**
	 * Challenge-side binding. It shows the opponent's logo and name instead of the user's own
	 * team. It relies on holder and state from the current getView.
	 */
	final void bindChallengeItem(final YueZhanTuiSongBean.YueZhanListBean dataBean,
			final String oppCaptainId) {
		ImageLoader.getInstance().displayImage(dataBean.oppteamlogo,
				holder.teamLogo, ImageOptions.getDisplayOptions());
		holder.content.setText("你的“" + dataBean.myteamname + "”已应约了“"
				+ dataBean.oppteamname + "”发布的约战请求！" + "\n" + dataBean.message);
		LogUtils.w("483dataBean.message==" + dataBean.message);
		holder.teamName.setText(dataBean.oppteamname);
		holder.ok.setVisibility(View.GONE);
		holder.refresue.setVisibility(View.GONE);
		holder.btn_chat.setOnClickListener(new FightChatClickListener(this,oppCaptainId));

		// 判断是否为队长，是队长才显示可以操作
		String captainid = dataBean.mycaptainid;
		// Only our own captain gets the status text and the chat and reply controls. For anyone
		// else they are hidden, whatever the code above chose.
		if (captainid.equals(LocalUserInfo.getInstance().getUserInfo(
				Constant.ID))) {
			holder.operate.setVisibility(View.VISIBLE);
		} else {
			holder.operate.setVisibility(View.GONE);
			replyButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
			chatListView.setVisibility(View.GONE);
		}

		// 0等待对方操作 1已接受 2已拒绝
		if ("0".equals(state)) {
			holder.operate.setText("等待对方球队操作");
			// INVISIBLE rather than GONE, so the button keeps its space in the row.
			holder.btn_add.setVisibility(View.INVISIBLE);

		} else if ("1".equals(state)) {
			if(ChatSessionUtils.getContactList(activity).containsKey(oppCaptainId)){
				holder.operate.setText("对方已接受了您的应约，可以直接聊天！");
			}else{
				holder.operate
				.setText("对方已接受了您的应约，可以直接回复对方，也可以点击加好友让你们成为好友，可以更方便的沟通！");
			}
		} else if ("2".equals(state)) {
			holder.operate.setText("对方拒绝了您的应约!");
		}
	}

	// 是否同意应约的弹窗
	void showRejectDialog(View layout, final int position, final int flag) {

		// Reason dialog with an editable field. The position and flag go to
		// FightReplyDialogConfirmListener.
		final DialogBuilder db = new DialogBuilder(activity);
		db.setTitle("理由");
		db.setPositiveButton("确定", new FightReplyDialogConfirmListener(this,
				db, layout, position, flag));
		db.setNegativeButton("取消", new FightDialogCancelListener(this));

		db.setReadOnly(false).create("").show();
	}

	// 设置同意、拒绝和聊天按钮
	public void oppTeam(final YueZhanTuiSongBean.YueZhanListBean dataBean,
			final View layout, final int position, final int okId,
			final int refusedId) {
		// Binds the accept, refuse and chat buttons for types "2" and "3". If the opponent's team
		// group cannot be found, the whole button bar is hidden.
		TeamGroup teamGroup = TeamGroupUtils.getTeamGroup(activity,
				dataBean.oppteamgroupid);
		// On this side the other captain is mycaptainid, not oppcaptainid.
		final String oppCaptainId = dataBean.mycaptainid;

		if (teamGroup != null) {
			if(ChatSessionUtils.getContactList(activity).containsKey(oppCaptainId)){
				holder.btn_add.setVisibility(View.GONE);
			}
			// Only the opposing captain gets working buttons. Other members see a read-only status
			// line.
			if (dataBean.oppcaptainid.equals(LocalUserInfo.getInstance()
					.getUserInfo(Constant.ID))) {
				holder.ok.setOnClickListener(new FightChoiceClickListener(this,layout, position, okId));
				holder.refresue.setOnClickListener(new FightActionClickListener(this,layout,position, refusedId));
				holder.btn_chat.setOnClickListener(new FightUserChatClickListener(this,oppCaptainId));
			} else {
				holder.ok.setVisibility(View.GONE);
				holder.refresue.setVisibility(View.GONE);
				holder.btn_add.setVisibility(View.GONE);
				
				chatListView.setVisibility(View.GONE);
				acceptButton.setVisibility(View.GONE);
				replyButton.setVisibility(View.GONE);
				
				// 0等待对方操作 1已接受 2已拒绝
				if ("0".equals(state)) {
					holder.operate.setText("等待队长操作");
				} else if ("1".equals(state)) {
					holder.operate.setText("队长接受了应约");
				} else if ("2".equals(state)) {
					holder.operate.setText("队长拒绝了应约");
				}

			}
		} else {
			holder.ll_button.setVisibility(View.GONE);
		}

	}

	// 提交评论
	public void pinglun(String contentId, String oppCaptainId,
			String myCaptainId, String comment) {
		// An empty comment shows a toast and sends nothing. A null comment throws here.
		if (comment.isEmpty()) {
			Toast.makeText(activity, "请填入评论内容", Toast.LENGTH_LONG).show();
			return;
		}
		// The submission runs on its own thread, off the UI thread.
		new FightChatThread(this,contentId, oppCaptainId, myCaptainId, comment)
				.start();
	}
	
	public Handler handler = new YueZhanHandler(this);


/**
 * Caches a row's child views so recycled rows skip findViewById. owner is the adapter that created
 * it.
 */
public class  ViewHolder{
	
	public ImageView teamLogo;
	public TextView teamName;
	public TextView content;
	public TextView time;
	public TextView operate;
	public LinearLayout ll_button;
	public Button refresue;// 拒绝
	public Button ok;// 同意
	public Button btn_add;//加好友
	public Button btn_chat;//聊天
	final MyYueZhanAdapter owner;

	public ViewHolder(MyYueZhanAdapter owner)
	{
		this.owner = owner;
	}
}
}
