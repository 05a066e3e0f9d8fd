/*
 * Hosts the match-challenge screen. onCreate finds the tab buttons and the header image buttons,
 * hides the three image buttons, registers click listeners and puts a new FightingFragment into
 * the fragment container. onClick restyles the tab buttons so the tapped one shows the main color,
 * and the city entry starts SelectedCityActivity with currentRequestCode. onActivityResult shows a
 * fresh FightingFragment when that request returns result code 1.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.fragment.FightingFragment;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 约战页面
 * 
 */
public class FightingActivity extends BaseActivity implements View.OnClickListener {
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private BaseFragment currentFragment;
	private Button thirdTabButton;
	private Button challengeButton;
	private Button bookingButton;
	private ImageButton imageButton1, imageButton2, imageButton3;


	/** TAB容器 */
	private LinearLayout tabLayout;
	
	/**
	 * Request code used when starting the city picker; showFightingFragment sets it to
	 * REQUEST_SELECT_CITY, and nothing here changes it afterwards.
	 */
	private int currentRequestCode;
	private int REQUEST_CODE_FIRST=100;
	private int REQUEST_SELECT_CITY = 101;
	private int REQUEST_CODE_THIRD = 102;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_fighting_splash);
		
		tabLayout = (LinearLayout) findViewById(R.id.lay_fragment_tab);
		thirdTabButton = (Button) findViewById(R.id.btn_third_fighting_tab);
		challengeButton = (Button) findViewById(R.id.btn_another_fighting);
		bookingButton = (Button) findViewById(R.id.btn_booking_splash_seat);
		
		imageButton1 = (ImageButton) findViewById(R.id.btn_fightingactivity_city);
		imageButton2 = (ImageButton) findViewById(R.id.btn_fightingactivity_dynamic);
		imageButton3 = (ImageButton) findViewById(R.id.btn_fightingactivity_add);
		
		fragmentManager = getSupportFragmentManager();
		
		// INVISIBLE keeps imageButton2's space in the layout, while GONE removes the other two
		// from it.
		imageButton2.setVisibility(View.INVISIBLE);
		imageButton1.setVisibility(View.GONE);
		imageButton3.setVisibility(View.GONE);
		

		
		thirdTabButton.setOnClickListener(this);
		challengeButton.setOnClickListener(this);
		bookingButton.setOnClickListener(this);
		showFightingFragment();
	}

	/**
	 * 显示约战fragment
	 */
	private void showFightingFragment() {

		// A new fragment instance is created on every call, so returning from the city picker
		// replaces the old fragment instead of reusing it.
		currentFragment = new FightingFragment();
		currentRequestCode=REQUEST_SELECT_CITY;
		replaceFragment();

	}

	/**
	 * fragment 的切换
	 * */
	private void replaceFragment() {
		// A fresh transaction is needed per call because a transaction can be committed only once.
		// replace drops whatever fragment the container held, so repeated calls do not stack
		// fragments. commit applies the change asynchronously.
		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.anticipation_fragment_container,
				currentFragment);
		transaction.commit();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_FIRST) {
			
		}
		// Only result code 1 on the city request refreshes the fragment; RESULT_OK (-1) and
		// RESULT_CANCELED (0) change nothing.
		if (requestCode == REQUEST_SELECT_CITY && resultCode == 1) {
			showFightingFragment();
		}
		if(requestCode == REQUEST_CODE_THIRD){
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_fightingactivity_city:
			LogUtils.e("\u5b9a\u4f4d\u529f\u80fd\u4e00");
			Intent intent = new Intent(FightingActivity.this,SelectedCityActivity.class);
			// currentRequestCode holds REQUEST_SELECT_CITY here, which is the code
			// onActivityResult checks.
			startActivityForResult(intent, currentRequestCode);//跳转到选择城市页面
			Toast.makeText(FightingActivity.this,
					"\u5b9a\u4f4d\u529f\u80fd\u4e00", Toast.LENGTH_SHORT).show();
			break;
	
	
		case R.id.btn_another_fighting: // 另一个约球tab
			LogUtils.d("\u6311\u6218 ");
			// Both tab handlers make tabLayout visible and restyle all three buttons: the tapped
			// one gets color_main text, and the other two get the gray color.
			tabLayout.setVisibility(View.VISIBLE);
			bookingButton.setTextColor(getResources().getColor(R.color.color_fighting_a8a8a8));
			bookingButton.setBackgroundResource(R.drawable.v2_gray_and_green);
			thirdTabButton.setTextColor(getResources().getColor(R.color.color_fighting_a8a8a8));
			thirdTabButton.setBackgroundResource(R.drawable.v2_gray_and_white);
			challengeButton.setTextColor(getResources().getColor(R.color.color_main));
			challengeButton.setBackgroundResource(R.drawable.v2_green_and_stroke);
			break;
			
		case R.id.btn_booking_splash_seat:
			LogUtils.d("\u8ba2\u573a ");
			tabLayout.setVisibility(View.VISIBLE);
			bookingButton.setTextColor(getResources().getColor(R.color.color_main));
			bookingButton.setBackgroundResource(R.drawable.v2_white_and_green);
			thirdTabButton.setTextColor(getResources().getColor(R.color.color_fighting_a8a8a8));
			thirdTabButton.setBackgroundResource(R.drawable.v2_gray_and_white);
			challengeButton.setTextColor(getResources().getColor(R.color.color_fighting_a8a8a8));
			challengeButton.setBackgroundResource(R.drawable.v2_green_and_white);
			break;
			
		default:
			break;
		}
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}
	
	@Override
	public ResultState onLoad() {
		return null;
	}

}
