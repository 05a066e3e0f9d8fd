/*
 * Runs one conversation of three kinds, set by the "chatType" extra (single, team group or chat
 * room). onCreate resolves the target id and title, opens the matching SDK conversation and marks
 * it read. Depending on the kind, it also starts a profile or team fetch, or registers a chat-room
 * watcher. Text, hold-to-talk voice clips and a place picked in BaiduMapActivity are all built as
 * EMMessage objects. They go through send, which stamps the chat type, target and "news"
 * attribute, sends them and refreshes the list. messageListener keeps the list current while the
 * screen is open. onDestroy undoes the registrations and discards any recording in progress.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.adapter.MessageAdapter;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;

/**
 * 聊天页面: one-to-one ("userId", "userNickName"), team group ("chatType" 2, "groupId",
 * "groupName"; "isexit" when the user has left the team) or chat room ("chatType" 3, "groupId"; titled with
 * the room's name when no "groupName" is given).
 * Text, voice clips (hold to talk) and places can be sent; the messages show as a list.
 */
public class ChatActivity extends FragmentActivity implements View.OnClickListener {
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;
	public static final int CHATTYPE_CHATROOM = 3;
	/**
	 * Request code that matches the BaiduMapActivity result in onActivityResult.
	 */
	private static final int REQUEST_CODE_MAP = 4;
	/** The message attribute the conversation list routes by; chat messages carry "chat". */
	private static final String ATTR_NEWS = "news";

	/** The chat screen now open, if any. */
	public static ChatActivity activityInstance;

	/** The user, group or chat room this chat is with. */
	String toChatId;
	/** The voice message now playing, if any. */
	public String playMsgId;
	int chatType;

	/** Voice-mode button, text input row, hold-to-talk button, send button, more panel, emoji panel. */
	View toggleButton;
	View primaryView;
	View secondaryView;
	View secondaryButton;
	View extraPanel;
	View morePanel;
	private View keyboardButton;
	private EditText messageEdit;
	private ListView listView;
	private MessageAdapter adapter;
	private EMConversation conversation;
	private boolean isExit;
	private ChatRoomChangeWatcher roomWatcher;
	private MediaRecorder recorder;
	private File voiceFile;
	private long recordStart;
	/** A new message shows at once while the chat is open. */
	private final EMEventListener messageListener = new EMEventListener() {
		@Override
		public void onEvent(EMNotifierEvent event) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The user is looking at this chat, so new messages are marked read at once.
					conversation.markAllMessagesAsRead();
					adapter.refresh();
					listView.setSelection(adapter.getCount() - 1);
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		activityInstance = this;
		Intent intent = getIntent();
		// A missing "chatType" extra means a one-to-one chat.
		chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);
		isExit = intent.getBooleanExtra("isexit", false);

		TextView titleText = (TextView) findViewById(R.id.name);
		View groupButton = findViewById(R.id.container_to_group);
		if (chatType == CHATTYPE_SINGLE) {
			toChatId = intent.getStringExtra("userId");
			String nick = intent.getStringExtra("userNickName");
			if (TextUtils.isEmpty(nick)) {
				User user = ChatSessionUtils.getUser(this, toChatId);
				nick = user.getNick();
			}
			// Title falls back from the passed nickname, to the stored user's nick, to the raw
			// user id.
			titleText.setText(TextUtils.isEmpty(nick) ? toChatId : nick);
			groupButton.setVisibility(View.GONE);
			conversation = EMChatManager.getInstance().getConversationByType(toChatId,
					EMConversation.EMConversationType.Chat);
			// The other party's profile, for the names and avatars of the messages.
			new FriendsListFetchThread(this).start();
		} else {
			toChatId = intent.getStringExtra("groupId");
			String groupName = intent.getStringExtra("groupName");
			// Only chat rooms look up a name from the SDK when none is passed; groups fall back
			// straight to the id.
			if (TextUtils.isEmpty(groupName) && chatType == CHATTYPE_CHATROOM) {
				EMChatRoom room = EMChatManager.getInstance().getChatRoom(toChatId);
				groupName = room == null ? null : room.getName();
			}
			titleText.setText(TextUtils.isEmpty(groupName) ? toChatId : groupName);
			if (chatType == CHATTYPE_GROUP) {
				// A user who has left the team gets no button into the group details.
				groupButton.setVisibility(isExit ? View.GONE : View.VISIBLE);
				groupButton.setOnClickListener(this);
				conversation = EMChatManager.getInstance().getConversationByType(toChatId,
						EMConversation.EMConversationType.GroupChat);
				// The user's teams, so that the group's team is known here and in the list.
				new TeamListSyncThread2(this).start();
			} else {
				groupButton.setVisibility(View.GONE);
				conversation = EMChatManager.getInstance().getConversationByType(toChatId,
						EMConversation.EMConversationType.ChatRoom);
				// Only chat rooms set roomWatcher; onDestroy uses it as the sign to unregister it
				// and leave the room.
				roomWatcher = new ChatRoomChangeWatcher(this);
				EMChatManager.getInstance().addChatRoomChangeListener(roomWatcher);
			}
		}
		conversation.markAllMessagesAsRead();

		listView = (ListView) findViewById(R.id.list);
		adapter = new MessageAdapter(this, toChatId, conversation);
		listView.setAdapter(adapter);
		// Opens scrolled to the newest message.
		listView.setSelection(adapter.getCount() - 1);

