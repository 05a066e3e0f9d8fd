/*
 * Drives the app end to end under Robolectric: each test starts from the splash screen or a login,
 * walks through the pitches tab, a pitch's slots, the booking and payment screens, my orders or
 * the nearby list, and checks both what the screens show and what the backend stores. Setup goes
 * straight to the server through HttpHelper posts (account, withTeam, book), and orders() reads
 * results back the same way. The helpers find list rows by their shown text and tap them as a user
 * would. Screens the app starts are taken from AppDriver.next and type-checked with
 * AppDriver.ready, and each test begins from AppDriver.laterLaunchSignedOut.
 */
package cn.evtevel.footballbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import cn.evtevel.footballbrother.activity.BookingActivity;
import cn.evtevel.footballbrother.activity.CityActivity;
import cn.evtevel.footballbrother.activity.CommitBookingActivity;
import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.activity.NearByPlaceActivity;
import cn.evtevel.footballbrother.activity.NearbyAreaDetailActivity;
import cn.evtevel.footballbrother.activity.OrdersActivity;
import cn.evtevel.footballbrother.activity.PayOrderActivity;
import cn.evtevel.footballbrother.activity.PlaceDetailActivity;
import cn.evtevel.footballbrother.activity.SelectedCityActivity;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.activity.SplashActivity;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * B. Pitches, bookings and payment, from the app's start: the pitches tab (list, city, map), a pitch's
 * slots, booking, paying with Alipay, my orders, nearby pitches. The location stand-in puts the user in
 * Zhengzhou (city 268), where the seed has two pitches; Luoyang (269) has one.
 */
@RunWith(RobolectricTestRunner.class)
public class PitchesTest {
	/**
	 * The backend the app talks to during the test; account() reads a new user's id from it.
	 */
	private final BackendServer server = AppDriver.server();

	@Before
	public void laterLaunchSignedOut() {
		AppDriver.laterLaunchSignedOut();
	}

	// ---- browse the pitches of my city

	@Test
	public void thePitchesTabListsTheCitysPitchesByDistrictAndType() throws Exception {
		// pitchesTab only returns once the district spinner has real districts, so the labels can
		// be compared exactly here.
		NewMainActivity main = pitchesTab(start());
		// The districts come with the list.
		assertEquals(Arrays.asList("金水区", "二七区", "中原区"), labels(main.findViewById(R.id.fragment_place_list_district)));
		// Choosing 二七区 narrows the list to that district's one pitch; the type spinner then
		// filters further, and 七人场 leaves it empty.
		choose(main.findViewById(R.id.fragment_place_list_district), "二七区");
		AppDriver.waitFor("the district's pitches", () -> names(placeList(main)).equals(Arrays.asList("绿茵足球场")));
		choose(main.findViewById(R.id.fragment_place_list_type), "七人场");
		AppDriver.waitFor("no seven-a-side pitch there", () -> names(placeList(main)).isEmpty());
	}

	@Test
	public void choosingAnotherCityListsThatCitysPitches() throws Exception {
		NewMainActivity main = pitchesTab(start());
		// The title bar's left button opens the city picker.
		main.getLeftBtn().performClick();
		Activity cities = AppDriver.ready(AppDriver.next(), SelectedCityActivity.class);
		ListView list = (ListView) cities.findViewById(R.id.lv_selected_city);
		assertEquals(Arrays.asList("选择城市", "郑州市", "洛阳市"), AppDriver.texts(cities.getWindow().getDecorView()));
		// Tapping a city finishes the picker with a result rather than starting a new screen.
		click(list, "洛阳市");
		assertTrue(cities.isFinishing());
		// Robolectric does not pass a finished screen's result back by itself, so the picker's
		// result code and intent are handed to the main screen here.
		shadowOf(main).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		AppDriver.waitFor("Luoyang's pitches", () -> names(placeList(main)).equals(Arrays.asList("洛阳奥体中心足球场")));
		// The choice outlives the screen: the city id is stored in preferences under
		// myCurrentCityId.
		assertEquals("269", ViewUtils.getPreferences().getString("myCurrentCityId", ""));
	}

