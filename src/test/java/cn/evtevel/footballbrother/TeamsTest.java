/*
 * Drives the app's team screens under Robolectric against a BackendServer obtained from AppDriver.
 * Each test first sets up its actors over HTTP: player registers an account with a verify code,
 * and createTeam posts a team with its captain. The test then logs in through the UI and clicks
 * through the screens, reaching each with next() and checking its type with ready(). It ends by
 * reading the server's records back through post(), team() and teamsOf(). Each test uses its own
 * phone numbers and team names. The other party of a job acts only through HTTP calls here.
 */
package cn.evtevel.footballbrother;

import static cn.evtevel.footballbrother.AppDriver.logIn;
import static cn.evtevel.footballbrother.AppDriver.next;
import static cn.evtevel.footballbrother.AppDriver.ready;
import static cn.evtevel.footballbrother.AppDriver.texts;
import static cn.evtevel.footballbrother.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import cn.evtevel.footballbrother.activity.NewCreateTeamActivity;
import cn.evtevel.footballbrother.activity.NewEditTeamActvity;
import cn.evtevel.footballbrother.activity.NewMyTeamActivity;
import cn.evtevel.footballbrother.activity.NewTeamInformationActivity2;
import cn.evtevel.footballbrother.activity.SelectContactsActivity;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.activity.GroupDetailsActivity;
import cn.evtevel.footballbrother.im.activity.MyFriendActivity;
import cn.evtevel.footballbrother.im.activity.NewFriendsMsgActivity;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.widget.CityPickerDialog;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * T. Team jobs, from the app's start: create a team (teams tab), manage my teams (me > team
 * manage: list, edit, dissolve), view a team, manage its players, leave it, find a recruiting team
 * and apply, and approve an application (me > my friends > notices). The other party of a job
 * (the captain of a team one joins, the player who applies) acts through the server replacement
 * and the chat service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
	/**
	 * Used to read the verify code that registration needs and to look up user ids by phone.
	 */
	private final BackendServer server = AppDriver.server();

	/**
	 * Runs before each test, and every test then logs in itself through logIn or switchTo.
	 */
	@Before
	public void laterLaunchSignedOut() {
		AppDriver.laterLaunchSignedOut();
	}

	// ---- create a team

	@Test
	public void aPlayerCreatesATeamOnTheTeamsTabAndCaptainsIt() throws Exception {
		// Registers the player with password abc123, which logIn below types through the UI.
		String me = player("13540000101", "建队人");
		View form = teamsTab(logIn("13540000101", "abc123"));
		fill(form, "建队雄狮");
		// The date text that the form shows after fill is kept to compare with the fdate the
		// server stores.
		String founded = texts(form.findViewById(R.id.founded_date)).get(0);
		form.findViewById(R.id.submit).performClick();

		// A successful submit opens the new team's information screen.
		Activity team = ready(next(), NewTeamInformationActivity2.class);
		assertTrue(shown(team).containsAll(Arrays.asList("群聊", "建队雄狮", "建队人", "队员（长按队员可任命或移出）")));
		// The album page says so when the server fails it.
		AppDriver.whileFailing(Url.getTeamAlbumList, () -> {
			// While the album request fails, opening the photo tab must end in the retry text
			// rather than leave the page loading.
			team.findViewById(R.id.tab_photo).performClick();
			waitFor("the album page's error", () -> shown(team).contains("加载失败，点击重试"));
		});
		// Turning the phone recreates the screen and its pages.
		assertTrue(shown(ready(AppDriver.recreate(team), NewTeamInformationActivity2.class)).containsAll(Arrays.asList("群聊", "建队雄狮")));
		// The server's copy shows that the creator became captain, that the date matches the form
		// and that skill comes back as 1.
		JSONObject kept = teamsOf(me).getJSONObject(0);
		assertEquals("建队雄狮", kept.getString("tname"));
		assertEquals(me, kept.getString("captainid"));
		assertEquals(founded, kept.getString("fdate"));
		assertEquals("1", kept.getString("skill"));
	}

	@Test
	public void theTeamFormWantsAFoundingDateAShortNameAndAFreeName() throws Exception {
		String me = player("13540000111", "重名人");
		createTeam(player("13540000112", "先到者"), "重名队");
		View form = teamsTab(logIn("13540000111", "abc123"));
		((EditText) form.findViewById(R.id.team_name)).setText("重名队");
		form.findViewById(R.id.submit).performClick();
		// The date is checked before the name: this submit has a taken name but no founding date
		// yet.
		assertEquals("请选择成立时间", ShadowToast.getTextOfLatestToast());

		// A twelve-character name is rejected with the length message.
		fill(form, "一二三四五六七八九十一二");
		form.findViewById(R.id.submit).performClick();
		assertEquals("球队名字超出限制，请控制在12个字符内", ShadowToast.getTextOfLatestToast());

		((EditText) form.findViewById(R.id.team_name)).setText("重名队");
		form.findViewById(R.id.submit).performClick();
		// The duplicate name is found only by the server's reply, so its toast comes later and is
		// waited for rather than read at once.
		waitToast("球队名称已存在");
		// The refused name leaves the player with no team on the server.
		assertEquals(0, teamsOf(me).length());
	}

	@Test
	public void aSecondTeamMadeFromMyTeamsWantsABadgeOfItsOwn() throws Exception {
		String me = player("13540000105", "两队人");
		// Me > team manage opens the list, whose right title text starts team creation.
		NewMyTeamActivity list = ready(AppDriver.fromMe(logIn("13540000105", "abc123"), R.id.team_manage), NewMyTeamActivity.class);
		list.findViewById(R.id.viewStub_right_txt).performClick();
		NewCreateTeamActivity first = ready(next(), NewCreateTeamActivity.class);
		((EditText) first.findViewById(R.id.create_team_teamname_editview)).setText("一号队");
		first.findViewById(R.id.create_team_choice_photo_relative).performClick();
		// Answers the badge picker's result so that the first team has a badge.
		pickPhoto(first);
		first.findViewById(R.id.create_team_location_relative_layout).performClick();
		// Confirming without scrolling takes the picker's current place.
		waitFor("the place picker", () -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
		first.findViewById(R.id.actionTxt).performClick();
		// The create screen finishing shows that the first team was saved.
		waitFor("the first team", first::isFinishing);

		list.findViewById(R.id.viewStub_right_txt).performClick();
		NewCreateTeamActivity second = ready(next(), NewCreateTeamActivity.class);
		((EditText) second.findViewById(R.id.create_team_teamname_editview)).setText("二号队");
		second.findViewById(R.id.create_team_location_relative_layout).performClick();
		waitFor("the place picker", () -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
		second.findViewById(R.id.actionTxt).performClick();
		// Without a badge, the save starts another screen carrying the msg extra, and the server
		// still holds only the first team.
		assertEquals("请选择队徽", next().getIntent().getStringExtra("msg"));
		assertEquals(1, teamsOf(me).length());
	}

	// ---- manage my teams

	@Test
	public void theCaptainRenamesAndMovesATeamFromMyTeamsOnceItHasALogo() throws Exception {
		String[] ids = createTeam(player("13540000121", "改名人"), "旧名队");
		NewMainActivity main = logIn("13540000121", "abc123");
		// Leaving my teams before their refresh is in, and opening them again, is fine.
		CountDownLatch left = new CountDownLatch(1);
		AppDriver.whileAnswering(Url.getAllTeamsByUserid, r -> {
			try {
				// The wait is bounded at 20 seconds, so a latch that is never counted down still
				// lets the test end.
				left.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// Each held answer then fails, which checks that a late, failed refresh does not break
			// a screen that was already left.
			throw new IllegalStateException("late");
		}, () -> {
			// Opens my teams and leaves at once through the title bar while its refresh is still
			// held.
			ready(AppDriver.fromMe(main, R.id.team_manage), NewMyTeamActivity.class).findViewById(R.id.rl_title_bar).performClick();
			main.findViewById(R.id.team_manage).performClick();
			NewMyTeamActivity again = ready(next(), NewMyTeamActivity.class);
			left.countDown();
			// The refreshes run on the app's shared pool, which is idle once no task runs and none
			// is queued.
			ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolHolder.getThreadPool();
			waitFor("both refreshes", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
			again.findViewById(R.id.rl_title_bar).performClick();
		});
		// After the block, the list is opened a third time and waited on as usual.
		NewMyTeamActivity list = myTeams(main);
		// The row's tv_last_msg view opens the team editor.
		row(list, 0).findViewById(R.id.tv_last_msg).performClick();
		NewEditTeamActvity edit = ready(next(), NewEditTeamActvity.class);
		((EditText) edit.findViewById(R.id.team_name_value)).setText("新名队");
		edit.findViewById(R.id.save).performClick();
		// Saving without a badge starts a screen carrying the message instead of saving, and
		// getNextStartedActivity takes that intent off the queue.
		assertEquals("请选择队徽", shadowOf(edit).getNextStartedActivity().getStringExtra("msg"));

		edit.findViewById(R.id.team_flag_layout).performClick();
		pickPhoto(edit);
		edit.findViewById(R.id.team_city_layout).performClick();
		waitFor("the place picker", () -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
		// Confirming the picker without scrolling gives this city and area, and the server stores
		// the area as areaname below.
		assertEquals("郑州市  中原区", texts(edit.findViewById(R.id.team_city_value)).get(0));
		edit.findViewById(R.id.save).performClick();
		waitFor("the edit to close", edit::isFinishing);
		// Resuming the list by hand makes it show the name that was just saved.
		new Instrumentation().callActivityOnResume(list);
		assertEquals("新名队", texts(row(list, 0)).get(0));
		assertEquals("新名队", team(ids[0]).getString("tname"));
		assertEquals("中原区", team(ids[0]).getString("areaname"));
		// The uploaded badge is stored under a path containing /upload/.
		assertTrue(team(ids[0]).getString("flagurl").contains("/upload/"));
	}

	@Test
	public void theCaptainDissolvesATeamFromMyTeams() throws Exception {
		String[] ids = createTeam(player("13540000131", "解散人"), "解散队");
		NewMyTeamActivity list = myTeams(logIn("13540000131", "abc123"));
		// The row's tv_count view asks whether to dissolve, and the positive button confirms.
		row(list, 0).findViewById(R.id.tv_count).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The list counts as empty when only header and footer views remain in its adapter.
		waitFor("the row to go", () -> rows(list).getAdapter().getCount() == rows(list).getHeaderViewsCount() + rows(list).getFooterViewsCount());
		// A lookup of the dissolved team answers with retcode 01.
		assertEquals("01", post(Url.getTeam, "teamid", ids[0]).getString("retcode"));
	}

	// ---- view a team, leave it

	@Test
	public void aMemberSeesTheTeamsInfoAndPlayersAndLeavesIt() throws Exception {
		String[] ids = createTeam(player("13540000141", "甲队长"), "甲队");
		String me = player("13540000142", "乙队员");
		// Adds the player through the team's chat group over HTTP, so the app sees him as a member
		// without an application.
		post(Url.addUsersToGroup, "groupid", ids[0], "members", me);
		Activity team = openMyTeam(logIn("13540000142", "abc123"));
		// A team size of 2 is the captain plus the added member.
		assertTrue(shown(team).containsAll(Arrays.asList("甲队", "创建者", "甲队长", "球队人数", "2")));
		team.findViewById(R.id.tab_player).performClick();
		// The quit button exists only once the players tab has loaded.
		waitFor("the players", () -> team.findViewById(R.id.btn_quit_team) != null);
		assertTrue(texts(team.findViewById(R.id.gv_team_players)).containsAll(Arrays.asList("甲队长", "乙队员")));

		team.findViewById(R.id.btn_quit_team).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("the team screen to close", team::isFinishing);
		assertFalse(team(ids[0]).getString("members").contains(me));
		assertEquals(0, teamsOf(me).length());
	}

	@Test
	public void aMemberLeavesTheTeamFromItsGroupChatDetails() throws Exception {
		String[] ids = createTeam(player("13540000145", "辰队长"), "辰队");
		String me = player("13540000146", "巳队员");
		post(Url.addUsersToGroup, "groupid", ids[0], "members", me);
		Activity team = openMyTeam(logIn("13540000146", "abc123"));
		team.findViewById(R.id.tv_titlebar_right).performClick();
		// The title bar's right view opens a screen whose container_to_group view leads to the
		// group details.
		next().findViewById(R.id.container_to_group).performClick();
		GroupDetailsActivity details = ready(next(), GroupDetailsActivity.class);
		waitFor("the members", () -> texts(details.getWindow().getDecorView()).contains("巳队员"));
		AppDriver.button(details, "退出球队").performClick();
		// The leave button opens a confirmation activity rather than a dialog, so its result is
		// handed back to the details screen by hand.
		Activity ask = next();
		ask.findViewById(R.id.alert_ok).performClick();
		shadowOf(details).receiveResult(ask.getIntent(), shadowOf(ask).getResultCode(), null);
		waitFor("the details to close", () -> {
			// Each poll advances the main looper by 200 ms, so that delayed posts which finish the
			// screen get run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return details.isFinishing();
		});
		assertFalse(team(ids[0]).getString("members").contains(me));
	}

	// ---- manage the players

	@Test
	public void theCaptainAddsAFriendToTheTeamAndTakesHimOutAgain() throws Exception {
		String[] ids = createTeam(player("13540000151", "丙队长"), "丙队");
		String friend = player("13540000152", "丁朋友");
		// Makes the two players friends so that the captain's contact picker lists the friend.
		AppDriver.friends(friend, server.user("13540000151").id);
		Activity team = openMyTeam(logIn("13540000151", "abc123"));
		GridView grid = players(team);
		// The last cell of the players grid opens the contact picker.
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		SelectContactsActivity pick = ready(next(), SelectContactsActivity.class);
		ListView friends = (ListView) pick.findViewById(R.id.list);
		shadowOf(friends).populateItems();
		// populateItems has laid out the rows so getChildAt can reach them, and the loop stops at
		// the friend's row.
		int at = 0;
		while (!texts(friends.getChildAt(at)).contains("丁朋友")) {
			at++;
		}
		friends.performItemClick(friends.getChildAt(at), at, at);
		AppDriver.button(pick, "确定").performClick();
		// The picker's result is delivered to the team screen by hand, paired with the intent the
		// team screen started for a result.
		shadowOf(team).receiveResult(shadowOf(team).getNextStartedActivityForResult().intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		waitFor("the new player", () -> texts(grid).contains("丁朋友"));
		assertTrue(team(ids[0]).getString("members").contains(friend));

		// act works on the first grid cell, which here is the added friend.
		act(grid, R.id.btn_delete);
		waitFor("the player gone", () -> !texts(grid).contains("丁朋友"));
		assertFalse(team(ids[0]).getString("members").contains(friend));
	}

	@Test
	public void theCaptainMakesAPlayerTheTeamLeader() throws Exception {
		String[] ids = createTeam(player("13540000155", "寅队长"), "寅队");
		String other = player("13540000156", "卯队员");
		post(Url.addUsersToGroup, "groupid", ids[0], "members", other);
		Activity team = openMyTeam(logIn("13540000155", "abc123"));
		GridView grid = players(team);
		act(grid, R.id.btn_set_manager);
		waitFor("the leader", () -> texts(team.findViewById(R.id.tv_vice_name)).contains("卯队员"));
		// The new leader is shown in tv_vice_name and no longer in the grid.
		assertFalse(texts(grid).contains("卯队员"));
		assertEquals(other, team(ids[0]).getString("teamleaderid"));
	}

	@Test
	public void theCaptainHandsTheCaptaincyToAPlayer() throws Exception {
		String[] ids = createTeam(player("13540000161", "戊队长"), "戊队");
		String other = player("13540000162", "己队员");
		post(Url.addUsersToGroup, "groupid", ids[0], "members", other);
		Activity team = openMyTeam(logIn("13540000161", "abc123"));
		act(players(team), R.id.btn_set_vice);
		// Handing over the captaincy closes the team screen for the former captain.
		waitFor("the team screen to close", team::isFinishing);
		assertEquals(other, team(ids[0]).getString("captainid"));
	}

	// ---- find a recruiting team and apply, approve applications

	@Test
	public void theTeamSearchKeepsToTheChosenRegion() throws Exception {
		createTeam(player("13540000175", "酉队长"), "酉招人队");
		player("13540000176", "戌球员");
		View find = findTeams(logIn("13540000176", "abc123"));
		((EditText) find.findViewById(R.id.team_edittext_search)).setText("酉招人");
		// The team was made in 金水区 by createTeam, so searching in 二七区 finds nothing.
		region(find, "二七区");
		waitFor("no team", () -> texts(listOf(find)).isEmpty());
		region(find, "金水区");
		waitFor("the team", () -> texts(listOf(find)).equals(Arrays.asList("酉招人队")));
	}

	@Test
	public void theCaptainApprovesOneApplicationAndDeclinesAnother() throws Exception {
		String[] ids = createTeam(player("13540000181", "壬队长"), "壬队");
		String applicant = player("13540000182", "癸球员");
		String other = player("13540000183", "未球员");
		// Two players apply in turn, each through his own login, and then the captain logs in.
		NewMainActivity main = applyTo(logIn("13540000182", "abc123"), "壬队");
		main = applyTo(AppDriver.switchTo(main, "13540000183", "abc123"), "壬队");
		main = AppDriver.switchTo(main, "13540000181", "abc123");
		Activity notices = notices(main);
		// The notice from the second applicant, 未球员, is waited for.
		waitFor("both notices", () -> noticeRow(notices, "未球员") != null);
		// The row shows the notice kind, the applicant's request with its default message, and the
		// two answer buttons.
		assertEquals(Arrays.asList("球队通知", "癸球员  申请加入球队“壬队”(我的实力也不错，希望队长能让我加入！！！)", "同意", "拒绝"), texts(noticeRow(notices, "癸球员")));
		noticeRow(notices, "癸球员").findViewById(R.id.agree).performClick();
		waitToast("您同意了对方的入队请求");
		waitFor("the row marked", () -> texts(noticeRow(notices, "癸球员")).contains("已同意"));
		noticeRow(notices, "未球员").findViewById(R.id.refuse).performClick();
		// Declining asks in a dialog, and its 确定 button confirms.
		AppDriver.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		waitFor("the row marked", () -> texts(noticeRow(notices, "未球员")).contains("已拒绝"));
		assertTrue(team(ids[0]).getString("members").contains(applicant));
		assertFalse(team(ids[0]).getString("members").contains(other));
		// The accepted player hears of it at his next login, and the answer opens the team's chat.
		main = AppDriver.switchTo(main, "13540000182", "abc123");
		ListView chats = (ListView) main.findViewById(R.id.list);
		// The chat list is laid out again on each poll, since the answer may arrive after the list
		// first shows.
		waitFor("the answer", () -> {
			shadowOf(chats).populateItems();
			return texts(chats).contains("同意了你的入队申请");
		});
		View answer = noticeRow(main, "同意了你的入队申请");
		// getPositionForView maps the row's view back to its adapter position.
		chats.performItemClick(answer, chats.getPositionForView(answer), 0);
		assertTrue(texts(ready(next(), ChatActivity.class).findViewById(R.id.name)).contains("壬队"));
	}

	@Test
	public void anApplicationToATeamDissolvedSinceIsNotAccepted() throws Exception {
		String[] ids = createTeam(player("13540000191", "子队长"), "子招人队");
		player("13540000192", "丑球员");
		NewMainActivity main = applyTo(logIn("13540000192", "abc123"), "子招人队");
		Activity notices = notices(AppDriver.switchTo(main, "13540000191", "abc123"));
		waitFor("the notice", () -> noticeRow(notices, "丑球员") != null);
		// The team is dissolved over HTTP after the notice is shown, so the approval meets a team
		// that no longer exists.
		post(Url.dismissGroup, "easegroupid", ids[0]);
		noticeRow(notices, "丑球员").findViewById(R.id.agree).performClick();
		waitToast("参数错误，请重试");
		// The failed approval leaves the row's 同意 button in place.
		assertTrue(texts(noticeRow(notices, "丑球员")).contains("同意"));
	}

	// ---- helpers

	/** A registered player with this nickname; returns the user id. */
	private String player(String phone, String nick) throws Exception {
		// Registration needs a fresh code, and lastCode reads the one the server just issued for
		// this phone.
		post(Url.getVerifyCode, "phone", phone);
		post(Url.newRegist, "shouji", phone, "pwd", PasswordEncoder.encode("abc123"), "code", server.lastCode(phone),
				"nicheng", nick, "chushengdate", "1995-05-05");
		return server.user(phone).id;
	}

	/** A recruiting team in 郑州市 金水区 made on the server by its captain; returns {chat group id, team id}. */
	private static String[] createTeam(String captain, String name) throws Exception {
		// The form is posted with no file, and the reply's data gives groupid and teamid in that
		// order. Callers pass the first element to team lookups, member changes and dissolving.
		Map<String, String> form = new HashMap<String, String>();
		for (String[] kv : new String[][] { { "tname", name }, { "tcity", "268" }, { "tarea", "2681" }, { "isrecruit", "1" },
				{ "teamtype", "1" }, { "skill", "2" }, { "creator", captain }, { "captainid", captain }, { "teamleaderid", captain } }) {
			form.put(kv[0], kv[1]);
		}
		JSONObject data = new JSONObject(HttpHelper.postTextAndFile(Url.creatTeam, form, null)).getJSONObject("data");
		return new String[] { data.getString("groupid"), data.getString("teamid") };
	}

	private static JSONObject post(String url, String... kv) throws Exception {
		// kv alternates names and values, and integer division drops an odd trailing name: three
		// strings give one pair.
		BasicNameValuePair[] pairs = new BasicNameValuePair[kv.length / 2];
		for (int i = 0; i < pairs.length; i++) {
			pairs[i] = new BasicNameValuePair(kv[2 * i], kv[2 * i + 1]);
		}
		// The reply body is parsed as one JSON object, so a reply that is not JSON throws.
		return new JSONObject(HttpHelper.post(url, Arrays.asList(pairs)).getBody());
	}

	private static JSONObject team(String id) throws Exception {
		return post(Url.getTeam, "teamid", id).getJSONObject("team");
	}

	private static JSONArray teamsOf(String userId) throws Exception {
		return post(Url.getAllTeamsByUserid, "userid", userId).getJSONArray("data");
	}

	/**
	 * The main screen shows its tab pages in one container, and this returns whatever fragment is
	 * there now.
	 */
	private static Fragment page(NewMainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
	}

	private static View teamsTab(NewMainActivity main) {
		main.findViewById(R.id.tab_team).performClick();
		// Waits for the fragment's view and its submit button, because the tab switch may build
		// the page later.
		waitFor("the team form", () -> page(main).getView() != null && page(main).getView().findViewById(R.id.submit) != null);
		return page(main).getView();
	}

	private static View findTeams(NewMainActivity main) {
		main.findViewById(R.id.tab_team).performClick();
		main.findViewById(R.id.main_team_search).performClick();
		// The search page counts as ready once its team list view exists.
		waitFor("the team search", () -> page(main).getView() != null && page(main).getView().findViewById(R.id.teamlist) != null);
		return page(main).getView();
	}

	/** Names the team and picks today as its founding date. */
	private static void fill(View form, String name) {
		((EditText) form.findViewById(R.id.team_name)).setText(name);
		// The founding date comes from a popup window whose OK button is pressed without changing
		// the date.
		form.findViewById(R.id.layout_found).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
	}

	private static NewMyTeamActivity myTeams(NewMainActivity main) throws Exception {
		NewMyTeamActivity list = ready(AppDriver.fromMe(main, R.id.team_manage), NewMyTeamActivity.class);
		// The list shows the stored teams at once and again when its refresh from the server is in.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolHolder.getThreadPool();
		// Waiting for the pool first means the rows counted next reflect the server refresh.
		waitFor("the refresh", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
		// Requires at least one row beyond the header and footer views.
		waitFor("my teams", () -> rows(list).getAdapter().getCount() > rows(list).getHeaderViewsCount() + rows(list).getFooterViewsCount());
		return list;
	}

	/** Me > team manage > the first team. */
	private static Activity openMyTeam(NewMainActivity main) throws Exception {
		ListView list = rows(myTeams(main));
		// Item positions include header views, so the first team sits at getHeaderViewsCount().
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		return ready(next(), NewTeamInformationActivity2.class);
	}

	/** Picks a region in the team search's region filter. */
	private static void region(View find, String name) {
		find.findViewById(R.id.team_button_region).performClick();
		ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popup_list);
		shadowOf(options).populateItems();
		// The option is chosen by the index of its text among the laid-out rows, and indexOf gives
		// -1 for a name that is not there.
		shadowOf(options).performItemClick(texts(options).indexOf(name));
	}

	/** The texts of the screen once its pages have loaded. */
	private static java.util.List<String> shown(Activity screen) {
		waitFor("the pages", () -> !AppDriver.loading(screen.getWindow().getDecorView()));
		return texts(screen.getWindow().getDecorView());
	}

	private static ListView listOf(View pullToRefresh) {
		// The refreshable view inside PullToRefreshListView is the ListView with the rows, and
		// populateItems lays them out so their child views exist.
		ListView list = ((PullToRefreshListView) pullToRefresh.findViewById(R.id.teamlist)).getRefreshableView();
		shadowOf(list).populateItems();
		return list;
	}

	private static ListView rows(Activity list) {
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.activity_my_team_list_listview)).getRefreshableView();
		shadowOf(rows).populateItems();
		return rows;
	}

	private static View row(Activity list, int i) {
		// Child indexes count from the top and include headers, so i is offset past them. Only
		// rows that have been laid out are reachable.
		return rows(list).getChildAt(rows(list).getHeaderViewsCount() + i);
	}

	/** The team screen's players tab (the captain's). */
	private static GridView players(Activity team) {
		team.findViewById(R.id.tab_player).performClick();
		// Both the grid and its adapter must exist before its cells can be laid out.
		waitFor("the players", () -> team.findViewById(R.id.gv_team_players) != null
				&& ((GridView) team.findViewById(R.id.gv_team_players)).getAdapter() != null);
		GridView grid = (GridView) team.findViewById(R.id.gv_team_players);
		shadowOf(grid).populateItems();
		return grid;
	}

	/** Long-presses the first player and takes an action of the menu. */
	private static void act(GridView grid, int action) {
		shadowOf(grid).populateItems();
		// The listener is called directly with the first cell at position 0, and the menu it opens
		// is the latest popup window.
		AdapterView.OnItemLongClickListener press = grid.getOnItemLongClickListener();
		press.onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
	}

	/** The player finds the recruiting team on the teams tab and asks to join it. */
	private static NewMainActivity applyTo(NewMainActivity main, String name) throws Exception {
		View find = findTeams(main);
		((EditText) find.findViewById(R.id.team_edittext_search)).setText(name);
		find.findViewById(R.id.team_button_search).performClick();
		ListView rows = ((PullToRefreshListView) find.findViewById(R.id.teamlist)).getRefreshableView();
		// Exactly one row between the headers and footers shows that the search reply is in.
		waitFor("the one team", () -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + rows.getFooterViewsCount() + 1);
		ListView list = listOf(find);
		assertEquals(Arrays.asList(name), texts(list));
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Activity team = ready(next(), NewTeamInformationActivity2.class);
		// A player outside the team sees 加入球队. The title bar's right view then sends the request
		// once the dialog's positive button is pressed.
		assertTrue(shown(team).contains("加入球队"));
		team.findViewById(R.id.tv_titlebar_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.potiveButton).performClick();
		waitToast("发送请求成功，等待审核");
		return main;
	}

	/** The captain opens me > my friends > notices. */
	private static Activity notices(NewMainActivity main) throws Exception {
		((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
		waitFor("the new notice badge", () -> main.findViewById(R.id.unread_address_number).getVisibility() == View.VISIBLE);
		main.findViewById(R.id.my_friends).performClick();
		Activity friends = ready(next(), MyFriendActivity.class);
		ListView list = (ListView) friends.findViewById(R.id.list);
		// The first row of my friends opens the notices.
		list.performItemClick(null, 0, 0);
		return ready(next(), NewFriendsMsgActivity.class);
	}

	/** The notice that shows the text, or null. */
	private static View noticeRow(Activity notices, String text) {
		ListView list = (ListView) notices.findViewById(R.id.list);
		shadowOf(list).populateItems();
		// Only laid-out rows are searched, by substring, and the first match is returned.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The photo picker (a step of the system's) answers with a picked file. */
	private static void pickPhoto(Activity screen) throws Exception {
		// The screen must have started an activity for a result, and its intent is reused so that
		// the result pairs with that request.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		File logo = File.createTempFile("logo", ".png");
		Files.write(logo.toPath(), new byte[] { 1, 2, 3 });
		// Only the file's path goes back, as the photo_path extra, with RESULT_OK.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photo_path", logo.getPath()));
	}

	private static void waitToast(String text) {
		// Compares the whole text of the latest toast.
		waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
