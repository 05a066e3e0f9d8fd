/*
 * Drives the me tab, the player card, signatures, impressions, technical statistics and personal
 * and team albums through the app's own screens under Robolectric, then checks what the server
 * stored. Players, teams, albums and photos are made by posting the forms the app's screens send
 * (player, team, withTwoPhotos). screen() builds each screen the app asks for and records its
 * ActivityController in screens; back() uses that controller to pause the screen below, hand it
 * the top screen's result and resume it, so a screen passed to back as below must have come from
 * screen(). Rows are found by their visible text through find, and busy() decides when a screen
 * has loaded by looking for a visible progress bar.
 */
package cn.evtevel.footballbrother;

import static cn.evtevel.footballbrother.AppDriver.texts;
import static cn.evtevel.footballbrother.AppDriver.type;
import static cn.evtevel.footballbrother.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.ClipImageActivity;
import cn.evtevel.footballbrother.fragment.MyInformationFragment;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.ImageUtils;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** P. Profile and Ph. photos, from the app's start. Players and teams are made through the server's endpoints. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/**
	 * The backend the app talks to; tests read stored user fields from server.user(...).info.
	 */
	private final BackendServer server = AppDriver.server();
	/**
	 * Controllers of every screen built by screen(), keyed by the activity; back() needs them to
	 * pause and resume the screen underneath.
	 */
	private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

	@Before
	public void laterLaunch() {
		ViewUtils.getPreferences().edit().putBoolean("isFirst", false).commit();
		// Reports external storage as mounted; pictures() writes its files under
		// getExternalStorageDirectory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void theMeTabShowsMyProfileAndMarksAFriendRequest() throws Exception {
		// The extra pair sets gerendesc, which the me tab shows (爱踢球).
		String mine = player("13530000001", "阿明", "0", "gerendesc", "爱踢球");
		// The other player asks from his phone.
		EMChatManager.getInstance().login(player("13530000002", "阿亮", "0"), "abc123", null);
		// A contact request to the first player, sent before he logs in.
		EMContactManager.getInstance().addContact(mine, "一起踢球");
		EMChatManager.getInstance().logout(null);
		NewMainActivity main = logIn("13530000001");
		assertTrue(texts(me(main)).containsAll(Arrays.asList("阿明", "爱踢球", "0371-60000000", "当前版本号为：1.0")));
		// The request shows up after the page has drawn, so the NEW badge is polled for.
		waitFor("the badge", () -> texts(me(main)).contains("NEW"));
	}

	@Test
	public void myDetailsAreSavedAndTheMeTabShowsTheNewNickname() throws Exception {
		player("13530000003", "小周", "0");
		NewMainActivity main = logIn("13530000003");
		Activity detail = open(me(main), R.id.layout_my_detail);
		type(detail, R.id.my_detail_nickname_edit, "周周");
		type(detail, R.id.my_detail_address_edit, "郑州市金水区");
		click(detail, R.id.my_detail_gender_layout);
		Dialog gender = ShadowDialog.getLatestDialog();
		gender.findViewById(R.id.dialog_status_student).performClick(); // the second option, 女
		gender.findViewById(R.id.dialog_status_confirm_text).performClick();
		assertEquals("女", text(detail, R.id.my_detail_mine_info_gender_text));
		click(detail, R.id.my_detail_save_text);
		waitToast("修改成功");
		Map<String, String> info = server.user("13530000003").info;
		// The chosen 女 is stored as sex 1, the same code that shows 女 on a profile in the nearby
		// test.
		assertEquals(Arrays.asList("周周", "1", "郑州市金水区"), Arrays.asList(info.get("nicheng"), info.get("sex"), info.get("nowaddress")));
		// Finishing the screen and passing its result back by hand is what brings main back to the
		// front under Robolectric.
		detail.finish();
		back(main, detail);
		assertTrue(texts(page(main).getView()).contains("周周"));
	}

	@Test
	public void detailsWithoutANicknameOrARealNameAreNotSent() throws Exception {
		player("13530000004", "小吴", "0");
		Activity detail = open(me(logIn("13530000004")), R.id.layout_my_detail);
		// A nickname of only a space is refused like an empty one.
		type(detail, R.id.my_detail_nickname_edit, " ");
		click(detail, R.id.my_detail_save_text);
		waitToast("昵称不能为空");
		type(detail, R.id.my_detail_nickname_edit, "吴吴");
		type(detail, R.id.my_detail_real_name_edit, "");
		click(detail, R.id.my_detail_save_text);
		waitToast("真实姓名不能为空");
		// Neither refused save reached the server: the stored nickname is unchanged.
		assertEquals("小吴", server.user("13530000004").info.get("nicheng"));
	}

	@Test
	public void myPlayerCardIsSavedWithNewPositionHeightTraitsAndAbilities() throws Exception {
		player("13530000005", "小郑", "0");
		Activity detail = card(logIn("13530000005"));
		type(detail, R.id.edit_height, "180");
		click(detail, R.id.layout_position);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_goalkeeper).performClick();
		click(detail, R.id.layout_ability);
		Dialog traits = ShadowDialog.getLatestDialog();
		// player() gave abilities 1,3; positions are 0-based and ids 1-based, so position 4 adds
		// id 5 and a third trait, and position 5 is refused.
		pick((GridView) traits.findViewById(R.id.ability_grid), 4);
		pick((GridView) traits.findViewById(R.id.ability_grid), 5); // a fourth trait is not taken
		traits.findViewById(R.id.cancel_text).performClick();
		// The abilities have a screen of their own.
		Activity power = open(detail, R.id.layout_power);
		SeekBar attack = (SeekBar) power.findViewById(R.id.jg_seekBar);
		attack.setProgress(90);
		// An ACTION_UP touch follows setProgress, the way a real drag would end.
		attack.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		click(power, R.id.backLayout);
		// The power screen's result goes back to the card, which shows 进攻(90).
		back(detail, power);
		assertEquals("进攻(90)", text(detail, R.id.text_attack));
		click(detail, R.id.submit_text);
		waitToast("修改成功");
		Map<String, String> info = server.user("13530000005").info;
		// average 70: player() gave the other abilities 80, 60, 50, 65 and 75; with ab1 at 90 the
		// six sum to 420, and 420 / 6 = 70.
		assertEquals(Arrays.asList("180", "门将", "1,3,5", "90", "70"), Arrays.asList(info.get("tall"),
				info.get("shanchangwz"), info.get("abilities"), info.get("ab1"), info.get("average")));
	}

	@Test
	public void anImpressionOnMyCardIsRemovedByALongPress() throws Exception {
		String me = player("13530000007", "小冯", "0");
		// The second player gives the first two impressions, ids 1 and 3.
		post(Url.addImpression, "userId", me, "impressionId", "1,3", "impressUserId", player("13530000008", "小陈", "0"));
		GridView impressions = (GridView) card(logIn("13530000007")).findViewById(R.id.grid_impression);
		assertEquals(2, impressions.getAdapter().getCount());
		// The long-click listener is called directly for position 1, the second impression.
		impressions.getOnItemLongClickListener().onItemLongClick(impressions, null, 1, 1);
		confirm();
		waitToast("删除成功");
		assertEquals(1, impressions.getAdapter().getCount());
		String left = post(Url.getAllSelectedImpressions, "userId", me);
		// Only the impression at position 1 is gone from the server.
		assertTrue(left, left.contains("靠谱") && !left.contains("拼命三郎"));
	}

	@Test
	public void aNewAvatarIsTakenCroppedAndUploaded() throws Exception {
		player("13530000009", "小褚", "0");
		Activity detail = open(me(logIn("13530000009")), R.id.layout_my_detail);
		Activity choose = open(detail, R.id.activity_my_detail_comment_avatar_image);
		// The take-photo button starts the camera request that answer() replies to below.
		click(choose, R.id.btn_take_photo);
		Bitmap taken = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		// The crop screen decodes in RGB_565, so the photo takes a colour that this depth keeps.
		taken.eraseColor(Color.rgb(206, 28, 33));
		// The camera's reply carries the bitmap in the data extra; the crop screen starts next.
		answer(choose, new Intent().putExtra("data", taken));
		Bitmap cropped = BitmapFactory.decodeFile(crop(choose));
		// Three points on the diagonal, clear of the very edges, are checked; the summed channel
		// difference from the colour must stay under 12.
		for (int at : new int[] { 1, cropped.getWidth() / 2, cropped.getWidth() - 2 }) {
			int p = cropped.getPixel(at, at);
			assertTrue(Integer.toHexString(p), Math.abs(Color.red(p) - 206) + Math.abs(Color.green(p) - 28) + Math.abs(Color.blue(p) - 33) < 12);
		}
		back(detail, choose);
		waitToast("头像上传成功");
		// The uploaded avatar's URL points at this server.
		assertTrue(server.user("13530000009").info.get("touxiangURL").startsWith(server.baseUrl()));
	}

	@Test
	public void aNewSignatureIsSavedAndShownOnTheMeTab() throws Exception {
		player("13530000010", "小卫", "0");
		NewMainActivity main = logIn("13530000010");
		Activity signature = open(me(main), R.id.my_signature);
		type(signature, R.id.signature_edit, "周末见");
		// While the block runs, getGerendesc answers code 1, so the save is refused and the screen
		// stays open.
		AppDriver.whileAnswering(Url.getGerendesc, r -> BackendServer.reply("1", "用户不存在"), () -> {
			click(signature, R.id.save_text);
			waitFor("the refusal", () -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
		});
		assertFalse(signature.isFinishing());
		// The second save, answered normally, closes the screen.
		click(signature, R.id.save_text);
		waitFor("the screen to close", signature::isFinishing);
		back(main, signature);
		assertEquals("周末见", ((TextView) page(main).getView().findViewById(R.id.signature_text)).getText().toString());
		assertEquals("周末见", server.user("13530000010").info.get("gerendesc"));
	}

	@Test
	public void aNearbyPlayersProfileShowsTheirCardAndTakesMyImpressions() throws Exception {
		// Her lat and lon equal the user location read in the pitches map test, so she is listed
		// as nearby.
		String her = player("13530000011", "资料花", "1", "lat", "34.7466", "lon", "113.6254");
		player("13530000012", "阿强", "0");
		Activity profile = nearbyProfile(logIn("13530000012"), "资料花");
		assertEquals("打招呼", text(profile, R.id.activity_detail_message_action_text));
		assertEquals("女", text(profile, R.id.tv_gender));
		// 178cm comes from the tall field player() sends.
		assertEquals("178cm", text(cardOf(profile), R.id.my_detail_individual_height_text));
		// Impressions at positions 0 and 2 are sent, so two tags show.
		impress(profile, 0, 2);
		GridView tags = (GridView) profile.findViewById(R.id.my_detail_friends_impression_grid);
		waitFor("the tags", () -> tags.getAdapter().getCount() == 2);
		String given = post(Url.getAllSelectedImpressions, "userId", her);
		assertTrue(given, given.contains("靠谱") && given.contains("拼命三郎"));
	}

	@Test
	public void eachSeededPlayerNearbyOpensAFilledProfileAndTakesAnImpression() throws Exception {
		player("13530000031", "阿伟", "0");
		Activity nearby = open(logIn("13530000031"), R.id.nearby_people_layout);
		Activity profile = null;
		// Each seeded player is tapped from the same nearby screen; profile ends as the last one
		// opened, 中场阿杰.
		for (String[] seeded : new String[][] { { "前锋老王", "180cm" }, { "门将小李", "186cm" }, { "中场阿杰", "172cm" } }) {
			tap(view(nearby), seeded[0]);
			profile = screen();
			assertEquals(Arrays.asList(seeded[0], "男"), Arrays.asList(text(profile, R.id.tv_nickname), text(profile, R.id.tv_gender)));
			assertEquals(seeded[1], text(cardOf(profile), R.id.my_detail_individual_height_text));
		}
		impress(profile, 1);
		GridView tags = (GridView) profile.findViewById(R.id.my_detail_friends_impression_grid);
		waitFor("the tag", () -> tags.getAdapter().getCount() == 1);
		// 20003 is the server id of that last profile, which got the impression.
		assertTrue(post(Url.getAllSelectedImpressions, "userId", "20003").contains("技术流"));
	}

	@Test
	public void impressionsOnMyOwnCardAreRefusedWithTheServersMessage() throws Exception {
		String me = player("13530000022", "资料杰", "0", "lat", "34.7466", "lon", "113.6254");
		Activity profile = nearbyProfile(logIn("13530000022"), "资料杰");
		// On one's own profile the message action is hidden.
		assertEquals(View.GONE, profile.findViewById(R.id.activity_detail_message_action_text).getVisibility());
		// cardOf returns the same screen, now on its card tab.
		impress(cardOf(profile), 0);
		waitToast("不能给自己添加印象");
		assertFalse(post(Url.getAllSelectedImpressions, "userId", me).contains("靠谱"));
	}

	@Test
	public void myTechnicalStatisticsShowTheTotalsAndEachMatch() throws Exception {
		player("13530000013", "小蒋", "0");
		// Added straight to the server's seed under the phone number; the totals are sums: shots 2
		// + 1 = 3, red 0 + 1 = 1, yellow 1 + 0 = 1.
		server.state().seed.getAsJsonObject("techStatistics").add("13530000013", JsonParser.parseString("[{compedate:'2015-06-06',"
				+ "shotnum:'2',redcard:'0',yellowcard:'1'},{compedate:'2015-06-13',shotnum:'1',redcard:'1',yellowcard:'0'}]"));
		Activity stats = open(me(logIn("13530000013")), R.id.tech_stats);
		assertEquals(Arrays.asList("3", "1", "1"),
				Arrays.asList(text(stats, R.id.totalshots), text(stats, R.id.totalred), text(stats, R.id.totalyellow)));
		assertTrue(texts(view(stats)).containsAll(Arrays.asList("2015-06-06", "2015-06-13")));
	}

	@Test
	public void iCreateRenameAndDeleteAnAlbum() throws Exception {
		String me = player("13530000014", "小沈", "0");
		Activity detail = albums(logIn("13530000014"));
		Activity edit = open(detail, R.id.create_album);
		type(edit, R.id.my_photos_name, "周末赛");
		click(edit, R.id.top_right_text);
		waitToast("创建成功");
		back(detail, edit);
		// Album rows show the name followed by the photo count, as 周末赛(0张).
		waitFor("the album", () -> row(detail, "周末赛(0张)") != null);
		// The row's own edit button opens the edit screen for that album.
		edit = open(row(detail, "周末赛"), R.id.tv_edit);
		type(edit, R.id.my_photos_name, "训练赛");
		click(edit, R.id.top_right_text);
		waitToast("相册信息修改成功");
		back(detail, edit);
		waitFor("the new name", () -> row(detail, "训练赛(0张)") != null);
		// The row's delete button asks for confirmation first.
		row(detail, "训练赛").findViewById(R.id.tv_delete).performClick();
		confirm();
		waitToast("删除成功");
		assertEquals(null, row(detail, "训练赛"));
		assertFalse(post(Url.getAlbumList, "userId", me).contains("训练赛"));
	}

	@Test
	public void aPhotoOfMyAlbumIsViewedAndDeleted() throws Exception {
		String me = player("13530000016", "小杨", "0");
		post(Url.createAlbum, "userId", me, "name", "海边", "info", "");
		// Two photos captioned 海边一日 go into the new album.
		String album = withTwoPhotos(post(Url.getAlbumList, "userId", me), Url.uploadImgs);
		Activity list = openAlbum(albums(logIn("13530000016")), "海边");
		Activity viewer = viewSecondPhoto(list, R.id.photoListView);
		assertTrue(texts(view(viewer)).contains("海边一日"));
		click(viewer, R.id.photo_complete_button);
		confirm();
		waitToast("照片删除成功");
		back(list, viewer);
		// One photo is left both in the list and on the server.
		assertEquals(1, count(list, R.id.photoListView));
		assertEquals(1, photos(Url.getAlbumImgList, album));
	}

	@Test
	public void photosFromTheDeviceAreUploadedToMyAlbum() throws Exception {
		String me = player("13530000017", "小朱", "0");
		post(Url.createAlbum, "userId", me, "name", "比赛", "info", "");
		// Two JPEGs in DCIM/Camera for the picker's folder list.
		pictures("DCIM/Camera", 2);
		Activity list = openAlbum(albums(logIn("13530000017")), "比赛");
		Activity upload = choosePictures(open(list, R.id.uploadButton), 2);
		type(upload, R.id.et_photo_info, "第一场");
		click(upload, R.id.submit);
		waitToast("照片上传成功");
		// After the upload the app opens the album's photo list, which screen() builds.
		Activity shown = screen();
		assertEquals("比赛", text(shown, R.id.titleView));
		assertEquals(2, count(shown, R.id.photoListView));
		String albums = post(Url.getAlbumList, "userId", me);
		// The album's count on the server is now 2.
		assertTrue(albums, albums.contains("\"nums\":\"2\""));
	}

	@Test
	public void theCaptainCreatesATeamAlbumWithACroppedCover() throws Exception {
		String me = player("13530000018", "队长老秦", "0");
		String team = team(me, "资料秦岭队");
		// The one picture written is the cover to choose.
		File cover = pictures("Pictures", 1);
		Activity albums = teamAlbums(logIn("13530000018"), "资料秦岭队");
		Activity edit = open(albums, R.id.btn_create_album);
		Activity choose = open(edit, R.id.team_photos_select_album_cover);
		// Item 1 of the chooser dialog picks an existing picture; the reply below carries its file
		// Uri.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		answer(choose, new Intent().setData(Uri.fromFile(cover)));
		// The crop path is not needed here; the edit screen gets it through back().
		crop(choose);
		back(edit, choose);
		type(edit, R.id.team_photos_name_edit, "训练照");
		click(edit, R.id.remember_layout);
		waitToast("创建成功");
		back(albums, edit);
		waitFor("the album", () -> row(albums, "训练照(0张)") != null);
		String kept = post(Url.getTeamAlbumList, "teamId", team, "userId", me);
		// The stored cover is a URL on this server.
		assertTrue(kept, kept.contains("\"coverimg\":\"" + server.baseUrl()));
	}

	@Test
	public void theCaptainUploadsAPhotoToATeamAlbum() throws Exception {
		String me = player("13530000020", "队长老何", "0");
		post(Url.createTeamAlbum, "teamId", team(me, "资料黄河队"), "userId", me, "name", "集训", "info", "");
		pictures("DCIM/Team", 1);
		Activity list = openAlbum(teamAlbums(logIn("13530000020"), "资料黄河队"), "集训");
		// One picture chosen and submitted with no caption.
		click(choosePictures(open(list, R.id.teamalbum_photo_add_btn), 1), R.id.activity_submit_textview);
		waitToast("照片上传成功");
		assertEquals(1, count(screen(), R.id.teamalbum_photolist_photos_list));
	}

	@Test
	public void theCaptainDeletesAPhotoOfATeamAlbum() throws Exception {
		String me = player("13530000021", "队长老吕", "0");
		String team = team(me, "资料吕梁队");
		post(Url.createTeamAlbum, "teamId", team, "userId", me, "name", "赛后", "info", "");
		// Two photos go in so that one is left after the delete.
		String album = withTwoPhotos(post(Url.getTeamAlbumList, "teamId", team, "userId", me), Url.uploadTeamImgs);
		Activity list = openAlbum(teamAlbums(logIn("13530000021"), "资料吕梁队"), "赛后");
		Activity viewer = viewSecondPhoto(list, R.id.teamalbum_photolist_photos_list);
		click(viewer, R.id.photo_complete_button);
		confirm();
		waitToast("照片删除成功");
		back(list, viewer);
		assertEquals(1, count(list, R.id.teamalbum_photolist_photos_list));
		// One photo is left both in the list and on the server.
		assertEquals(1, photos(Url.getTeamAlbumImgList, album));
	}

	// ---- helpers

	/** A player with every field the registration screens send (more: extra fields); the id. */
	private String player(String phone, String nick, String sex, String... more) throws Exception {
		// Asks for a code first so server.lastCode has one for the form.
		post(Url.getVerifyCode, "phone", phone);
		List<String> form = new ArrayList<>(Arrays.asList("shouji", phone, "pwd", PasswordEncoder.encode("abc123"), "code",
				server.lastCode(phone), "nicheng", nick, "truename", "真" + nick, "sex", sex, "chushengdate", "1990-05-12",
				"tall", "178", "weight", "70", "tiqiutime", "2005-09-01", "shanchangwz", "中场", "masterfoot", "1", "shenfen",
				"1", "number", "10", "ab1", "70", "ab2", "80", "ab3", "60", "ab4", "50", "ab5", "65", "ab6", "75", "abilities", "1,3"));
		// The extra pairs are appended after the base fields.
		form.addAll(Arrays.asList(more));
		post(Url.newRegist, form.toArray(new String[0]));
		return server.user(phone).id;
	}

	/** A team as the create-team screen sends one, captained by the player; its chat group id. */
	private static String team(String captain, String name) throws Exception {
		// The reply's data.groupid is returned, not the team's name.
		return json(post(Url.creatTeam, "tname", name, "tcity", "268", "tarea", "2681", "teamtype", "11", "isrecruit", "0",
				"skill", "2", "fdate", "2015-01-01", "teamdesc", "周末踢球", "teamaddr", "郑州", "creator", captain, "captainid",
				captain, "teamleaderid", captain, "members", "")).getAsJsonObject("data").get("groupid").getAsString();
	}

	/** The list's first album gets two photos captioned with its name + "一日"; its id. */
	private static String withTwoPhotos(String albums, String uploadUrl) throws Exception {
		// Only the first album of the list gets the photos.
		JsonObject album = json(albums).getAsJsonArray("data").get(0).getAsJsonObject();
		// An 8x8 bitmap encoded to base64 at quality 70, sent twice.
		String photo = ImageUtils.bitmapToBase64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 70);
		String id = album.get("id").getAsString();
		post(uploadUrl, "albumId", id, "info", album.get("name").getAsString() + "一日", "img1", photo, "img2", photo);
		return id;
	}

	private static int photos(String url, String album) throws Exception {
		// teamId is sent empty; the photo count is the size of data.
		return json(post(url, "albumId", album, "teamId", "")).getAsJsonArray("data").size();
	}

	private static JsonObject json(String body) {
		return JsonParser.parseString(body).getAsJsonObject();
	}

	private static String post(String url, String... pairs) throws Exception {
		List<BasicNameValuePair> form = new ArrayList<>();
		// pairs alternate key and value, so ("a", "1", "b", "2") gives a=1 and b=2.
		for (int i = 0; i < pairs.length; i += 2) {
			form.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
		}
		return HttpHelper.post(url, form).getBody();
	}

	/** Pictures on the device, in the folder; the last one. */
	private static File pictures(String folder, int count) throws Exception {
		// Files are p0.jpg, p1.jpg and so on; a count of 0 returns null.
		File f = null;
		for (int i = 0; i < count; i++) {
			f = new File(Environment.getExternalStorageDirectory(), folder + "/p" + i + ".jpg");
			f.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(f)) {
				// A 40x30 bitmap saved as JPEG at quality 90.
				Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
		return f;
	}

	private NewMainActivity logIn(String phone) throws Exception {
		Activity login = AppDriver.openLogin();
		type(login, R.id.et_firstregist_phone, phone);
		type(login, R.id.et_firstregist_password, "abc123");
		// The login button is found by its label.
		AppDriver.button(login, "登录").performClick();
		return (NewMainActivity) screen();
	}

	/** The me tab's page, built anew. */
	private static View me(NewMainActivity main) {
		// Leaving for home first, until the me page is gone, makes tapping me build a new page
		// with fresh data.
		click(main, R.id.tab_home);
		waitFor("the home tab", () -> !(page(main) instanceof MyInformationFragment));
		click(main, R.id.tab_me);
		waitFor("the me tab", () -> page(main) instanceof MyInformationFragment && page(main).getView() != null);
		return page(main).getView();
	}

	private static Fragment page(NewMainActivity main) {
		// The tab page currently in main_fragment_container.
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
	}

	private Activity nearbyProfile(NewMainActivity main, String name) throws Exception {
		tap(view(open(main, R.id.nearby_people_layout)), name);
		return screen();
	}

	private Activity card(NewMainActivity main) throws Exception {
		// The details screen, then its power tab, ready when edit_height appears.
		return tab(open(me(main), R.id.layout_my_detail), R.id.layout_new_my_detail_power_tab_text, R.id.edit_height);
	}

	private static Activity cardOf(Activity profile) {
		// The profile's power tab, ready when its impression layout appears.
		return tab(profile, R.id.layout_new_my_detail_power_tab_text, R.id.my_detail_friends_impression_layout);
	}

	private Activity albums(NewMainActivity main) throws Exception {
		// The details screen's album tab, ready when create_album appears.
		return tab(open(me(main), R.id.layout_my_detail), R.id.layout_new_my_detail_album_tab_text, R.id.create_album);
	}

	/** Me > team management > the team > its albums tab. */
	private Activity teamAlbums(NewMainActivity main, String team) throws Exception {
		Activity teams = open(me(main), R.id.team_manage);
		// The team list loads after the screen opens, so the row is waited for.
		waitFor("my teams", () -> row(teams, team) != null);
		tap(view(teams), team);
		return tab(screen(), R.id.tab_photo, R.id.btn_create_album);
	}

	private static Activity tab(Activity screen, int tab, int shown) {
		click(screen, tab);
		// Ready once the tab's marker view exists and no progress bar shows.
		waitFor("the tab", () -> screen.findViewById(shown) != null && !busy(view(screen)));
		return screen;
	}

	/** Another player's card: the impressions at these positions chosen and sent. */
	private static void impress(Activity profile, int... positions) {
		click(profile, R.id.my_detail_friends_impression_layout);
		// The choice dialog opens after the click, so it is waited for.
		waitFor("the impressions", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog choice = ShadowDialog.getLatestDialog();
		for (int position : positions) {
			pick((GridView) choice.findViewById(R.id.my_detail_friends_impression_dialog_grid), position);
		}
		choice.findViewById(R.id.dialog_status_confirm_text).performClick();
	}

	private Activity openAlbum(Activity albums, String name) throws Exception {
		// The album list loads after the screen opens, so the row is waited for.
		waitFor("the album", () -> row(albums, name) != null);
		tap(view(albums), name);
		return screen();
	}

	/** The device's folders > the first one > its first count pictures > the upload screen. */
	private Activity choosePictures(Activity folders, int count) throws Exception {
		// The folder rows show a picture count ending in 张, so the first folder matches.
		tap(view(folders), "张");
		Activity choose = screen();
		GridView grid = (GridView) choose.findViewById(R.id.gv_choicepics);
		for (int i = 0; i < count; i++) {
			// Clicks freshly built cells of the first count pictures.
			grid.getAdapter().getView(i, null, grid).performClick();
		}
		return open(choose, R.id.btn_confirm);
	}

	/** Taps the second photo of the first day in the album's photo list; the viewer opens. */
	private Activity viewSecondPhoto(Activity list, int rows) throws Exception {
		// Two entries are expected in the list, the two photos from withTwoPhotos.
		assertEquals(2, count(list, rows));
		AbsListView days = (AbsListView) list.findViewById(rows);
		// Picks the second photo in the first row's group_photos grid.
		pick((GridView) days.getAdapter().getView(0, null, days).findViewById(R.id.group_photos), 1);
		return screen();
	}

	/** The crop screen opened from the asker: its frame is taken; returns the saved crop's path. */
	private String crop(Activity asker) throws Exception {
		// The crop screen was started by the asker after the picture reply.
		Activity clip = screen();
		click(clip, R.id.id_clip_topbar_ok);
		back(asker, clip);
		// The result intent is read from the closed crop screen.
		return shadowOf(clip).getResultIntent().getStringExtra(ClipImageActivity.RESULT_PATH);
	}

	private Activity open(Activity from, int id) throws Exception {
		return open(view(from), id);
	}

	private Activity open(View from, int id) throws Exception {
		from.findViewById(id).performClick();
		return screen();
	}

	/** Starts the screen the app asked for, as the system would, and lets it load. */
	private Activity screen() throws Exception {
		// A one-element array, since the lambda can only assign into an effectively final
		// variable.
		Intent[] started = new Intent[1];
		waitFor("a started screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// The class to build comes from the started intent's component name.
		Class<? extends Activity> kind = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
		// setup() creates, starts and resumes the screen with the app's own intent.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(kind, started[0]).setup();
		screens.put(controller.get(), controller);
		waitFor("the screen", () -> !busy(view(controller.get())));
		return controller.get();
	}

	/** The top screen has closed: its result reaches the screen below, which comes back. */
	private void back(Activity below, Activity top) {
		// Pausing before the result and resuming after matches Android's order, where
		// onActivityResult comes before onResume.
		ActivityController<? extends Activity> controller = screens.get(below);
		controller.pause();
		shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
		controller.resume();
		waitFor("the screen", () -> !busy(view(below)));
	}

	private static void answer(Activity asker, Intent result) {
		// Takes the request the asker started, camera or picker, off the started queue and answers
		// it with RESULT_OK.
		Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, result);
	}

	private static void confirm() {
		// Presses the latest alert's positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void pick(GridView grid, int position) {
		// The position doubles as the item id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	private static View row(Activity screen, String label) {
		Object[] found = find(view(screen), label);
		// The row view sits at index 2 of find's result.
		return found == null ? null : (View) found[2];
	}

	private static void tap(View root, String label) {
		Object[] found = find(root, label);
		// Fails naming the label when no visible row shows it.
		assertTrue("no row " + label, found != null);
		((AbsListView) found[0]).performItemClick((View) found[2], (Integer) found[1], 0);
	}

	/** {list, position, row} of the first row under the view that shows the text. */
	private static Object[] find(View view, String label) {
		// Only visible lists with an adapter are searched; each row's texts are joined with
		// spaces, so a label can match part of a text or span two texts.
		if (view instanceof AbsListView && view.getVisibility() == View.VISIBLE && ((AbsListView) view).getAdapter() != null) {
			AbsListView list = (AbsListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				if (String.join(" ", texts(row)).contains(label)) {
					return new Object[] { list, i, row };
				}
			}
		}
		// Depth first: children are searched when the view itself had no matching row.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Object[] found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Whether a progress bar (not a seek bar) shows under the view. */
	private static boolean busy(View view) {
		// Seek bars are progress bars too, so they are excluded; hidden views and their children
		// never count as busy.
		if (view.getVisibility() != View.VISIBLE || view instanceof AbsSeekBar) {
			return false;
		}
		boolean busy = view instanceof ProgressBar;
		// Stops at the first child subtree that holds a visible progress bar.
		for (int i = 0; !busy && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			busy = busy(((ViewGroup) view).getChildAt(i));
		}
		return busy;
	}

	private static View view(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static int count(Activity activity, int list) {
		return ((AbsListView) activity.findViewById(list)).getAdapter().getCount();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void waitToast(String text) {
		waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
