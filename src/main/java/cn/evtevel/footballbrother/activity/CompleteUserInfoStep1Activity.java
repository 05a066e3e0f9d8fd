/*
 * Collects the first page of profile details (nickname, real name, sex, identity and birth date)
 * and passes them on to the second step. onCreateSuccessedView runs initViews, initData and
 * bindEvents in that order, because the later two use the views found first. Sex and identity are
 * kept as list indexes in sexIndex and identifyIndex, where -1 means nothing is chosen, and
 * birthDate holds the date string. The option dialogs and the date popup hand this activity to
 * separate listener classes. submitInfo checks every field, saves them to LocalUserInfo and the
 * RegisterBean, and starts CompleteUserInfoStep2Activity with that bean.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.SelectableStringAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.RegisterBean;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>Title: CompleteUserInfoStep1Activity</p>
 * <p>Description:完善资料第一步</p>
 */
public class CompleteUserInfoStep1Activity extends BaseActivity implements OnClickListener{


	EditText nicknameEdit ;//昵称
	EditText realNameEdit ;//真实姓名
	TextView sexText ;//性别
	TextView birthText ;//出生年月
	TextView identifyText ;//身份
	private Button submitButton ;//提交

	private List<String> sexOptions ;//性别选择
	private List<String> identifyOptions ;//身份选择
	SelectableStringAdapter optionAdapter;
	/**
	 * Replaced by a newly inflated view on every tap of the birthday field.
	 */
	private View pickerView;//出生日期选择器
	private LayoutInflater inflater;
	private Button popupButtonFirst;//popUpWindow的确定按钮
	private Button popupButtonSecond;//popUpWindow的取消按钮
	PopupWindow popupWindow;
	WheelMain wheelMain;
	/**
	 * Only year, month and dayOfMonth are assigned in this class, so hourOfDay, minute and second
	 * reach the picker as 0.
	 */
	private int year, month, hourOfDay, dayOfMonth, minute, second;
	/**
	 * Row count given to each WheelMain built for the date popup.
	 */
	private int visibleItemCount = 3;

	private Intent intent;

	private RegisterBean registerBean;

	private View rootView;

	private TextView titleText;
	private RelativeLayout backBar;//返回按钮

	/**
	 * Indexes into sexOptions and identifyOptions; -1 means not chosen, and submitInfo turns it
	 * into the string "-1" to detect that.
	 */
	int sexIndex = -1 ;
	int identifyIndex = -1 ;
	/**
	 * Stays empty until a date is loaded from LocalUserInfo or picked, and an empty value blocks
	 * submission.
	 */
	String birthDate = "";

