/*
 * Drives the home tab, one-to-one and team chat, people nearby, friend requests, the friend list,
 * sharing and the friend circle end to end under Robolectric. It runs against the backend server
 * from AppDriver and the chat SDK's singleton managers. Each test registers its own accounts
 * through account, links them with friends or team, and then steps through screens by clicking
 * views and taking the screen the click started with ready(next(), ...). Checks either poll with
 * waitFor or use settle, which also advances the main looper in 20 ms steps between polls so
 * posted UI work can run. Screens that finish with a result have it passed back to their caller by
 * returnResult, so the caller's result handling runs.
 */
package cn.evtevel.footballbrother;

import static cn.evtevel.footballbrother.AppDriver.button;
import static cn.evtevel.footballbrother.AppDriver.logIn;
import static cn.evtevel.footballbrother.AppDriver.next;
import static cn.evtevel.footballbrother.AppDriver.openMain;
import static cn.evtevel.footballbrother.AppDriver.ready;
import static cn.evtevel.footballbrother.AppDriver.switchTo;
import static cn.evtevel.footballbrother.AppDriver.texts;
import static cn.evtevel.footballbrother.AppDriver.type;
import static cn.evtevel.footballbrother.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.AddFriendActivity;
import cn.evtevel.footballbrother.activity.FriendCircleActivity;
import cn.evtevel.footballbrother.activity.NearByPeopleActivity;
import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.activity.WelcomeContentActivity;
import cn.evtevel.footballbrother.activity.WriteMoodActivity;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.activity.AddContactActivity;
import cn.evtevel.footballbrother.im.activity.BaiduMapActivity;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.activity.GroupDetailsActivity;
import cn.evtevel.footballbrother.im.activity.GroupPickContactsActivity;
import cn.evtevel.footballbrother.im.activity.GroupsActivity;
import cn.evtevel.footballbrother.im.activity.MyFriendActivity;
import cn.evtevel.footballbrother.im.activity.NewFriendsMsgActivity;
import cn.evtevel.footballbrother.im.activity.NewGroupActivity;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.activity.PublicChatRoomsActivity;
import cn.evtevel.footballbrother.utils.Url;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.State;

