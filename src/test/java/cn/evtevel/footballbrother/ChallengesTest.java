/*
 * Drives the challenge screens end to end under Robolectric against the shared server replacement,
 * playing one captain on screen while the other captain's steps are posted straight to the server
 * with call. Setup registers two captains with one team each, only on the first test, because the
 * server and the static ids outlive each test instance. A test typically seeds posts or
 * applications with call, logs in and walks the screens through AppDriver (next, ready, waitFor),
 * then reads the server's records back with call, detail or mine to check what the screens sent.
 * The helpers find list rows by the text they show, tap them as item clicks, confirm the system
 * and app dialogs, and hand a finished screen's result back to its caller by hand.
 */
package cn.evtevel.footballbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.ApplyForFightActivity;
import cn.evtevel.footballbrother.activity.EnterResultActivity;
import cn.evtevel.footballbrother.activity.FightingActivity;
import cn.evtevel.footballbrother.activity.FilterActivity;
import cn.evtevel.footballbrother.activity.GameResultActivity;
import cn.evtevel.footballbrother.activity.JudgeDetailActivity;
import cn.evtevel.footballbrother.activity.JudgeListActivity;
import cn.evtevel.footballbrother.activity.LookResultActivity;
import cn.evtevel.footballbrother.activity.NewTeamInformationActivity2;
import cn.evtevel.footballbrother.activity.PayOrderActivity;
import cn.evtevel.footballbrother.activity.PublishManagerActivity;
import cn.evtevel.footballbrother.activity.PublishYuezhanActivity;
import cn.evtevel.footballbrother.activity.SelectTeamActivity;
import cn.evtevel.footballbrother.activity.SubmitEnterResultActivity;
import cn.evtevel.footballbrother.activity.YuezhanDetailsActivity;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * C. Challenges: posts (约战) browsed, applied to, published, answered; team challenges (挑战); results and
 * referees. Two captains, each with a team, stand for the two sides; the other side's steps go to the
 * server replacement directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {
	private static final String PHONE_A = "13550000001", PHONE_B = "13550000002", PWD = "abc123";
	private static final String TEAM_A = "金水猛虎", TEAM_B = "二七雄鹰";
	/**
	 * Static, because JUnit makes a new instance for every test; teamA left null marks that setup
	 * has not run yet.
	 */
	private static String userA, userB, teamA, teamB;
	private final BackendServer server = AppDriver.server();

	@Before
	public void twoCaptainsWithTeams() throws Exception {
		// Sets "isFirst" to false before each test, so every launch counts as one after the guide
		// was seen.
		ViewUtils.getPreferences().edit().putBoolean("isFirst", false).commit();
		// Only the first test registers and creates the teams; the rest reuse the ids, because the
		// server keeps its accounts for the whole run.
		if (teamA == null) {
			AppDriver.register(PHONE_A, PWD);
			AppDriver.register(PHONE_B, PWD);
			userA = server.user(PHONE_A).id;
			userB = server.user(PHONE_B).id;
			teamA = team(TEAM_A, userA);
			teamB = team(TEAM_B, userB);
		}
	}

	/** A team of Zhengzhou's Jinshui district with its captain, as the team screens create it. */
	private static String team(String name, String captain) throws Exception {
		// The team id is read from "data.teamid" in the create response; the same user is both
		// creator and captain.
		return call(Url.creatTeam, "tname", name, "creator", captain, "captainid", captain, "tcity", "268", "tarea", "2681",
				"teamtype", "1", "skill", "1", "isrecruit", "0").getAsJsonObject("data").get("teamid").getAsString();
	}

	// ---- browse and filter (a guest may browse)

	@Test
	public void theChallengesTabFindsPostsByTeamNameAndByAdvancedFilter() throws Exception {
		// Two posts of team A that differ in fight type; the "2" one shows as "7 V 7", as the last
		// assertion checks.
		post("2", "猛虎七人场");
		post("1", "猛虎五人场");
		NewMainActivity main = AppDriver.openMain();
		main.findViewById(R.id.tab_yuezhan).performClick();
		AppDriver.waitFor("the list", () -> main.findViewById(R.id.editTextSearch) != null);
		AppDriver.type(main, R.id.editTextSearch, TEAM_A);
		main.findViewById(R.id.buttonSearch).performClick();
		// A search by team A's name lists both posts; rows are matched by their address line,
		// shown after the "约战地点：" label.
		AppDriver.waitFor("the posts", () -> row(main, "约战地点：猛虎五人场") != null);

		main.findViewById(R.id.buttonadvancedsearch).performClick();
		Activity filter = AppDriver.ready(AppDriver.next(), FilterActivity.class);
		// Ticks one filter box and confirms; the filter screen finishes and its result is handed
		// to the main screen by hand.
		filter.findViewById(R.id.clubsCheck).performClick();
		filter.findViewById(R.id.filter_confirm).performClick();
		returnResult(main, filter);
		// The filtered list must drop the type "1" post and keep the 7 V 7 one.
		AppDriver.waitFor("the filtered list", () -> row(main, "约战地点：猛虎五人场") == null);
		assertTrue(AppDriver.texts(row(main, "约战地点：猛虎七人场")).contains("7 V 7"));
	}

	// ---- open a post and apply

	@Test
	public void aCaptainOpensAPostAndAppliesWithHisTeam() throws Exception {
		String fight = post("2", "猛虎应约场");
		// Captain B opens A's post, so the application comes from team B.
		Activity details = openPost(AppDriver.logIn(PHONE_B, PWD), "约战地点：猛虎应约场");
		assertTrue(screen(details).containsAll(Arrays.asList(TEAM_A, "7 V 7", "等待应约", "猛虎应约场")));
		apply(details);
		waitToast("应约请求已发送,等待对方回应！");
		// After an application the server holds state "2" and B's team as the answering team.
		JsonObject held = detail(fight);
		assertEquals("2", held.get("state").getAsString());
		assertEquals(teamB, held.get("yzteamid").getAsString());
	}

	@Test
	public void theOwnTeamCannotApplyToItsPost() throws Exception {
		post("2", "猛虎自家场");
		Activity details = openPost(AppDriver.logIn(PHONE_A, PWD), "约战地点：猛虎自家场");
		// The refusal toast is read without waiting, so it must appear on the click itself.
		details.findViewById(R.id.tv_apply_button).performClick();
		assertEquals("不能和自己的球队进行应约", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void applyingToAWithdrawnPostShowsTheFailure() throws Exception {
		String fight = post("2", "猛虎撤回场");
		Activity details = openPost(AppDriver.logIn(PHONE_B, PWD), "约战地点：猛虎撤回场");
		// Deletes the post on the server after its details are on screen, so the application
		// reaches a post that is gone.
		call(Url.delFight, "id", fight);
		apply(details);
		waitToast("应约请求发送失败，请重试");
	}

	// ---- publish, edit, delete my posts

	@Test
	public void aCaptainPublishesAPostFromTheMeTab() throws Exception {
		Activity manager = openMyPosts(AppDriver.logIn(PHONE_A, PWD));
		manager.findViewById(R.id.publish).performClick();
		Activity form = form();
		form.findViewById(R.id.teamLayout).performClick();
		Activity select = AppDriver.ready(AppDriver.next(), SelectTeamActivity.class);
		// Picks team A in the team chooser, then passes its result back to the form.
		tap(row(select, TEAM_A));
		returnResult(form, select);
		// Each option dialog's box maps to the stored value checked below: the third fight box
		// gives fighttype "3", the fourth place box placetype "4", the third fee box feetype "2"
		// and the third referee box jugement "2".
		choose(form, R.id.yuezhanLayout, R.id.matchtype_cb_third);
		choose(form, R.id.placeLayout, R.id.matchtype_cb_fourth);
		choose(form, R.id.feeLayout, R.id.matchtype_cb_third);
		choose(form, R.id.refereeLayout, R.id.matchtype_cb_third);
		form.findViewById(R.id.timeLayout).performClick();
		// The time dialog is confirmed with the time it offers.
		confirm();
		AppDriver.type(form, R.id.placeNameEdit, "猛虎新球场");
		AppDriver.type(form, R.id.addressEdit, "猛虎新地址");
		form.findViewById(R.id.saveText).performClick();
		waitToast("发布成功");
		// The first entry of A's post list is taken as the one just published.
		JsonObject held = mine().get(0).getAsJsonObject();
		assertEquals("猛虎新球场", held.get("place").getAsString());
		assertEquals(Arrays.asList("3", "4", "2", "2"), Arrays.asList(held.get("fighttype").getAsString(),
				held.get("placetype").getAsString(), held.get("feetype").getAsString(), held.get("jugement").getAsString()));

		form.findViewById(R.id.backLayout).performClick();
		// Going back passes the form's result to the post manager, which must then list the new
		// post by its address.
		returnResult(manager, form);
		AppDriver.waitFor("the new post", () -> row(manager, "约战地点：猛虎新地址") != null);
	}

	@Test
	public void aPostOfMineIsEditedThenDeleted() throws Exception {
		String fight = post("1", "猛虎待改场");
		Activity manager = openMyPosts(AppDriver.logIn(PHONE_A, PWD));
		AppDriver.waitFor("my post", () -> row(manager, "约战地点：猛虎待改场") != null);
		// Opens the form through the row's edit button, with the post's values filled in.
		row(manager, "约战地点：猛虎待改场").findViewById(R.id.editor).performClick();
		Activity form = form();
		choose(form, R.id.feeLayout, R.id.matchtype_cb_third);
		AppDriver.type(form, R.id.placeNameEdit, "猛虎改后场");
		form.findViewById(R.id.saveText).performClick();
		waitToast("修改成功");
		assertEquals("猛虎改后场", detail(fight).get("place").getAsString());
		assertEquals("2", detail(fight).get("feetype").getAsString());

		// The row is still found by the old text: only the place name changed, and the row shows
		// the address, which post() set to the same text.
		row(manager, "约战地点：猛虎待改场").findViewById(R.id.delete).performClick();
		// The confirmation dialog is read from a static field of Util.
		Util.popDialog.findViewById(R.id.first_btn).performClick();
		waitToast("删除成功");
		// The server answers "01" for a post it no longer holds.
		assertEquals("01", call(Url.fightDetail, "fightId", fight).get("retcode").getAsString());
	}

	// ---- answer applications to my posts (from the chats list's push)

	@Test
	public void theCaptainAcceptsAnApplicationFromThePushList() throws Exception {
		String fight = post("2", "猛虎推送场");
		NewMainActivity main = AppDriver.logIn(PHONE_B, PWD);
		Activity details = openPost(main, "约战地点：猛虎推送场");
		details.findViewById(R.id.tv_apply_button).performClick();
		confirm();
		answer("周六下午可以吗");
		waitToast("应约请求已发送,等待对方回应！");
		// switchTo logs B out and A in on the same main screen; the server's push appears in the
		// chats list as a conversation named "我的约战".
		Activity list = openPush(AppDriver.switchTo(main, PHONE_A, PWD), "我的约战");
		AppDriver.waitFor("the application", () -> row(list, "周六下午可以吗") != null);
		row(list, "周六下午可以吗").findViewById(R.id.ok_button).performClick();
		AppDriver.waitFor("the answer", () -> shows(list, "周六下午可以吗", "您已接受了对方的应约"));
		// Acceptance leaves state "3", with team B kept as the answering team.
		assertEquals("3", detail(fight).get("state").getAsString());
		assertEquals(teamB, detail(fight).get("yzteamid").getAsString());
		// An accepted application can be replied to.
		row(list, "周六下午可以吗").findViewById(R.id.btn_reply).performClick();
		answer("收到，周六见");
		AppDriver.waitFor("the reply", () -> shows(list, "周六下午可以吗", "收到，周六见"));
		// The reply is stored as the first chat message of A's first application in the server's
		// list.
		assertEquals("收到，周六见", call(Url.myBattle, "userId", userA, "pageNo", "1").getAsJsonArray("data").get(0)
				.getAsJsonObject().getAsJsonArray("chatList").get(0).getAsJsonObject().get("msg").getAsString());
	}

	@Test
	public void theCaptainRefusesAnApplicationWithAReason() throws Exception {
		String fight = post("2", "猛虎拒绝场");
		// B's application goes straight to the server, so only captain A is driven on screen.
		call(Url.battle, "fightId", fight, "teamId", teamB, "userId", userB, "message", "晚上来一场");
		Activity list = openPush(AppDriver.logIn(PHONE_A, PWD), "我的约战");
		AppDriver.waitFor("the application", () -> row(list, "晚上来一场") != null);
		row(list, "晚上来一场").findViewById(R.id.refuse_button).performClick();
		answer("时间不合适");
		waitToast("您已拒绝挑战");
		assertTrue(AppDriver.texts(row(list, "时间不合适")).contains("您已拒绝了对方的应约！"));
		// A refusal leaves state "1", and the row then shows the refusal line next to the typed
		// reason.
		assertEquals("1", detail(fight).get("state").getAsString());
	}

	// ---- challenge a team (the challenges tab's 挑战 switch opens the team list)

	@Test
	public void aCaptainChallengesATeamFromTheTeamList() throws Exception {
		challenge(AppDriver.logIn(PHONE_B, PWD), null);
		// The challenge is listed for the challenged captain A, with B's team as "myteamid" and
		// A's as "oppteamid".
		JsonObject held = call(Url.getMyChallenge, "userid", userA, "pageNo", "1").getAsJsonArray("data").get(0).getAsJsonObject();
		assertEquals(teamB, held.get("myteamid").getAsString());
		assertEquals(teamA, held.get("oppteamid").getAsString());
	}

	// ---- answer a challenge received (from the chats list's push)

	@Test
	public void theCaptainAcceptsAChallengeAndReplies() throws Exception {
		NewMainActivity main = challenge(AppDriver.logIn(PHONE_B, PWD), "敢来一场吗");
		Activity list = openPush(AppDriver.switchTo(main, PHONE_A, PWD), "我的挑战");
		AppDriver.waitFor("the challenge", () -> row(list, "敢来一场吗") != null);
		row(list, "敢来一场吗").findViewById(R.id.btnAccept).performClick();
		AppDriver.waitFor("the answer", () -> shows(list, "敢来一场吗", "您已接受了对方的挑战"));
		row(list, "敢来一场吗").findViewById(R.id.btn_reply).performClick();
		answer("周六见");
		AppDriver.waitFor("the reply", () -> shows(list, "敢来一场吗", "周六见"));
		JsonObject held = call(Url.getMyChallenge, "userid", userA, "pageNo", "1").getAsJsonArray("data").get(0).getAsJsonObject();
		// An accepted challenge has "isoperate" set to "1", and the reply becomes its first chat
		// message.
		assertEquals("1", held.get("isoperate").getAsString());
		assertEquals("周六见", held.getAsJsonArray("chatList").get(0).getAsJsonObject().get("msg").getAsString());
	}

	// ---- accept a pitch owner's open match. The open-match screen is started by no screen of the app, so it is
	// started as Android would; it lists the seed's open matches of the user's city, filtered as its spinners send.

	@Test
	public void anOpenMatchIsFoundByDayAndTypeAndTakenWithAKitOtherThanTheOpponentsBeforePaying() throws Exception {
		AppDriver.logIn(PHONE_A, PWD);
		// The open-match screen is built with an explicit intent, as the system would start it,
		// after A has logged in.
		Activity open = AppDriver.ready(Robolectric.buildActivity(FightingActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FightingActivity.class)).setup().get(), FightingActivity.class);
		// The open matches the server seeds, three opponents in this order before any filter.
		AppDriver.waitFor("the open matches", () -> opponents(open).equals(Arrays.asList("金水联队", "二七雄狮", "中原猎豹")));
		((Spinner) open.findViewById(R.id.second_spinner)).setSelection(2); // 七天内
		AppDriver.waitFor("this week's", () -> opponents(open).equals(Arrays.asList("金水联队", "二七雄狮")));
		((Spinner) open.findViewById(R.id.third_spinner)).setSelection(3); // 五人场
		AppDriver.waitFor("the five-a-side", () -> opponents(open).equals(Arrays.asList("二七雄狮")));
		tap(row(open, "二七雄狮"));
		Activity apply = AppDriver.ready(AppDriver.next(), ApplyForFightActivity.class);
		assertTrue(screen(apply).containsAll(Arrays.asList("二七雄狮", "绿茵足球场", "五人场", "￥200", TEAM_A)));
		GridView kits = (GridView) apply.findViewById(R.id.gv_suit_selector);
		// Position 3 is the kit the opponent wears; the refusal message arrives as the "msg" extra
		// of a newly started screen, not as a toast.
		kits.performItemClick(null, 3, 3); // the opponent's kit
		apply.findViewById(R.id.btn_combat).performClick();
		assertEquals("球衣不能与对方相同，请重选", AppDriver.next().getIntent().getStringExtra("msg"));
		kits.performItemClick(null, 2, 2);
		apply.findViewById(R.id.btn_combat).performClick();
		Activity pay = AppDriver.ready(AppDriver.next(), PayOrderActivity.class);
		// With kit position 2, the pay screen gets color "2", inviteId "2" and team A's id as
		// extras.
		assertEquals(Arrays.asList("2", "2", teamA), Arrays.asList(pay.getIntent().getStringExtra("inviteId"),
				pay.getIntent().getStringExtra("color"), pay.getIntent().getStringExtra("teamId")));
		assertTrue(screen(pay).containsAll(Arrays.asList("绿茵足球场", "￥200")));
	}

	/** The opponents of the open-match list's rows, in order. */
	private static List<String> opponents(Activity open) {
		PullToRefreshListView list = (PullToRefreshListView) open.findViewById(R.id.match_listview);
		List<String> names = new ArrayList<String>();
		// The null check covers the list before it is inflated; only rows currently laid out are
		// read, so the waits repeat until the expected names appear.
		for (int i = 0; list != null && i < list.getRefreshableView().getChildCount(); i++) {
			TextView name = (TextView) list.getRefreshableView().getChildAt(i).findViewById(R.id.team_name);
			// Rows without a team name view are skipped.
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}

	// ---- record a result. The results screen (GameResultActivity) is started by no screen, so it is
	// opened directly.

	@Test
	public void theResultOfAnAgreedMatchIsRecorded() throws Exception {
		// A fixed match date makes the row findable by "2031-03-04".
		String fight = post("2", "猛虎比赛场", "2031-03-04 09:00");
		call(Url.battle, "fightId", fight, "teamId", teamB, "userId", userB, "message", "来");
		// The application's id is read from A's first application, then the post is updated to
		// state "1" with it.
		String apply = call(Url.myBattle, "userId", userA, "pageNo", "1").getAsJsonArray("data").get(0).getAsJsonObject()
				.get("applyfightid").getAsString();
		call(Url.updateState, "fightId", fight, "applyFightId", apply, "state", "1", "message", "");
		AppDriver.logIn(PHONE_A, PWD);
		// Built directly, as no screen of the app starts it.
		Activity results = AppDriver.ready(Robolectric.buildActivity(GameResultActivity.class).setup().get(), GameResultActivity.class);
		// Confirm leads to the screen for entering results; cancel, used later, leads to the
		// results already recorded.
		results.findViewById(R.id.bt_confirm).performClick();
		Activity games = AppDriver.ready(AppDriver.next(), EnterResultActivity.class);
		tap(row(games, "2031-03-04"));
		Activity score = AppDriver.ready(AppDriver.next(), SubmitEnterResultActivity.class);
		AppDriver.type(score, R.id.home_score_edit, "3");
		score.findViewById(R.id.submit_button).performClick();
		// With one score missing, the submit is refused at once, before any request.
		assertEquals("本球队或对方球队得分不能为空", ShadowToast.getTextOfLatestToast());
		AppDriver.type(score, R.id.away_score_edit, "1");
		score.findViewById(R.id.submit_button).performClick();
		waitToast("录入成功");
		// Submitting starts a fresh list, where the recorded match no longer appears.
		Activity after = AppDriver.ready(AppDriver.next(), EnterResultActivity.class);
		assertEquals(null, row(after, "2031-03-04"));
		// A's first team result must be this post, with scores 3 and 1 from the two fields.
		JsonObject held = call(Url.getTeamResultDataList, "userId", userA).getAsJsonArray("data").get(0).getAsJsonObject();
		assertEquals(fight, held.get("id").getAsString());
		assertEquals("3", held.get("myteamnum").getAsString());
		assertEquals("1", held.get("oppteamnum").getAsString());
		results.findViewById(R.id.bt_cancel).performClick();
		Activity look = AppDriver.ready(AppDriver.next(), LookResultActivity.class);
		List<String> shown = AppDriver.texts(row(look, "2031-03-04"));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("3", "1")));
	}

	// ---- browse referees. The referee list (JudgeListActivity) is started by no screen, so it is opened directly.

	@Test
	public void theRefereeListOpensAReferee() throws Exception {
		// Opened without a login, so the referee list needs no signed-in user.
		Activity judges = AppDriver.ready(Robolectric.buildActivity(JudgeListActivity.class).setup().get(), JudgeListActivity.class);
		AppDriver.waitFor("the referees", () -> row(judges, "赵裁判") != null);
		tap(row(judges, "赵裁判"));
		Activity judge = AppDriver.ready(AppDriver.next(), JudgeDetailActivity.class);
		assertTrue(screen(judge).toString(), screen(judge).containsAll(Arrays.asList("赵裁判", "郑州市金水区")));
	}

	// ---- helpers

	private static List<String> screen(Activity a) {
		return AppDriver.texts(a.getWindow().getDecorView());
	}

	private static void waitToast(String text) {
		// Passes as soon as the latest toast has that exact text.
		AppDriver.waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The row of a list on the screen that shows the text, or null. */
	private static View row(Activity a, String text) {
		return row(a.getWindow().getDecorView(), text);
	}

	/**
	 * Searches depth first; in each ListView it returns the first laid-out child whose visible
	 * texts contain the text as a substring, and otherwise goes on into the children, so lists
	 * nested inside other views are found too.
	 */
	private static View row(View view, String text) {
		if (view instanceof ListView) {
			for (int i = 0; i < ((ListView) view).getChildCount(); i++) {
				View row = ((ListView) view).getChildAt(i);
				if (AppDriver.texts(row).stream().anyMatch(t -> t.contains(text))) {
					return row;
				}
			}
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View row = row(((ViewGroup) view).getChildAt(i), text);
			if (row != null) {
				return row;
			}
		}
		return null;
	}

	/** Whether the row showing rowText also shows text. */
	private static boolean shows(Activity a, String rowText, String text) {
		View row = row(a, rowText);
		return row != null && AppDriver.texts(row).stream().anyMatch(t -> t.contains(text));
	}

	private static void tap(View row) {
		// The row must be a direct child of a ListView, or the cast fails.
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		// An item click goes to the list's item click listener, as a real tap on the row would.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** The challenges tab, then the post showing the text. */
	private static Activity openPost(NewMainActivity main, String text) throws Exception {
		main.findViewById(R.id.tab_yuezhan).performClick();
		AppDriver.waitFor("the post", () -> row(main, text) != null);
		tap(row(main, text));
		return AppDriver.ready(AppDriver.next(), YuezhanDetailsActivity.class);
	}

	/** The challenges tab's 挑战 switch, team A from the team list, 发起挑战 with the text (null: as offered). */
	private static NewMainActivity challenge(NewMainActivity host, String text) throws Exception {
		host.findViewById(R.id.tab_yuezhan).performClick();
		host.findViewById(R.id.main_challenge_switch).performClick();
		AppDriver.waitFor("the teams", () -> host.findViewById(R.id.challenge_edittext_search) != null);
		AppDriver.type(host, R.id.challenge_edittext_search, TEAM_A);
		host.findViewById(R.id.challenge_button_search).performClick();
		AppDriver.waitFor("team A", () -> row(host, TEAM_A) != null);
		tap(row(host, TEAM_A));
		Activity team = AppDriver.ready(AppDriver.next(), NewTeamInformationActivity2.class);
		TextView action = (TextView) team.findViewById(R.id.tv_titlebar_right);
		assertEquals("发起挑战", action.getText().toString());
		action.performClick();
		confirm();
		answer(text);
		waitToast("发起挑战成功，等待对方回应");
		return host;
	}

	/** Apply, keep the first captained team and the offered reason. */
	private static void apply(Activity details) {
		details.findViewById(R.id.tv_apply_button).performClick();
		confirm();
		answer(null);
	}

	/** Confirms the system dialog showing (a choice or a date). */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The always-true condition runs the main looper once, so the work the button posted is
		// done before the next step.
		AppDriver.waitFor("the dialog's answer", () -> true);
	}

	/** Confirms the app's text dialog, having typed the text (null: as offered). */
	private static void answer(String text) {
		// Waits for the dialog, as it may appear only after the main looper has run.
		AppDriver.waitFor("the text dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_et_customtext) != null);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		if (text != null) {
			((EditText) dialog.findViewById(R.id.dialog_et_customtext)).setText(text);
		}
		// The confirm button is found by its label.
		AppDriver.button(dialog, "确定").performClick();
	}

	/** Me tab > publish manage > 约战: my posts. */
	private static Activity openMyPosts(NewMainActivity main) throws Exception {
		// The first publish entry of the publish manager opens the list of the user's posts.
		AppDriver.ready(AppDriver.fromMe(main, R.id.my_publish_manage), PublishManagerActivity.class).findViewById(R.id.publish1).performClick();
		return AppDriver.next();
	}

	/** The publish form, once it has synced the user's teams. */
	private static Activity form() throws Exception {
		Activity form = AppDriver.ready(AppDriver.next(), PublishYuezhanActivity.class);
		// The form shows a dialog while it loads the user's teams; waiting until the latest dialog
		// closes means the team choices are in.
		AppDriver.waitFor("the teams", () -> !ShadowDialog.getLatestDialog().isShowing());
		return form;
	}

	/** Opens one of the form's option dialogs and picks a box. */
	private static void choose(Activity form, int field, int box) {
		form.findViewById(field).performClick();
		// The option dialog opened by the field is held in a static field of Util.
		Util.yuezhanDialog.findViewById(box).performClick();
		Util.yuezhanDialog.findViewById(R.id.matchtype_btn_confirm).performClick();
	}

	/** The server's push opens from the chats list, where its conversation is named as the screen it opens. */
	private static Activity openPush(NewMainActivity main, String name) throws Exception {
		AppDriver.waitFor("the push", () -> row(main, name) != null);
		tap(row(main, name));
		return AppDriver.next();
	}

	private static JsonObject detail(String fight) throws Exception {
		return call(Url.fightDetail, "fightId", fight).getAsJsonObject("data");
	}

	private static JsonArray mine() throws Exception {
		// This endpoint takes its page as "page", where the other list endpoints here take
		// "pageNo".
		return call(Url.myFightList, "userId", userA, "page", "1").getAsJsonArray("data");
	}

	private static String post(String fightType, String address) throws Exception {
		// Every post defaults to the same future time.
		return post(fightType, address, "2030-05-01 19:00");
	}

	/** A post of team A (by captain A), as the server holds it after publishing; returns its id. */
	private static String post(String fightType, String address, String time) throws Exception {
		call(Url.publishFight, "userId", userA, "teamId", teamA, "fightType", fightType, "placeType", "2", "feeType", "1",
				"jugement", "1", "fightTime", time, "place", address, "address", address, "declaration", "来战");
		// Returns the id of the first entry of A's post list, taken as the post just published.
		return mine().get(0).getAsJsonObject().get("id").getAsString();
	}

	private static JsonObject call(String url, String... keysAndValues) throws Exception {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Keys and values must come in pairs; an odd count throws on the missing value.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.add(new BasicNameValuePair(keysAndValues[i], keysAndValues[i + 1]));
		}
		// The body is parsed with Gson; a body that is not a JSON object throws.
		return JsonParser.parseString(HttpHelper.post(url, params).getBody()).getAsJsonObject();
	}

	/** The started screen finished: its result goes back to the screen that started it. */
	private static void returnResult(Activity caller, Activity started) {
		// The started screen's intent identifies the request, so the caller must have started it
		// for a result.
		shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
	}
}