	/**
	 * 弹出性别、身份选择对话框
	 * @param optionOBjects
	 * @param type
	 */
	private void showOptionDialog(final List<String> optionOBjects,final String type){

		// Opening a dialog clears the matching index to -1, so submitInfo treats the field as
		// unchosen until a listener sets it again. A type other than "identify" or "sex" clears
		// nothing and leaves the title as the layout gives it.
		if("identify".equals(type)){
			identifyIndex = -1 ;
		}else if("sex".equals(type)){
			sexIndex = -1 ;
		}
		// A fresh adapter is built over the given list for each dialog, replacing the one in the
		// field.
		optionAdapter = new SelectableStringAdapter(CompleteUserInfoStep1Activity.this,optionOBjects);
		final Dialog optionDialog = new Dialog(CompleteUserInfoStep1Activity.this);
		optionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(CompleteUserInfoStep1Activity.this, R.layout.dialog_select_normal_base, null);
		TextView titleText = (TextView) view
				.findViewById(R.id.dialog_select_title);
		GridView gridView = (GridView) view
				.findViewById(R.id.dialog_select_gridview);
		Button cancelButton = (Button) view
				.findViewById(R.id.dialog_select_cancel);
		Button okButton = (Button) view.findViewById(R.id.dialog_select_ok);
		if("identify".equals(type)){//弹出身份选择框时
			titleText.setText("身份");
		}else if("sex".equals(type)){//弹出性别选择框
			titleText.setText("性别");
		}
		gridView.setVisibility(View.VISIBLE);
		gridView.setAdapter(optionAdapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// All three listeners receive this activity and the type string; the confirm listener also
		// gets the option list, and both buttons get the dialog.
		gridView.setOnItemClickListener(new SelectionItemClickListener(CompleteUserInfoStep1Activity.this,type));
		okButton.setOnClickListener(new SelectionConfirmListener(CompleteUserInfoStep1Activity.this,type,optionOBjects,optionDialog));
		cancelButton.setOnClickListener(new SelectionRestoreListener(CompleteUserInfoStep1Activity.this,type,optionDialog));
		optionDialog.setContentView(view);
		optionDialog.show();

	}



	@Override
	public View onCreateSuccessedView() {
		// Inflates the step-one layout; initViews must run before initData and bindEvents, which
		// use the views it finds.
		rootView = ViewUtils.inflate(R.layout.activity_complete_info_step1);

		initViews();
		initData();
		bindEvents();

		return rootView ;
	}

	private void initViews(){
		inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		titleText = (TextView) rootView.findViewById(R.id.base_title_text);
		backBar = (RelativeLayout) rootView.findViewById(R.id.base_title_back);
		titleText.setText("完善资料");

		nicknameEdit = (EditText) rootView.findViewById(R.id.complete_info_nickname);
		realNameEdit = (EditText) rootView.findViewById(R.id.complete_info_truename);
		sexText = (TextView) rootView.findViewById(R.id.complete_info_sex);
		birthText = (TextView) rootView.findViewById(R.id.complete_info_birthday);
		identifyText = (TextView) rootView.findViewById(R.id.complete_info_identity);
		submitButton = (Button) rootView.findViewById(R.id.complete_info_submit);
	}

	private void initData(){
		intent = getIntent();
		// The starting intent must carry a RegisterBean under "regist"; without one, the toString
		// call on the next line throws a NullPointerException.
		registerBean = (RegisterBean) intent.getSerializableExtra("regist");
		LogUtils.v("--------regist---------"+registerBean.toString());
		sexOptions = new ArrayList<String>();
		// The choice's index is the sex code sent and kept: "0" is male and "1" female, as the
		// profile screens read it.
		sexOptions.add("男");
		sexOptions.add("女");
		// The position of each identity in this list is the code that is saved and sent, as with
		// sex.
		identifyOptions = new ArrayList<String>();
		identifyOptions.add("学生");
		identifyOptions.add("社会人士");
		//显示用户之前已经填写过的个人信息
		nicknameEdit.setText(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
		realNameEdit.setText(LocalUserInfo.getInstance().getUserInfo(Constant.TRUENAME));
		if(TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.SEX))){
			sexIndex = -1 ;
		}else{
			// The stored code must be a number within the list. For example, "1" picks
			// sexOptions.get(1) and shows "性别：女", while a non-number or out-of-range value throws
			// here.
			int sexIndex1 = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.SEX));
			sexText.setText("性别："+sexOptions.get(sexIndex1));
			sexText.setTextColor(Color.BLACK);
			sexIndex = sexIndex1 ;
		}
		if(TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.CHUSHENGDATE))){
			birthText.setText("出生年月");
		}else{
			// The stored date is shown as it is and becomes birthDate, so a date saved earlier
			// passes the submit check without being picked again.
			birthDate = LocalUserInfo.getInstance().getUserInfo(Constant.CHUSHENGDATE);
			birthText.setText("出生年月："+LocalUserInfo.getInstance().getUserInfo(Constant.CHUSHENGDATE));
			birthText.setTextColor(Color.BLACK);
		}
		if(TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.SHENFEN))){
			identifyIndex = -1 ;
		}else{
			// Same rule as sex: a stored "0" shows "身份：学生" and sets identifyIndex to 0.
			int identifyIndex1 = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.SHENFEN));
			identifyText.setText("身份："+identifyOptions.get(identifyIndex1));
			identifyText.setTextColor(Color.BLACK);
			identifyIndex = identifyIndex1 ;
		}

	}

	private void bindEvents(){
		submitButton.setOnClickListener(this);
		birthText.setOnClickListener(this);
		sexText.setOnClickListener(this);
		backBar.setOnClickListener(this);
		identifyText.setOnClickListener(this);
		// Each edit gets its own watcher, built with this activity.
		nicknameEdit.addTextChangedListener(new TextLengthLimitWatcher12(this));
		realNameEdit.addTextChangedListener(new TextLengthLimitWatcher6(this));
	}


	@Override
	public LoadingPage.ResultState onLoad() {
		// There is no loading work, so success is reported at once.
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.base_title_back:
			finish();
			break;
		case R.id.complete_info_submit:
			submitInfo();
			break;
		case R.id.complete_info_birthday:
			// Seeds the picker with today's date taken in GMT+8; Time.month is zero-based, so June
			// gives 5.
			Time t = new Time("GMT+8");
			t.setToNow(); // 取得系统时间。
			year = t.year;
			month = t.month;
			dayOfMonth = t.monthDay;
			// Every tap builds a new picker view, popup and WheelMain, replacing the previous ones
			// in the fields.
			pickerView = inflater.inflate(R.layout.activity_main_popupwindow_time, null);
			initPopupWindow();
			ScreenInfo screenInfo = new ScreenInfo(CompleteUserInfoStep1Activity.this);
			wheelMain = new WheelMain(pickerView, visibleItemCount);
			wheelMain.screenheight = screenInfo.getHeight();
			wheelMain.initDateTimePicker(year, month, hourOfDay, dayOfMonth, minute, second);
			if (popupWindow != null) {
				popupWindow.showAtLocation((View) CompleteUserInfoStep1Activity.this.findViewById(R.id.complete_info_birthday),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			// Must follow initPopupWindow, which looks up the two buttons inside the new picker
			// view.
			bindPopupListeners();
			break;
		case R.id.complete_info_sex:
			showOptionDialog(sexOptions, "sex");
			break;
		case R.id.complete_info_identity:
			showOptionDialog(identifyOptions, "identify");
			break;
		}
	}

	/**
	 * 提交信息
	 */
	private void submitInfo(){
		// Checks run in the order nickname, real name, sex, identity, birth date; the first
		// failure shows one toast and nothing is saved. For example, "  " trims to "" and fails
		// the first check.
		String nicename = nicknameEdit.getText().toString().trim();
		String truename = realNameEdit.getText().toString().trim();
		// An index of -1 becomes "-1", which the checks below compare against.
		String sex = sexIndex+"";
		String identify = identifyIndex+"";
		String birth = birthDate ;

		if(TextUtils.isEmpty(nicename)){
			Toast.makeText(CompleteUserInfoStep1Activity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(truename)){
			Toast.makeText(CompleteUserInfoStep1Activity.this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
		}else if("-1".equals(sex)){
			Toast.makeText(CompleteUserInfoStep1Activity.this, "请选择性别", Toast.LENGTH_SHORT).show();
		}else if("-1".equals(identify)){
			Toast.makeText(CompleteUserInfoStep1Activity.this, "请选择身份", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(birth)){
			Toast.makeText(CompleteUserInfoStep1Activity.this, "请选择年龄", Toast.LENGTH_SHORT).show();
		}else{
			// Saved locally first, so initData can prefill these values if this screen opens
			// again.
			LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG, nicename);
			LocalUserInfo.getInstance().setUserInfo(Constant.TRUENAME, truename);
			LocalUserInfo.getInstance().setUserInfo(Constant.SEX, sex);
			LocalUserInfo.getInstance().setUserInfo(Constant.SHENFEN, identify);
			LocalUserInfo.getInstance().setUserInfo(Constant.CHUSHENGDATE, birth);
			registerBean.setRegNicheng(nicename);
			registerBean.setRegTrueName(truename);
			registerBean.setRegSex(sex);
			// Identity goes into the bean as its index string.
			registerBean.setRegAuth(identify);
			registerBean.setRegBirth(birth);
			// The same bean, now filled with step one, is passed under the key that step two
			// reads. This activity is not finished, so going back returns here.
			Intent intent2 = new Intent(CompleteUserInfoStep1Activity.this,CompleteUserInfoStep2Activity.class);
			intent2.putExtra("regist", registerBean);
			startActivity(intent2);
		}
	}

	/**
	 * 实例化popupwindow
	 */
	protected void initPopupWindow() {
		// Buttons are looked up in pickerView, so pickerView must be inflated before this is
		// called.
		popupButtonFirst = (Button) pickerView.findViewById(R.id.activity_main_popupwindow_button_first);
		popupButtonSecond = (Button) pickerView.findViewById(R.id.activity_main_popupwindow_button_second);
		popupWindow = new PopupWindow(pickerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.update();
		// A background drawable, even one built from a null bitmap, together with
		// outside-touchable lets a touch outside the popup close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * 绑定按钮事件
	 */
	protected void bindPopupListeners() {
		// Both listeners receive this activity; they are bound again on each tap because the
		// buttons belong to the new picker view.
		popupButtonFirst.setOnClickListener(new BirthDateConfirmListener(CompleteUserInfoStep1Activity.this));
		popupButtonSecond.setOnClickListener(new Step1PickerDismissListener(CompleteUserInfoStep1Activity.this));
	}
}