/**
 * The home tab, chat and friends jobs from the app's start. Each test's accounts and teams
 * are its own (phones 13538...); the chat service keeps each account's contacts and conversations.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * Held per test instance, as JUnit makes a new instance for each test; account reads users
	 * from it and the featured page URL is checked against its base URL.
	 */
	private final BackendServer server = AppDriver.server();

	/**
	 * Runs before every test: the driver's signed-out relaunch, then a chat SDK logout with no
	 * callback, so that no chat session from the test before carries its user into this one.
	 */
	@Before
	public void laterLaunchSignedOut() {
		AppDriver.laterLaunchSignedOut();
		EMChatManager.getInstance().logout(null);
	}

	// ---- home tab

	@Test
	public void theFeaturedItemOpensItsPage() throws Exception {
		// account registers every phone with the password abc123, which is why each logIn here
		// passes that same password.
		NewMainActivity main = logIn(account("13538000001", "小周").phone, "abc123");
		// The featured item is filled in after the main screen shows, so the wait checks both that
		// the title view exists and that its texts include the expected title before the item is
		// clicked.
		waitFor("the featured item", () -> main.findViewById(R.id.welcome_title_text) != null
				&& texts(main.findViewById(R.id.welcome_title_text)).contains("欢迎加入"));
		main.findViewById(R.id.welcome_item_layout).performClick();
		Activity page = ready(next(), WelcomeContentActivity.class);
		WebView web = (WebView) page.findViewById(R.id.welcome_webview);
		// The page is checked by URL only: the shadow records the last URL the web view loaded,
		// which must be the server's base URL followed by the welcome page path.
		assertEquals(server.baseUrl() + "/page/welcome.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void aSignedOutUserSeesAHintInsteadOfConversations() throws Exception {
		// With no signed-in user, the conversation list and the featured item must be hidden and
		// the hint shown in their place.
		NewMainActivity main = openMain();
		assertEquals(View.GONE, main.findViewById(R.id.list).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.hint_textview).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.welcome_item_layout).getVisibility());
	}

	// ---- conversations and one-to-one chat

	@Test
	public void messagesShowOnTheOpenHomeTabAndChatAndInTheOtherAccountsList() throws Exception {
		State.User me = account("13538000011", "小周");
		State.User friend = account("13538000012", "阿杰");
		friends(friend, me);
		NewMainActivity main = logIn(me.phone, "abc123");
		ListView list = (ListView) main.findViewById(R.id.list);
		// The message is sent only after the main screen is open, so the list must pick it up
		// while it is showing, not on its first load.
		sendAs(friend, me, "周六踢球吗");
		shows(list, "周六踢球吗");
		// The row must carry the sender's nickname and an unread count of 1.
		assertTrue(texts(row(list, "周六踢球吗")).containsAll(Arrays.asList("阿杰", "1")));
		tap(list, "周六踢球吗");
		ChatActivity chat = ready(next(), ChatActivity.class);
		type(chat, R.id.et_sendmessage, "踢，几点？");
		chat.findViewById(R.id.btn_send).performClick();
		// A reply that arrives while the chat is open must appear in it and leave the conversation
		// with no unread messages.
		sendAs(friend, me, "七点");
		shows(chat.findViewById(R.id.list), "七点");
		assertEquals(0, EMChatManager.getInstance().getConversation(friend.id).getUnreadMsgCount());

		ListView his = (ListView) switchTo(main, friend.phone, "abc123").findViewById(R.id.list);
		shows(his, "七点");
		assertTrue(texts(row(his, "七点")).containsAll(Arrays.asList("小周", "1")));
		tap(his, "七点");
		shows(ready(next(), ChatActivity.class).findViewById(R.id.list), "踢，几点？");
	}

	@Test
	public void aPlaceIsSentFromTheChat() throws Exception {
		State.User friend = account("13538000022", "老李");
		// openChat makes the two friends, has the friend write the given text before the player
		// logs in, and opens that conversation from the home tab.
		ChatActivity chat = openChat(account("13538000021", "小周"), friend, "在哪儿踢？");
		// The location button sits in the extra panel, so the more button must be pressed first.
		chat.findViewById(R.id.btn_more).performClick();
		chat.findViewById(R.id.btn_location).performClick();
		BaiduMapActivity map = ready(next(), BaiduMapActivity.class);
		// The send button on the map stays disabled until the map screen has a position fix.
		waitFor("the fix", () -> map.findViewById(R.id.btn_location_send).isEnabled());
		map.findViewById(R.id.btn_location_send).performClick();
		// The map screen finishes with the place as its result; handing it back makes the chat
		// send it, after which the conversation's last message must be of location type with the
		// expected address, also shown in the chat list.
		returnResult(chat, map);
		EMMessage sent = EMChatManager.getInstance().getConversation(friend.id).getLastMessage();
		assertEquals(EMMessage.Type.LOCATION, sent.getType());
		assertEquals("河南省郑州市金水区", ((LocationMessageBody) sent.getBody()).getAddress());
		shows(chat.findViewById(R.id.list), "河南省郑州市金水区");
	}

	@Test
	public void aConversationDeletedFromTheHomeTabIsGone() throws Exception {
		State.User me = account("13538000031", "小周");
		State.User friend = account("13538000032", "大刘");
		friends(friend, me);
		// Sent before logging in, so the conversation is already there when the list first loads.
		sendAs(friend, me, "删掉我吧");
		NewMainActivity main = logIn(me.phone, "abc123");
		ListView list = (ListView) main.findViewById(R.id.list);
		shows(list, "删掉我吧");
		// The delete item of the row's long-press menu removes the conversation from the list and
		// from the SDK.
		pickFromContextMenu(row(list, "删掉我吧"), "删除会话");
		settle("the row to go", () -> !texts(list).contains("删掉我吧"));
		// The SDK's conversation map is keyed by the other user's id.
		assertFalse(EMChatManager.getInstance().getAllConversations().containsKey(friend.id));
	}

	// ---- team group chat

	@Test
	public void aPlayerChatsInTheTeamGroup() throws Exception {
		State.User me = account("13538000041", "队长");
		// team returns the id of the chat group the server made for the new team.
		String group = team("群聊一队", me, account("13538000042", "后卫"));
		ChatActivity chat = openGroupChat(me, "群聊一队");
		type(chat, R.id.et_sendmessage, "今晚八点集合");
		chat.findViewById(R.id.btn_send).performClick();
		shows(chat.findViewById(R.id.list), "今晚八点集合");
		// The group conversation is looked up by that group id; its last message must be a group
		// chat text holding exactly the typed words.
		EMMessage sent = EMChatManager.getInstance().getConversation(group).getLastMessage();
		assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
		assertEquals("今晚八点集合", ((TextMessageBody) sent.getBody()).getMessage());
	}

	@Test
	public void theOwnerEditsTheTeamFromTheGroupDetails() throws Exception {
		State.User me = account("13538000051", "队长");
		String group = team("群聊二队", me, account("13538000052", "后卫"));
		GroupDetailsActivity details = openGroupDetails(openGroupChat(me, "群聊二队"));
		type(details, R.id.desc_text, "周三夜场");
		details.findViewById(R.id.save_button).performClick();
		// The save is confirmed only by a toast, so the test polls until the latest toast has that
		// text.
		waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		// teamOf returns the raw JSON reply, so this is a substring match on the description field
		// in exactly this form.
		assertTrue(teamOf(group).contains("\"teamdesc\":\"周三夜场\""));
	}

	@Test
	public void aMemberSeesTheDetailsWithoutTheOwnersControlsAndLeavesTheTeam() throws Exception {
		State.User owner = account("13538000061", "队长");
		State.User mate = account("13538000062", "前锋");
		String group = team("群聊三队", owner, mate);
		// Here the member, not the owner, opens the details.
		GroupDetailsActivity details = openGroupDetails(openGroupChat(mate, "群聊三队"));
		// For a non-owner, the save and group-exit controls are hidden and the description is
		// read-only; leaving goes through the separate leave-team button instead.
		assertEquals(View.GONE, details.findViewById(R.id.save_button).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.btn_exit_grp).getVisibility());
		assertFalse(details.findViewById(R.id.desc_text).isEnabled());
		button(details, "退出球队").performClick();
		// The confirmation is an activity of its own; its OK button finishes it, and its result
		// handed back makes the details screen leave the team and close.
		Activity confirm = next();
		confirm.findViewById(R.id.alert_ok).performClick();
		returnResult(details, confirm);
		settle("the screen to close", details::isFinishing);
		// After leaving, the team's member list must hold the owner's id alone.
		assertTrue(teamOf(group).contains("\"members\":\"" + owner.id + "\""));
	}

	@Test
	public void theOwnerInvitesAFriendAndRemovesAMember() throws Exception {
		State.User me = account("13538000081", "队长");
		State.User mate = account("13538000082", "替补");
		State.User pal = account("13538000083", "新援");
		friends(pal, me);
		String group = team("群聊四队", me, mate);
		GroupDetailsActivity details = openGroupDetails(openGroupChat(me, "群聊四队"));
		// The grid holds member cells plus an invite cell and a remove cell, all found by their
		// text the same way as list rows.
		AdapterView<?> members = (AdapterView<?>) details.findViewById(R.id.gridview);
		row(members, "邀请").performClick();
		GroupPickContactsActivity pick = ready(next(), GroupPickContactsActivity.class);
		tap((ListView) pick.findViewById(R.id.list), "新援");
		button(pick, "确定").performClick();
		returnResult(details, pick);
		shows(members, "新援");
		assertTrue(screen(details).contains("群聊四队(3人)"));
		// Invited members are appended, so the order is owner, first member, then the invited
		// friend, comma separated with no spaces.
		assertTrue(teamOf(group).contains("\"members\":\"" + me.id + "," + mate.id + "," + pal.id + "\""));
		// The remove cell switches the grid into delete mode, where each member cell shows a
		// delete mark; only once that mark shows does tapping a member remove him.
		row(members, "移除").performClick();
		settle("delete mode", () -> texts(row(members, "替补")).contains("删除"));
		row(members, "替补").performClick();
		settle("the removal", () -> !texts(members).contains("替补"));
		assertTrue(screen(details).contains("群聊四队(2人)"));
		assertTrue(teamOf(group).contains("\"members\":\"" + me.id + "," + pal.id + "\""));
	}

	/** An SDK sample's leftover: no screen of the app starts the plain group form; it opens on its own. */
	@Test
	public void aPlainChatGroupIsMadeWithAPickedFriend() throws Exception {
		State.User pal = account("13538000072", "球友");
		State.User me = account("13538000071", "小周");
		friends(pal, me);
		logIn(me.phone, "abc123");
		// The form is built directly; the logIn before it gives the chat SDK a current user to
		// create the group under.
		NewGroupActivity form = Robolectric.buildActivity(NewGroupActivity.class).setup().get();
		type(form, R.id.edit_group_name, "周末野球群");
		button(form, "保存").performClick();
		GroupPickContactsActivity pick = ready(next(), GroupPickContactsActivity.class);
		tap((ListView) pick.findViewById(R.id.list), "球友");
		button(pick, "确定").performClick();
		returnResult(form, pick);
		// The form makes the group once the picked contacts come back and then finishes, so the
		// SDK's group list must hold a group with that name and the friend as a member.
		waitFor("the group", form::isFinishing);
		assertTrue(EMChatManager.getInstance().getAllGroups().stream()
				.anyMatch(g -> g.getGroupName().equals("周末野球群") && g.getMembers().contains(pal.id)));
	}

	/** An SDK sample's leftover: no screen of the app starts the chat rooms list; it opens on its own. */
	@Test
	public void theChatRoomsListShowsTheServicesRooms() throws Exception {
		// No one logs in here; the list is filled from the chat service's rooms, in the order
		// checked below.
		Activity rooms = Robolectric.buildActivity(PublicChatRoomsActivity.class).setup().get();
		shows(rooms.findViewById(R.id.list), "郑州球友会");
		assertEquals(Arrays.asList("郑州球友会", "周末约球", "金水区足球", "球迷闲聊"), texts(rooms.findViewById(R.id.list)));
		tap((ListView) rooms.findViewById(R.id.list), "周末约球");
		// A chat opened from a room must carry the room's name as its title.
		assertEquals(Arrays.asList("周末约球"), texts(ready(next(), ChatActivity.class).findViewById(R.id.name)));
	}

	// ---- people nearby, a greeting

	@Test
	public void aPlayerNearbyIsGreetedWithAFriendRequest() throws Exception {
		State.User me = account("13538001001", "小周");
		NewMainActivity main = logIn(me.phone, "abc123");
		main.findViewById(R.id.nearby_people_layout).performClick();
		Activity people = ready(next(), NearByPeopleActivity.class);
		// The nearby list loads after the screen opens, so the whole window is awaited first and
		// then the first ListView in it is taken.
		shows(people.getWindow().getDecorView(), "前锋老王");
		ListView list = AppDriver.find(people.getWindow().getDecorView(), ListView.class);
		tap(list, "前锋老王");
		// Turning the phone recreates the profile and its pages.
		Activity profile = ready(AppDriver.recreate(ready(next(), NewMyDetailMessageActivity2.class)), NewMyDetailMessageActivity2.class);
		// The button pressed on the recreated profile must still work, opening the friend request
		// screen for the player shown.
		profile.findViewById(R.id.activity_detail_message_action_text).performClick();
		Activity greet = ready(next(), AddFriendActivity.class);

		// With an empty reason the send is refused with a toast; the request goes out only once
		// text has been typed.
		greet.findViewById(R.id.iv_right).performClick();
		assertEquals("请随便说点什么吧", ShadowToast.getTextOfLatestToast());
		type(greet, R.id.edittext_reason, "一起踢球吧");
		greet.findViewById(R.id.iv_right).performClick();
		waitFor("the request", () -> "发送请求成功，等待对方验证".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ---- friend requests

	@Test
	public void aFriendRequestIsAcceptedAndASecondOneRefused() throws Exception {
		State.User me = account("13538001011", "小周");
		State.User asker = account("13538001012", "新人甲");
		State.User other = account("13538001013", "新人乙");
		// The asker sends a request from his own login; the second account then sends another from
		// the same main screen.
		ask(logIn(asker.phone, "abc123"), me);
		// ask returns nothing, so the static instanst field is used as the main screen to switch
		// from.
		NewMainActivity main = switchTo(NewMainActivity.instanst, other.phone, "abc123");
		ask(main, me);
		main = switchTo(main, me.phone, "abc123");
		((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
		// A final copy is needed because main is reassigned, and a lambda may capture only
		// effectively final locals.
		NewMainActivity mine = main;
		waitFor("the me tab", () -> mine.findViewById(R.id.my_friends) != null && texts(mine.findViewById(R.id.my_friends)).contains("NEW"));
		main.findViewById(R.id.my_friends).performClick();
		ListView friends = (ListView) ready(next(), MyFriendActivity.class).findViewById(R.id.list);
		tap(friends, "申请与通知");
		ListView requests = (ListView) ready(next(), NewFriendsMsgActivity.class).findViewById(R.id.list);
		settle("the requests", () -> texts(requests).containsAll(Arrays.asList("新人甲", "新人乙")));
		// Each button is looked up inside its own request's row, so the accept and the refusal go
		// to the right request.
		button(row(requests, "新人甲"), "同意").performClick();
		button(row(requests, "新人乙"), "拒绝").performClick();
		settle("the answers", () -> texts(requests).containsAll(Arrays.asList("已同意", "已拒绝")));
		// Exact equality shows both that the accepted asker became a contact and that the refused
		// account did not.
		assertEquals(Arrays.asList(asker.id), EMContactManager.getInstance().getContactUserNames());

		// The next account on the phone sees its own notices only: not the request meant for 小周.
		main = switchTo(main, asker.phone, "abc123");
		// AppDriver.fromMe opens the given row of the me tab on the main screen it is handed.
		ListView theirs = (ListView) ready(AppDriver.fromMe(main, R.id.my_friends), MyFriendActivity.class).findViewById(R.id.list);
		shows(theirs, "小周");
		tap(theirs, "申请与通知");
		// The asker's notices must not include the other account's request to someone else.
		assertFalse(texts(ready(next(), NewFriendsMsgActivity.class).findViewById(R.id.list)).contains("新人乙"));
	}

	// ---- the friend list

	@Test
	public void aFriendIsFoundByNameAndChattedWith() throws Exception {
		State.User me = account("13538001021", "小周");
		State.User pal = account("13538001022", "老铁");
		friends(pal, me);
		MyFriendActivity friends = openFriends(me);
		ListView list = (ListView) friends.findViewById(R.id.list);
		type(friends, R.id.query, "老铁");
		// Typing in the query box filters the list; the search has settled when the friend shows
		// and the fixed requests row is gone.
		settle("the search", () -> texts(list).contains("老铁") && !texts(list).contains("申请与通知"));
		tap(list, "老铁");
		Activity profile = ready(next(), NewMyDetailMessageActivity2.class);
		profile.findViewById(R.id.activity_detail_message_action_text).performClick();
		ChatActivity chat = ready(next(), ChatActivity.class);
		// The chat must be with the friend's user id and show his nickname as its title.
		assertEquals(pal.id, chat.getToChatUsername());
		assertTrue(texts(chat.findViewById(R.id.name)).contains("老铁"));
	}

	@Test
	public void aFriendIsFiledUnderThePinyinLetterOfHisName() throws Exception {
		State.User me = account("13538001025", "小周");
		State.User pal = account("13538001026", "快马小赵");
		friends(pal, me);
		View row = row((ListView) openFriends(me).findViewById(R.id.list), "快马小赵");
		// The row holds exactly two texts: the section letter, taken from the pinyin initial of
		// the name's first character, then the nickname.
		assertEquals(Arrays.asList("K", "快马小赵"), texts(row));
	}

	@Test
	public void aDeletedFriendLeavesTheList() throws Exception {
		State.User me = account("13538001031", "小周");
		State.User pal = account("13538001032", "过客");
		friends(pal, me);
		ListView list = (ListView) openFriends(me).findViewById(R.id.list);
		// The delete item of the long-press menu removes the friend from the list and from the
		// SDK's contact names.
		pickFromContextMenu(row(list, "过客"), "删除联系人");
		settle("the row to go", () -> !texts(list).contains("过客"));
		assertFalse(EMContactManager.getInstance().getContactUserNames().contains(pal.id));
	}

	// ---- share the app

	@Test
	public void theAppIsSharedFromTheFriendList() throws Exception {
		MyFriendActivity friends = openFriends(account("13538001051", "小周"));
		friends.findViewById(R.id.share).performClick();
		// The share service is looked up by its descriptor string; the last panel it opened must
		// belong to the friend list, with the app's share text resource as its content.
		UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share");
		assertEquals(friends, share.getOpenedPanels().get(share.getOpenedPanels().size() - 1));
		assertEquals(friends.getString(R.string.share_app_text), share.getShareContent());
	}

	// ---- the friend circle

	@Test
	public void aPostInTheFriendCircleIsLikedAndCommented() throws Exception {
		State.User me = account("13538001061", "小周");
		NewMainActivity main = logIn(me.phone, "abc123");
		main.findViewById(R.id.friend_circle_layout).performClick();
		FriendCircleActivity circle = ready(next(), FriendCircleActivity.class);
		// The title bar's right button opens the writing screen; publishing finishes it, and its
		// result handed back makes the circle show the new post.
		circle.findViewById(R.id.rightButton).performClick();
		Activity write = ready(next(), WriteMoodActivity.class);
		type(write, R.id.mood_content_edittext, "今晚踢球");
		write.findViewById(R.id.activity_publish_textview).performClick();
		returnResult(circle, write);
		View post = circle.getWindow().getDecorView();
		shows(post, "今晚踢球");

		// Like and comment act on the first matching views in the window, which here belong to the
		// only post this fresh account has.
		post.findViewById(R.id.img_zan_layout).performClick();
		post.findViewById(R.id.comment).performClick();
		// The comment box is the latest dialog; its first EditText gets the text and its confirm
		// button sends it.
		AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("几点？");
		button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		shows(post, "几点？");
		// The posts are fetched by user id and polled until the JSON holds both the comment text
		// and a like by this user.
		List<BasicNameValuePair> mine = Arrays.asList(new BasicNameValuePair("userid", me.id));
		waitFor("the server to keep both", () -> HttpHelper.post(Url.getDongTaiDataList, mine).getBody()
				.contains("\"fcontent\":\"几点？\"") && HttpHelper.post(Url.getDongTaiDataList, mine).getBody()
				.contains("\"pointuserid\":\"" + me.id + "\""));

		// A second post is made straight through the server rather than the screen, so it starts
		// with no likes.
		HttpHelper.post(Url.getMakeAShow, Arrays.asList(new BasicNameValuePair("content", "明早晨跑"),
				new BasicNameValuePair("userid", me.id)));
		// The circle opened again shows what the server kept.
		openMain().findViewById(R.id.friend_circle_layout).performClick();
		View again = ready(next(), FriendCircleActivity.class).getWindow().getDecorView();
		shows(again, "几点？");
		// The first post's row must show the comment and a like count of one.
		assertTrue(texts(row(AppDriver.find(again, ListView.class), "今晚踢球")).containsAll(Arrays.asList("几点？", "(1)")));

		// A post not yet liked is liked by its own tap, whatever the other post's state.
		View other = row(AppDriver.find(again, ListView.class), "明早晨跑");
		// The second post's own like button must raise its own count from none to one.
		other.findViewById(R.id.img_zan_layout).performClick();
		assertEquals("(1)", ((TextView) other.findViewById(R.id.liketxt)).getText().toString());
	}

	// ---- helpers

	/** A registered player with the profile fields the app's own registration fills in. */
	private State.User account(String phone, String nick) throws Exception {
		// Registers through the driver, then writes the profile fields straight into the server's
		// user record.
		AppDriver.register(phone, "abc123");
		State.User user = server.user(phone);
		user.info.put("nicheng", nick);
		// Each space-separated entry is split at '=' into field name and value, e.g. tall=178 puts
		// 178 under tall.
		for (String field : "sex=0 shenfen=1 tall=178 weight=70 masterfoot=1 shanchangwz=中场 tiqiutime=2010 ab1=60 ab2=60 ab3=60 ab4=60 ab5=60 ab6=60".split(" ")) {
			user.info.put(field.split("=")[0], field.split("=")[1]);
		}
		return user;
	}

	/** A team made through the server's own endpoint; returns its chat group. */
	private static String team(String name, State.User owner, State.User member) throws Exception {
		// The team is created with the creator plus one member.
		String reply = HttpHelper.post(Url.creatTeam, Arrays.asList(new BasicNameValuePair("tname", name),
				new BasicNameValuePair("creator", owner.id), new BasicNameValuePair("members", member.id))).getBody();
		// A greedy regex over the whole body keeps only the digits of groupid, e.g.
		// {"code":1,"groupid":"42"} gives 42; when nothing matches, replaceAll returns the body
		// unchanged.
		return reply.replaceAll(".*\"groupid\":\"(\\d+)\".*", "$1");
	}

	/** The team as the server now holds it. */
	private static String teamOf(String group) {
		// The body is returned unparsed; callers check it with substring matches.
		return HttpHelper.post(Url.getTeam, Arrays.asList(new BasicNameValuePair("teamid", group))).getBody();
	}

	private static void friends(State.User asker, State.User friend) throws Exception {
		// Passes both ids to the driver in argument order, asker first.
		AppDriver.friends(asker.id, friend.id);
	}

	/** A text message that the user sends from his own phone. */
	private static void sendAs(State.User from, State.User to, String text) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// The sender is set explicitly, so the message carries the given user's id as its sender
		// rather than the signed-in user's.
		message.setFrom(from.id);
		message.setTo(to.id);
		message.setAttribute("news", "chat");
		message.addBody(new TextMessageBody(text));
		// No send callback is passed; the tests wait for the message on screen instead.
		EMChatManager.getInstance().sendMessage(message, null);
	}

	/** Me tab > my friends > add: asks the user to be a friend (but not oneself). */
	private static void ask(NewMainActivity main, State.User user) throws Exception {
		// Searching the current user's own id first must make the add button refuse with a toast;
		// then the real target is searched, must appear in the result, and is sent the request.
		ready(AppDriver.fromMe(main, R.id.my_friends), MyFriendActivity.class).findViewById(R.id.add_contact).performClick();
		Activity add = ready(next(), AddContactActivity.class);
		type(add, R.id.edit_note, EMChatManager.getInstance().getCurrentUser());
		add.findViewById(R.id.search).performClick();
		add.findViewById(R.id.indicator).performClick();
		assertEquals("不能添加自己", ShadowToast.getTextOfLatestToast());
		type(add, R.id.edit_note, user.id);
		add.findViewById(R.id.search).performClick();
		assertTrue(texts(add.findViewById(R.id.ll_user)).contains(user.id));
		add.findViewById(R.id.indicator).performClick();
		waitFor("the request", () -> "发送请求成功，等待对方验证".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The friend writes; the player logs in, sees the unread conversation on the home tab and opens it. */
	private ChatActivity openChat(State.User me, State.User friend, String text) throws Exception {
		// The friendship comes before the message and the message before login, so the home tab
		// shows it as unread from the start.
		friends(friend, me);
		sendAs(friend, me, text);
		NewMainActivity main = logIn(me.phone, "abc123");
		ListView list = (ListView) main.findViewById(R.id.list);
		shows(list, text);
		assertTrue(texts(row(list, text)).containsAll(Arrays.asList(friend.info.get("nicheng"), "1")));
		// The tab's unread badge must be visible as well.
		assertEquals(View.VISIBLE, main.findViewById(R.id.unread_msg_number).getVisibility());
		tap(list, text);
		return ready(next(), ChatActivity.class);
	}

	/** Me tab > my teams > the team's row. */
	private static ChatActivity openGroupChat(State.User me, String teamName) throws Exception {
		// fromMe logs in first, so every call starts with a fresh sign-in as the given user.
		ListView list = (ListView) fromMe(me, R.id.my_team, GroupsActivity.class).findViewById(R.id.list);
		shows(list, teamName);
		tap(list, teamName);
		ChatActivity chat = ready(next(), ChatActivity.class);
		// The chat title must carry the team name.
		assertTrue(texts(chat.findViewById(R.id.name)).contains(teamName));
		return chat;
	}

	private static MyFriendActivity openFriends(State.User me) throws Exception {
		return fromMe(me, R.id.my_friends, MyFriendActivity.class);
	}

	/** Logs in, then the me tab's row. */
	private static <T extends Activity> T fromMe(State.User me, int item, Class<T> screen) throws Exception {
		// Signs in, opens the given me tab row, and checks the screen that row started is of the
		// expected class.
		return ready(AppDriver.fromMe(logIn(me.phone, "abc123"), item), screen);
	}

	private static GroupDetailsActivity openGroupDetails(ChatActivity chat) throws Exception {
		// The group area in the chat's title bar opens the details; waiting for the owner's cell
		// makes sure the member grid has loaded, and every caller gives the owner that nickname.
		chat.findViewById(R.id.container_to_group).performClick();
		GroupDetailsActivity details = ready(next(), GroupDetailsActivity.class);
		shows(details.findViewById(R.id.gridview), "队长");
		return details;
	}

	private static List<String> screen(Activity activity) {
		// All texts in the activity's window, title included.
		return texts(activity.getWindow().getDecorView());
	}

	private static void shows(View root, String text) {
		// Polls through settle rather than a bare wait, so the looper runs between checks.
		settle(text, () -> texts(root).contains(text));
	}

	/** Waits for the condition, letting the screen lay out (its clock runs) meanwhile. */
	private static void settle(String what, BooleanSupplier condition) {
		waitFor(what, () -> {
			// Each poll first advances the main looper by 20 ms, so posted and delayed UI work
			// such as adapter updates gets to run before the condition is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return condition.getAsBoolean();
		});
	}

	/** The list's row showing the text, scrolling the list down to it. */
	private static View row(AdapterView<?> list, String text) {
		// Only rows laid out as children can be searched; for each position the visible children
		// are checked, then the list is scrolled to that position and the looper run so that
		// further rows get laid out.
		for (int position = 0; position <= list.getCount(); position++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (texts(list.getChildAt(i)).contains(text)) {
					return list.getChildAt(i);
				}
			}
			list.setSelection(position);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// The error lists the texts seen, to show what the list held instead.
		throw new AssertionError("no row " + text + " in " + texts(list));
	}

	private static void tap(ListView list, String text) {
		View row = row(list, text);
		// performItemClick needs the row's adapter position, taken from its view, so the list's
		// own item listener fires as on a real tap; the id passed is 0.
		list.performItemClick(row, list.getPositionForView(row), 0);
	}

	/** A long press on the row, then the menu's item. */
	private static void pickFromContextMenu(View row, String item) {
		// The long press opens the menu as an AlertDialog; its items are matched by their string
		// form and clicked by position with no view, passing the position as id.
		row.performLongClick();
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < items.getCount(); i++) {
			if (item.equals(String.valueOf(items.getItemAtPosition(i)))) {
				items.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no menu item " + item);
	}

	/** Hands the finished screen's result back to the screen that started it. */
	private static void returnResult(Activity caller, Activity finished) {
		// The finished screen must have called finish first; its result code and data are then
		// read from its shadow and delivered to the caller, whose request is matched through the
		// finished screen's own starting intent.
		waitFor("the screen to close", finished::isFinishing);
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}
}
