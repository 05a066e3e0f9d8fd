/*
 * Edits the local user's player profile: position, start date, height, weight, preferred foot, six
 * stat values, chosen abilities and impression tags. onLoad fetches the ability catalogue, and
 * onCreateSuccessedView then prefills the views from LocalUserInfo, mapping stored ability ids
 * onto catalogue entries. Each row opens a dialog, the date wheel popup, or the stat activity
 * whose result comes back through onActivityResult. Submit validates the fields and queues
 * SaveProfileTask, and long-pressing an impression deletes it after confirmation. The background
 * tasks receive this fragment itself, so they work from its fields.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.PowerNumChooseActivity;
import cn.evtevel.footballbrother.adapter.AbilityAdapter;
import cn.evtevel.footballbrother.adapter.FriendsAbilityAdapter;
import cn.evtevel.footballbrother.adapter.FriendsTagAdapter;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.AbilityListBean;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.FriendsListBean.Ability;
import cn.evtevel.footballbrother.bean.FriendsListBean.Impression;
import cn.evtevel.footballbrother.protocol.AbilityListProtocol;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.NoScrollGridView;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInfoFragment extends BaseFragment implements OnClickListener {

	private RelativeLayout positionLayout;
	private RelativeLayout timeLayout;

	private GridView abilityGrid;
	private RelativeLayout footLayout;
	private RelativeLayout powerLayout;
	private RelativeLayout abilityLayout;
	NoScrollGridView selectedGrid;
	private TextView averageText;
	private TextView attackText;
	private TextView techText;
	private TextView staminaText;
	private TextView defenseText;
	private TextView strengthText;
	private TextView speedText;
	private TextView cancelText;
	private ImageView closeImage;
	private Button okButton;
	private Button cancelButton;
	private RelativeLayout noDataLayout;
	private View rootView;
	private View popupView;
	PopupWindow popupWindow;
	Dialog dialog;
	/**
	 * Scratch holder for the stored ability parsed last in fillPlayerInfo; only its id is used, to
	 * find the matching catalogue entry.
	 */
	private FriendsListBean.Ability currentAbility;
	/**
	 * Ability catalogue from onLoad; fillPlayerInfo and the ability dialog both read its data and
	 * retcode.
	 */
	private AbilityListBean abilityList;
	private GridView impressionGrid;
	private TextView submitText;
	/**
	 * Catalogue entries shown in the ability dialog, set from abilityList.data only when retcode
	 * is "0".
	 */
	List<FriendsListBean.Ability> allAbilities = null;
	/**
	 * Abilities currently chosen: built from catalogue objects in fillPlayerInfo, then rebuilt
	 * from selectedAbilityAdapter each time the ability dialog opens.
	 */
	List<FriendsListBean.Ability> selectedAbilities = null;
	// 用户的印象标签
	List<FriendsListBean.Impression> impressions = null;
	FriendsTagAdapter impressionAdapter;

	TextView positionText;
	FriendsAbilityAdapter abilityAdapter;
	AbilityAdapter selectedAbilityAdapter;
	TextView goalkeeperButton;
	TextView defenderButton;
	TextView midfieldButton;
	TextView frontButton;
	TextView bothFootButton;
	TextView rightFootButton;
	TextView leftFootButton;
	TextView timeText;
	WheelMain wheelMain;
	private int wheelType = 3;
	private int pickedYear;
	private int pickedMonth;
	private int pickedDay;
	private int hourValue;
	private int minuteValue;
	private int secondValue;

	/**
	 * Row position of the impression confirmed for deletion; -1 until a long-press deletion is
	 * confirmed.
	 */
	int selectedIndex = -1;
	EditText heightEdit;
	EditText weightEdit;
	TextView footText;

	private static final int MSG_SUBMIT = 99;
	Handler handler = new EditResultHandler(this);
	/**
	 * Form values; the submit branch of onClick refreshes position, kickOffTime, height and weight
	 * from the views just before SaveProfileTask is queued with this fragment.
	 */
	String userId;
	String position;
	String kickOffTime;
	String height;
	String weight;
	String preferredFoot;
	/**
	 * Stat values, also shown in the labels as name(value); onClick re-parses them from those
	 * labels before launching the stat activity.
	 */
	int attack;
	int technique;
	int stamina;
	int defense;
	int strength;
	int speed;
	int averageSkill;

	private static final int MODE_SELECT = 1;
	private static final int MODE_EDIT = 2;
	/**
	 * Request code that ties the stat activity launched in onClick to its result in
	 * onActivityResult.
	 */
	private static int powerRequestCode = 100;

	/**
	 * Reads the number from a label such as "进攻(72)". Dropping ")" gives "进攻(72", and skipping
	 * three characters (the two-character name and "(") leaves "72". The fixed offset works only
	 * because fillPlayerInfo and onActivityResult write the labels in that exact shape.
	 */
	public static Integer parseValue(String target) {
		int result = 0;
		String temp = target.replace(")", "");
		result = Integer.parseInt(temp.substring(3));
		return result;
	}

	/**
	 * Resets all four position buttons to the plain look, then marks only the given one; null
	 * leaves none marked, which is used when the current label matches no button.
	 */
	void highlightPosition(TextView selectedPosition) {
		frontButton.setBackgroundResource(R.drawable.long_button_bg);
		midfieldButton.setBackgroundResource(R.drawable.long_button_bg);
		defenderButton.setBackgroundResource(R.drawable.long_button_bg);
		goalkeeperButton.setBackgroundResource(R.drawable.long_button_bg);
		frontButton.setTextColor(getActivity().getResources().getColor(
				R.color.dark_grey));
		midfieldButton.setTextColor(getActivity().getResources().getColor(
				R.color.dark_grey));
		defenderButton.setTextColor(getActivity().getResources().getColor(
				R.color.dark_grey));
		goalkeeperButton.setTextColor(getActivity().getResources().getColor(
				R.color.dark_grey));
		if (selectedPosition != null) {
			selectedPosition
					.setBackgroundResource(R.drawable.long_button_bg_selected);
			selectedPosition.setTextColor(getActivity().getResources()
					.getColor(R.color.white));
		}
	}

	 /**
	  * Runs a DeleteImpressionTask on the shared pool. The long-press delete passes the user id and
	  * the position of the impression in impressions.
	  */
	 final void loadInBackground(String ids, int mode) {
	 ThreadPoolHolder.getThreadPool().execute(
	 new DeleteImpressionTask(this, ids, mode));
	 }

	/**
	 * Opens the date wheel popup at the bottom, anchored to timeLayout. A part that is not a
	 * number makes Integer.parseInt throw. initPopup must run before setPopupListeners because it
	 * finds okButton and cancelButton.
	 */
	private void showDatePicker(String year, String month, String day) {
		popupView = ViewUtils.inflate(R.layout.wheel_date_picker);
		initPopup();
		ScreenInfo screenInfo = new ScreenInfo(getActivity());
		wheelMain = new WheelMain(popupView, wheelType);
		wheelMain.screenheight = screenInfo.getHeight();
		int yearInt = Integer.parseInt(year);
		int monthInt = Integer.parseInt(month);
		int dayInt = Integer.parseInt(day);
		// The month is passed minus one to the wheel; WheelMain.getMonth() in the OK handler adds
		// one back, e.g. "3" goes in as 2.
		wheelMain.initDateTimePicker(yearInt, monthInt - 1, 0, dayInt, 0, 0);
		if (popupWindow != null) {
			popupWindow.showAtLocation(timeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		setPopupListeners();
	}

	/**
	 * Builds a full-width, focusable popup around popupView; the empty BitmapDrawable background
	 * is what lets outside touches and the back key close it.
	 */
	protected void initPopup() {
		okButton = (Button) popupView.findViewById(R.id.ok_button);
		cancelButton = (Button) popupView.findViewById(R.id.cancel_button);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.setOutsideTouchable(true);
	}

	protected void setPopupListeners() {
		okButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String totalTime;
				int yearInt = wheelMain.getYear();
				int monthInt = wheelMain.getMonth();
				int dayInt = wheelMain.getDay();
				// The date is written without zero padding, e.g. 2015, 3 and 7 become "2015-3-7".
				// This is the shape onClick splits on "-" to reopen the picker.
				totalTime = yearInt + "-" + monthInt + "-" + dayInt;
				timeText.setText(totalTime);
				popupWindow.dismiss();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void showAbilityGrid(List<Ability> subList) {
		// Only a retcode of "0" fills the grid and wires cancel and close to confirm; otherwise the
		// grid stays empty and cancel and close just dismiss the dialog.
		if ("0".equals(abilityList.retcode)) {
			allAbilities = abilityList.data;
			abilityAdapter = new FriendsAbilityAdapter(mActivity, allAbilities);
			abilityGrid.setAdapter(abilityAdapter);
			abilityAdapter.setSelected(subList);
			if (allAbilities.size() != 0) {
				ViewUtils.adjustGridViewHeight(mActivity, abilityGrid, 4, 0);
			}
			abilityAdapter.notifyDataSetChanged();

			abilityGrid.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> viewgroup, View view,
						int position, long ss) {
					// Tapping a selected ability deselects it; an unselected one is added only
					// while fewer than three are selected, so a fourth tap changes nothing.
					if (abilityAdapter.selected.contains(abilityAdapter
							.getItem(position))) {
						abilityAdapter.removeSelected(position);
					} else {
						if (abilityAdapter.selected.size() < 3) {
							abilityAdapter.addSelected(position);
						}
					}
					abilityAdapter.notifyDataSetChanged();
				}
			});
			cancelText.setOnClickListener(new AbilityConfirmListener(PlayerInfoFragment.this));
			closeImage.setOnClickListener(new AbilityConfirmListener(PlayerInfoFragment.this));
		} else {
			OnClickListener dismissListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			};
			cancelText.setOnClickListener(dismissListener);
			closeImage.setOnClickListener(dismissListener);
		}
	}

	/**
	 * Does the same reset-then-mark as highlightPosition for the foot buttons, but without a null
	 * check, so the argument must be one of the three buttons.
	 */
	void highlightFoot(TextView selected) {
		leftFootButton.setBackgroundResource(R.drawable.long_button_bg);
		rightFootButton.setBackgroundResource(R.drawable.long_button_bg);
		bothFootButton.setBackgroundResource(R.drawable.long_button_bg);
		leftFootButton.setTextColor(getActivity().getResources().getColor(
				R.color.dark_grey));
		rightFootButton.setTextColor(getActivity().getResources().getColor(
				R.color.dark_grey));
		bothFootButton.setTextColor(getActivity().getResources().getColor(
				R.color.dark_grey));
		selected.setBackgroundResource(R.drawable.long_button_bg_selected);
		selected.setTextColor(getActivity().getResources().getColor(
				R.color.white));
	}

	/**
	 * The dialog is not cancelable, so only a position button, cancel or close dismisses it. The
	 * button whose label equals recommendedPosition, read from the current label, starts
	 * highlighted.
	 */
	private void showPositionDialog(String recommendedPosition) {
		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setCancelable(false);
		View positionView = ViewUtils.inflate(R.layout.player_position_dialog);
		frontButton = (TextView) positionView.findViewById(R.id.button_front);
		midfieldButton = (TextView) positionView
				.findViewById(R.id.button_midfield);
		defenderButton = (TextView) positionView
				.findViewById(R.id.button_defender);
		goalkeeperButton = (TextView) positionView
				.findViewById(R.id.button_goalkeeper);
		if ("中场".equals(recommendedPosition)) {
			highlightPosition(midfieldButton);
		} else if ("后卫".equals(recommendedPosition)) {
			highlightPosition(defenderButton);
		} else if ("前锋".equals(recommendedPosition)) {
			highlightPosition(frontButton);
		} else if ("门将".equals(recommendedPosition)) {
			highlightPosition(goalkeeperButton);
		} else {
			highlightPosition(null);
		}
		frontButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				highlightPosition((TextView) v);
				// Each position button copies its own label into positionText and sets no code
				// field, so the label text itself is what submit later reads.
				positionText.setText(frontButton.getText().toString());
				dialog.dismiss();
			}
		});
		midfieldButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlightPosition((TextView) v);
				positionText.setText(midfieldButton.getText().toString());
				dialog.dismiss();
			}
		});
		defenderButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				highlightPosition((TextView) v);
				positionText.setText(defenderButton.getText().toString());
				dialog.dismiss();
			}
		});
		goalkeeperButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlightPosition((TextView) v);
				positionText.setText(goalkeeperButton.getText().toString());
				dialog.dismiss();
			}
		});
		cancelText = (TextView) positionView.findViewById(R.id.cancel_text);
		closeImage = (ImageView) positionView.findViewById(R.id.close_image);
		cancelText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		closeImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// setContentView comes after show() because AlertDialog installs its own layout when first
		// shown, which would replace a view set earlier.
		dialog.show();
		dialog.getWindow().setContentView(positionView);
	}

	/**
	 * abilityGrid, cancelText and closeImage must be found before showAbilityGrid, which fills
	 * that grid and wires those two controls.
	 */
	private void showSelectedAbilities(List<FriendsListBean.Ability> subList) {
		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setCancelable(false);
		View abilityView = ViewUtils.inflate(R.layout.ability_dialog);
		abilityGrid = (GridView) abilityView.findViewById(R.id.ability_grid);
		cancelText = (TextView) abilityView.findViewById(R.id.cancel_text);
		closeImage = (ImageView) abilityView.findViewById(R.id.close_image);
		showAbilityGrid(subList);
		dialog.show();
		dialog.getWindow().setContentView(abilityView);
	}

	private void findViews() {
		positionLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_position);
		positionText = (TextView) rootView.findViewById(R.id.text_position);
		timeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_time);
		timeText = (TextView) rootView.findViewById(R.id.text_time);
		heightEdit = (EditText) rootView.findViewById(R.id.edit_height);
		weightEdit = (EditText) rootView.findViewById(R.id.edit_weight);
		footLayout = (RelativeLayout) rootView.findViewById(R.id.layout_foot);
		footText = (TextView) rootView.findViewById(R.id.text_foot);
		powerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_power);
		averageText = (TextView) rootView.findViewById(R.id.text_average);
		attackText = (TextView) rootView.findViewById(R.id.text_attack);
		techText = (TextView) rootView.findViewById(R.id.text_technique);
		staminaText = (TextView) rootView.findViewById(R.id.text_stamina);
		defenseText = (TextView) rootView.findViewById(R.id.text_defence);
		strengthText = (TextView) rootView.findViewById(R.id.text_strength);
		speedText = (TextView) rootView.findViewById(R.id.text_speed);
		abilityLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_ability);
		selectedGrid = (NoScrollGridView) rootView
				.findViewById(R.id.selected_ability);
		impressionGrid = (GridView) rootView.findViewById(R.id.grid_impression);
		submitText = (TextView) rootView.findViewById(R.id.submit_text);
	}

	/**
	 * Foot picker built like the position dialog; when recommendedFoot matches none of the three
	 * labels, no button is highlighted.
	 */
	private void showFootDialog(String recommendedFoot) {
		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setCancelable(false);
		View footView = ViewUtils.inflate(R.layout.mubiao_foot_dialog);
		leftFootButton = (TextView) footView.findViewById(R.id.button_left_foot);
		rightFootButton = (TextView) footView
				.findViewById(R.id.button_right_foot);
		bothFootButton = (TextView) footView
				.findViewById(R.id.button_both_foot);
		cancelText = (TextView) footView.findViewById(R.id.cancel_text);
		closeImage = (ImageView) footView.findViewById(R.id.close_image);
		if ("左脚".equals(recommendedFoot)) {
			highlightFoot(leftFootButton);
		} else if ("右脚".equals(recommendedFoot)) {
			highlightFoot(rightFootButton);
		} else if ("双脚".equals(recommendedFoot)) {
			highlightFoot(bothFootButton);
		}
		leftFootButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				highlightFoot((TextView) v);
				footText.setText(leftFootButton.getText().toString());
				// Each foot button stores a code next to the shown label: "0" left, "1" right, "2"
				// both; fillPlayerInfo maps these codes back.
				preferredFoot = "0";
				dialog.dismiss();
			}
		});
		rightFootButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				highlightFoot((TextView) v);
				footText.setText(rightFootButton.getText().toString());
				preferredFoot = "1";
				dialog.dismiss();
			}
		});
		bothFootButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				highlightFoot((TextView) v);
				footText.setText(bothFootButton.getText().toString());
				preferredFoot = "2";
				dialog.dismiss();
			}
		});
		cancelText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		closeImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		dialog.getWindow().setContentView(footView);
	}

	/**
	 * Prefills the form from LocalUserInfo and needs abilityList non-null, which
	 * onCreateSuccessedView ensures. Each stat goes through Integer.parseInt, so a missing or
	 * non-numeric stored value throws. If the ability JSON fails partway, the abilities matched so
	 * far are kept and the selected grid is still set up.
	 */
	private void fillPlayerInfo() {
		selectedAbilities = new ArrayList<FriendsListBean.Ability>();
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		position = LocalUserInfo.getInstance().getUserInfo(Constant.SHANCHANGWZ);
		kickOffTime = LocalUserInfo.getInstance().getUserInfo(Constant.TIQIUTIME);
		height = LocalUserInfo.getInstance().getUserInfo(Constant.TALL);
		weight = LocalUserInfo.getInstance().getUserInfo(Constant.WEIGHT);
		preferredFoot = LocalUserInfo.getInstance()
				.getUserInfo(Constant.MASTERFOOT);
		attack = Integer
				.parseInt(LocalUserInfo.getInstance().getUserInfo(Constant.AB_JG));
		technique = Integer
				.parseInt(LocalUserInfo.getInstance().getUserInfo(Constant.AB_JS));
		stamina = Integer
				.parseInt(LocalUserInfo.getInstance().getUserInfo(Constant.AB_NL));
		defense = Integer
				.parseInt(LocalUserInfo.getInstance().getUserInfo(Constant.AB_FS));
		strength = Integer
				.parseInt(LocalUserInfo.getInstance().getUserInfo(Constant.AB_LL));
		speed = Integer
				.parseInt(LocalUserInfo.getInstance().getUserInfo(Constant.AB_SD));
		averageSkill = Integer.parseInt(LocalUserInfo.getInstance()
				.getUserInfo(Constant.AVERAGE_SKILL_NUM));
		String abilityJson = LocalUserInfo.getInstance().getUserInfo(
				Constant.USER_INFO_JSON_ABILITYS);
		JSONArray abilityArray;
		try {
			abilityArray = new JSONArray(abilityJson);
			for (int i = 0; i < abilityArray.length(); i++) {
				JSONObject object = abilityArray.getJSONObject(i);
				currentAbility = new Gson().fromJson(object.toString(),
						FriendsListBean.Ability.class);
				// For each stored ability, every catalogue entry with the same id is added, so
				// selectedAbilities holds the catalogue's own objects. An id absent from the
				// catalogue is dropped, and an id stored twice is added twice.
				for (Ability ability : abilityList.data) {
					if (ability.id.equals(currentAbility.id)) {
						selectedAbilities.add(ability);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		selectedAbilityAdapter = new AbilityAdapter(selectedAbilities);
		selectedGrid.setAdapter(selectedAbilityAdapter);
		selectedAbilityAdapter.notifyDataSetChanged();
		String impressionJson = LocalUserInfo.getInstance().getUserInfo(
				Constant.USER_INFO_JSON_IMPRESSIONS);
		JSONArray impressionArray;
		try {
			// impressions is reassigned only after the array parses, so on a parse failure it
			// keeps its earlier value and the grid gets no adapter. The long-press handler checks
			// impressions for null.
			impressionArray = new JSONArray(impressionJson);
			impressions = new ArrayList<FriendsListBean.Impression>();
			for (int i = 0; i < impressionArray.length(); i++) {
				JSONObject object = impressionArray.getJSONObject(i);
				Impression impression = new Gson().fromJson(object.toString(),
						FriendsListBean.Impression.class);
				impressions.add(impression);
			}
			impressionAdapter = new FriendsTagAdapter(mActivity, impressions);
			impressionGrid.setAdapter(impressionAdapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		positionText.setText(position);
		timeText.setText(kickOffTime);
		heightEdit.setText(height);
		weightEdit.setText(weight);
		// Maps the stored foot code back to its label, the reverse of the foot dialog; any other
		// value leaves footText as inflated.
		switch (preferredFoot) {
		case "0":
			footText.setText("左脚");
			break;
		case "1":
			footText.setText("右脚");
			break;
		case "2":
			footText.setText("双脚");
			break;
		}
		averageText.setText(averageSkill + "");
		// Labels use name(value) with a two-character name, the shape parseValue relies on.
		attackText.setText("进攻(" + attack + ")");
		techText.setText("技术(" + technique + ")");
		staminaText.setText("耐力(" + stamina + ")");
		defenseText.setText("防守(" + defense + ")");
		strengthText.setText("力量(" + strength + ")");
		speedText.setText("速度(" + speed + ")");
	}

	private void setListeners() {
		positionLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		footLayout.setOnClickListener(this);
		powerLayout.setOnClickListener(this);
		abilityLayout.setOnClickListener(this);
		submitText.setOnClickListener(this);
		final String mID = mActivity.getIntent().getStringExtra(
				Constant.CHAXUN_ID);
		// Long-press asks for confirmation, then deletes that impression in the background.
		// Returning true consumes the long press.
		impressionGrid.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> viewgroup,
					View view, final int position, long ss) {
					if (impressions != null) {
						final String impressionId = impressions.get(position).id;
						new AlertDialog.Builder(mActivity).setMessage("确认要删除吗?")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										selectedIndex = position;
										loadInBackground(userId, position);
									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
					}
					return true;
			}
		});
	}

	/**
	 * Only RESULT_OK for powerRequestCode updates the stats. Each stat falls back to its current
	 * value when its extra is missing, but averageSkill falls back to 0. The extra keys are the
	 * same ones onClick sends.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == powerRequestCode && resultCode == Activity.RESULT_OK) {
			attack = data.getIntExtra("jgStr", this.attack);
			technique = data.getIntExtra("jsStr", this.technique);
			stamina = data.getIntExtra("nlStr", this.stamina);
			defense = data.getIntExtra("fsStr", this.defense);
			strength = data.getIntExtra("llStr", this.strength);
			speed = data.getIntExtra("sdStr", this.speed);
			averageSkill = data.getIntExtra("averageNum", 0);

			attackText.setText("进攻(" + attack + ")");
			techText.setText("技术(" + technique + ")");
			staminaText.setText("耐力(" + stamina + ")");
			defenseText.setText("防守(" + defense + ")");
			strengthText.setText("力量(" + strength + ")");
			speedText.setText("速度(" + speed + ")");
			averageText.setText(averageSkill + "");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_position:
			showPositionDialog(positionText.getText().toString().trim());
			break;
		case R.id.layout_time:
			// If kickOffTime is set, the picker opens at the date in timeText, split on "-" into
			// year, month and day. Otherwise it opens at today, with Calendar.MONTH raised by one
			// because Calendar counts months from 0, e.g. March is 2 and becomes "3".
			String time[] = timeText.getText().toString().trim().split("-");
			if (!TextUtils.isEmpty(kickOffTime)) {
				showDatePicker(time[0], time[1], time[2]);
			} else {
				Calendar calendar3 = Calendar.getInstance();
				int month = calendar3.get(Calendar.MONTH) + 1;
				int day = calendar3.get(Calendar.DAY_OF_MONTH);
				int year = calendar3.get(Calendar.YEAR);
				showDatePicker(year + "", month + "", day + "");
			}
			break;
		case R.id.layout_foot:
			showFootDialog(footText.getText().toString().trim());
			break;
		case R.id.layout_power:
			// Stats are re-read from the labels rather than the fields, so the activity starts
			// from exactly what is displayed, under the keys onActivityResult reads back.
			attack = parseValue(attackText.getText().toString().trim());
			technique = parseValue(techText.getText().toString().trim());
			stamina = parseValue(staminaText.getText().toString().trim());
			defense = parseValue(defenseText.getText().toString().trim());
			strength = parseValue(strengthText.getText().toString().trim());
			speed = parseValue(speedText.getText().toString().trim());

			Intent intent = new Intent(getActivity(), PowerNumChooseActivity.class);
			intent.putExtra("jgStr", attack);
			intent.putExtra("jsStr", technique);
			intent.putExtra("nlStr", stamina);
			intent.putExtra("fsStr", defense);
			intent.putExtra("llStr", strength);
			intent.putExtra("sdStr", speed);
			startActivityForResult(intent, powerRequestCode);
			break;
		case R.id.layout_ability:
			// Copies the items the selected grid currently shows into a new list, which becomes
			// the dialog's starting selection.
			selectedAbilities = new ArrayList<FriendsListBean.Ability>();
			for (int i = 0; i < selectedAbilityAdapter.getCount(); i++) {
				selectedAbilities.add((FriendsListBean.Ability) selectedAbilityAdapter.getItem(i));
			}
			int size = selectedAbilities.size();
			showSelectedAbilities(selectedAbilities);
			break;
		case R.id.submit_text:
			position = positionText.getText().toString().trim();
			kickOffTime = timeText.getText().toString().trim();
			height = heightEdit.getText().toString().trim();
			weight = weightEdit.getText().toString().trim();
			// Checks run in the order height, weight, position, start time; the first empty one
			// shows a toast and nothing is saved. Only when all four are filled is SaveProfileTask
			// queued.
			if (TextUtils.isEmpty(height)) {
				Util.ToastShort(mActivity, "请填写身高");
				break;
			} else if (TextUtils.isEmpty(weight)) {
				Util.ToastShort(mActivity, "请填写体重");
				break;
			} else if (TextUtils.isEmpty(position)) {
				Util.ToastShort(mActivity, "请选择场上位置");
				break;
			} else if (TextUtils.isEmpty(timeText.getText().toString().trim())) {
				Util.ToastShort(mActivity, "请选择开始踢球时间");
				break;
			} else {
				ThreadPoolHolder.getThreadPool()
						.execute(new SaveProfileTask(this));
			}
			break;
		}
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.player_info);
		noDataLayout = (RelativeLayout) rootView.findViewById(R.id.layout_no_data);
		// Network type 0 or a missing ability list shows only the no-data layout; views are not
		// looked up and no listeners are set. findViews must precede fillPlayerInfo and
		// setListeners, which both use the views.
		if (MiscUtils.getNetworkType(getActivity()) == 0 || abilityList == null) {
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.GONE);
			findViews();
			fillPlayerInfo();
			setListeners();
		}
		return rootView;
	}

	/**
	 * Fetches the ability catalogue with Constant.CACHE_TIME_LONGLONG. Exceptions are printed and
	 * swallowed and success is returned regardless, so a failed fetch shows up only as a null
	 * abilityList.
	 */
	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			abilityList = (AbilityListBean) new AbilityListProtocol()
					.getData(Constant.CACHE_TIME_LONGLONG);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
}
