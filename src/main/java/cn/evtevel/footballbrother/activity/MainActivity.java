/*
 * Runs the main tabbed screen. A RadioGroup picks the home, fighting, league or map tab. Each show
 * method sets the title-bar buttons, puts a new fragment into currentFragment, calls initViews to
 * swap it into main_content and then sets the title. Two bottom-bar buttons switch between the
 * booking and challenge views, and the booking, fighting and match tabs store a request code in
 * pendingRequestCode. onClick's location case passes that code to SelectedCityActivity, and
 * onActivityResult re-shows the tab whose code comes back with result code 1.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.fragment.FightingFragment;
import cn.evtevel.footballbrother.fragment.HomeMenuFragment;
import cn.evtevel.footballbrother.fragment.LeagueFragment;
import cn.evtevel.footballbrother.fragment.MatchTabsFragment;
import cn.evtevel.footballbrother.fragment.VenueMapFragment;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class MainActivity extends BaseActivity implements OnClickListener,
		OnCheckedChangeListener {
	private RadioGroup tabGroup;
	private BaseFragment currentFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private TextView titleView;
	private Button btnChallengeTab, btnBooking, btnChallenge;
	public ImageButton title_left_btn_back;	//后退按钮
	public ImageButton title_left_lbs;	//lbs
	public ImageButton title_right_message;	//信息按钮
	public ImageButton title_right_switch;	//地图信息

	/**
	 * This field is static, so all instances share one value; it stays 0 until a booking, fighting
	 * or match tab has been shown.
	 */
	private static int pendingRequestCode;
	/**
	 * Distinct codes let onActivityResult tell which tab started SelectedCityActivity. For
	 * example, after showBookingTab the code is 100, and a result of 1 for request 100 calls
	 * showBookingTab again.
	 */
	private int requestCodeBooking = 100, requestCodeFighting = 101,
			requestCodeMatch = 102;
	
	private LinearLayout bottomLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		title_left_lbs = (ImageButton) findViewById(R.id.title_lbs);
		title_left_btn_back = (ImageButton) findViewById(R.id.title_left_btn_back);
		title_right_message = (ImageButton) findViewById(R.id.title_right_message);
		title_right_switch = (ImageButton) findViewById(R.id.title_right_switch);
		bottomLayout = (LinearLayout) findViewById(R.id.challenge_tab_layout);
		// Both fields refer to the same Button, so whatever is done through btnChallenge also
		// applies to btnChallengeTab, and that button is registered twice with the same listener.
		btnChallenge  = btnChallengeTab = (Button) findViewById(R.id.btn_challenge_tab);
		btnBooking = (Button) findViewById(R.id.btn_booking);
		title_left_btn_back.setVisibility(View.GONE);
		tabGroup = (RadioGroup) findViewById(R.id.radio_main);
		fragmentManager = getSupportFragmentManager();
		title_left_lbs.setOnClickListener(this);
		title_right_switch.setOnClickListener(this);
		title_right_message.setOnClickListener(this);
		btnChallenge.setOnClickListener(this);
		btnChallengeTab.setOnClickListener(this);
		btnBooking.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		// resetTopBtn clears the listeners just set on title_lbs and title_right_switch. onClick's
		// cases for those buttons therefore run only if a listener is set on them again, for
		// example through getLeftBtn or getRightBtn. It also hides both buttons before showHomeTab
		// makes title_lbs visible again.
		resetTopBtn();
		showHomeTab();

	}

	@Override
	public ResultState onLoad() {

		return null;
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	/**
	 * This commits a replace with whatever currentFragment holds, so callers set it first.
	 * showBookingTab does not set it and re-commits the fragment already there.
	 * titleView is assigned here, so show methods touch it only after this call.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_middle_text);
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.main_content, currentFragment);
		fragmentTransaction.commit();
	}

	/**
	 * 首页
	 */
	private void showHomeTab() {
		title_left_lbs.setVisibility(View.VISIBLE);
		title_right_switch.setVisibility(View.GONE);
		// A new fragment instance is created on every switch, so each visit to a tab starts from a
		// fresh fragment.
		currentFragment = new MatchTabsFragment();
		LogUtils.i("切换到首页");
		initViews();
		titleView.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.GONE);
		titleView.setText(R.string.tab_home);
	}

	/**
	 * 地图
	 */
	private void showSwitchTab() {

		// Unlike the other tabs, this one never sets title_lbs, so after the reset in
		// onCheckedChanged it stays invisible.
		title_right_message.setVisibility(View.GONE);
		title_right_switch.setVisibility(View.VISIBLE);
		currentFragment = new VenueMapFragment(MainActivity.this);
		initViews();
		titleView.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.GONE);
		titleView.setText(R.string.tab_space);
	}
	/**
	 * 预定
	 */
	private void showBookingTab() {
		title_left_lbs.setVisibility(View.VISIBLE);
		title_right_switch.setVisibility(View.GONE);
		title_right_message.setVisibility(View.VISIBLE);
		pendingRequestCode = requestCodeBooking;
		initViews();
		titleView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 赛事
	 */
	private void showFightingTab() {
		title_left_lbs.setVisibility(View.VISIBLE);
		title_right_switch.setVisibility(View.GONE);
		title_right_message.setVisibility(View.VISIBLE);
		currentFragment = new FightingFragment();
		pendingRequestCode = requestCodeFighting;
		initViews();
		titleView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 约战
	 */
	private void showMatchTab() {
		title_left_lbs.setVisibility(View.VISIBLE);
		title_right_switch.setVisibility(View.GONE);
		title_right_message.setVisibility(View.VISIBLE);
		// Uses the same FightingFragment type as showFightingTab; the two differ only in
		// pendingRequestCode, 102 here against 101 there.
		currentFragment = new FightingFragment();
		pendingRequestCode = requestCodeMatch;

		initViews();
		titleView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 社区
	 */
	private void showLeagueTab() {
		title_left_lbs.setVisibility(View.VISIBLE);
		title_right_switch.setVisibility(View.GONE);
		title_right_message.setVisibility(View.VISIBLE);
		currentFragment = new LeagueFragment();
		initViews();
		titleView.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.GONE);
		titleView.setText(R.string.tab_league);
	}

	/**
	 * 我的
	 */
	private void showInfoTab() {
		title_left_lbs.setVisibility(View.VISIBLE);
		title_right_switch.setVisibility(View.GONE);
		title_right_message.setVisibility(View.VISIBLE);
		currentFragment = new HomeMenuFragment();
		initViews();
		titleView.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.GONE);
		titleView.setText(R.string.tab_info);
	}

	/**
	 * INVISIBLE rather than GONE keeps both buttons' space in the title bar; each show method then
	 * makes visible only the buttons it needs.
	 */
	public void resetTopBtn() {
		title_left_lbs.setOnClickListener(null);
		title_right_switch.setOnClickListener(null);
		title_left_lbs.setVisibility(View.INVISIBLE);
		title_right_switch.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_lbs:
			LogUtils.e("定位功能一");
			startActivityForResult(new Intent(this, SelectedCityActivity.class),pendingRequestCode);
			Toast.makeText(this, "定位功能一", 0).show();
			break;
		case R.id.title_right_switch:
			LogUtils.e("地图切换");
			Toast.makeText(this, "地图切换", 0).show();
			// 地图切换一
			break;
		// Because btnChallenge and btnChallengeTab are one button, the later calls win: it ends
		// with blue text and bg_point, while btnBooking turns black.
		case R.id.btn_challenge_tab:
			LogUtils.d("挑战 ");
			bottomLayout.setVisibility(View.VISIBLE);
			btnBooking.setTextColor(getResources().getColor(R.color.word_black_normal));
			btnBooking.setBackgroundResource(R.drawable.f2f2f2_to_11b2eb_frame);
			btnChallenge.setTextColor(getResources().getColor(R.color.word_black_normal));
			btnChallenge.setBackgroundResource(R.drawable.bg_absite);
			btnChallengeTab.setTextColor(getResources().getColor(R.color.word_blue_normal));
			btnChallengeTab.setBackgroundResource(R.drawable.bg_point);

			showMatchTab();
			// 切换到约赛界面
			break;
		// The same single-button effect applies here: the challenge button ends with black text
		// and bg_absite_right, and btnBooking turns blue.
		case R.id.btn_booking:
			LogUtils.d("订场 ");
			Toast.makeText(this, "订场", 0).show();
			bottomLayout.setVisibility(View.VISIBLE);
			btnBooking.setTextColor(getResources().getColor(R.color.word_blue_normal));
			btnBooking.setBackgroundResource(R.drawable.ff_to_bf_bf_tozero_frame);
			btnChallenge.setTextColor(getResources().getColor(R.color.word_black_normal));
			btnChallenge.setBackgroundResource(R.drawable.bg_absite);
			btnChallengeTab.setTextColor(getResources().getColor(R.color.word_black_normal));
			btnChallengeTab.setBackgroundResource(R.drawable.bg_absite_right);

			showBookingTab();
			// 切换到订场界面
			break;
		case R.id.title_right_message:
			// 个人中心
			LogUtils.d("个人信息");
			Intent intent = new Intent(this, MyInformationActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int count = group.getChildCount();
		// Runs before every tab switch, so each show method starts with the lbs and switch buttons
		// hidden and without listeners. An unknown checkedId leaves them that way and keeps the
		// current fragment.
		resetTopBtn();

		switch (checkedId) {
		case R.id.rb_home:
			showHomeTab();

			break;

		case R.id.rb_fighting:
			showFightingTab();

			break;

		case R.id.rb_league:
				showLeagueTab();
			
			
			break;

		case R.id.rb_map:
			showSwitchTab();
			break;
		default:
			break;
		}

	}
	@Override
protected void onActivityResult(int requestCode, int resultCode,android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		// Only result code 1 triggers a tab redraw. The three checks are independent, but because
		// the codes differ, at most one of them matches.
		if (requestCode == requestCodeBooking && resultCode == 1) {
			showBookingTab();
		}
		if (requestCode == requestCodeFighting && resultCode == 1) {
			showFightingTab();
		}
		if (requestCode == requestCodeMatch && resultCode == 1) {
			showMatchTab();
		}
	}

	
	/**
	 * Returns the same buttons that resetTopBtn clears, so other code can set their listeners.
	 */
	public ImageButton getLeftBtn(){
		return title_left_lbs;
		
	}
	
	public ImageButton getRightBtn(){
		return title_right_switch;
		
	}
	

}
