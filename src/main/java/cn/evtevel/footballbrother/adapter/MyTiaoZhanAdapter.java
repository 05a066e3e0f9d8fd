/*
 * Binds challenge records to list rows. Each row shows the other team, a status text chosen from
 * type and isoperate, and buttons whose visibility depends on two things: whether the user is the
 * challenged captain, and whether the other captain is already a contact. getView first resets
 * every action button to hidden, then branches on type; type "1" rows go to handleChallenge.
 * Clicks go to small listener classes that are given this adapter. showReasonDialog and
 * loadChallengeChat build the reason and reply dialogs. pinglun starts a ChallengeChatThread once
 * the comment is non-empty.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.TiaozhanTuiSongActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.base.OnItemActionListener;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean.TiaoZhanChatListBean;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean.TiaoZhanTuiListSongBean;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ListViewUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.PingLunListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * 挑战推送列表（我的挑战）。type "1"：我方（my）向对方（opp）发起的挑战；type "2"：对方（my）向我方球队
 * （opp）发起的挑战，由 opp 的队长接受或拒绝。isoperate："0" 等待操作，"1" 已接受，"2" 已拒绝。
 * getView 把当前行的 holder、回复按钮、加好友按钮、评论列表和状态写到字段里，handleChallenge 读这些字段，
 * 所以只在 getView 内调用它。
 */
public class MyTiaoZhanAdapter extends BaseAdapter {

	TiaozhanTuiSongActivity activity;
	/** 最近绑定的一行的 holder */
	MyTiaoZhanAdapter.ViewHolder holder;
	private TiaoZhanTuiSongBean tuiSongBean;
	/**
	 * The isoperate value of the row being bound; handleChallenge reads it, so it is only valid
	 * during getView.
	 */
	private String state;
	String oppCaptainId;
	/**
	 * Replaced by the comments of the last bound row that has any, not kept per row.
	 */
	List<TiaoZhanChatListBean> chatBeans = new ArrayList<TiaoZhanChatListBean>();
	/**
	 * Like holder, this and commentList point at the most recently bound row only.
	 */
	TiaoZhanChatAdapter chatAdapter;
	PingLunListView commentList;
	OnItemActionListener callback;

	/**
	 * Looked up again on every bind rather than cached in the holder.
	 */
	private Button replyButton;// 回复
	private Button addFriendButton;// 加好友

	public Handler handler = new ChallengeHandler(this);

	public MyTiaoZhanAdapter(TiaozhanTuiSongActivity activity,
			TiaoZhanTuiSongBean tuiSongBean, OnItemActionListener callback) {
		this.activity = activity;
		this.tuiSongBean = tuiSongBean;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		// data must be non-null; its order fixes the row positions.
		return tuiSongBean.data.size();
	}

	@Override
	public Object getItem(int position) {
		return tuiSongBean.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ViewUtils.inflate(R.layout.my_tiaozhan_item);
			holder = new MyTiaoZhanAdapter.ViewHolder(this);
			holder.teamLogo = (ImageView) convertView.findViewById(R.id.team_logo);
			holder.teamName = (TextView) convertView.findViewById(R.id.tv_team);
			holder.content = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.time = (TextView) convertView.findViewById(R.id.tv_last_time);
			holder.ll_button = (LinearLayout) convertView.findViewById(R.id.ll_button);
			holder.refresue = (Button) convertView.findViewById(R.id.btnRefuse);
			holder.ok = (Button) convertView.findViewById(R.id.btnAccept);
			holder.btn_add = (Button) convertView.findViewById(R.id.btn_add);
			holder.btn_chat = (Button) convertView.findViewById(R.id.btn_chat);
			holder.operate = (TextView) convertView.findViewById(R.id.tv_operate);
			convertView.setTag(holder);
		} else {
			holder = (MyTiaoZhanAdapter.ViewHolder) convertView.getTag();
		}
		commentList = (PingLunListView) convertView.findViewById(R.id.lv_chat);
		replyButton = (Button) convertView.findViewById(R.id.btn_reply);
		addFriendButton = (Button) convertView.findViewById(R.id.btn_accept);

		TiaoZhanTuiListSongBean bean = tuiSongBean.data.get(position);
		state = bean.isoperate;
		String myId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		// 对方队长：我发起的挑战是 oppcaptainid，别人向我发起的挑战是 mycaptainid
		String otherCaptainId = "1".equals(bean.type) ? bean.oppcaptainid : bean.mycaptainid;
		// isFriend decides the reply, add-friend and chat buttons. Example: type "2", isoperate
		// "1", the other captain not a contact gives reply, add friend and comments shown, with
		// chat hidden.
		boolean isFriend = ChatSessionUtils.getContactList(activity).containsKey(otherCaptainId);