	@Test
	public void theCityListFilesTheCitiesTheBookingScreenStoredUnderTheirLetters() throws Exception {
		start();
		// Building BookingActivity is what fetches and stores the cities; its toast marks the end
		// of storing, so the CityActivity built afterwards has data to show.
		Robolectric.buildActivity(BookingActivity.class).setup();
		AppDriver.waitFor("the cities stored", () -> "数据已更新".equals(ShadowToast.getTextOfLatestToast()));
		Activity cities = AppDriver.ready(Robolectric.buildActivity(CityActivity.class).setup().get(), CityActivity.class);
		// The rows live in the plain ListView inside the pull-to-refresh wrapper.
		ListView list = ((PullToRefreshListView) cities.findViewById(R.id.cities_list)).getRefreshableView();
		AppDriver.waitFor("the cities", () -> AppDriver.texts(list).containsAll(Arrays.asList("L", "洛阳市", "Z", "郑州市")));
	}

	/** The map page shows where I am and switches to its list page; after another tab, the button opens the map again. */
	@Test
	public void theMapButtonShowsMyLocationEachTimeThePitchesTabIsOpen() throws Exception {
		NewMainActivity main = pitchesTab(start());
		// Two rounds: the second checks that after the home tab and back, the right button opens
		// the map again instead of the list.
		for (int visit = 0; visit < 2; visit++) {
			main.getRightBtn().performClick();
			// The map is ready once it holds exactly one overlay, the user's own marker, which is
			// then read as overlay 0.
			AppDriver.waitFor("the map", () -> map(main) != null && map(main).getMap().getOverlays().size() == 1);
			Marker me = (Marker) map(main).getMap().getOverlays().get(0);
			// Compared with a tolerance of 1e-6 degrees on each coordinate.
			assertEquals(34.7466, me.getPosition().latitude, 1e-6);
			assertEquals(113.6254, me.getPosition().longitude, 1e-6);
			main.getRightBtn().performClick();
			// The list page is back when its listview exists and its city label shows a name
			// containing 市.
			AppDriver.waitFor("the list page", () -> main.findViewById(R.id.venue_place_listview) != null
					&& AppDriver.texts(main.findViewById(R.id.venue_place_city)).contains("市"));
			main.findViewById(R.id.tab_home).performClick();
			pitchesTab(main);
		}
		// Turning the phone on the map page recreates the main screen, which opens as before.
		main.getRightBtn().performClick();
		AppDriver.waitFor("the map", () -> map(main) != null);
		// After recreation the pitches tab must load its list again like a fresh start.
		pitchesTab(AppDriver.recreate(main));
	}

	// ---- see a pitch's slots, book one, pay for it

	@Test
	public void aPlayerWithATeamBooksASlotAndPaysWithAlipay() throws Exception {
		// The account needs a team, since the commit screen refuses to book without one.
		String user = withTeam("13560000001", "订场甲队");
		PlaceDetailActivity detail = openPitch(pitchesTab(AppDriver.logIn("13560000001", "abc123")), "金水区体育场");
		// 09:00 on the date spinner's default day; the order below shows that day is tomorrow and
		// the slot is number 1.
		reserve(detail, "09:00");
		CommitBookingActivity commit = AppDriver.ready(AppDriver.next(), CommitBookingActivity.class);
		// Turning the phone recreates the screen, which keeps the slot it was opened for.
		commit = AppDriver.ready(AppDriver.recreate(commit), CommitBookingActivity.class);
		List<String> shown = AppDriver.texts(commit.getWindow().getDecorView());
		// The shown texts are the failure message, so a failed check prints everything on screen.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("金水区体育场", "七人场　全场", "￥300", "订场甲队")));
		commit.findViewById(R.id.submit_button).performClick();

		PayOrderActivity pay = AppDriver.ready(AppDriver.next(), PayOrderActivity.class);
		assertEquals("预订成功", ShadowToast.getTextOfLatestToast());
		String order = orders(user);
		// placeTimeId is the slot number and the day joined by "-", here "1-" and tomorrow in
		// yyyyMMdd; status 0 is the unpaid order.
		assertTrue(order, order.contains("\"placeTimeId\":\"1-" + day(1, "yyyyMMdd") + "\"") && order.contains("\"status\":\"0\""));
		pay.findViewById(R.id.ckb_paybyalipay).performClick();
		// Makes the next Alipay call succeed; the my-orders test omits it and gets 支付失败.
		PayTask.approveNextPayment();
		pay.findViewById(R.id.submit).performClick();
		Dialog result = payResult();
		assertTrue(AppDriver.texts(result.getWindow().getDecorView()).contains("支付成功"));
		// The paid status reaches the server after the result dialog shows, so it is polled for
		// rather than asserted at once.
		AppDriver.waitFor("the payment report", () -> orders(user).contains("\"status\":\"1\""));
		result.findViewById(R.id.dialog_button).performClick();
		// Closing the result dialog leads back to the main screen.
		assertTrue(AppDriver.next() instanceof NewMainActivity);
	}

