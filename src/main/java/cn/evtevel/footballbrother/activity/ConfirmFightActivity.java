/*
 * Confirmation screen for answering a match challenge: initData reads the venue, date, fee,
 * referee, charge and team details from intent extras, shows them, and hides the referee and
 * charge rows when those extras are empty strings. The team picture is loaded from a URL with
 * KJBitmap, and the opponent's kit image is picked from a fixed drawable table by the
 * "oppteamsuit" index. initListeners then attaches three listener objects, each built with this
 * activity, to the back area, the confirm button and the team picture. initViews must run before
 * initData, which writes into the views it finds.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.bitmap.KJBitmap;

public class ConfirmFightActivity extends BaseActivity {
	
	private TextView nameText;
	private TextView phoneText;
	private TextView addressText;
	private TextView lightText;
	private TextView dateText;
	private TextView typeText;
	private TextView rentalText;
	private TextView judgeText;
	private TextView chargeText;
	private Button confirmButton;
	private RelativeLayout rootLayout;
	private TextView titleText;
	private ImageView pictureImage;
	private ImageView suitImage;
	private TextView teamNameText;
	private LinearLayout judgeLayout;
	private LinearLayout chargeLayout;
	private View judgeDivider;
	private View chargeDivider;
	
	private View rootView;
	private Intent intent;
	
	String placeName;
	private String placePhone;
	private String placeAddress;
	String placeLight;
	String matchDate;
	String placeType;
	String rental;
	private String judgeUserName;
	String charge;
	String matchTime;
	String teamName;
	
	String pictureUrl;
	
	int opponentSuitIndex;
	
	String teamId;
	
	// 对手球队队服资源
	private int[] suitImageResIds = new int[]{
			R.drawable.down_mujiqiu, R.drawable.down_real_madrid,
			R.drawable.down_manchester_united, R.drawable.down_beijing_guo_an,
			R.drawable.down_shengli_fc, R.drawable.down_barcelona,
			R.drawable.up_chelsea 
	};

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.activity_confirm_fight);
		
		initViews();
		initData();
		initListeners();
		return rootView;
	}
	
	private void initViews() {
		
		nameText = (TextView) rootView.findViewById(R.id.text_place_name);
		phoneText = (TextView) rootView.findViewById(R.id.text_telephone);
		addressText = (TextView) rootView.findViewById(R.id.text_address);
		lightText = (TextView) rootView.findViewById(R.id.text_light_level);
		dateText = (TextView) rootView.findViewById(R.id.text_match_date);
		typeText = (TextView) rootView.findViewById(R.id.text_place_type);
		rentalText = (TextView) rootView.findViewById(R.id.text_place_rental);
		judgeText = (TextView) rootView.findViewById(R.id.text_judge);
		chargeText = (TextView) rootView.findViewById(R.id.text_charge);
		teamNameText = (TextView) rootView.findViewById(R.id.text_team_name);
		confirmButton = (Button) rootView.findViewById(R.id.button_confirm_fight_apply);
		// Despite the field name, this is the header's back area and gets
		// ConfirmFightFinishListener.
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.layout_head_back);
		titleText = (TextView) rootView.findViewById(R.id.text_head_title);
		titleText.setText("确认应战");
		judgeLayout = (LinearLayout) rootView.findViewById(R.id.layout_confirm_fight_judge);
		chargeLayout = (LinearLayout) rootView.findViewById(R.id.layout_confirm_fight_charge);
		judgeDivider = rootView.findViewById(R.id.view_confirm_divider2);
		chargeDivider = rootView.findViewById(R.id.view_confirm_divider3);
		pictureImage = (ImageView) rootView.findViewById(R.id.image_head_portrait);
		suitImage = (ImageView) rootView.findViewById(R.id.image_team_suit);
	}
	
	private void initData() {
		intent = getIntent();

		placeName = intent.getStringExtra("pname");
		placePhone = intent.getStringExtra("placephone");
		placeAddress = intent.getStringExtra("placeAddress");
		placeLight = intent.getStringExtra("placelight");
		matchDate = intent.getStringExtra("pdate");
		placeType = intent.getStringExtra("placetype");
		rental = intent.getStringExtra("rental");
		judgeUserName = intent.getStringExtra("judgeuname");
		charge = intent.getStringExtra("charge");
		matchTime = intent.getStringExtra("time");
		teamName = intent.getStringExtra("tname");
		pictureUrl = intent.getStringExtra("picture");
		// The default is the field's current value, 0 at this point, so a missing extra shows the
		// first kit.
		opponentSuitIndex = intent.getIntExtra("oppteamsuit", opponentSuitIndex);
		teamId = intent.getStringExtra("teamid");
		
		nameText.setText(placeName);
		phoneText.setText(placePhone);
		addressText.setText(placeAddress);
		lightText.setText(placeLight);
		// Date and time are joined with two spaces, for example a date extra and "19:00" show as
		// date, two spaces, 19:00.
		dateText.setText(matchDate + "  " + matchTime);
		// Maps the place-type code to its label, for example "5" to 五人场; a code not in the map
		// yields null.
		Map<String, String> placeMap = new HashMap<String, String>();
		placeMap.put("3", "三人场");
		placeMap.put("7", "七人场");
		placeMap.put("5", "五人场");
		placeMap.put("11", "十一人场");
		typeText.setText(placeMap.get(placeType));
		// Rental is shown with a yuan sign prefix, for example "200" shows ￥200.
		rentalText.setText("￥" + rental);
		teamNameText.setText(teamName);
		
		// The intent must carry "judgeuname" and "charge", even as empty strings, because equals
		// is called on them. An empty referee hides both its row and its divider, while an empty
		// charge hides only its row.
		if (judgeUserName.equals("")) {
			judgeLayout.setVisibility(View.GONE);
			judgeDivider.setVisibility(View.GONE);
		} else {
			judgeText.setText(intent.getStringExtra("judgeuname"));
		}
		if (charge.equals("")) {
			chargeLayout.setVisibility(View.GONE);
		} else {
			// For example, a charge of "50" shows 需支付50元.
			chargeText.setText("需支付" + intent.getStringExtra("charge") + "元");
		}
		
		KJBitmap bitmap = KJBitmap.create();
		bitmap.display(pictureImage, pictureUrl);
		// The index is used directly, with no range check against the seven-entry table.
		suitImage.setImageResource(suitImageResIds[opponentSuitIndex]);
	}
	
	private void initListeners() {
		rootLayout.setOnClickListener(new ConfirmFightFinishListener(this));
		confirmButton.setOnClickListener(new ConfirmFightApplyClickListener(this));
		pictureImage.setOnClickListener(new ConfirmFightTeamClickListener(this));
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

}
