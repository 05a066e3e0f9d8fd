/*
 * Third profile-completion screen: it restores six ability scores and a stored ability-id string
 * from LocalUserInfo, then lets the user change the scores in PowerNumChooseActivity and pick
 * abilities in a dialog built from a list loaded in the background. On submit, saveUserInfo copies
 * the scores and a comma-joined id string into the RegisterBean received as the "regist" extra and
 * back into LocalUserInfo, then submitInfo shows a progress dialog and starts
 * RegisterRequestThread. The score fields, abilityIds, skillCharactorStr and abilityList are
 * shared between the click handlers, the dialog code and onActivityResult. initViews must run
 * before initData because initData writes the score labels.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.AbilityAdapter;
import cn.evtevel.footballbrother.adapter.FriendsAbilityIdAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.AbilityListBean;
import cn.evtevel.footballbrother.bean.FriendsListBean.Ability;
import cn.evtevel.footballbrother.bean.RegisterBean;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.List;

public class CompleteUserInfoStep3Activity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Request code 100 (0x64), checked again in onActivityResult to recognise the score picker's
	 * result.
	 */
	private static int REQUEST_POWER_NUM = 0x64;
	protected static final int MIN_ABILITY_POINTS = 50;
	protected static final int MAX_ABILITY_POINTS = 100;
	public static int ERROR = 0x65;

	private View rootView;
	private RelativeLayout backLayout;
	private RelativeLayout attackLayout;
	private RelativeLayout powerLayout;
	private TextView titleText;
	private TextView attackText;
	private TextView technicalText;
	private TextView enduranceText;
	private TextView defenseText;
	private TextView strengthText;
	private Button submitButton;
	private TextView speedText;

	private int attackScore = 0;
	private int technicalScore = 0;
	private int enduranceScore = 0;
	private int defenseScore = 0;
	private int strengthScore = 0;
	private int speedScore = 0;

	RegisterBean registerBean;
	private Intent intent;
	private SharedPreferences regisPrefs;
	private String skillCharactorStr;
	SharedPreferences.Editor prefsEditor;
	List<Ability> abilities = null;
	List<Ability> selectedAbilities = null;
	List<String> abilityIds;
	private List<String> abilityNames;
	ProgressDialog progressDialog;

	AbilityAdapter skillAdapter;
	FriendsAbilityIdAdapter abilityAdapter;
	Dialog abilityDialog;
	GridView abilityGrid, gridView;
	AbilityListBean abilityList;
	private TextView confirmButton;
	private ImageView closeButton;
	String[] skillCharactors;

	@Override
	public View onCreateSuccessedView() {
		// The order matters: views are looked up first, then filled from the intent and
		// LocalUserInfo, then given click listeners.
		rootView = ViewUtils.inflate(R.layout.activity_complete_info_step3);
		initViews();
		initData();
		setListeners();
		return rootView;
	}

	private void initViews() {
		titleText = (TextView) rootView.findViewById(R.id.text_head_title);
		backLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_head_back);
		titleText.setText("完善资料");

		submitButton = (Button) rootView.findViewById(R.id.button_submit);

		attackLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_complete_step3_attack);
		powerLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_complete_step3_power);
		gridView = (GridView) rootView.findViewById(R.id.grid_charactor);
		attackText = (TextView) rootView.findViewById(R.id.text_attack_score);
		technicalText = (TextView) rootView
				.findViewById(R.id.text_technical_score);
		enduranceText = (TextView) rootView
				.findViewById(R.id.text_endurance_score);
		defenseText = (TextView) rootView.findViewById(R.id.text_defense_score);
		strengthText = (TextView) rootView
				.findViewById(R.id.text_strength_score);
		speedText = (TextView) rootView.findViewById(R.id.text_speed_score);

	}

	private void initData() {
		intent = getIntent();
		// The intent must carry a RegisterBean under "regist"; without it the toString call on the
		// next line throws.
		registerBean = (RegisterBean) intent.getSerializableExtra("regist");
		LogUtils.v("--------regist---------" + registerBean.toString());
		regisPrefs = getSharedPreferences("regisUser", 0);
		prefsEditor = regisPrefs.edit();

		// Each score keeps 0 when nothing is stored. Otherwise the stored string is parsed, for
		// example "80" gives attackScore 80 and the label 进攻（80分）; a non-numeric value makes
		// Integer.valueOf throw.
		if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(
				Constant.AB_JG))) {
			attackText.setText("进攻（0分）");
		} else {
			attackScore = Integer.valueOf(LocalUserInfo.getInstance()
					.getUserInfo(Constant.AB_JG));
			attackText.setText("进攻（" + attackScore + "分）");
		}
		if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(
				Constant.AB_JS))) {
			technicalText.setText("技术（0分）");
		} else {
			technicalScore = Integer.valueOf(LocalUserInfo.getInstance()
					.getUserInfo(Constant.AB_JS));
			technicalText.setText("技术（" + technicalScore + "分）");
		}
		if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(
				Constant.AB_NL))) {
			enduranceText.setText("耐力（0分）");
		} else {
			enduranceScore = Integer.valueOf(LocalUserInfo.getInstance()
					.getUserInfo(Constant.AB_NL));
			enduranceText.setText("耐力（" + enduranceScore + "分）");
		}
		if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(
				Constant.AB_FS))) {
			defenseText.setText("防守（0分）");
		} else {
			defenseScore = Integer.valueOf(LocalUserInfo.getInstance()
					.getUserInfo(Constant.AB_FS));
			defenseText.setText("防守（" + defenseScore + "分）");
		}
		if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(
				Constant.AB_LL))) {
			strengthText.setText("力量（0分）");
		} else {
			strengthScore = Integer.valueOf(LocalUserInfo.getInstance()
					.getUserInfo(Constant.AB_LL));
			strengthText.setText("力量（" + strengthScore + "分）");
		}
		if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(
				Constant.AB_SD))) {
			speedText.setText("速度（0分）");
		} else {
			speedScore = Integer.valueOf(LocalUserInfo.getInstance()
					.getUserInfo(Constant.AB_SD));
			speedText.setText("速度（" + speedScore + "分）");
		}

		// fillAbilityGrid reads abilityList, which this background load sets.
		loadAbilities();

		skillCharactorStr = LocalUserInfo.getInstance().getUserInfo(
				Constant.SKILL_CHARACTOR);
		// Starts empty on every launch; fillAbilityGrid builds abilityNames and abilityIds from
		// it.
		selectedAbilities = new ArrayList<Ability>();
		if (!TextUtils.isEmpty(skillCharactorStr)) {
			skillCharactors = skillCharactorStr.split(",");
			LogUtils.v("------------------s-------------------"
					+ skillCharactorStr);
		}
	}

	private void setListeners() {
		submitButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		attackLayout.setOnClickListener(this);
		powerLayout.setOnClickListener(this);
	}

	private void saveUserInfo() {

		// Example: abilityIds ["3","7"] builds "3,7," and the substring drops the trailing comma,
		// giving "3,7".
		String charactors = "";
		String charactorStr = null;
		// abilityIds is non-null once the ability dialog has been filled at least once. From then
		// on it takes precedence over the stored string; an empty choice asks for one.
		if (abilityIds != null) {
			if (abilityIds.isEmpty()) {
				Toast.makeText(this, "选择能力特点", Toast.LENGTH_SHORT).show();
				return;
			}
			// join the chosen ability ids with commas
			for (int i = 0; i < abilityIds.size(); i++) {
				charactors = charactors + abilityIds.get(i) + ",";
			}
			charactorStr = charactors.substring(0, charactors.length() - 1);
		} else {
			if (TextUtils.isEmpty(skillCharactorStr)) {
				Toast.makeText(this, "选择能力特点", Toast.LENGTH_SHORT).show();
				return;
			} else {
				charactorStr = skillCharactorStr;
			}

		}

		// Scores are stored as decimal strings both in the bean sent to the server and in
		// LocalUserInfo, so initData can parse them back on the next visit.
		registerBean.setAb1(attackScore + "");
		registerBean.setAb2(technicalScore + "");
		registerBean.setAb3(enduranceScore + "");
		registerBean.setAb4(defenseScore + "");
		registerBean.setAb5(strengthScore + "");
		registerBean.setAb6(speedScore + "");
		registerBean.setRegCharactor(charactorStr);
		LocalUserInfo.getInstance().setUserInfo(Constant.AB_JG, attackScore + "");
		LocalUserInfo.getInstance().setUserInfo(Constant.AB_JS, technicalScore + "");
		LocalUserInfo.getInstance().setUserInfo(Constant.AB_NL, enduranceScore + "");
		LocalUserInfo.getInstance().setUserInfo(Constant.AB_FS, defenseScore + "");
		LocalUserInfo.getInstance().setUserInfo(Constant.AB_LL, strengthScore + "");
		LocalUserInfo.getInstance().setUserInfo(Constant.AB_SD, speedScore + "");
		LocalUserInfo.getInstance().setUserInfo(Constant.SKILL_CHARACTOR, charactorStr);
		LogUtils.v("--------regist---------" + registerBean.toString());

		submitInfo();
	}

	private void submitInfo() {
		// Kept in a field, not a local, so it outlives this method while the request runs.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(
				R.string.loading_submit_info));
		progressDialog.show();
		new RegisterRequestThread(this).start();
	}

	/**
	 * Created when the activity is constructed, with a reference to this activity.
	 */
	Handler handler = new RegisterResultHandler(this);

	private void loadAbilities() {
		new AbilityLoadThread(this).start();
	}

	
	/**
	 * The dialog is not cancelable while the ability list is available, so the back key and
	 * outside touches do not dismiss it. Only the listeners attached in fillAbilityGrid act on it.
	 */
	private void showAbilityDialog() {

		// A new dialog and view are built on every click, so each opening rebuilds the grid from
		// selectedAbilities.
		abilityDialog = new AlertDialog.Builder(this).create();
		abilityDialog.setCancelable(false);
		View abilityView = ViewUtils
				.inflate(R.layout.activity_confirm_choose_skill);
		abilityGrid = (GridView) abilityView.findViewById(R.id.grid_skill);
		confirmButton = (TextView) abilityView
				.findViewById(R.id.text_confirm_choose);
		closeButton = (ImageView) abilityView.findViewById(R.id.image_close);

		// Filled before show(), so the grid and listeners are ready when the dialog appears.
		fillAbilityGrid();

		abilityDialog.show();
		// Set after show(), because AlertDialog installs its own content when first shown; setting
		// it now makes abilityView the visible layout.
		abilityDialog.getWindow().setContentView(abilityView);
	}

	/**
	 * Unless the list is loaded with retcode "0", the dialog shows its layout with no adapter or
	 * listeners and is made cancelable.
	 */
	private void fillAbilityGrid() {
		// Filling the dialog makes abilityIds non-null, even with an empty selection. From then on
		// saveUserInfo no longer falls back to the stored skillCharactorStr and asks for a choice
		// instead.
		if (abilityList != null && "0".equals(abilityList.retcode)) {
			abilities = abilityList.data;
			abilityNames = new ArrayList<String>();
			abilityIds = new ArrayList<String>();
			for (Ability obj : selectedAbilities) {
				abilityNames.add(obj.name);
				abilityIds.add(obj.id);
			}

			abilityAdapter = new FriendsAbilityIdAdapter(this, abilities);
			abilityGrid.setAdapter(abilityAdapter);
			// The selection is passed after the adapter is attached; notifyDataSetChanged below
			// makes the grid redraw with it.
			abilityAdapter.setSelected(selectedAbilities);
			if (abilities.size() != 0) {
				ViewUtils.adjustGridViewHeight(this, abilityGrid, 3, 0);

			}
			abilityAdapter.notifyDataSetChanged();

			abilityGrid.setOnItemClickListener(new AbilityItemClickListener(this));
			confirmButton.setOnClickListener(new AbilityConfirmListener(this));
			closeButton.setOnClickListener(new AbilityCancelListener(this));
		} else {
			abilityDialog.setCancelable(true);
		}

	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_POWER_NUM) {
			if (resultCode == RESULT_OK) {
				// Each key's default is the current score, so a key missing from the result leaves
				// that score unchanged; for example, a result carrying only "jgStr" = 75 updates
				// only attack.
				attackScore = data.getIntExtra("jgStr", attackScore);
				technicalScore = data.getIntExtra("jsStr", technicalScore);
				enduranceScore = data.getIntExtra("nlStr", enduranceScore);
				defenseScore = data.getIntExtra("fsStr", defenseScore);
				strengthScore = data.getIntExtra("llStr", strengthScore);
				speedScore = data.getIntExtra("sdStr", speedScore);
				// Labels are rewritten here as name(score), for example 进攻(75).
				attackText.setText("进攻(" + attackScore + ")");
				technicalText.setText("技术(" + technicalScore + ")");
				enduranceText.setText("耐力(" + enduranceScore + ")");
				defenseText.setText("防守(" + defenseScore + ")");
				strengthText.setText("力量(" + strengthScore + ")");
				speedText.setText("速度(" + speedScore + ")");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_head_back:
			finish();
			break;
		case R.id.layout_complete_step3_attack:
			showAbilityDialog();
			break;
		case R.id.layout_complete_step3_power:
			// Current scores go out under the same six keys that onActivityResult reads back, so
			// the picker starts from the shown values.
			Intent intent = new Intent(this, PowerNumChooseActivity.class);
			intent.putExtra("jgStr", attackScore);
			intent.putExtra("jsStr", technicalScore);
			intent.putExtra("nlStr", enduranceScore);
			intent.putExtra("fsStr", defenseScore);
			intent.putExtra("llStr", strengthScore);
			intent.putExtra("sdStr", speedScore);
			startActivityForResult(intent, REQUEST_POWER_NUM);
			break;
		case R.id.button_submit:
			saveUserInfo();
			break;
		default:
			break;
		}
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

}
