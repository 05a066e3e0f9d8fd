/*
 * Renders feed entries from a FriendCirclBean, inflating a fresh row for every position. Each row
 * gets an avatar, text, a comment list and like styling. Liker ids are gathered into a set, which
 * gives the distinct like count and whether the local user is among the likers. Click listeners,
 * the dialog and the worker threads receive this adapter, and the adapter keeps its latest targets
 * and texts in fields. The viewHolder, pingLunList, favourList and favourAdapter fields are
 * overwritten on each getView call, so they always refer to the most recently built row. A
 * FriendCircleHandler bound to this adapter is created with each instance.
 */
package cn.evtevel.footballbrother.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendCirclBean;
import cn.evtevel.footballbrother.bean.FriendCirclBean.FavourList;
import cn.evtevel.footballbrother.bean.FriendCirclBean.PointGoodList;
import cn.evtevel.footballbrother.bean.FriendCirclBean.UserMessageData;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ListViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.NoScrollGridView;
import cn.evtevel.footballbrother.widget.PingLunListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressLint("InflateParams")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class FriendCircleAdapter extends BaseAdapter {
	private List<PointGoodList> pointGoodList;
	private FriendCirclBean friendCircle;
	Context context;
	private LayoutInflater inflater;
	List<FavourList> favourList;
	PingLunListView pingLunList;
	/**
	 * Recomputed for each row in getView, so it only reflects the last row built.
	 */
	boolean liked = false;
	Refreshable callBackListener;
	FavourListAdapter favourAdapter = null;
	String commentText;
	String commentReplyTo;
	/**
	 * Replaced on every getView call, and initPointGood styles whichever row this field points to
	 * at that moment.
	 */
	private FriendCircleViewHolder viewHolder = null;
	/**
	 * Built with this adapter at construction time, so each adapter instance has its own handler.
	 */
	public Handler handler = new FriendCircleHandler(this);

	public FriendCircleAdapter(Context context, FriendCirclBean data) {
		super();
		this.context = context;
		this.friendCircle = data;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The target id, content and list are handed to CommentConfirmListener, which only acts when
	 * the positive button is pressed. The dialog is created with an empty string argument.
	 */
	protected void showCommentDialog(String pointTargetId, String content, List<FavourList> favourList2) {
		final DialogBuilder dialogBuilder = new DialogBuilder(context);
		dialogBuilder.setTitle("发表评论");
		dialogBuilder.setPositiveButton("确定", new CommentConfirmListener(this, dialogBuilder, content, favourList2,
				pointTargetId));
		dialogBuilder.setNegativeButton("取消", new CancelClickListener(this));

		dialogBuilder.create("").show();
	}

	public Refreshable getCallBackListernr() {
		return callBackListener;
	}

	@Override
	public int getCount() {
		return friendCircle.data.size();
	}

	@Override
	public Object getItem(int position) {
		return friendCircle.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// 每次都重新创建条目视图，不复用convertView
		RelativeLayout layout = null;
		if (null == layout) {
			layout = (RelativeLayout) inflater.inflate(R.layout.layout_friendcirl_item, null);
			// A new holder is made for every row and assigned to the shared field, so earlier rows
			// no longer match the field.
			viewHolder = new FriendCircleViewHolder(this);
			viewHolder.avatar = (CircleImageView) layout.findViewById(R.id.user_logo);
			viewHolder.nameView = (TextView) layout.findViewById(R.id.user_name);
			viewHolder.timeView = (TextView) layout.findViewById(R.id.txttime);
			viewHolder.contentView = (TextView) layout.findViewById(R.id.content);
			viewHolder.imageGrid = (NoScrollGridView) layout.findViewById(R.id.layoutpics);
			viewHolder.commentLayout = (LinearLayout) layout.findViewById(R.id.comment);
			viewHolder.commentView = (TextView) layout.findViewById(R.id.comment_number);
			viewHolder.commentCountView = (TextView) layout.findViewById(R.id.praise_count);
			viewHolder.moreView = (TextView) layout.findViewById(R.id.tv_zan);
			viewHolder.praiseIcon = (ImageView) layout.findViewById(R.id.img_zan);
			viewHolder.praiseLayout = (LinearLayout) layout.findViewById(R.id.img_zan_layout);
			viewHolder.commentInput = (EditText) layout.findViewById(R.id.commentInput);
			layout.setTag(viewHolder);
		} else {
			viewHolder = (FriendCircleViewHolder) layout.getTag();
		}

		final UserMessageData data = friendCircle.data.get(position);

		// The local user's own posts take their avatar URL from LocalUserInfo. Other users are
		// looked up through ChatSessionUtils, and if that lookup returns null the freshly inflated
		// view keeps its layout default.
		if (data.userid.equals(LocalUserInfo.getInstance().getUserInfo(Constant.ID))) {
			ImageLoader.getInstance().displayImage(LocalUserInfo.getInstance().getUserInfo(Constant.TOUXIANGURL),
					viewHolder.avatar, ImageOptions.getDisplayOptions());
		} else {

			if (null != ChatSessionUtils.getUser(context, data.userid)) {
				ImageLoader.getInstance().displayImage(ChatSessionUtils.getUser(context, data.userid).touxiangURL,
						viewHolder.avatar, ImageOptions.getDisplayOptions());
			}
		}
		// Field reassigned per row, so only the latest row's comment list stays reachable through
		// it.
		pingLunList = (PingLunListView) layout.findViewById(R.id.pinglunlist);
		viewHolder.contentView.setText(data.talkcontent);
		viewHolder.timeView.setText(data.pubdate);
		viewHolder.nameView.setText(data.nicheng);
		// Each listener receives this adapter and this row's data item, so a tap acts on the entry
		// at this position.
		viewHolder.commentInput.setOnClickListener(new PraiseClickListener(this, data));
		viewHolder.commentLayout.setOnClickListener(new PraiseColorClickListener(this, data));

		// The set is handed to LikeClickListener before it is filled below. The listener holds the
		// same set object, so it sees the ids added afterwards.
		final Set<String> pointId = new HashSet<String>();
		viewHolder.praiseLayout.setOnClickListener(new LikeClickListener(this, pointId, data));
		// Rows with comments get a FavourListAdapter and a goldenrod comment label. Rows with a
		// null or empty list get a black label.
		if (null != data.favourList && 0 != data.favourList.size()) {
			favourList = data.favourList;
			favourAdapter = new FavourListAdapter(context, data.favourList);
			pingLunList.setAdapter(favourAdapter);

			ListViewUtils.setListViewHeight(pingLunList);
			viewHolder.commentView.setTextColor(context.getResources().getColor(R.color.goldenrod));
		} else {
			viewHolder.commentView.setTextColor(Color.BLACK);
		}
		if (null != data.pointgoodList && 0 != data.pointgoodList.size()) {

			pointGoodList = data.pointgoodList;
			// Repeated ids collapse in the set. Entries from users a, b and a give a count of 2
			// and display "(2)".
			for (int i = 0; i < data.pointgoodList.size(); i++) {
				pointId.add(data.pointgoodList.get(i).pointuserid);
			}
			int likeCount = pointId.size();

			if (pointId.contains(LocalUserInfo.getInstance().getUserInfo(Constant.ID))) {
				liked = true;
			} else {
				liked = false;
			}
			// Called here, right after viewHolder was set for this row, so the styling lands on
			// the row being returned.
			initPointGood(likeCount, liked);
		} else {
			// No likes means a count of 0 and unliked styling.
			liked = false;
			initPointGood(0, liked);
		}

		return layout;
	}

	// 初始化点赞人数
	public void initPointGood(int pointGoodCount, boolean liked) {

		// Liked rows get the point_purple drawable and goldenrod text; other rows get point_normal
		// and black. A count of 3 shows as "(3)", and a negative count changes nothing.
		if (pointGoodCount >= 0) {
			if (liked) {
				viewHolder.praiseIcon.setBackgroundResource(R.drawable.point_purple);
				viewHolder.moreView.setTextColor(context.getResources().getColor(R.color.goldenrod));
				viewHolder.commentCountView.setTextColor(context.getResources().getColor(R.color.goldenrod));
			} else {
				viewHolder.praiseIcon.setBackgroundResource(R.drawable.point_normal);
				viewHolder.moreView.setTextColor(Color.BLACK);
				viewHolder.commentCountView.setTextColor(Color.BLACK);
			}
			viewHolder.commentCountView.setText("(" + pointGoodCount + ")");
		}
	}

	// 评论
	private String pointTargetId;
	/**
	 * Filled by showPointDialog from its second argument.
	 */
	private String pointTargetName;
	/**
	 * Filled by pinglun before its empty check, so the field changes even when no thread starts.
	 */
	private String commentTarget;
	private String pendingKey;

	public void pinglun(String commentTarget, String commentText, String commentReplyTo, List<FavourList> favourList) {
		this.commentTarget = commentTarget;
		this.commentText = commentText;
		this.commentReplyTo = commentReplyTo;
		// Empty text shows a toast and starts no thread. Otherwise a FavourThread gets the target
		// and text.
		if (commentText.isEmpty()) {
			Toast.makeText(context, "请填入评论内容", Toast.LENGTH_LONG).show();
		} else {

			new FavourThread(this, commentTarget, commentText).start();
		}
	}

	public void setCallBackListernr(Refreshable callBackListernr) {
		this.callBackListener = callBackListernr;
	}

	// 点赞
	public void showPointDialog(String body, String pointTargetId, List<PointGoodList> pointgoodList) {
		// The first argument lands in pointTargetId and the second in pointTargetName. Only body
		// is passed to the PraiseThread started next.
		this.pointTargetId = body;
		this.pointTargetName = pointTargetId;
		new PraiseThread(FriendCircleAdapter.this, body).start();
	}
}