		holder.time.setText(bean.challengetime);
		// Defaults for every bind, so a recycled row left in another state starts from hidden
		// action buttons and a visible status.
		holder.ll_button.setVisibility(View.VISIBLE);
		holder.ok.setVisibility(View.GONE);
		holder.refresue.setVisibility(View.GONE);
		holder.btn_add.setVisibility(View.GONE);
		holder.btn_chat.setVisibility(View.GONE);
		holder.operate.setVisibility(View.VISIBLE);
		// 回复与评论列表只在挑战被接受、双方还不是好友时出现
		boolean showReply = "1".equals(state) && !isFriend;
		replyButton.setVisibility(showReply ? View.VISIBLE : View.GONE);
		addFriendButton.setVisibility(showReply ? View.VISIBLE : View.GONE);
		commentList.setVisibility(showReply ? View.VISIBLE : View.GONE);

		// Only type "1" counts as a sent challenge; any other value, null included, is treated as
		// received.
		if ("1".equals(bean.type)) {
			// 挑战
			handleChallenge(bean, otherCaptainId);
		} else {
			// 被挑战
			ImageLoader.getInstance().displayImage(bean.myteamlogo, holder.teamLogo,
					ImageOptions.getDisplayOptions());
			holder.teamName.setText(bean.myteamname);
			holder.content.setText("“" + bean.myteamname + "”向你的“" + bean.oppteamname
					+ "”发起了挑战！\n" + bean.message);
			// For a received challenge the challenger is the my* side, so the logo opens that
			// team.
			holder.teamLogo.setOnClickListener(new OpenMyTeamClickListener(this, bean));
			holder.btn_chat.setOnClickListener(new ChallengeChatClickListener(this, otherCaptainId));
			// 只有被挑战球队的队长可以接受或拒绝
			boolean isCaptain = myId != null && myId.equals(bean.oppcaptainid);
			if ("0".equals(state)) {
				// Example: isoperate "0" with the user as oppcaptainid and not a friend shows
				// accept, refuse and add friend; any other user only sees the waiting text.
				if (isCaptain) {
					holder.operate.setText("等待操作!");
					holder.ok.setVisibility(View.VISIBLE);
					holder.refresue.setVisibility(View.VISIBLE);
					holder.btn_add.setVisibility(isFriend ? View.GONE : View.VISIBLE);
					// Accept and refuse use different listener classes, each given the row view,
					// the position and its own button id.
					holder.ok.setOnClickListener(new ChallengeChoiceClickListener(this,
							convertView, position, holder.ok.getId()));
					holder.refresue.setOnClickListener(new ChallengeActionClickListener(this,
							convertView, position, holder.refresue.getId()));
				} else {
					holder.operate.setText("等待队长操作");
				}
			} else if ("1".equals(state)) {
				if (isFriend) {
					holder.operate.setText("您已接受了对方的挑战，可以直接聊天！");
					holder.btn_chat.setVisibility(View.VISIBLE);
				} else {
					holder.operate.setText("您已接受了对方的挑战，可以直接回复对方，也可以点击加好友让你们成为好友，可以更方便的沟通！");
				}
			} else if ("2".equals(state)) {
				holder.operate.setText("您已拒绝了对方的挑战！");
			}
		}

		// 评论列表
		List<TiaoZhanChatListBean> chatList = bean.chatList;
		// A row without comments hides the list, even when showReply made it visible above.
		if (chatList != null && chatList.size() > 0) {
			chatBeans = chatList;
			chatAdapter = new TiaoZhanChatAdapter(activity, chatList);
			commentList.setAdapter(chatAdapter);
			ListViewUtils.setListViewHeight(commentList);
		} else {
			commentList.setVisibility(View.GONE);
		}

