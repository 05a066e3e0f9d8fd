/*
 * Drives a competition card screen: a title bar with back and submit, three text fields, a photo
 * picker and a paging banner of competition unit logos. onCreateView inflates the layout and binds
 * the views. It then calls onLoad, which reads the competition id and name from the host
 * activity's intent and the user id from local user info, and queues a card load on the shared
 * thread pool. Loading, submitting and banner paging run as runnables that each receive this
 * fragment. showView switches the form between read-only and editable.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.SelectedPhotoActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.CardBean;
import cn.evtevel.footballbrother.bean.CreateCompeCardBean;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 竞赛卡Fragment.
 */
public class CompetitionCardFragment extends Fragment implements View.OnClickListener {

	/** Turns the banner; stopped with the screen. */
	private ScheduledExecutorService bannerScroller;

	/**
	 * Stops the banner timer so its thread does not keep paging after the screen is gone; the null
	 * check covers a fragment destroyed before initBanner ran.
	 */
	@Override
	public void onDestroy() {
		if (bannerScroller != null) {
			bannerScroller.shutdown();
		}
		super.onDestroy();
	}
	private static final int REQUEST_CODE_98 = 98;
	private static final int REQUEST_CODE_99 = 99;
	/**
	 * Request code for SelectedPhotoActivity; onActivityResult acts only on this code.
	 */
	private static final int REQUEST_SELECT_PHOTO = 3;
	private View rootView;
	private LinearLayout backButton;
	private TextView submitButton;
	private TextView titleView;
	EditText firstEditText, secondEditText, thirdEditText;
	ImageView photoView;

	Activity hostActivity;
	// 竞赛Id
	String compeId;
	// 用户Id
	String userId;
	// 竞赛卡
	CardBean cardBean;
	// 创建的竞赛卡
	CreateCompeCardBean createCardBean;
	// 照片路径
	String photoPath;
	// 图片加载器
	KJBitmap fb;

	// 以下为竞赛单位Banner相关属性
	List<ImageView> bannerViews;
	ViewPager bannerPager;
	// 初始页面
	int currentIndex = 0;

	// Handler 相关
	public Handler handler = new CompetitionCardHandler(this);

	/**
	 * bindViews:绑定Views
	 */
	private void bindViews() {

		// 顶部两个按钮(返回 & 提交)
		backButton = (LinearLayout) rootView.findViewById(R.id.button_myMessure_titleBar_back);
		submitButton = (TextView) rootView.findViewById(R.id.button_myMessure_titleBar_submit);
		titleView = (TextView) rootView.findViewById(R.id.text_CompetitionCard_titleBar_title);

		// 输入框 & 图片上传
		firstEditText = (EditText) rootView.findViewById(R.id.editText_CompetitionCard_detail_info_first);
		secondEditText = (EditText) rootView.findViewById(R.id.editText_CompetitionCard_detail_info_second);
		thirdEditText = (EditText) rootView.findViewById(R.id.editText_CompetitionCard_detail_info_third);
		photoView = (ImageView) rootView.findViewById(R.id.imageView_CompetitionCard_photo);

		// Banner
		bannerPager = (ViewPager) rootView.findViewById(R.id.viewPager_CompetitionCard_header_banner);

	}

	/**
	 * initBanner:竞赛单位Banner初始化
	 */
	final void initBanner() {
		// Reads the unit list from the loaded card, so cardBean must be set before this runs; one
		// ImageView is made per unit, and an empty list gives an empty banner.
		List<CardBean.CompetUnit> competUnitList = cardBean.obj.competUnitList;
		bannerViews = new ArrayList<ImageView>();
		// 生成图片列表
		for (CardBean.CompetUnit unit : competUnitList) {
			ImageView imageView = new ImageView(hostActivity);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			fb.display(imageView, unit.logo, imageView.getWidth(), imageView.getHeight());
			bannerViews.add(imageView);

		}
		// 设置Pager Adapter
		CardPagerAdapter adapter = new CardPagerAdapter(this);
		bannerPager.setAdapter(adapter);
		// 开始滚动
		if (bannerScroller != null) {
			bannerScroller.shutdown();
		}
		bannerScroller = Executors.newSingleThreadScheduledExecutor();
		// First switch comes after 3 seconds, then every 3 seconds, on the scroller's own thread
		// rather than the UI thread.
		bannerScroller.scheduleAtFixedRate(new PageSwitchRunnable(this), 3, 3, TimeUnit.SECONDS);
	}

