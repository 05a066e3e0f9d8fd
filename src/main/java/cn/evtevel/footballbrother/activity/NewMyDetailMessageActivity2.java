/*
 * Shows a profile screen for either the signed-in user or another user. It has a header (avatar,
 * name, action button) above a three-page ViewPager, with a sliding cursor under the tabs. onLoad
 * runs first: it reads the target id, nickname and avatar from the intent and fetches a
 * FriendsListBean, returning an error, empty or success state. onCreateSuccessedView then finds
 * the views, builds the fragments, fills the header and wires the listeners. Tab clicks go through
 * animateCursorTo, which tracks currentTab; the avatar either starts photo picking, whose result
 * is shown and uploaded in onActivityResult, or opens an enlarged preview dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.fragment.AlbumListFragment;
import cn.evtevel.footballbrother.fragment.FriendInfoFragment;
import cn.evtevel.footballbrother.fragment.NewMyDetailInfoFragmentSelfSee;
import cn.evtevel.footballbrother.fragment.NewMyPowerFragmentOtherSee;
import cn.evtevel.footballbrother.fragment.PlayerInfoFragment;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 查看自己的，别人的，球员的
 */
public class NewMyDetailMessageActivity2 extends BaseActivity implements
		OnClickListener {

	private RelativeLayout titleLayout;
	private TextView titleText, actionText;

	private Activity activity;
	private FriendsListBean friendsList;

	/**
	 * Id of the profile being viewed, read from the Constant.CHAXUN_ID extra in onLoad; null,
	 * empty or equal to currentUserId makes loadUserInfo treat the screen as the signed-in user's
	 * own.
	 */
	String userId;
	String photoPath;
	private CircleImageView avatarImage;
	private ImageView cursorImage;
	private ViewPager viewPager;
	private TextView nameText;
	private TextView infoTabText;
	private List<Fragment> fragments;
	private TextView powerTabText;
	private TextView albumTabText;
	List<TeamGroup> teamGroups;

	/**
	 * Static so onDestroy can dismiss whichever preview dialog was opened last; each preview click
	 * replaces it.
	 */
	static Dialog photoDialog;

	private Intent intent;

	private View rootView;

	private String currentUserId;
	private String nickname;
	private String avatarUrl;
	/**
	 * Type of the launching intent. When non-null, the avatar opens photo picking and the first
	 * two pages are NewMyDetailInfoFragmentSelfSee and PlayerInfoFragment; when null, the avatar
	 * opens a preview dialog and the pages are FriendInfoFragment and NewMyPowerFragmentOtherSee.
	 */
	String intentType;

	private Animation cursorAnimation = null;
	/**
	 * Width of the cursor bitmap and the margin centring it inside one tab, both set by
	 * initCursor; animateCursorTo steps by their combined width.
	 */
	private int cursorWidth;
	private int cursorOffset;
	/**
	 * Index of the tab the cursor currently sits under, 0 to 2; animateCursorTo uses it as the
	 * start position.
	 */
	int currentTab = 0;

	/**
	 * Contact list keyed by user id; whether it holds userId decides both the action label and
	 * what a click on it does.
	 */
	private Map<String, User> chatUsers;
	private boolean isFriend = false;

	/**
	 * 选择照片返回
	 */
	private static final int PHOTO_REQUEST = 3;
	/**
	 * Extra keys and request codes that let the album editors send the screen back to the album
	 * tab.
	 */
	private static final String CREATE_ALBUM_KEY = "create_album";
	private static final int CREATE_ALBUM_REQUEST = 20;
	private static final String UPDATE_ALBUM_KEY = "update_album";
	private static final int UPDATE_ALBUM_REQUEST = 21;

	Handler handler = new MyDetailMessageHandler(this);

	TeamListBean teamList;

	private String extraA;

	private String extraB;

	private String extraC;

	private String extraD;

	private String extraE;

	private String extraF;

	private String extraG;
	
	private String extraX;
	private String extraY;
	private String extraZ;

	@Override
	public View onCreateSuccessedView() {
		// Read again here because initFragments chooses its fragments from it.
		intentType = getIntent().getType();
		rootView = ViewUtils.inflate(R.layout.layout_myinfo);
		initViews();
		// Must follow initViews, which finds the header views it fills, and relies on
		// currentUserId and friendsList set by onLoad.
		loadUserInfo();
		bindListeners();
		return rootView;
	}

	private void bindListeners() {
		actionText.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	final void animateCursorTo(int t) {
		// One tab step: the cursor width plus both margins, which equals a third of the screen.
		// For example, on a 1080 px screen with a 200 px cursor image, the offset is 80 and the
		// step is 360.
		int width2 = cursorWidth + 2 * cursorOffset;
		// Start and end positions are multiples of the step measured from the cursor's resting
		// place. For example, moving from tab 2 to tab 0 animates from 2*width2 back to 0.
		switch (currentTab) {
		case 0:
			if (t == 1) {
				cursorAnimation = new TranslateAnimation(0, width2, 0, 0);
			}
			if (t == 2) {
				cursorAnimation = new TranslateAnimation(0, 2 * width2, 0, 0);
			}
			break;
		case 1:
			if (t == 0) {
				cursorAnimation = new TranslateAnimation(width2, 0, 0, 0);
			}
			if (t == 2) {
				cursorAnimation = new TranslateAnimation(width2, 2 * width2, 0,
						0);
			}
			break;
		case 2:
			if (t == 1) {
				cursorAnimation = new TranslateAnimation(2 * width2, width2, 0,
						0);
			}
			if (t == 0) {
				cursorAnimation = new TranslateAnimation(2 * width2, 0, 0, 0);
			}

		}
		// Keeps the cursor at its end position after the 300 ms animation; currentTab is updated
		// afterwards so the next move starts from here.
		cursorAnimation.setFillAfter(true);
		cursorAnimation.setDuration(300);
		cursorImage.startAnimation(cursorAnimation);
		currentTab = t;
	}

	private void initViews() {
		titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_bar);
		titleText = (TextView) rootView.findViewById(R.id.txt_title_bar_back);
		actionText = (TextView) rootView
				.findViewById(R.id.activity_detail_message_action_text);
		titleText.setText(R.string.my_information);
		avatarImage = (CircleImageView) rootView
				.findViewById(R.id.activity_my_detail_comment_avatar_image);
		nameText = (TextView) rootView.findViewById(R.id.my_user_name);
		viewPager = (ViewPager) rootView
				.findViewById(R.id.layout_new_myinfo_viewpager);
		infoTabText = (TextView) rootView
				.findViewById(R.id.layout_new_my_detail_info_tab_text);
		powerTabText = (TextView) rootView
				.findViewById(R.id.layout_new_my_detail_power_tab_text);
		albumTabText = (TextView) rootView
				.findViewById(R.id.layout_new_my_detail_album_tab_text);

		int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		cursorImage = (ImageView) rootView.findViewById(R.id.activity_detail_cursor_image);
		LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Each of the three tabs gets a third of the screen width for the cursor view.
		para.width = screenWidth / 3;
		cursorImage.setLayoutParams(para);
		initCursor(3);

		infoTabText.setOnClickListener(this);
		powerTabText.setOnClickListener(this);
		albumTabText.setOnClickListener(this);

		avatarImage.setOnClickListener(this);
		titleLayout.setOnClickListener(this);

		// Runs last because it sets an adapter on the viewPager found above.
		initFragments();
	}

	private void loadUserInfo() {
		chatUsers = ChatSessionUtils.getContactList(this);
		// The non-short-circuit | evaluates all three tests, so currentUserId must already be set
		// by onLoad. Own profile: the action button is hidden and the header comes from locally
		// stored user info.
		if (userId == null | "".equals(userId) | currentUserId.equals(userId)) {
			actionText.setVisibility(View.GONE);
			nickname = LocalUserInfo.getInstance().getUserInfo(
					Constant.NICHENG);
			avatarUrl = LocalUserInfo.getInstance().getUserInfo(
					Constant.TOUXIANGURL);
		} else {
			// onLoad guarantees friendsList holds at least one entry.
			nickname = friendsList.data.get(0).nicheng;
			avatarUrl = friendsList.data.get(0).touxiangURL;

			actionText.setVisibility(View.VISIBLE);
			// A user already in the contact list gets the chat label; anyone else gets the
			// greeting label, which leads to adding a friend.
			if (chatUsers.containsKey(userId)) {
				actionText.setText("聊天");
				isFriend = true;
			} else {
				actionText.setText("打招呼");
				isFriend = false;
			}
		}
		List<String> users = new ArrayList<String>();
		for (Map.Entry<String, User> entry : chatUsers.entrySet()) {
			users.add(entry.getKey());
		}

		// The nickname and avatar chosen above replace the intent extras that onLoad read.
		ImageLoader.getInstance().displayImage(avatarUrl, avatarImage,
				ImageOptions.getDisplayOptions());
		nameText.setText(nickname);
	}

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		// The third page is always an AlbumListFragment; only the first two depend on whether the
		// intent carried a type.
		if (intentType != null) {
			fragments.add(new NewMyDetailInfoFragmentSelfSee(friendsList,
					userId));
			fragments.add(new PlayerInfoFragment());
			fragments.add(new AlbumListFragment(intentType, userId));
		} else {
			fragments.add(new FriendInfoFragment(friendsList, userId));
			fragments.add(new NewMyPowerFragmentOtherSee(friendsList));
			fragments.add(new AlbumListFragment(intentType, userId));
		}
		TabPagerAdapter adapter = new TabPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);

		// Starts the team request once the pager is set up.
		requestTeamData();
	}

	private void requestTeamData() {
		// Submits TeamListLoadTask to the shared thread pool, so the request runs off the UI
		// thread.
		ThreadPoolHolder.getThreadPool().execute(new TeamListLoadTask(this));
	}

	/**
	 * Adds another set of three fragments to the existing list, using the same type test as
	 * initFragments, and sets a fresh adapter over it.
	 */
	private void rebuildFragments() {
		if (intentType != null) {
			fragments.add(new NewMyDetailInfoFragmentSelfSee(friendsList,
					userId));
			fragments.add(new PlayerInfoFragment());
			fragments.add(new AlbumListFragment(intentType, userId));
		} else {
			fragments.add(new FriendInfoFragment(friendsList, userId));
			fragments.add(new NewMyPowerFragmentOtherSee(friendsList));
			fragments.add(new AlbumListFragment(intentType, userId));
		}
		TabPagerAdapter adapter = new TabPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
	}

	/**
	 * 切换到相册标签
	 */
	private void switchToAlbumTab() {
		// Moves the cursor first, then the pager, so the tab indicator and page change together.
		animateCursorTo(2);
		AlbumListFragment fragment = new AlbumListFragment(intentType, userId);
		viewPager.setCurrentItem(2);
	}

	/**
	 * 初始化游动条
	 */
	public void initCursor(int g) {
		// 图片宽度
		Bitmap cursor = BitmapFactory.decodeResource(getResources(),
				R.drawable.d2_text_r);
		cursorWidth = cursor.getWidth();
		// 获取分辨率宽度
		int screenW = getResources().getDisplayMetrics().widthPixels;
		// Centres the cursor inside one of g equal slots. For example, with a 1080 px screen, g =
		// 3 and a 200 px image: (360 - 200) / 2 = 80.
		cursorOffset = (screenW / g - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		// Shifts the drawn image by the offset inside the view, so the cursor starts centred under
		// the first tab.
		matrix.setTranslate(cursorOffset, 0);
		cursorImage.setImageMatrix(matrix);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 跳转到创建相册界面后,执行跳转切换到相册标签
		 */
		if ((requestCode == CREATE_ALBUM_REQUEST) && (resultCode == RESULT_OK)
				&& (!TextUtils.isEmpty(data.getStringExtra(CREATE_ALBUM_KEY)))) {
			switchToAlbumTab();
		}

		/**
		 * 跳转到编辑相册界面后,执行跳转切换到相册标签
		 */
		if ((requestCode == UPDATE_ALBUM_REQUEST) && (resultCode == RESULT_OK)
				&& (!TextUtils.isEmpty(data.getStringExtra(UPDATE_ALBUM_KEY)))) {
			switchToAlbumTab();
		}

		/**
		 * 从选择照片页面返回更新头像
		 */
		if ((resultCode == RESULT_OK) && (requestCode == PHOTO_REQUEST)) {
			photoPath = data.getStringExtra("photo_path");
			// Wraps the local path as a file-scheme URI so ImageLoader can show the new avatar at
			// once, before the upload finishes.
			String ali = ImageDownloader.Scheme.FILE.wrap(photoPath);
			ImageLoader.getInstance().displayImage(ali, avatarImage,
					ImageOptions.getDisplayOptions());
			uploadPhoto(photoPath);

		}
	}

	private void uploadPhoto(String photoPath2) {
		// Each picked photo starts its own UploadHeadImgThread.
		new UploadHeadImgThread(this, photoPath2).start();
	}

	@Override
	protected void onDestroy() {
		if (photoDialog != null) {
			photoDialog.dismiss();
			photoDialog = null;
		}
		super.onDestroy();
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// With no network, onLoad returns the error state before any intent data or ids are read.
		if (MiscUtils.getNetworkType(this) == 0) {
			return LoadingPage.ResultState.STATE_ERROR;
		}
		activity = this;
		intent = activity.getIntent();

		currentUserId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		userId = intent.getStringExtra(Constant.CHAXUN_ID);
		nickname = intent.getStringExtra("nicheng");
		avatarUrl = intent.getStringExtra("touxiangurl");
		intentType = intent.getType();

		FriendsListProtocol protocol = null;
		try {
			protocol = new FriendsListProtocol(userId);
			// Fetched with Constant.CACHE_TIME_NO rather than a cache duration.
			this.friendsList = protocol
					.getData(Constant.CACHE_TIME_NO);
			// A null result or one with no entry shows the empty state; an exception shows the
			// error state.
			if (friendsList == null || friendsList.data == null || friendsList.data.isEmpty()) {
				return LoadingPage.ResultState.STATE_EMPTY;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}

		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//点击查看大图模式
		case R.id.activity_my_detail_comment_avatar_image:
			// A typed intent opens SelectedPhotoActivity; its result returns through PHOTO_REQUEST
			// in onActivityResult.
			if (intentType != null) {
				Intent intent2 = new Intent(NewMyDetailMessageActivity2.this,
						SelectedPhotoActivity.class);
				startActivityForResult(intent2, PHOTO_REQUEST);
			} else {
				int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;// 屏幕宽度

				photoDialog = new AlertDialog.Builder(activity).create();
				ImageView imageView = (ImageView) ViewUtils
						.inflate(R.layout.dialog_photo);
				KJBitmap kjb = KJBitmap.create();
				// Requests the image at nine tenths of the screen width on both sides. The
				// division runs first, so 1080 gives 108 * 9 = 972 and 1079 gives 107 * 9 = 963.
				kjb.display(imageView, avatarUrl, null, screenWidth / 10 * 9,
						screenWidth / 10 * 9);
				photoDialog.show();
				// Content is set after show() because AlertDialog installs its own layout when
				// first shown, which would replace content set earlier.
				photoDialog.getWindow().setContentView(imageView);
				imageView.setOnClickListener(new DismissClickListener(this));

			}
			break;
		case R.id.rl_title_bar:
			finish();
			break;
		case R.id.layout_new_my_detail_info_tab_text:
			// Skips the animation when the tab is already selected; the pager is still moved.
			if (currentTab != 0) {
				animateCursorTo(0);
			}
			viewPager.setCurrentItem(0);

			break;
		case R.id.layout_new_my_detail_power_tab_text:
			if (currentTab != 1) {
				animateCursorTo(1);
			}
			viewPager.setCurrentItem(1);
			break;
		case R.id.layout_new_my_detail_album_tab_text:
			if (currentTab != 2) {
				animateCursorTo(2);
			}
			viewPager.setCurrentItem(2);
			break;
		case R.id.activity_detail_message_action_text:// 点击打招呼的时候
			// 判断是否已是好友
			if (chatUsers.containsKey(userId)) {
				String chatString = getResources().getString(
						R.string.com_cannot_friend_yourself);
				// A contact whose id equals the signed-in id only gets a toast instead of a chat.
				if (userId.equals(LocalUserInfo.getInstance()
						.getUserInfo(Constant.ID))) {
					Toast.makeText(getApplication(), chatString,
							Toast.LENGTH_SHORT).show();
				} else {
					// 进入聊天页面
					Intent intent = new Intent(
							NewMyDetailMessageActivity2.this,
							ChatActivity.class);
					intent.putExtra("userId", userId);
					intent.putExtra("userNickName", nickname);
					startActivity(intent);
					// Finishes after opening the chat, so going back from the chat does not return
					// to this profile.
					finish();
				}

			}
			// 不是好友
			else  {
				// Not a contact: opens AddFriendActivity with the id, and this screen stays open
				// underneath.
				Intent Intent = new Intent(
						NewMyDetailMessageActivity2.this,
						AddFriendActivity.class);
				Intent.putExtra("userId", userId);
				startActivity(Intent);

			}

			break;
		}

	}
}
