/*
 * Drives the app's league, competition and news screens end to end under Robolectric against a
 * local backend. Each test logs in or signs up through AppDriver, taps views and waits for
 * screens, toasts, dialogs and web view addresses. The helpers at the bottom share the flow: row
 * finds a competition by binding fresh item views from the leagues list's adapter, open and
 * tapItem click items through that adapter, and see and toast poll through AppDriver.waitFor
 * because results may arrive after the tap returns. Each test starts signed out and uses its own
 * phone numbers.
 */
package cn.evtevel.footballbrother;

import static cn.evtevel.footballbrother.AppDriver.button;
import static cn.evtevel.footballbrother.AppDriver.logIn;
import static cn.evtevel.footballbrother.AppDriver.openMain;
import static cn.evtevel.footballbrother.AppDriver.ready;
import static cn.evtevel.footballbrother.AppDriver.register;
import static cn.evtevel.footballbrother.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.CompeNoticeActivity;
import cn.evtevel.footballbrother.activity.LeagueMainActivity;
import cn.evtevel.footballbrother.activity.LeagueMediaActivity;
import cn.evtevel.footballbrother.activity.LeagueVideoActivity;
import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.activity.MediaDetailActivity;
import cn.evtevel.footballbrother.activity.NewsDetailActivity;
import cn.evtevel.footballbrother.activity.PayForActivity;
import cn.evtevel.footballbrother.activity.RealTimeNewsDetailActivity;
import cn.evtevel.footballbrother.activity.SignupActivity;
import cn.evtevel.footballbrother.activity.TopLineDetailActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import com.alipay.sdk.app.PayTask;
import com.easemob.chat.EMChatManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * L. Leagues and competitions, from the main screen's leagues tab: the list, signing a team up and
 * paying, the closed and signed-out cases, a competition's screen (LeagueMainActivity: news,
 * videos, rules, schedule, rankings, player card) and the video shortcut. The seed's open cup is
 * 郑州业余足球联赛 (fee 800, deposit 500); 郑州五人制联赛 is a league whose sign-up has closed.
 * N. News: the home tab's news and real-time shortcuts, and system messages from the chats list.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaguesTest {
	private static final String CUP = "郑州业余足球联赛";
	private static final String CLOSED = "郑州五人制联赛";
	/**
	 * The texts of one order row joined with "|", in the order shown() joins them; the orders
	 * checks put the row's status text in front of it.
	 */
	private static final String ORDER = CUP + "|联赛时间：|2030-06-06 至2030-09-30|报名费：|800元|保证金：|500元";
	/**
	 * Used to look up user ids by phone and to build the expected addresses of web pages.
	 */
	private final BackendServer server = AppDriver.server();

	/**
	 * Runs before each test, so any login a test needs is made by the test itself.
	 */
	@Before
	public void laterLaunchSignedOut() {
		AppDriver.laterLaunchSignedOut();
	}

	// ---- browse, sign a team up, pay

	@Test
	public void aCaptainSignsHisTeamUpForACupAndPaysTheFeeAndDeposit() throws Exception {
		// The team must exist before sign-up, because the form's spinner offers only teams the
		// user captains (see the member case in the third test).
		captain("13570000001", "联赛测试甲队");
		NewMainActivity main = logIn("13570000001", "abc123");
		View cup = row(main, CUP);
		assertTrue(AppDriver.texts(cup).containsAll(Arrays.asList("赛事类型：杯赛", "赛制类型：十一人制联赛", "2030-12-31")));
		assertTrue(AppDriver.texts(row(main, CLOSED)).containsAll(Arrays.asList("赛事类型：联赛", "报名已截止")));
		// Counted before signing up, then compared with a freshly bound row at the end, which must
		// show exactly one more.
		int teamsBefore = teams(cup);

		SignupActivity signup = signUpFrom(cup);
		assertTrue(shown(signup).contains("报名费:800|保证金:500|参赛球队|联赛测试甲队"));
		// The agreement box starts unticked here, so one tap ticks it and the submit succeeds.
		fill(signup, "张队长", "13570000001", true);
		toast("报名成功");
		PayForActivity pay = ready(AppDriver.next(), PayForActivity.class);
		assertTrue(shown(pay).contains(CUP + "|十一人制联赛|时间:2030-06-06至2030-09-30|报名费:800|保证金:500"));
		payApproved(pay);
		// The newest payment request carries the total: fee 800 plus deposit 500 gives total_fee
		// 1300.
		String paid = PayTask.requests().get(PayTask.requests().size() - 1);
		assertTrue(paid, paid.contains("total_fee=\"1300\""));
		assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付成功"));
		// Closing the success dialog returns to the main screen, checked next.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
		assertTrue(AppDriver.next() instanceof NewMainActivity);

		// The server counts the team: the list shows one more.
		assertEquals(teamsBefore + 1, teams(row(openMain(), CUP)));
	}

	@Test
	public void aSignUpLeftUnpaidWaitsInMyOrdersAndIsPaidFromThere() throws Exception {
		captain("13570000011", "联赛测试丙队");
		NewMainActivity main = logIn("13570000011", "abc123");
		// Signs up but never pays, so the order is left waiting.
		fill(signUpFrom(row(main, CUP)), "赵队长", "13570000011", true);
		ready(AppDriver.next(), PayForActivity.class);
		Activity orders = AppDriver.fromMe(main, R.id.orders);
		see(orders, "待付款|联赛名称：|" + ORDER);
		tapItem(orders.getWindow().getDecorView(), 0);
		PayForActivity pay = ready(AppDriver.next(), PayForActivity.class);
		assertTrue(shown(pay).contains(CUP + "|十一人制联赛|至2030-09-30|报名费:800|保证金:500"));
		payApproved(pay);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
		see(AppDriver.fromMe((NewMainActivity) AppDriver.next(), R.id.orders), "已付款|联赛名称：|" + ORDER);
		// Asks the orders endpoint directly with status 1 and page 1; the paid order must carry
		// the same 1300 total.
		String held = HttpHelper.post(Url.getOrders, Arrays.asList(new BasicNameValuePair("userId", server.user("13570000011").id),
				new BasicNameValuePair("status", "1"), new BasicNameValuePair("pageNo", "1"))).getBody();
		assertTrue(held, held.contains("\"moneynum\":\"1300\""));
	}

	@Test
	public void theFormIsCheckedAndTheServerRefusesATeamTwiceOrAPlayerWhoCaptainsNone() throws Exception {
		register("13570000003", "abc123");
		// 13570000003 is added as a member, not captain, for the refusal case below.
		captain("13570000002", "联赛测试乙队", server.user("13570000003").id);
		SignupActivity signup = signUpFrom(row(logIn("13570000002", "abc123"), CUP));
		// The agreement box keeps its state between fills and flips on each tap: ticked here, left
		// alone at 141, unticked at 143 (so the agreement toast), ticked again at 145 (so the
		// sign-up goes through), left ticked at 147 (so only the duplicate check fails).
		fill(signup, "", "13570000002", true);
		toast("联系人不能为空");
		fill(signup, "李队长", "12345", false);
		toast("请输入正确的手机号码");
		fill(signup, "李队长", "13570000002", true);
		toast("您还未同意活动须知");
		fill(signup, "李队长", "13570000002", true);
		ready(AppDriver.next(), PayForActivity.class);
		fill(signup, "李队长", "13570000002", false);
		toast("该球队已报名，不能重重复报名");

		// A player of the team who isn't its captain is offered no team; the server refuses, the app says so.
		LocalUserInfo.getInstance().setUserInfo("UserId", "");
		signup = signUpFrom(row(logIn("13570000003", "abc123"), CUP));
		assertEquals(0, ((Spinner) signup.findViewById(R.id.signup_spinner)).getCount());
		fill(signup, "王队员", "13570000003", true);
		toast("报名失败，请重试");
		// After the refusal no screen is started, in particular no payment screen.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
	}

	@Test
	public void aClosedCompetitionTakesNoSignUp() throws Exception {
		NewMainActivity main = openMain();
		// The closed competition's notice reports the closure and finishes at once.
		row(main, CLOSED).findViewById(R.id.signup_layout).performClick();
		Activity notice = AppDriver.next();
		assertTrue(notice instanceof CompeNoticeActivity);
		toast("报名已截止");
		assertTrue(notice.isFinishing());

		// Cleared so the next toast check sees only the toast raised by the sign-up tab.
		ShadowToast.reset();
		LeagueMainActivity league = open(main, CLOSED);
		// For a closed competition the title bar's right icon is hidden.
		assertEquals(View.GONE, league.findViewById(R.id.iv_right1).getVisibility());
		league.findViewById(R.id.rb_maiin_tab_signup).performClick();
		toast("报名已截止");
	}

	@Test
	public void aSignedOutUserIsSentToLogInToSignUpOrForTheCard() throws Exception {
		NewMainActivity main = openMain();
		row(main, CUP).findViewById(R.id.signup_layout).performClick();
		Activity notice = ready(AppDriver.next(), CompeNoticeActivity.class);
		// The cup's notice loads its rules page from the backend.
		assertEquals(server.baseUrl() + "/page/rules1.html", page(notice));
		notice.findViewById(R.id.signup_button).performClick();
		assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录,是否前往登录?"));
		// first_btn is the dialog button that goes to the login screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
		assertTrue(AppDriver.next() instanceof LoginActivity);

		LeagueMainActivity league = open(main, CUP);
		league.findViewById(R.id.rb_maiin_tab_my).performClick();
		assertTrue(AppDriver.next() instanceof LoginActivity);
		// The competition screen finishes itself when it sends the user to log in.
		assertTrue(league.isFinishing());
	}

	// ---- news and videos of a competition

	@Test
	public void aCompetitionOpensOnItsNewsAndVideos() throws Exception {
		LeagueMainActivity league = open(openMain(), CUP);
		see(league, "公告|2015-06-01 00:00");
		// The notice list's first item opens the news detail page.
		tapItem(league.findViewById(R.id.news_notice_listview), 0);
		Activity news = ready(AppDriver.next(), NewsDetailActivity.class);
		assertEquals(server.baseUrl() + "/page/news1.html", page(news));
		assertTrue(shown(news).contains("新闻详情"));
		news.findViewById(R.id.imb_share_titlebar).performClick();
		// The share panel is checked through the social service for this descriptor; its content
		// must be the headline.
		UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share");
		assertTrue(share.getOpenedPanels().contains(news));
		assertEquals("联赛揭幕战", share.getShareContent());

		// The same screen also lists the competition's videos; the first opens the video page.
		see(league, "金水联队2:1二七雄狮|揭幕战全场回放");
		tapItem(league.findViewById(R.id.gridview), 0);
		assertEquals(server.baseUrl() + "/page/video1.html", page(ready(AppDriver.next(), LeagueVideoActivity.class)));
	}

	@Test
	public void theVideoShortcutListsTheMatchesAndPlaysOne() throws Exception {
		// media_layout is the row's video shortcut.
		row(openMain(), CUP).findViewById(R.id.media_layout).performClick();
		Activity media = ready(AppDriver.next(), LeagueMediaActivity.class);
		assertTrue(shown(media).contains("联赛视频|金水联队|第1场|二七雄狮"));
		tapItem(media.findViewById(R.id.lv_media), 0);
		assertEquals(server.baseUrl() + "/page/video1.html", page(ready(AppDriver.next(), LeagueVideoActivity.class)));
		// A pull from the top shows the next page, which this competition has not filled.
		AppDriver.pull(media.findViewById(R.id.lv_media), 400);
		// After the pull the first page's match is no longer shown.
		assertFalse(shown(media).contains("金水联队"));
	}

	// ---- rules and schedule

	@Test
	public void theRulesAndScheduleTabsShowTheCompetitionsPages() throws Exception {
		LeagueMainActivity league = open(openMain(), CLOSED);
		league.findViewById(R.id.rb_maiin_tab_ranking).performClick();
		// The tab's web view loads after the click, so the test waits until its last address
		// becomes the rules page.
		AppDriver.waitFor("the rules", () -> (server.baseUrl() + "/page/rules2.html").equals(page(league)));
		league.findViewById(R.id.rb_maiin_tab_team).performClick();
		AppDriver.waitFor("the schedule", () -> (server.baseUrl() + "/page/schedule2.html").equals(page(league)));
		// The screen's texts must start with the back label and the schedule title.
		assertTrue(shown(league).startsWith("返回|赛程"));
	}

	// ---- rankings: a league's table, a cup's groups and knock-out rounds

	@Test
	public void rankingsShowALeaguesTableAndACupsGroupsAndKnockOuts() throws Exception {
		NewMainActivity main = openMain();
		// notice_layout opens the rankings; a league shows three tabs, a cup four, with knock-outs
		// added.
		row(main, CLOSED).findViewById(R.id.notice_layout).performClick();
		Activity league = AppDriver.next();
		see(league, "积分榜|射手榜|红黄牌榜");
		// A table row reads position, team, won-drawn-lost, goals for/against, points.
		see(league, "1|大学路联队|1-0-0|3/2|3");

		row(main, CUP).findViewById(R.id.notice_layout).performClick();
		Activity cup = AppDriver.next();
		see(cup, "积分榜|淘汰赛|射手榜|红黄牌榜");
		see(cup, "金水联队 2-1 二七雄狮");
		// A cup's group table has its group label in front of the row.
		see(cup, "A组积分|1|金水联队|1|1-0-0|2|1|3");
	}

	// ---- the player card

	@Test
	public void aPlayerMakesACompetitionCardThatShowsNextTime() throws Exception {
		register("13570000004", "abc123");
		LeagueMainActivity league = open(logIn("13570000004", "abc123"), CUP);
		league.findViewById(R.id.rb_maiin_tab_my).performClick();
		see(league, CUP + "|提交");
		View submit = league.findViewById(R.id.button_myMessure_titleBar_submit);
		league.findViewById(R.id.imageView_CompetitionCard_photo).performClick();
		// The photo picker is not run; its intent is answered with a result carrying the path of a
		// PNG made by photo().
		Intent pick = shadowOf(league).getNextStartedActivity();
		shadowOf(league).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photo_path", photo()));

		// With only the photo set, submit refuses and stays shown.
		submit.performClick();
		toast("请填写姓名、球队和号码");
		assertTrue(submit.isShown());
		type(league, R.id.editText_CompetitionCard_detail_info_first, "赵前锋");
		type(league, R.id.editText_CompetitionCard_detail_info_second, "联赛测试丙队");
		type(league, R.id.editText_CompetitionCard_detail_info_third, "9");
		submit.performClick();
		toast("竞赛卡创建成功");
		// After a successful submit the button is hidden, so the card can't be sent twice.
		assertFalse(submit.isShown());

		// Opened again from a fresh main screen, the card is loaded back with the saved fields.
		LeagueMainActivity again = open(openMain(), CUP);
		again.findViewById(R.id.rb_maiin_tab_my).performClick();
		see(again, "赵前锋");
		assertTrue(shown(again).contains("联赛测试丙队") && shown(again).contains("|9|"));
		assertFalse(again.findViewById(R.id.button_myMessure_titleBar_submit).isShown());
	}

	// ---- the home tab's news shortcut: headlines and news videos

	@Test
	public void theNewsShortcutShowsHeadlinesThatRefreshAndOpen() throws Exception {
		Activity consult = news();
		assertTrue(shown(consult).startsWith("赛事资讯|"));
		see(consult, "这是第1张图片|联赛揭幕战");
		// A pull from the top refreshes; the same headlines must come back.
		AppDriver.pull(consult.findViewById(R.id.lv_list), 400);
		assertTrue(shown(consult).contains("这是第1张图片|联赛揭幕战"));
		// A refresh while the server fails keeps the headlines.
		AppDriver.whileFailing(Url.newsnotic, () -> AppDriver.pull(consult.findViewById(R.id.lv_list), 400));
		assertTrue(shown(consult).contains("这是第1张图片|联赛揭幕战"));
		// The first headline opens the top-line detail page.
		tapItem(consult.findViewById(R.id.lv_list), 0);
		assertEquals(server.baseUrl() + "/page/news1.html", page(ready(AppDriver.next(), TopLineDetailActivity.class)));
	}

	@Test
	public void theNewsVideosTabOpensAVideosPage() throws Exception {
		Activity consult = news();
		((ViewPager) consult.findViewById(R.id.viewpager)).setCurrentItem(1);
		see(consult, "揭幕战集锦");
		tapItem(consult.findViewById(R.id.gridView), 0);
		assertEquals(server.baseUrl() + "/page/news1.html", page(ready(AppDriver.next(), MediaDetailActivity.class)));
	}

	// ---- real-time notices

	@Test
	public void theRealTimeShortcutListsNoticesToTheLastPageAndOpensOne() throws Exception {
		openMain().findViewById(R.id.realtime_layout).performClick();
		Activity realTime = AppDriver.next();
		see(realTime, "2015-06-06|09:00  金水联队 vs 二七雄狮");
		// A pull from the top first, then one from the bottom; the bottom pull finds no further
		// page and says so.
		AppDriver.pull(realTime.getWindow().getDecorView(), 400);
		// Cleared so the expected toast can only come from the bottom pull.
		ShadowToast.reset();
		AppDriver.pull(realTime.getWindow().getDecorView(), -400);
		toast("没有更多数据..");
		// real_time_media opens the live page of the notice.
		realTime.findViewById(R.id.real_time_media).performClick();
		Activity detail = ready(AppDriver.next(), RealTimeNewsDetailActivity.class);
		assertEquals(server.baseUrl() + "/page/live1.html", page(detail));
	}

	// ---- system messages, from the chats list

	@Test
	public void aSystemMessageOpensTheMessageListWhichGreysWhatWasRead() throws Exception {
		register("13570000005", "abc123");
		NewMainActivity main = logIn("13570000005", "abc123");
		View[] row = new View[1];
		// The row is held in an array because the lambda can only assign to an element of an
		// effectively final local.
		AppDriver.waitFor("the conversation", () -> (row[0] = item(list(main.findViewById(R.id.list)), "欢迎使用")) != null);
		assertTrue(AppDriver.texts(row[0]).contains("系统消息"));
		// The position was stored in the row's tag by item().
		int position = (Integer) row[0].getTag(R.id.tab_league);
		list(main.findViewById(R.id.list)).performItemClick(row[0], position, position);

		Activity messages = AppDriver.next();
		see(messages, "系统消息|欢迎使用|找球队、约对手、订场地、看联赛。|2015-06-01 10:00:00");
		// Opening the list marks the system conversation's messages read.
		assertEquals(0, EMChatManager.getInstance().getConversation(Constant.NEWS_XITONGXIAOXI_TYPE).getUnreadMsgCount());
		tapItem(messages.getWindow().getDecorView(), 0);
		Activity detail = ready(AppDriver.next(), NewsDetailActivity.class);
		assertEquals(server.baseUrl() + "/page/sys1.html", page(detail));
		detail.findViewById(R.id.imb_share_titlebar).performClick();
		UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share");
		assertEquals("欢迎使用", share.getShareContent());
		// The newest share media carries the same title as the shared text.
		assertEquals("欢迎使用", ((BaseShareContent) share.getShareMedia().get(share.getShareMedia().size() - 1)).getTitle());
		View read = item(list(messages.getWindow().getDecorView()), "欢迎使用");
		// Rebound after the detail was opened, the read message's title is drawn grey.
		assertEquals(Color.GRAY, ((TextView) read.findViewById(R.id.tv_xitongnews_title)).getCurrentTextColor());
	}

	// ---- helpers

	/** Home tab > 赛事资讯. */
	private static Activity news() throws Exception {
		openMain().findViewById(R.id.game_consult_layout).performClick();
		return AppDriver.next();
	}

	/** A registered player who captains a new team with these members (made through the server's team endpoint). */
	private void captain(String phone, String team, String... members) throws Exception {
		// The creator and captain are both the new user; with no members the joined list is an
		// empty string.
		register(phone, "abc123");
		String id = server.user(phone).id;
		HttpHelper.post(Url.creatTeam, Arrays.asList(new BasicNameValuePair("tname", team), new BasicNameValuePair("creator", id),
				new BasicNameValuePair("captainid", id), new BasicNameValuePair("members", String.join(",", members))));
	}

	/** Pays with Alipay, the payment service approving; the result dialog shows. */
	private static void payApproved(PayForActivity pay) {
		pay.findViewById(R.id.ckb_paybyalipay).performClick();
		// Set before the pay button is tapped, so the payment that button starts is approved.
		PayTask.approveNextPayment();
		pay.findViewById(R.id.btn_enter).performClick();
		// Waits for the result dialog with its button, since the payment result comes back after
		// the tap.
		AppDriver.waitFor("the result", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button) != null);
	}

	/** The leagues tab's row of the competition (a fresh row view bound to it). */
	private static View row(NewMainActivity main, String name) {
		// Selects the leagues tab on every call, so the list is the one shown there.
		main.findViewById(R.id.tab_league).performClick();
		View[] row = new View[1];
		// Rows come from the adapter, not from the list's children, so a competition is found even
		// when its row is off screen.
		AppDriver.waitFor(name, () -> (row[0] = item(list(main.findViewById(R.id.pulllist_view)), name)) != null);
		return row[0];
	}

	/** Taps the competition's row: its own screen opens. */
	private static LeagueMainActivity open(NewMainActivity main, String name) throws Exception {
		View row = row(main, name);
		// The same list is used for the click as in row(), so the stored position matches its
		// adapter.
		int position = (Integer) row.getTag(R.id.tab_league);
		list(main.findViewById(R.id.pulllist_view)).performItemClick(row, position, position);
		return (LeagueMainActivity) AppDriver.next();
	}

	/** A fresh view of the list's first row showing the text; its position is kept in its tag. */
	private static View item(AbsListView list, String text) {
		// A null list or no matching text gives null, which callers waiting on it treat as not
		// ready yet.
		for (int i = 0; list != null && i < list.getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (AppDriver.texts(v).contains(text)) {
				// R.id.tab_league serves only as a tag key here; the position is read back by
				// open() and the system message test.
				v.setTag(R.id.tab_league, i);
				return v;
			}
		}
		return null;
	}

	/** The list at or under the view (a pull-to-refresh list's inner one). */
	private static AbsListView list(View view) {
		// A pull-to-refresh wrapper's inner list is preferred; otherwise the first list found at
		// or under the view is used.
		PullToRefreshBase<?> pullable = AppDriver.find(view, PullToRefreshBase.class);
		return pullable != null ? (AbsListView) pullable.getRefreshableView() : AppDriver.find(view, AbsListView.class);
	}

	private static void tapItem(View listOrParent, int index) {
		AbsListView list = list(listOrParent);
		// Header rows come first in a ListView, so with one header index 0 becomes position 1;
		// other lists add nothing.
		int position = index + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static int teams(View row) {
		// Texts are joined with "|" and the count is taken from the sign-up line, for example
		// "已报名球队：12支" gives 12; a row without that line fails the assertion.
		Matcher m = Pattern.compile("已报名球队：(\\d+)支").matcher(String.join("|", AppDriver.texts(row)));
		assertTrue(m.find());
		return Integer.parseInt(m.group(1));
	}

	/** Row's 报名 > the notice > 我要报名 > the sign-up form, loaded. */
	private static SignupActivity signUpFrom(View row) throws Exception {
		row.findViewById(R.id.signup_layout).performClick();
		// The notice must be ready before its sign-up button is tapped.
		Activity notice = ready(AppDriver.next(), CompeNoticeActivity.class);
		notice.findViewById(R.id.signup_button).performClick();
		SignupActivity signup = (SignupActivity) AppDriver.next();
		// Waits until the form's submit button exists before returning.
		AppDriver.waitFor("the form", () -> signup.findViewById(R.id.signup_btn_submit) != null);
		return signup;
	}

	private static void fill(SignupActivity signup, String contact, String phone, boolean tapAgreement) {
		type(signup, R.id.signup_contact, contact);
		// The phone number goes into signup_remark.
		type(signup, R.id.signup_remark, phone);
		if (tapAgreement) {
			signup.findViewById(R.id.signup_agree).performClick();
		}
		// Cleared just before submitting, so toast() sees only the message of this submit.
		ShadowToast.reset();
		button(signup, "提交报名").performClick();
	}

	private static String photo() throws Exception {
		// An 8 by 8 PNG is written to the app's cache directory and its path returned.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** The address the screen's visible web view was last given. */
	private static String page(Activity activity) {
		WebView web = AppDriver.find(activity.getWindow().getDecorView(), WebView.class);
		// Null when the screen has no web view, which the waits treat as not loaded yet.
		return web == null ? null : shadowOf(web).getLastLoadedUrl();
	}

	private static String shown(Activity activity) {
		// All texts are joined with "|" in the order AppDriver.texts returns them, so a contains
		// check on several texts also checks their order.
		return String.join("|", AppDriver.texts(activity.getWindow().getDecorView()));
	}

	private static void see(Activity activity, String texts) {
		AppDriver.waitFor(texts, () -> shown(activity).contains(texts));
	}

	private static void toast(String text) {
		// Passes only when the newest toast's text equals the given text exactly.
		AppDriver.waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
