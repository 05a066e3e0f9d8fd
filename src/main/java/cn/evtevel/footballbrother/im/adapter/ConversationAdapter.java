/*
 * Draws each Easemob conversation as a row. One-to-one chats take their name and picture from
 * ChatSessionUtils.getUser, and other types take them from TeamGroupUtils.getTeamGroup. The last
 * message's "news" attribute picks a fixed screen name through PUSH_NAMES. conversationList is the
 * caller's list, and originalList is a copy that notifyDataSetChanged refills unless filtered is
 * set. The ConversationFilter made in getFilter receives originalList, and summary and formatTime
 * turn the last message into the row's text and time.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows of the conversation list: the other party (team name and flag for a group, nickname and
 * avatar for a person), the unread count, the last message and its time. The list handed in is
 * the one shown, so removing from the adapter removes from it.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {
	/** The push conversations, by their messages' "news", are named as the screens they open. */
	private static final Map<String, String> PUSH_NAMES = new HashMap<String, String>();
	static {
		// The keys are the "news" values held in Constant, and each maps to a fixed display name.
		PUSH_NAMES.put(Constant.YUEZHANTUISONG_TYPE, "我的约战");
		PUSH_NAMES.put(Constant.TIAOZHANTUISONG_TYPE, "我的挑战");
		PUSH_NAMES.put(Constant.NEWS_XITONGXIAOXI_TYPE, "系统消息");
	}
	private final Activity activity;
	/** What the filter shows: the list handed in. */
	List<EMConversation> conversationList;
	/** All conversations, as they were before filtering. */
	List<EMConversation> originalList;
	/**
	 * The flag is cleared after every notifyDataSetChanged, so setting it skips only the next
	 * refresh of originalList.
	 */
	boolean filtered;
	private ConversationFilter conversationFilter;

	public ConversationAdapter(Activity activity, int resource, List<EMConversation> objects) {
		super(activity, resource, objects);
		this.activity = activity;
		conversationList = objects;
		// The copy is a separate list, so clearing or filtering conversationList leaves it
		// unchanged.
		originalList = new ArrayList<EMConversation>(objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatRowViewHolder holder;
		// A new row stores its views in a ChatRowViewHolder tag, so a recycled row skips the
		// findViewById lookups.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.row_chat_history, null);
			holder = new ChatRowViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.statusText = (TextView) convertView.findViewById(R.id.unread_msg_number);
			holder.contentText = (TextView) convertView.findViewById(R.id.message);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (ChatRowViewHolder) convertView.getTag();
		}
		EMConversation conversation = getItem(position);
		String username = conversation.getUserName();
		EMMessage last = conversation.getLastMessage();
		// A conversation with no last message gets no push name; otherwise the "news" attribute is
		// looked up, and any value outside PUSH_NAMES gives null.
		String pushName = last == null ? null : PUSH_NAMES.get(last.getStringAttribute("news", ""));
		String picture;
		if (conversation.getType() == EMConversation.EMConversationType.Chat) {
			User user = ChatSessionUtils.getUser(activity, username);
			// A one-to-one chat is named by the push name first, then the nickname, then the raw
			// user name; group rows never use the push name.
			holder.nameText.setText(pushName != null ? pushName : TextUtils.isEmpty(user.getNick()) ? username : user.getNick());
			picture = user.getTouxiangURL();
		} else {
			TeamGroup group = TeamGroupUtils.getTeamGroup(activity, username);
			// When no team group is found, the raw conversation id is shown and the picture stays
			// null.
			holder.nameText.setText(group != null ? group.getTname() : username);
			picture = group != null ? group.getFlagurl() : null;
		}
		// A null picture is passed to the image loader as an empty string, the same way
		// BaseContactAdapter does it.
		ImageLoader.getInstance().displayImage(picture == null ? "" : picture, holder.avatar, ImageOptions.getAvatarOptions());
		int unread = conversation.getUnreadMsgCount();
		if (unread > 0) {
			holder.statusText.setText(String.valueOf(unread));
			holder.statusText.setVisibility(View.VISIBLE);
		} else {
			holder.statusText.setVisibility(View.INVISIBLE);
		}
		if (last != null) {
			holder.contentText.setText(summary(last));
			holder.timeText.setText(formatTime(last.getMsgTime()));
		} else {
			holder.contentText.setText("");
			holder.timeText.setText("");
		}
		// Only the last row hides its divider.
		holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
		return convertView;
	}

	/** What a message says in one line. */
	static String summary(EMMessage message) {
		// Voice and location messages get fixed labels; every other type is read as a text body.
		switch (message.getType()) {
		case VOICE:
			return "[语音]";
		case LOCATION:
			return "[位置]";
		default:
			return ((TextMessageBody) message.getBody()).getMessage();
		}
	}

	/** Today's times as 14:05, older ones as 03-21. */
	static String formatTime(long time) {
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(time);
		// Both year and day of year must match, so the same calendar day in another year shows as
		// a date. A message from 23:50 yesterday also shows its month and day, not its time.
		boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
				&& now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
		// A new formatter is made on each call, using the device's default time zone through
		// Calendar and Date.
		return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.CHINA).format(new Date(time));
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Only a refresh the filter did not trigger copies the shown list into originalList.
		if (!filtered) {
			originalList.clear();
			originalList.addAll(conversationList);
		}
		filtered = false;
	}

	@Override
	public Filter getFilter() {
		if (conversationFilter == null) {
			// The filter is made once, and originalList is only ever cleared and refilled, never
			// replaced, so the list object handed over here keeps the latest contents.
			conversationFilter = new ConversationFilter(this, originalList);
		}
		return conversationFilter;
	}
}
