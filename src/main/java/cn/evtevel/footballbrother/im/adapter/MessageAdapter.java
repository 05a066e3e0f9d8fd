/*
 * Binds one conversation's messages to list rows. The list comes from the conversation at
 * construction and on refresh(). Each getView picks a sent or received layout, reuses a recycled
 * row through its MessageViewHolder, then fills the time header, the avatar and name, the body by
 * message type, and the sending or read state. Voice and location rows get click listeners built
 * with this adapter. Sent messages still in progress get one Timer per message id, kept in
 * sendTimers across calls, and received one-to-one messages are acknowledged as read when their
 * row is bound.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * The messages of one conversation, oldest first: what the user sent on the right, what others
 * sent on the left, each with avatar and, where it starts a new minute, the time. Text shows as
 * text, a voice clip as a tappable icon with its length, a place as its address (tap: the map).
 */
public class MessageAdapter extends BaseAdapter {
	/**
	 * Values returned by getItemViewType; they must stay below getViewTypeCount (2), because the
	 * list uses them as indexes into its pools of recycled views.
	 */
	private static final int TYPE_RECEIVED = 0;
	private static final int TYPE_SENT = 1;
	/**
	 * Same object as context: both hold the activity given to the constructor, which is used to
	 * inflate rows and to build the click listeners.
	 */
	Activity activity;
	Context context;
	/**
	 * Passed unchanged to each VoicePlayClickListener.
	 */
	private final String username;
	private final EMConversation conversation;
	/**
	 * Reassigned by refresh() just before notifyDataSetChanged, so counts and positions follow the
	 * list the conversation returned last.
	 */
	private List<EMMessage> messages = new ArrayList<EMMessage>();
	/**
	 * At most one Timer per message id; getView cancels and replaces the entry for an id each time
	 * that sending row is bound.
	 */
	private final Map<String, Timer> sendTimers = new HashMap<String, Timer>();

	public MessageAdapter(Activity activity, String username, EMConversation conversation) {
		this.activity = activity;
		this.context = activity;
		this.username = username;
		this.conversation = conversation;
		messages = conversation.getAllMessages();
	}