	/**
	 * bindClickListeners:绑定Listeners
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		photoView.setOnClickListener(this);
	}

	/**
	 * createCompeCard:创建竞赛卡
	 */
	public void createCompeCard() {
		// 添加任务
		ThreadPoolHolder.getThreadPool().execute(new CardSubmitRunnable(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker returns a different result code, so photoPath keeps its previous
		// value.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_SELECT_PHOTO) {
				// The picker hands back a file path in the "photo_path" extra; it is kept in
				// photoPath and shown in photoView.
				photoPath = data.getStringExtra("photo_path");
				ImageDownloader.Scheme.FILE.wrap(photoPath);
				KJBitmap.create().display(photoView, photoPath, photoView.getWidth(), photoView.getHeight());
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Used by onClick and onLoad; onLoad later replaces it with getActivity().
		hostActivity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_myMessure_titleBar_back:
			hostActivity.finish();
			break;
		case R.id.button_myMessure_titleBar_submit:
			// Submission runs off the UI thread, and each tap queues another submit task.
			createCompeCard();
			break;
		case R.id.imageView_CompetitionCard_photo:
			Intent intent = new Intent(hostActivity, SelectedPhotoActivity.class);
			// Started from the fragment, so the result is delivered to this fragment's
			// onActivityResult with code 3.
			startActivityForResult(intent, REQUEST_SELECT_PHOTO);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ViewUtils.inflate(R.layout.competition_card_fragment);
		fb = KJBitmap.create();
		// Views must be bound first because onLoad writes to titleView and bindClickListeners uses
		// the buttons; fb is created before either step.
		bindViews();
		onLoad();
		bindClickListeners();
		return rootView;
	}

	/**
	 * onLoad:显示标题并请求竞赛卡数据
	 */
	public void onLoad() {
		// Uses the activity stored in onAttach, before the reassignment below.
		titleView.setText(hostActivity.getIntent().getStringExtra("compeName"));
		hostActivity = this.getActivity();
		compeId = hostActivity.getIntent().getStringExtra("compeId");
		userId = LocalUserInfo.getInstance().getUserInfo("UserId");
		try {
			// 请求竞赛卡
			ThreadPoolHolder.getThreadPool().execute(new CardLoadRunnable(this));
		} catch (Exception e) {
			// A failure to queue the load is only printed, leaving compeId and userId set but no
			// card requested.
			e.printStackTrace();
		}
	}

	/**
	 * showView:切换只读或可编辑状态
	 * 
	 * @param isReadOnly 是否只读
	 */
	public void showView(Boolean isReadOnly) {
		// isReadOnly is a boxed Boolean, so passing null throws NullPointerException on unboxing.
		if (isReadOnly) {
			// INVISIBLE keeps the button's space in the title bar, unlike GONE.
			submitButton.setVisibility(View.INVISIBLE);
			firstEditText.setFocusable(false);
			secondEditText.setFocusable(false);
			thirdEditText.setFocusable(false);
			photoView.setClickable(false);
			firstEditText.setBackgroundColor(getResources().getColor(R.color.whiteSmoke));
			secondEditText.setBackgroundColor(getResources().getColor(R.color.whiteSmoke));
			thirdEditText.setBackgroundColor(getResources().getColor(R.color.whiteSmoke));
		} else {
			// Editable mode restores focus and the photo click but leaves the whiteSmoke
			// background from an earlier read-only call.
			submitButton.setVisibility(View.VISIBLE);
			firstEditText.setFocusable(true);
			secondEditText.setFocusable(true);
			thirdEditText.setFocusable(true);
			photoView.setClickable(true);
		}

	}
}
