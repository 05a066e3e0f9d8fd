/*
 * Shows the locally stored user's nickname and avatar above three tabs with a sliding cursor image
 * underneath. onCreate sets the layout, finds the views, sizes the cursor, and then loads the user
 * info. The cursor's position is tracked in currentTab, and moveCursorTo animates it from tab to
 * tab. Only the second tab swaps a fragment, PlayerInfoFragment, into the container. onLoad
 * reports an error when no network is detected, and onCreateSuccessedView supplies no view because
 * the content comes from setContentView.
 */
package cn.evtevel.footballbrother.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.fragment.PlayerInfoFragment;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

public class NewMyDetailMessageActivity extends BaseActivity implements
		OnClickListener {

	// 标题栏返回区域
	private RelativeLayout titleBar;

	// 标题文字
	private TextView titleText;

	// 标签页切换
	private TextView tabFirst;
	private TextView tabSecond;
	private TextView tabThird;

	// 布局头像
	private CircleImageView avatarImage;

	// 布局用户昵称
	private TextView nicknameText;

	// Fragment容器
	private FrameLayout contentFrame;

	// 标签引导线相关
	private ImageView cursorImage = null;

	// 引导线偏移量
	private int cursorOffset;

	/**
	 * Reused between moves; fillAfter keeps the cursor drawn at the end of the last animation.
	 */
	private Animation cursorAnimation = null;

	// 当前标签索引
	private int currentTab = 0;

	/**
	 * Pixel width of the cursor drawable, measured in initCursor.
	 */
	private int cursorWidth;

	private String nickname;

	private String avatarUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_detail_data);
		initViews();
		loadUserInfo();
	}

	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.rl);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(R.string.my_detail_title);
		avatarImage = (CircleImageView) findViewById(R.id.my_detail_icon);
		nicknameText = (TextView) findViewById(R.id.my_detail_friend_name);
		contentFrame = (FrameLayout) findViewById(R.id.fragment_container);
		tabFirst = (TextView) findViewById(R.id.my_detail_status);
		tabSecond = (TextView) findViewById(R.id.my_detail_foot);
		tabThird = (TextView) findViewById(R.id.my_detail_detail);

		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();

		cursorImage = (ImageView) findViewById(R.id.cursor_img);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The cursor view spans one third of the screen width; for example, 1080 px gives 360 px.
		params.width = screenWidth / 3;
		cursorImage.setLayoutParams(params);
		// Must run after cursorImage is found, since it sets the image matrix on it.
		initCursor(3);

		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		titleBar.setOnClickListener(this);
	}

	private void loadUserInfo() {
		nickname = LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG);
		avatarUrl = LocalUserInfo.getInstance().getUserInfo(
				Constant.TOUXIANGURL);
		ImageLoader.getInstance().displayImage(avatarUrl, avatarImage,
				ImageOptions.getDefaultOptions());
		nicknameText.setText(nickname);
	}

	private void moveCursorTo(int tab) {
		// offset is the distance between two tabs, 2*cursorOffset + cursorWidth, which is roughly
		// screenWidth/3. For example, a 1080 px screen and a 60 px cursor give cursorOffset 150,
		// offset 360 and one 720.
		int offset = cursorOffset * 2 + cursorWidth;
		int one = offset * 2;
		// Each animation runs from the current tab's x to the target's x. If tab equals
		// currentTab, no branch assigns cursorAnimation, so callers pass only a different tab.
		switch (currentTab) {
		case 0:
			if (tab == 1) {
				cursorAnimation = new TranslateAnimation(0, offset, 0, 0);
			}
			if (tab == 2) {
				cursorAnimation = new TranslateAnimation(0, one, 0, 0);
			}
			break;
		case 1:
			if (tab == 0) {
				cursorAnimation = new TranslateAnimation(offset, 0, 0, 0);
			}
			if (tab == 2) {
				cursorAnimation = new TranslateAnimation(offset, one, 0, 0);
			}
			break;
		case 2:
			if (tab == 1) {
				cursorAnimation = new TranslateAnimation(one, offset, 0, 0);
			}
			if (tab == 0) {
				cursorAnimation = new TranslateAnimation(one, 0, 0, 0);
			}
			break;
		}
		// The view itself never moves, so fillAfter is what keeps the cursor under the new tab.
		cursorAnimation.setFillAfter(true);
		cursorAnimation.setDuration(300);
		cursorImage.startAnimation(cursorAnimation);
		currentTab = tab;
	}

	/**
	 * 初始化标签页引导线
	 * 
	 * @param tabCounts
	 *            标签页数量
	 */
	public void initCursor(int tabCounts) {
		// The drawable is decoded only to measure its width.
		Bitmap cursorBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.cursor);
		cursorWidth = cursorBitmap.getWidth();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		// Margin that centres the cursor within one tab. For example, (1080/3 - 60)/2 gives 150.
		int offset = (screenWidth / tabCounts - cursorWidth) / 2;
		this.cursorOffset = offset;
		Matrix matrix = new Matrix();
		matrix.setTranslate(offset, 0);
		cursorImage.setImageMatrix(matrix);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_detail_status:
			if (currentTab != 0) {
				moveCursorTo(0);
			}
			break;
		// This tab also replaces the container with a new PlayerInfoFragment on every tap, even
		// when it is already selected. The other tabs only move the cursor.
		case R.id.my_detail_foot:
			if (currentTab != 1) {
				moveCursorTo(1);
			}
			PlayerInfoFragment fragment = new PlayerInfoFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, fragment).commit();
			break;
		case R.id.my_detail_detail:
			if (currentTab != 2) {
				moveCursorTo(2);
			}
			break;
		case R.id.rl:
			finish();
			break;
		}
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		if (MiscUtils.getNetworkType(this) == 0) {
			// 无网络连接
			return LoadingPage.ResultState.STATE_ERROR;
		} else {
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}
	}

	@Override
	public View onCreateSuccessedView() {
		// Returns null because onCreate already sets the content view.
		return null;
	}
}