	@Test
	public void reservingWhileSignedOutOffersTheLoginScreen() throws Exception {
		PlaceDetailActivity detail = openPitch(pitchesTab(start()), "金水区体育场");
		reserve(detail, "09:00");
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(ask.getWindow().getDecorView()).contains("您还未登录,是否前往登录?"));
		// The dialog's first button leads to the login screen.
		ask.findViewById(R.id.first_btn).performClick();
		AppDriver.ready(AppDriver.next(), LoginActivity.class);
	}

	/** Another player's booking shows the slot as taken; a slot taken while I decide is refused. */
	@Test
	public void slotsBookedByOthersAreTakenAndBookingOneMeanwhileIsRefused() throws Exception {
		String me = withTeam("13560000002", "订场乙队");
		String other = account("13560000003");
		// Slot 2 three days ahead is booked by someone else before the pitch screen loads.
		book(other, "2-" + day(3, "yyyyMMdd"));
		PlaceDetailActivity detail = openPitch(pitchesTab(AppDriver.logIn("13560000002", "abc123")), "金水区体育场");
		((Spinner) detail.findViewById(R.id.date_spinner)).setSelection(2);
		AppDriver.waitFor("the slots of that day", () -> slot(detail, "19:00") != null
				&& AppDriver.texts(slot(detail, "19:00")).contains("已订"));
		// A taken slot's reserve button cannot be clicked.
		assertFalse(slot(detail, "19:00").findViewById(R.id.bt_reserve).isClickable());

		// Slot 1 (09:00) of that day is taken while the screen still shows it free, so the commit
		// below is refused.
		book(other, "1-" + day(3, "yyyyMMdd"));
		reserve(detail, "09:00");
		AppDriver.ready(AppDriver.next(), CommitBookingActivity.class).findViewById(R.id.submit_button).performClick();
		AppDriver.waitFor("the refusal", () -> "订单生成失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
		// No order was made for me: the data array of my orders is empty.
		assertEquals("[]", new org.json.JSONObject(orders(me)).getJSONArray("data").toString());
	}

	@Test
	public void bookingWithoutATeamAsksToCreateOne() throws Exception {
		String user = account("13560000004");
		PlaceDetailActivity detail = openPitch(pitchesTab(AppDriver.logIn("13560000004", "abc123")), "金水区体育场");
		reserve(detail, "09:00");
		AppDriver.ready(AppDriver.next(), CommitBookingActivity.class).findViewById(R.id.submit_button).performClick();
		assertEquals("你还没有任何球队，请创建球队", ShadowToast.getTextOfLatestToast());
		// The server holds no order for the user: its reply has no indentnum field.
		assertFalse(orders(user).contains("indentnum"));
	}

	// ---- my orders

	/** Me > orders: a pending order opens the payment screen; paying asks for a method, and a cancelled payment leaves it pending. */
	@Test
	public void aPendingOrderIsPaidFromMyOrdersAndACancelledPaymentLeavesItPending() throws Exception {
		String user = withTeam("13560000005", "订场丁队");
		// Slot 3 four days ahead, a 200元 order at 绿茵足球场, left unpaid.
		book(user, "3-" + day(4, "yyyyMMdd"));
		OrdersActivity orders = myOrders(AppDriver.logIn("13560000005", "abc123"));
		AppDriver.waitFor("the order", () -> ordersList(orders) != null
				&& AppDriver.texts(orders.getWindow().getDecorView()).containsAll(Arrays.asList("绿茵足球场", "待付款", "200元")));
		// A refresh while the server fails keeps the orders.
		AppDriver.whileFailing(Url.getOrders, () -> AppDriver.pull(orders.findViewById(R.id.container), 400));
		click(ordersList(orders), "绿茵足球场");
		PayOrderActivity pay = AppDriver.ready(AppDriver.next(), PayOrderActivity.class);
		assertTrue(AppDriver.texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("五人场　全场", "￥200")));
		// Submitting with no payment method ticked is refused with a toast.
		pay.findViewById(R.id.submit).performClick();
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		pay.findViewById(R.id.ckb_paybyalipay).performClick();
		// No approveNextPayment this time, so the Alipay call comes back unpaid.
		pay.findViewById(R.id.submit).performClick();
		assertTrue(AppDriver.texts(payResult().getWindow().getDecorView()).contains("支付失败"));
		// The order on the server is still status 0 after the failed payment.
		assertTrue(orders(user).contains("\"status\":\"0\""));
	}

	@Test
	public void anOrderForAPastDayIsNoLongerPayable() throws Exception {
		String user = withTeam("13560000006", "订场戊队");
		// A slot two days in the past, booked straight on the server, so the order exists but its
		// day is gone.
		book(user, "3-" + LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("yyyyMMdd")));
		OrdersActivity orders = myOrders(AppDriver.logIn("13560000006", "abc123"));
		AppDriver.waitFor("the order", () -> ordersList(orders) != null
				&& AppDriver.texts(orders.getWindow().getDecorView()).contains("待付款"));
		click(ordersList(orders), "绿茵足球场");
		AppDriver.waitFor("the notice", () -> "订单已失效，请重新下单".equals(ShadowToast.getTextOfLatestToast()));
		// Tapping the expired order starts no payment screen.
		assertTrue(shadowOf(orders).getNextStartedActivity() == null);
	}

	// ---- nearby pitches

	@Test
	public void theNearbyShortcutListsPitchesNearestFirstAndShowsOneOnTheMap() throws Exception {
		NewMainActivity main = start();
		main.findViewById(R.id.nearby_place_layout).performClick();
		NearByPlaceActivity nearby = AppDriver.ready(AppDriver.next(), NearByPlaceActivity.class);
		ListView list = ((PullToRefreshListView) nearby.findViewById(R.id.fragment_search_football_list)).getRefreshableView();
		AppDriver.waitFor("the nearby pitches", () -> names(list).size() == 2);
		// Nearest first: 绿茵足球场 comes before 金水区体育场.
		assertEquals(Arrays.asList("绿茵足球场", "金水区体育场"), names(list));
		click(list, "绿茵足球场");
		NearbyAreaDetailActivity detail = AppDriver.ready(AppDriver.next(), NearbyAreaDetailActivity.class);
		MapView map = (MapView) detail.findViewById(R.id.mapView);
		AppDriver.waitFor("the pitch on the map", () -> map.getMap().getOverlays().size() == 1);
		// The marker sits at the chosen pitch's latitude, not at the user's.
		assertEquals(34.7250, ((Marker) map.getMap().getOverlays().get(0)).getPosition().latitude, 1e-6);
		assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("郑州市二七区大学路 20 号"));
	}

	// ---- helpers

	private NewMainActivity start() throws Exception {
		// The splash screen decides where to go; the main screen it starts is what AppDriver.next
		// returns.
		Robolectric.buildActivity(SplashActivity.class).setup();
		return (NewMainActivity) AppDriver.next();
	}

	/** The pitches tab, once its list has come with the city's districts. */
	private static NewMainActivity pitchesTab(NewMainActivity main) {
		// The wait needs all three: rows present, no refresh running, and the district spinner no
		// longer showing 县/区, so later label and row checks see final data.
		main.findViewById(R.id.tab_place).performClick();
		AppDriver.waitFor("the pitch list", () -> placeList(main) != null && !names(placeList(main)).isEmpty()
				&& !((PullToRefreshListView) main.findViewById(R.id.fragment_place_list_listview)).isRefreshing()
				&& !labels(main.findViewById(R.id.fragment_place_list_district)).contains("县/区"));
		return main;
	}

	/**
	 * Null while the pitches page is not attached, so waits can poll it without failing.
	 */
	private static ListView placeList(Activity main) {
		View list = main.findViewById(R.id.fragment_place_list_listview);
		return list == null ? null : ((PullToRefreshListView) list).getRefreshableView();
	}

	/** The first text of each row of the list (a pitch's name). */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// The adapter of a ListView with headers counts them too, so the loop runs from the header
		// count to the count minus footers; with one header, one footer and a count of 4, it reads
		// positions 1 and 2, and a null adapter gives an empty list.
		for (int i = list.getHeaderViewsCount(); list.getAdapter() != null
				&& i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			names.add(AppDriver.texts(list.getAdapter().getView(i, null, list)).get(0));
		}
		return names;
	}

	/** The position of the first item of the list or spinner that shows the text, or -1. */
	private static int position(AdapterView<?> list, String text) {
		// Positions include any header rows, which is what performItemClick and getItemId expect.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (AppDriver.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	private static View row(ListView list, String text) {
		int i = position(list, text);
		// Builds a fresh view for the position with getView instead of looking up an on-screen
		// child, so rows scrolled out of view are found too.
		return i < 0 ? null : list.getAdapter().getView(i, null, list);
	}

	private static void click(ListView list, String text) {
		int i = position(list, text);
		// Passes row view, position and id as a real tap would, so the list's item-click listener
		// runs.
		list.performItemClick(row(list, text), i, list.getAdapter().getItemId(i));
	}

	private static void choose(View spinner, String label) {
		// Asserting first makes a missing label fail with its name instead of a selection of -1.
		assertTrue(label, position((Spinner) spinner, label) >= 0);
		((Spinner) spinner).setSelection(position((Spinner) spinner, label));
	}

	private static List<String> labels(View spinner) {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < ((Spinner) spinner).getCount(); i++) {
			// Every text of every entry is collected, so an entry with several text views adds
			// each of them.
			labels.addAll(AppDriver.texts(((Spinner) spinner).getAdapter().getView(i, null, (Spinner) spinner)));
		}
		return labels;
	}

	private static MapView map(Activity main) {
		View page = main.findViewById(R.id.venue_map_scrollView);
		// Found by type under the parent of the map page's scroll view; null until that page
		// exists.
		return page == null ? null : AppDriver.find((View) page.getParent(), MapView.class);
	}

	private static PlaceDetailActivity openPitch(NewMainActivity main, String name) throws Exception {
		click(placeList(main), name);
		PlaceDetailActivity detail = AppDriver.ready(AppDriver.next(), PlaceDetailActivity.class);
		// The slots have loaded once any row shows 预订 or 已订.
		AppDriver.waitFor("the slots", () -> slot(detail, "预订") != null || slot(detail, "已订") != null);
		return detail;
	}

	private static View slot(PlaceDetailActivity detail, String text) {
		ViewGroup box = (ViewGroup) detail.findViewById(R.id.loadpage_container);
		// The slot list is the first child of loadpage_container; until the page loads the
		// container is empty and null comes back.
		return box.getChildCount() == 0 ? null : row(((PullToRefreshListView) box.getChildAt(0)).getRefreshableView(), text);
	}

	private static void reserve(PlaceDetailActivity detail, String begin) {
		// begin is matched against the row texts, such as 09:00.
		slot(detail, begin).findViewById(R.id.bt_reserve).performClick();
	}

	private static Dialog payResult() {
		// The result dialog is told apart from other dialogs by having dialog_button.
		AppDriver.waitFor("the payment result", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static OrdersActivity myOrders(NewMainActivity main) throws Exception {
		return (OrdersActivity) AppDriver.fromMe(main, R.id.orders);
	}

	private static ListView ordersList(OrdersActivity orders) {
		// Searched by type under container, and null until it has been built there.
		PullToRefreshListView list = AppDriver.find(orders.findViewById(R.id.container), PullToRefreshListView.class);
		return list == null ? null : list.getRefreshableView();
	}

	/** A registered account (password abc123); its id. */
	private String account(String phone) throws Exception {
		// Registers through the app's screens; the id comes from the server's record.
		AppDriver.register(phone, "abc123");
		return server.user(phone).id;
	}

	/** A registered account owning a team on the server; its id. */
	private String withTeam(String phone, String team) throws Exception {
		String id = account(phone);
		// Only the team name and creator are sent.
		HttpHelper.post(Url.creatTeam, Arrays.asList(new BasicNameValuePair("tname", team),
				new BasicNameValuePair("creator", id)));
		return id;
	}

	/** A booking made straight on the server (by this user, of this slot-day). */
	private static void book(String user, String slotDay) {
		// Uses the same endpoint as the commit screen, bypassing the app's screens.
		HttpHelper.post(Url.commitBooing, Arrays.asList(new BasicNameValuePair("userId", user),
				new BasicNameValuePair("placeTimeId", slotDay)));
	}

	private static String orders(String user) {
		// Sends status empty and page 1, and returns the raw JSON body for string checks.
		return HttpHelper.post(Url.getOrders, Arrays.asList(new BasicNameValuePair("userId", user),
				new BasicNameValuePair("status", ""), new BasicNameValuePair("pageNo", "1"))).getBody();
	}

	private static String day(int fromToday, String pattern) {
		// For example, day(1, "yyyyMMdd") gives tomorrow's date in that pattern, which slot-day
		// ids are built from.
		return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern(pattern));
	}
}