		messageEdit = (EditText) findViewById(R.id.et_sendmessage);
		toggleButton = findViewById(R.id.btn_set_mode_voice);
		keyboardButton = findViewById(R.id.btn_set_mode_keyboard);
		primaryView = findViewById(R.id.edittext_layout);
		secondaryView = findViewById(R.id.btn_press_to_speak);
		secondaryButton = findViewById(R.id.btn_send);
		extraPanel = findViewById(R.id.more);
		morePanel = findViewById(R.id.ll_face_container);
		toggleButton.setOnClickListener(new ChatActivityToggleListener(this));
		keyboardButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);
		secondaryView.setOnTouchListener(new PressToSpeakListener());
		findViewById(R.id.btn_more).setOnClickListener(this);
		findViewById(R.id.btn_location).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		// Paired with unregisterEventListener in onDestroy.
		EMChatManager.getInstance().registerEventListener(messageListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		conversation.markAllMessagesAsRead();
		adapter.refresh();
	}

	@Override
	protected void onDestroy() {
		// Passing false discards a clip still being recorded instead of sending it.
		stopRecording(false);
		EMChatManager.getInstance().unregisterEventListener(messageListener);
		if (roomWatcher != null) {
			EMChatManager.getInstance().removeChatRoomChangeListener(roomWatcher);
			EMChatManager.getInstance().leaveChatRoom(toChatId);
		}
		if (activityInstance == this) {
			activityInstance = null;
		}
		super.onDestroy();
	}

	public String getToChatUsername() {
		return toChatId;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back) {
			finish();
		} else if (id == R.id.btn_send) {
			String text = messageEdit.getText().toString();
			// Whitespace-only text is not sent; otherwise the text goes out as typed, untrimmed.
			if (text.trim().length() > 0) {
				sendText(text);
				messageEdit.setText("");
			}
		} else if (id == R.id.btn_set_mode_keyboard) {
			primaryView.setVisibility(View.VISIBLE);
			secondaryView.setVisibility(View.GONE);
			secondaryButton.setVisibility(View.VISIBLE);
			toggleButton.setBackgroundResource(R.drawable.chatting_setmode_voice_btn);
		} else if (id == R.id.btn_more) {
			// Toggles the extra panel and always hides the emoji panel, so only one of them shows.
			extraPanel.setVisibility(extraPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			morePanel.setVisibility(View.GONE);
		} else if (id == R.id.btn_location) {
			startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE_MAP);
		} else if (id == R.id.container_to_group) {
			startActivity(new Intent(this, GroupDetailsActivity.class).putExtra("groupId", toChatId));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the map picker, with data, is handled.
		if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK && data != null) {
			double latitude = data.getDoubleExtra("latitude", 0);
			double longitude = data.getDoubleExtra("longitude", 0);
			String address = data.getStringExtra("address");
			// An empty address means no place was picked; a toast replaces the message.
			if (!TextUtils.isEmpty(address)) {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
				message.addBody(new LocationMessageBody(address, latitude, longitude));
				send(message);
			} else {
				Toast.makeText(this, R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
			}
		}
	}

	void sendText(String text) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		send(message);
	}

	private void sendVoice(File file, int seconds) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
		message.addBody(new VoiceMessageBody(file, seconds));
		send(message);
	}

	/** Addresses the message to this chat, sends it and shows it at the bottom of the list. */
	private void send(EMMessage message) {
		// Once the user has left the team (isExit), every kind of message is refused here.
		if (isExit) {
			Toast.makeText(this, R.string.not_in_group, Toast.LENGTH_SHORT).show();
			return;
		}
		// Single chats keep the message's default chat type.
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		} else if (chatType == CHATTYPE_CHATROOM) {
			message.setChatType(EMMessage.ChatType.ChatRoom);
		}
		message.setTo(toChatId);
		// Marks the message as a chat message so the conversation list routes it by ATTR_NEWS.
		message.setAttribute(ATTR_NEWS, "chat");
		// No send callback is given, so the message is added to the list right after the send call
		// is made.
		EMChatManager.getInstance().sendMessage(message, null);
		adapter.refresh();
		listView.setSelection(adapter.getCount() - 1);
		// Tells the launching screen that at least one message was sent.
		setResult(RESULT_OK);
	}

	/** Hold to record a voice clip; releasing sends it (clips under a second are dropped). */
	private class PressToSpeakListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.setPressed(true);
				startRecording();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				v.setPressed(false);
				// UP sends the clip; CANCEL, such as the gesture being taken over, discards it.
				stopRecording(event.getAction() == MotionEvent.ACTION_UP);
				return true;
			default:
				return false;
			}
		}
	}

	private void startRecording() {
		try {
			// The clip is written to app-private storage under a time-based name,
			// voice_<millis>.amr.
			voiceFile = new File(getFilesDir(), "voice_" + System.currentTimeMillis() + ".amr");
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(voiceFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			recordStart = System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();
			if (recorder != null) {
				recorder.release();
			}
			// With recorder set to null, the later stopRecording call on release does nothing.
			recorder = null;
			Toast.makeText(this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
		}
	}

	private void stopRecording(boolean send) {
		if (recorder == null) {
			return;
		}
		// Whole seconds, truncated: 1999 ms gives 1, so it is sent; 900 ms gives 0, so it is
		// dropped as too short.
		int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
		try {
			recorder.stop();
		} catch (Exception e) {
			// A failed stop leaves no usable clip, so it is treated as not sent.
			send = false;
		}
		recorder.release();
		recorder = null;
		if (send && seconds > 0 && voiceFile.exists()) {
			sendVoice(voiceFile, seconds);
		} else {
			// Unsent clips are deleted so they don't collect in app storage.
			voiceFile.delete();
			// The too-short toast shows only when the user released to send, including when the
			// stop failed.
			if (send) {
				Toast.makeText(this, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