	/** Takes the conversation's messages anew and redraws. */
	public void refresh() {
		messages = conversation.getAllMessages();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public EMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The layout follows the direction, so a recycled convertView comes from a row of the same
		// direction and has the widgets the holder expects.
		return getItem(position).direct == EMMessage.Direct.SEND ? TYPE_SENT : TYPE_RECEIVED;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		MessageViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent; since the view type matches message.direct, later reuse
			// through getTag finds this same layout.
			convertView = View.inflate(activity, message.direct == EMMessage.Direct.SEND
					? R.layout.row_sent_message : R.layout.row_received_message, null);
			holder = new MessageViewHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.timestamp);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_voice);
			holder.voiceLengthText = (TextView) convertView.findViewById(R.id.tv_length);
			holder.readIcon = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
			holder.locationText = (TextView) convertView.findViewById(R.id.tv_location);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.percentText = (TextView) convertView.findViewById(R.id.percentage);
			holder.failIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			// The holder kept as the tag lets recycled rows skip findViewById.
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// Time, shown above a message sent a minute or more after the one before it.
		if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() >= 60 * 1000) {
			// The gap is measured to the previous message, not to the last time shown: for
			// messages at 10:00:00, 10:00:40 and 10:01:50, the first shows its time (position 0),
			// the second hides it (40 s) and the third shows it (70 s).
			holder.dateText.setVisibility(View.VISIBLE);
			holder.dateText.setText(ConversationAdapter.formatTime(message.getMsgTime()));
		} else {
			holder.dateText.setVisibility(View.GONE);
		}

		// Who: the user's own avatar for sent messages; the sender's for received ones.
		String picture;
		if (message.direct == EMMessage.Direct.SEND) {
			// For sent rows the avatar URL comes from the signed-in user's stored profile, and
			// nameText is left untouched.
			picture = LocalUserInfo.getInstance().getUserInfo(Constant.TOUXIANGURL);
		} else {
			// getUser does not return null; for a non-contact it builds a User named after the
			// sender id, so the nick falls back to that id.
			User sender = ChatSessionUtils.getUser(activity, message.getFrom());
			picture = sender.getTouxiangURL();
			holder.nameText.setText(TextUtils.isEmpty(sender.getNick()) ? message.getFrom() : sender.getNick());
			// The name row is hidden for one-to-one Chat and shown for every other chat type.
			holder.nameText.setVisibility(message.getChatType() == EMMessage.ChatType.Chat ? View.GONE : View.VISIBLE);
		}
		// The avatar is loaded on every bind, because a recycled ImageView may still show another
		// row's picture.
		ImageLoader.getInstance().displayImage(picture == null ? "" : picture, holder.avatar, ImageOptions.getAvatarOptions());

		// Every body view is hidden first, since a recycled row may still show the previous
		// message's kind; the switch then shows only what this type needs.
		holder.contentText.setVisibility(View.GONE);
		holder.imageView.setVisibility(View.GONE);
		holder.voiceLengthText.setVisibility(View.GONE);
		holder.readIcon.setVisibility(View.GONE);
		holder.locationText.setVisibility(View.GONE);
		switch (message.getType()) {
		case VOICE:
			VoiceMessageBody voice = (VoiceMessageBody) message.getBody();
			holder.imageView.setVisibility(View.VISIBLE);
			holder.voiceLengthText.setVisibility(View.VISIBLE);
			// The length with a double quote mark after it, e.g. a length of 12 shows as 12".
			holder.voiceLengthText.setText(voice.getLength() + "\"");
			// The unread marker appears only on received clips not yet listened to.
			if (message.direct == EMMessage.Direct.RECEIVE && !message.isListened()) {
				holder.readIcon.setVisibility(View.VISIBLE);
			}
			// A new listener on each bind, so a recycled icon acts on the message now bound to it.
			holder.imageView.setOnClickListener(new VoicePlayClickListener(message, holder.imageView,
					holder.readIcon, this, activity, username));
			break;
		case LOCATION:
			LocationMessageBody place = (LocationMessageBody) message.getBody();
			holder.locationText.setVisibility(View.VISIBLE);
			holder.locationText.setText(place.getAddress());
			// The listener gets this body's coordinates and address.
			holder.locationText.setOnClickListener(new MapLocationClickListener(this,
					new LatLng(place.getLatitude(), place.getLongitude()), place.getAddress()));
			break;
		default:
			// Any type other than voice and location is read as a text body.
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(((TextMessageBody) message.getBody()).getMessage());
			break;
		}

		// Sending state of the user's own messages.
		if (message.direct == EMMessage.Direct.SEND) {
			// Hidden on every bind; the timer task receives the holder and so can reach these
			// views afterwards.
			holder.progressBar.setVisibility(View.GONE);
			holder.percentText.setVisibility(View.GONE);
			// Follows the status at each bind, so the icon goes away once the status is no longer
			// FAIL.
			holder.failIcon.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
			if (message.status == EMMessage.Status.INPROGRESS) {
				// Cancelling the earlier timer for the same id keeps one running per message, even
				// when its row is bound many times while it sends.
				Timer previous = sendTimers.remove(message.getMsgId());
				if (previous != null) {
					previous.cancel();
				}
				Timer timer = new Timer();
				sendTimers.put(message.getMsgId(), timer);
				// The first run is immediate, then one every 500 ms; the task receives its own
				// Timer and this adapter.
				timer.schedule(new SendProgressTimerTask(this, holder, message, timer), 0, 500);
			}
		} else if (message.getChatType() == EMMessage.ChatType.Chat && !message.isAcked) {
			// Tells the sender the message has been read.
			try {
				EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
				// Set only after ackMessageRead returns; if it throws, isAcked stays false and the
				// ack is tried again the next time this row is bound.
				message.isAcked = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}
}