		// Listeners are set on every bind, even for hidden buttons, so each button acts on this
		// row's bean and captain.
		replyButton.setOnClickListener(new ChallengeAcceptClickListener(this, bean, otherCaptainId));
		holder.btn_add.setOnClickListener(new ChallengeAddFriendClickListener(this, otherCaptainId));
		addFriendButton.setOnClickListener(new OpponentAddFriendClickListener(this, otherCaptainId));
		return convertView;
	}

	/**
	 * 我方发起的挑战：显示对方球队，接受与拒绝由对方操作。依赖 getView 里当前行的 holder 和 state。
	 */
	public void handleChallenge(TiaoZhanTuiListSongBean bean, String oppCaptainId) {
		ImageLoader.getInstance().displayImage(bean.oppteamlogo, holder.teamLogo,
				ImageOptions.getDisplayOptions());
		holder.teamName.setText(bean.oppteamname);
		holder.content.setText("你的“" + bean.myteamname + "”向“" + bean.oppteamname
				+ "”发起了挑战！\n" + bean.message);
		// For a sent challenge the other team is the opp side, so the logo opens that team.
		holder.teamLogo.setOnClickListener(new OpenOpponentTeamClickListener(this, bean));
		// Hidden again here, so a challenger never sees accept or refuse.
		holder.ok.setVisibility(View.GONE);
		holder.refresue.setVisibility(View.GONE);
		holder.btn_chat.setOnClickListener(new OpponentChatClickListener(this, oppCaptainId));
		// oppCaptainId is the same other-captain id that getView computed, so this agrees with
		// getView's isFriend.
		boolean isFriend = ChatSessionUtils.getContactList(activity).containsKey(oppCaptainId);
		// state must already hold this row's isoperate; getView sets it before calling.
		if ("0".equals(state)) {
			holder.operate.setText("等待对方球队操作");
		} else if ("1".equals(state)) {
			if (isFriend) {
				holder.operate.setText("对方已接受了您的挑战，可以直接聊天！");
				holder.btn_chat.setVisibility(View.VISIBLE);
			} else {
				holder.operate.setText("对方已接受了您的挑战，可以直接回复对方，也可以点击加好友让你们成为好友，可以更方便的沟通！");
			}
		} else if ("2".equals(state)) {
			holder.operate.setText("对方拒绝了您的挑战!");
		}
	}

	/** 拒绝挑战时填写理由的对话框；确定后把理由交给 callback。 */
	void showReasonDialog(View layout, int position, int flag) {
		DialogBuilder db = new DialogBuilder(activity);
		db.setTitle("理由");
		// The row view, position and flag pass unchanged to the confirm listener together with the
		// dialog.
		db.setPositiveButton("确定", new ChallengeReplyDialogConfirmListener(this, db, layout,
				position, flag));
		db.setNegativeButton("取消", new ChallengeDialogCancelListener(this));
		// setReadOnly(false) lets the user type the text; the dialog opens with empty content.
		db.setReadOnly(false).create("").show();
	}

	/** 回复对方的对话框；确定后把内容发到挑战的聊天里。 */
	void loadChallengeChat(String challengeId, String senderId, String receiverId,
			List<TiaoZhanChatListBean> chatList) {
		DialogBuilder db = new DialogBuilder(activity);
		db.setTitle("回复");
		// The three ids travel with the confirm listener, together with the dialog that holds the
		// typed reply.
		db.setPositiveButton("确定", new ChallengeCommentDialogConfirmListener(this, db,
				challengeId, senderId, receiverId));
		db.setNegativeButton("取消", new ChallengeCommentDialogCancelListener(this));
		db.setReadOnly(false).create("").show();
	}

	// 提交评论
	public void pinglun(String challengeId, String senderId, String receiverId, String comment) {
		// comment must be non-null. An empty string stops here with a toast and sends nothing; a
		// string of spaces still passes.
		if (comment.isEmpty()) {
			Toast.makeText(activity, "请填入评论内容", Toast.LENGTH_LONG).show();
			return;
		}
		// A new thread per comment, so the send runs off the UI thread.
		new ChallengeChatThread(this, challengeId, senderId, receiverId, comment).start();
	}

	/**
	 * Caches a row's child views; it is the row view's tag, which TiaozhanTuiSongActivity reads back.
	 */
	public class ViewHolder {
		public ImageView teamLogo;
		public TextView teamName;
		public TextView content;
		public TextView time;
		public TextView operate;
		public LinearLayout ll_button;
		public Button refresue;// 拒绝
		public Button ok;// 接受
		public Button btn_add;// 加好友
		public Button btn_chat;// 聊天
		/**
		 * The adapter this holder was created for.
		 */
		final MyTiaoZhanAdapter owner;

		public ViewHolder(MyTiaoZhanAdapter owner) {
			this.owner = owner;
		}
	}
}
