/*
 * Shows four single-choice filter groups as rows of checkboxes and returns the chosen codes to the
 * caller. onCreateSuccessedView inflates the layout and wires the header and confirm button. It
 * then calls bindViews to look up every checkbox, and only after that calls restoreSelections,
 * which reads the last saved codes from SharedPreferences. Each group keeps one string field (""
 * for all, otherwise "1" to "4"), and a select method is the only place that sets that field and
 * its boxes together, with one box checked per group. Confirm writes the four fields to both the
 * result Intent and preferences; reset clears both back to "".
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 筛选
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener {
	private View contentView;
	private TextView titleView, resetView;
	private Button confirmButton;
	private RelativeLayout backLayout;
	private FilterActivity activity;
	private SharedPreferences sp = ViewUtils.getPreferences();
	// 保存筛选类型所用的键
	public static String YUEZHANTYPE = "yuezhanType";
	public static String DINGCHANGTYPE = "dingchangType";
	public static String FEIYONGTYPE = "feiyongType";
	public static String CAIPANTYPE = "caipanType";
	// 每个模块全部
	private CheckBox yuezhanAllCheck, dingchangAllCheck, feiyongAllCheck,
			caipanAllCheck;
	private CheckBox yuezhanOneCheck, yuezhanTwoCheck, yuezhanThreeCheck;
	private CheckBox dingchangOneCheck, dingchangTwoCheck, dingchangThreeCheck,
			dingchangFourCheck;
	private CheckBox feiyongOneCheck, feiyongTwoCheck;
	private CheckBox caipanOneCheck, caipanTwoCheck;
	private CheckBox extraCheck1, extraCheck2, extraCheck3, extraCheck4,
			extraCheck5;
	/**
	 * Current code per group, kept in step with the checked box by the select methods; "" means
	 * the "all" box is checked.
	 */
	private String yuezhanType = "";
	private String dingchangType = "";
	private String feiyongType = "";
	private String caipanType = "";

	/**
	 * 根据之前选择过的类型，恢复数据
	 */
	private void restoreSelections() {
		// A missing key reads as "", which restores the "all" box; this is also what reset stores.
		String yueType = sp.getString(YUEZHANTYPE, "");
		String dingType = sp.getString(DINGCHANGTYPE, "");
		String feiType = sp.getString(FEIYONGTYPE, "");
		String caiType = sp.getString(CAIPANTYPE, "");
		// 悦战类型
		if ("".equals(yueType)) {
			selectYuezhanAll();
		} else if ("1".equals(yueType)) {
			selectYuezhanOne();
		} else if ("2".equals(yueType)) {
			selectYuezhanTwo();
		} else if ("3".equals(yueType)) {
			selectYuezhanThree();
		}
		// 定场类型
		if ("".equals(dingType)) {
			selectDingchangAll();
		} else if ("1".equals(dingType)) {
			selectDingchangOne();
		} else if ("2".equals(dingType)) {
			selectDingchangTwo();
		} else if ("3".equals(dingType)) {
			selectDingchangThree();
		} else if ("4".equals(dingType)) {
			selectDingchangFour();
		}
		// 费用类型
		if ("".equals(feiType)) {
			selectFeiyongAll();
		} else if ("1".equals(feiType)) {
			selectFeiyongOne();
		} else if ("2".equals(feiType)) {
			selectFeiyongTwo();
		}
		// 裁判类型
		if ("".equals(caiType)) {
			selectCaipanAll();
		} else if ("1".equals(caiType)) {
			selectCaipanOne();
		} else if ("2".equals(caiType)) {
			selectCaipanTwo();
		}
	}

	/**
	 * 绑定checkBox监听
	 */
	private void bindViews() {
		// 悦战组
		yuezhanAllCheck = (CheckBox) contentView
				.findViewById(R.id.yuezhan_checkAll);
		// Each group pairs its "all" box with numbered boxes whose order (One, Two, ...) maps to
		// the codes "1", "2", ... written by the select methods.
		yuezhanOneCheck = (CheckBox) contentView
				.findViewById(R.id.yueAllianceCheck);
		yuezhanTwoCheck = (CheckBox) contentView
				.findViewById(R.id.clubsCheck);
		yuezhanThreeCheck = (CheckBox) contentView
				.findViewById(R.id.brothersCheck);
		yuezhanAllCheck.setOnClickListener(this);
		yuezhanOneCheck.setOnClickListener(this);
		yuezhanTwoCheck.setOnClickListener(this);
		yuezhanThreeCheck.setOnClickListener(this);
		// 定场组
		dingchangAllCheck = (CheckBox) contentView
				.findViewById(R.id.dingchang_checkAll);
		dingchangOneCheck = (CheckBox) contentView
				.findViewById(R.id.dingchang_check1);
		dingchangTwoCheck = (CheckBox) contentView
				.findViewById(R.id.dingchang_check2);
		dingchangThreeCheck = (CheckBox) contentView
				.findViewById(R.id.dingchang_check3);
		dingchangFourCheck = (CheckBox) contentView
				.findViewById(R.id.dingchang_check4);
		dingchangAllCheck.setOnClickListener(this);
		dingchangOneCheck.setOnClickListener(this);
		dingchangTwoCheck.setOnClickListener(this);
		dingchangThreeCheck.setOnClickListener(this);
		dingchangFourCheck.setOnClickListener(this);
		// 费用组
		feiyongAllCheck = (CheckBox) contentView
				.findViewById(R.id.feiyong_checkAll);
		feiyongOneCheck = (CheckBox) contentView
				.findViewById(R.id.equallyCheck);
		feiyongTwoCheck = (CheckBox) contentView
				.findViewById(R.id.serverCheck);
		feiyongAllCheck.setOnClickListener(this);
		feiyongOneCheck.setOnClickListener(this);
		feiyongTwoCheck.setOnClickListener(this);
		// 裁判类型
		caipanAllCheck = (CheckBox) contentView
				.findViewById(R.id.caipan_checkAll);
		caipanOneCheck = (CheckBox) contentView.findViewById(R.id.fastCheck);
		caipanTwoCheck = (CheckBox) contentView
				.findViewById(R.id.highLevelCheck);
		caipanAllCheck.setOnClickListener(this);
		caipanOneCheck.setOnClickListener(this);
		caipanTwoCheck.setOnClickListener(this);
		// 附加部分
		extraCheck1 = (CheckBox) contentView
				.findViewById(R.id.matchAddressCheck);
		extraCheck2 = (CheckBox) contentView
				.findViewById(R.id.areaCheck);
		extraCheck3 = (CheckBox) contentView
				.findViewById(R.id.descripCheck);
		extraCheck4 = (CheckBox) contentView
				.findViewById(R.id.numbersCheck);
		extraCheck5 = (CheckBox) contentView
				.findViewById(R.id.costCheck);
		extraCheck1.setOnClickListener(this);
		extraCheck2.setOnClickListener(this);
		extraCheck3.setOnClickListener(this);
		extraCheck4.setOnClickListener(this);
		extraCheck5.setOnClickListener(this);
	}

	/**
	 * Every select method sets its group's code and then checks exactly one box and unchecks the
	 * rest. A CheckBox toggles itself before its click listener runs, so clicking an already
	 * checked box first unchecks it; calling the select method from onClick checks it again, which
	 * keeps one box checked per group.
	 */
	private void selectCaipanTwo() {
		caipanType = "2";
		caipanAllCheck.setChecked(false);
		caipanOneCheck.setChecked(false);
		caipanTwoCheck.setChecked(true);
	}

	private void selectCaipanOne() {
		caipanType = "1";
		caipanAllCheck.setChecked(false);
		caipanOneCheck.setChecked(true);
		caipanTwoCheck.setChecked(false);
	}

	private void selectCaipanAll() {
		caipanType = "";
		caipanAllCheck.setChecked(true);
		caipanOneCheck.setChecked(false);
		caipanTwoCheck.setChecked(false);
	}

	private void selectFeiyongTwo() {
		feiyongType = "2";
		feiyongAllCheck.setChecked(false);
		feiyongOneCheck.setChecked(false);
		feiyongTwoCheck.setChecked(true);
	}

	private void selectFeiyongOne() {
		feiyongType = "1";
		feiyongAllCheck.setChecked(false);
		feiyongOneCheck.setChecked(true);
		feiyongTwoCheck.setChecked(false);
	}

	private void selectFeiyongAll() {
		feiyongType = "";
		feiyongAllCheck.setChecked(true);
		feiyongOneCheck.setChecked(false);
		feiyongTwoCheck.setChecked(false);
	}

	/**
	 * The place-booking group has four numbered boxes, so its select methods must clear all five
	 * boxes; a new box here needs a line in each of them.
	 */
	private void selectDingchangFour() {
		dingchangType = "4";
		dingchangAllCheck.setChecked(false);
		dingchangOneCheck.setChecked(false);
		dingchangTwoCheck.setChecked(false);
		dingchangThreeCheck.setChecked(false);
		dingchangFourCheck.setChecked(true);
	}

	private void selectDingchangThree() {
		dingchangType = "3";
		dingchangAllCheck.setChecked(false);
		dingchangOneCheck.setChecked(false);
		dingchangTwoCheck.setChecked(false);
		dingchangThreeCheck.setChecked(true);
		dingchangFourCheck.setChecked(false);
	}

	private void selectDingchangTwo() {
		dingchangType = "2";
		dingchangAllCheck.setChecked(false);
		dingchangOneCheck.setChecked(false);
		dingchangTwoCheck.setChecked(true);
		dingchangThreeCheck.setChecked(false);
		dingchangFourCheck.setChecked(false);
	}

	private void selectDingchangOne() {
		dingchangType = "1";
		dingchangAllCheck.setChecked(false);
		dingchangOneCheck.setChecked(true);
		dingchangTwoCheck.setChecked(false);
		dingchangThreeCheck.setChecked(false);
		dingchangFourCheck.setChecked(false);
	}

	private void selectDingchangAll() {
		dingchangType = "";
		dingchangAllCheck.setChecked(true);
		dingchangOneCheck.setChecked(false);
		dingchangTwoCheck.setChecked(false);
		dingchangThreeCheck.setChecked(false);
		dingchangFourCheck.setChecked(false);
	}

	private void selectYuezhanThree() {
		yuezhanType = "3";
		yuezhanAllCheck.setChecked(false);
		yuezhanOneCheck.setChecked(false);
		yuezhanTwoCheck.setChecked(false);
		yuezhanThreeCheck.setChecked(true);
	}

	private void selectYuezhanTwo() {
		yuezhanType = "2";
		yuezhanAllCheck.setChecked(false);
		yuezhanOneCheck.setChecked(false);
		yuezhanTwoCheck.setChecked(true);
		yuezhanThreeCheck.setChecked(false);
	}

	private void selectYuezhanOne() {
		yuezhanType = "1";
		yuezhanAllCheck.setChecked(false);
		yuezhanOneCheck.setChecked(true);
		yuezhanTwoCheck.setChecked(false);
		yuezhanThreeCheck.setChecked(false);
	}

	private void selectYuezhanAll() {
		yuezhanType = "";
		yuezhanAllCheck.setChecked(true);
		yuezhanOneCheck.setChecked(false);
		yuezhanTwoCheck.setChecked(false);
		yuezhanThreeCheck.setChecked(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回键
		case R.id.back:
			finish();
			break;
		// 重置
		case R.id.rightTxt:
			// Each key is written with its own edit() and commit(), so the four writes reach
			// storage one after another rather than as one batch.
			System.out.println("重置===");
			sp.edit().putString(YUEZHANTYPE, "").commit();
			sp.edit().putString(DINGCHANGTYPE, "").commit();
			sp.edit().putString(FEIYONGTYPE, "").commit();
			sp.edit().putString(CAIPANTYPE, "").commit();
			// Resetting also moves the on-screen boxes and type fields to "all", so a later
			// confirm returns "" for every group.
			selectYuezhanAll();
			selectDingchangAll();
			selectFeiyongAll();
			selectCaipanAll();
			break;
		// 确认
		case R.id.filter_confirm:
			// Confirm sends exactly the in-memory fields. Example: with "clubs" and the second fee
			// box chosen and the rest left on all, the extras and preferences hold yuezhanType
			// "2", feiyongType "2", and "" for the other two.
			System.out.println("yuezhanType===" + yuezhanType + "dingchangType=="
					+ dingchangType + "feiyongType==" + feiyongType
					+ "caipanType==" + caipanType);
			Intent intent = new Intent();
			intent.putExtra(YUEZHANTYPE, yuezhanType);
			intent.putExtra(DINGCHANGTYPE, dingchangType);
			intent.putExtra(FEIYONGTYPE, feiyongType);
			intent.putExtra(CAIPANTYPE, caipanType);
			sp.edit().putString(YUEZHANTYPE, yuezhanType).commit();
			sp.edit().putString(DINGCHANGTYPE, dingchangType).commit();
			sp.edit().putString(FEIYONGTYPE, feiyongType).commit();
			sp.edit().putString(CAIPANTYPE, caipanType).commit();
			// Result code 101 is a custom value, not RESULT_OK, so the caller's onActivityResult
			// must test for 101 to read these extras.
			setResult(101, intent);
			finish();
			break;
		// These cases map each checkbox id to its group's select method; an id that has no case
		// falls to default and changes no type field.
		case R.id.yuezhan_checkAll:
			selectYuezhanAll();
			break;
		case R.id.yueAllianceCheck:
			selectYuezhanOne();
			break;
		case R.id.clubsCheck:
			selectYuezhanTwo();
			break;
		case R.id.brothersCheck:
			selectYuezhanThree();
			break;
		// 定场
		case R.id.dingchang_checkAll:
			selectDingchangAll();
			break;
		case R.id.dingchang_check1:
			selectDingchangOne();
			break;
		case R.id.dingchang_check2:
			selectDingchangTwo();
			break;
		case R.id.dingchang_check3:
			selectDingchangThree();
			break;
		case R.id.dingchang_check4:
			selectDingchangFour();
			break;
		// 费用
		case R.id.feiyong_checkAll:
			selectFeiyongAll();
			break;
		case R.id.equallyCheck:
			selectFeiyongOne();
			break;
		case R.id.serverCheck:
			selectFeiyongTwo();
			break;
		// 裁判
		case R.id.caipan_checkAll:
			selectCaipanAll();
			break;
		case R.id.fastCheck:
			selectCaipanOne();
			break;
		case R.id.highLevelCheck:
			selectCaipanTwo();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateSuccessedView() {
		// Views must exist before bindViews and restoreSelections run, because the select methods
		// write to the CheckBox fields directly.
		activity = this;
		contentView = ViewUtils.inflate(R.layout.activity_filter);
		backLayout = (RelativeLayout) contentView.findViewById(R.id.back);
		titleView = (TextView) contentView.findViewById(R.id.centerTxt);
		resetView = (TextView) contentView.findViewById(R.id.rightTxt);
		confirmButton = (Button) contentView
				.findViewById(R.id.filter_confirm);
		resetView.setVisibility(View.VISIBLE);
		resetView.setText("重置");
		titleView.setText("我的");
		backLayout.setOnClickListener(this);
		resetView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		bindViews();
		restoreSelections();
		return contentView;
	}

	@Override
	public ResultState onLoad() {
		// Reports success at once, since this page fetches nothing before showing its content.
		return ResultState.STATE_SUCCESSED;
	}
}
