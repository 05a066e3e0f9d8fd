// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

	public enum ChatType {
		Chat, GroupChat, ChatRoom
	}

	public enum Type {
		TXT, VOICE, LOCATION
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		SUCCESS, FAIL, INPROGRESS
	}

	public Direct direct;
	public Status status = Status.SUCCESS;
	public int progress;
	public boolean isAcked;

	private final Type type;
	private MessageBody body;
	private ChatType chatType = ChatType.Chat;
	private String from;
	private String to;
	private String msgId = UUID.randomUUID().toString();
	private long msgTime = System.currentTimeMillis();
	private boolean listened;
	private final Map<String, String> attributes = new HashMap<String, String>();

	private EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
	}

	/** A message from someone else to the current user; the caller sets the sender. */
	public static EMMessage createReceiveMessage(Type t) {
		EMMessage msg = new EMMessage(t, Direct.RECEIVE);
		msg.to = EMChatManager.getInstance().getCurrentUser();
		return msg;
	}

	/** A message from the current user; the caller sets the receiver and the body, then hands it to EMChatManager.sendMessage. */
	public static EMMessage createSendMessage(Type t) {
		EMMessage msg = new EMMessage(t, Direct.SEND);
		msg.from = EMChatManager.getInstance().getCurrentUser();
		msg.status = Status.INPROGRESS;
		return msg;
	}

	/** The copy that reaches a receiver. */
	EMMessage received() {
		EMMessage copy = new EMMessage(type, Direct.RECEIVE);
		copy.body = body;
		copy.chatType = chatType;
		copy.from = from;
		copy.to = to;
		copy.msgId = msgId;
		copy.msgTime = msgTime;
		copy.attributes.putAll(attributes);
		return copy;
	}

	public Type getType() {
		return type;
	}

	public void addBody(MessageBody b) {
		body = b;
	}

	public MessageBody getBody() {
		return body;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType t) {
		chatType = t;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String f) {
		from = f;
	}

	public void setTo(String t) {
		to = t;
	}

	public String getTo() {
		return to;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String id) {
		msgId = id;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public boolean isListened() {
		return listened;
	}

	void setListened(boolean b) {
		listened = b;
	}

	public String getUserName() {
		return direct == Direct.RECEIVE ? from : to;
	}

	public void setAttribute(String k, String v) {
		attributes.put(k, v);
	}

	public String getStringAttribute(String k, String def) {
		String v = attributes.get(k);
		return v != null ? v : def;
	}
}
