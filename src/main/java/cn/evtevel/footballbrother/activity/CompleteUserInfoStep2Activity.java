/*
 * Collects the second page of profile details (height, weight, jersey number, start-of-play date,
 * field position and stronger foot) and passes them to the third step. onCreateSuccessedView runs
 * initViews, initData and bindEvents in order. Option dialogs work on positionIndex and footIndex,
 * where -1 means unchosen, and a WheelMain popup is opened for the start date held in startTime.
 * submitInfo validates the fields with nested checks and early returns, saves everything to
 * LocalUserInfo, fills the RegisterBean received from the previous step, and starts
 * CompleteUserInfoStep3Activity with it.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>Title: CompleteUserInfoStep2Activity</p>
 * <p>Description:完善资料第二步</p>
 */
public class CompleteUserInfoStep2Activity extends BaseActivity implements OnClickListener{

	private EditText heightEdit;// 身高
	private EditText weightEdit;// 体重
	private EditText numberEdit;//球衣号码
	private Button submitButton ;//提交

	TextView startTimeText ;
	TextView positionText ;
	TextView footText ;

	List<String> positionOptions;
	List<String> footOptions;
	SelectableStringAdapter optionAdapter;
	/**
	 * Replaced by a newly inflated view on every tap of the start-time field.
	 */
	private View pickerView;
	private LayoutInflater inflater;
	private Button popupButtonFirst;
	private Button popupButtonSecond;
	PopupWindow popupWindow;
	WheelMain wheelMain;
	/**
	 * Only year, month and dayOfMonth are assigned in this class, so hourOfDay, minute and second
	 * reach the picker as 0.
	 */
	private int year, month, hourOfDay, dayOfMonth, minute, second;
	private int visibleItemCount = 3;

	private Intent intent;
	private RegisterBean registerBean;

	private View rootView;

	private TextView titleText;
	private RelativeLayout backBar;//返回按钮

	/**
	 * Indexes into footOptions and positionOptions; -1 means nothing is chosen, and submit refuses
	 * it.
	 */
	int footIndex = -1;
	int positionIndex = -1;
	/**
	 * Empty until a stored time is loaded or one is picked, and an empty value blocks submission.
	 */
	String startTime = "";

	@Override
	public View onCreateSuccessedView() {
		// Inflates the step-two layout; initViews must run before initData and bindEvents, which
		// use the views it finds.
		rootView = ViewUtils.inflate(R.layout.activity_complete_info_step2);
		initViews();
		initData();
		bindEvents();
		return rootView ;
	}

	@Override
	public ResultState onLoad() {

		// There is no loading work, so success is reported at once.
		return ResultState.STATE_SUCCESSED;
	}

	private void initViews(){
		inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		titleText = (TextView) rootView.findViewById(R.id.base_title_text);
		backBar = (RelativeLayout) rootView.findViewById(R.id.base_title_back);
		titleText.setText("完善资料");

		heightEdit = (EditText) rootView.findViewById(R.id.complete_info_height);
		weightEdit = (EditText) rootView.findViewById(R.id.complete_info_weight);
		numberEdit = (EditText) rootView.findViewById(R.id.complete_info_number);
		startTimeText = (TextView) rootView.findViewById(R.id.complete_info_starttime);
		positionText = (TextView) rootView.findViewById(R.id.complete_info_shangchangwz);
		footText = (TextView) rootView.findViewById(R.id.complete_info_guanyongjiao);
		submitButton = (Button) rootView.findViewById(R.id.complete_info_step2_submit);

	}

	private void initData(){
		intent = getIntent();
		// The starting intent must carry a RegisterBean under "regist"; without one, the toString
		// call on the next line throws a NullPointerException.
		registerBean = (RegisterBean) intent.getSerializableExtra("regist");
		LogUtils.v("--------regist---------"+registerBean.toString());
		// The list order fixes the stored position code, from "0" for 前锋 to "3" for 门将.
		positionOptions = new ArrayList<String>();
		positionOptions.add("前锋");
		positionOptions.add("中场");
		positionOptions.add("后卫");
		positionOptions.add("门将");
		// Foot codes follow this order: "0" is 左脚, "1" is 右脚 and "2" is 双脚.
		footOptions = new ArrayList<String>();
		footOptions.add("左脚");
		footOptions.add("右脚");
		footOptions.add("双脚");
		//显示用户之前已经填写过的个人信息
		heightEdit.setText(LocalUserInfo.getInstance().getUserInfo(Constant.TALL));
		weightEdit.setText(LocalUserInfo.getInstance().getUserInfo(Constant.WEIGHT));
		numberEdit.setText(LocalUserInfo.getInstance().getUserInfo(Constant.NUMBER));
		// An empty stored value shows the placeholder in gray; a stored value is shown after the
		// label in black.
		if(TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.SHANCHANGWZ))){
			positionIndex = -1;
			positionText.setText("场上位置");
			positionText.setTextColor(Color.GRAY);
		}else{
			// The stored code must be a number from 0 to 3. For example, "2" shows "场上位置：后卫",
			// while a non-number or out-of-range value throws here.
			int positionIndex1 = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.SHANCHANGWZ));
			positionText.setText("场上位置："+positionOptions.get(positionIndex1));
			positionText.setTextColor(Color.BLACK);
			positionIndex = positionIndex1 ;
		}
		if(TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.TIQIUTIME))){
			startTimeText.setText("开始踢球时间");
			startTimeText.setTextColor(Color.GRAY);
		}else{
			// The stored time is shown as it is and fills startTime, so it passes the submit check
			// without being picked again.
			startTime = LocalUserInfo.getInstance().getUserInfo(Constant.TIQIUTIME);
			startTimeText.setText("开始踢球时间："+LocalUserInfo.getInstance().getUserInfo(Constant.TIQIUTIME));
			startTimeText.setTextColor(Color.BLACK);
		}

		if(TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.MASTERFOOT))){
			footIndex = -1;
			footText.setText("惯用脚");
			footText.setTextColor(Color.GRAY);
		}else{
			// Same rule as position: a stored "2" shows "惯用脚：双脚" and sets footIndex to 2.
			int footIndex1 = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.MASTERFOOT));
			footText.setText("惯用脚："+footOptions.get(footIndex1));
			footText.setTextColor(Color.BLACK);
			footIndex = footIndex1 ;
		}

	}

	private void bindEvents(){
		submitButton.setOnClickListener(this);
		startTimeText.setOnClickListener(this);
		positionText.setOnClickListener(this);
		backBar.setOnClickListener(this);
		// The height, weight and number edits get no listeners; their text is only read in
		// submitInfo.
		footText.setOnClickListener(this);
	}

	/**
	 * 提交信息
	 */
	private void submitInfo(){
		// Fields are checked in the order height, weight, number, start time, position, foot; the
		// first failure shows a toast and returns without saving.
		String height = heightEdit.getText().toString().trim();
		String weight = weightEdit.getText().toString().trim();
		String number = numberEdit.getText().toString().trim();
		String foot = footIndex+"";
		String position = positionIndex+"";
		String kickoffTime = startTime ;
		if(TextUtils.isEmpty(height)){
			Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入身高", Toast.LENGTH_SHORT).show();
		}else{
			try{
				// Any number from 0 to 300 inclusive passes, so "180.5" is accepted and "301" is
				// rejected. Text that is not a number, such as "abc", goes to the catch below.
				Double heightInt = Double.valueOf(height);
				if(heightInt<0 || heightInt>300){
					Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入正确的身高（0-300cm）", Toast.LENGTH_SHORT).show();
					return;
				}
			}catch(NumberFormatException e){
				e.printStackTrace() ;
				Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入正确的身高", Toast.LENGTH_SHORT).show();
				return;
			}
			if(TextUtils.isEmpty(weight)){
				Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入体重", Toast.LENGTH_SHORT).show();
			}else{
				try{
					Double weightInt = Double.valueOf(weight);
					// Weight must be at least 40 and below 1000: "39.9" fails and "999.9" passes.
					if(weightInt<40 || weightInt>=1000){
						Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入正确的体重（40-999kg）", Toast.LENGTH_SHORT).show();
						return;
					}
				}catch(NumberFormatException e){
					e.printStackTrace();
					Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入正确的体重", Toast.LENGTH_SHORT).show();
					return;
				}
				if(TextUtils.isEmpty(number)){
					Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入球衣号", Toast.LENGTH_SHORT).show();
				}else{
					try{
						// The number must be a whole number from 1 to 99. "100" fails the range
						// check, and "7.5" fails to parse and goes to the catch.
						int numberInt = Integer.valueOf(number);
						if(numberInt<1 || numberInt>99){
							Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入正确的球衣号（1-99）", Toast.LENGTH_SHORT).show();
							return;
						}
					}catch(NumberFormatException e){
						e.printStackTrace();
						Toast.makeText(CompleteUserInfoStep2Activity.this, "请输入正确的球衣号", Toast.LENGTH_SHORT).show();
						return;
					}
					if(TextUtils.isEmpty(kickoffTime)){
						Toast.makeText(CompleteUserInfoStep2Activity.this, "请选择开始踢球时间", Toast.LENGTH_SHORT).show();
					}else if(-1 == positionIndex){
						Toast.makeText(CompleteUserInfoStep2Activity.this, "请选择场上位置", Toast.LENGTH_SHORT).show();
					}else if("-1".equals(foot)){
						Toast.makeText(CompleteUserInfoStep2Activity.this, "请选择惯用脚", Toast.LENGTH_SHORT).show();
					}else{
						// Position and foot are stored as index strings, which is the form
						// initData reads back.
						LocalUserInfo.getInstance().setUserInfo(Constant.TALL, height);
						LocalUserInfo.getInstance().setUserInfo(Constant.WEIGHT, weight);
						LocalUserInfo.getInstance().setUserInfo(Constant.TIQIUTIME, kickoffTime);
						LocalUserInfo.getInstance().setUserInfo(Constant.SHANCHANGWZ, position);
						LocalUserInfo.getInstance().setUserInfo(Constant.MASTERFOOT, foot);
						LocalUserInfo.getInstance().setUserInfo(Constant.NUMBER, number);
						registerBean.setRegHeigh(height);
						registerBean.setRegWeight(weight);
						registerBean.setRegStartTime(kickoffTime);
						// The bean gets the position's label, so index 1 gives "中场", while foot
						// goes in as its index string.
						registerBean.setRegLocation(positionOptions.get(positionIndex));
						registerBean.setRegGuanYongJiao(foot);
						registerBean.setNumber(number);
						// The bean is passed on under the same key; this activity stays open, so
						// going back returns here.
						Intent intent2 = new Intent(CompleteUserInfoStep2Activity.this,CompleteUserInfoStep3Activity.class);
						intent2.putExtra("regist", registerBean);
						startActivity(intent2);
					}
				}
			}

		}
	}


	/**
	 * 上场位置、惯用脚选择对话框弹出
	 * @param selectableObjectList
	 * @param type
	 */
	private void showOptionDialog(final List<String> selectableObjectList,final String type){

		// Keeps the current index before it is cleared, so a cancel can put it back; any type
		// other than "location" takes footIndex.
		final int previousIndex = "location".equals(type) ? positionIndex : footIndex;
		// While the dialog is open, the matching index stays at -1 until a listener sets it.
		if("location".equals(type)){
			positionIndex = -1 ;
		}else if("gfoot".equals(type)){
			footIndex = -1 ;
		}

		optionAdapter = new SelectableStringAdapter(CompleteUserInfoStep2Activity.this,selectableObjectList);
		final Dialog optionDialog = new Dialog(CompleteUserInfoStep2Activity.this);
		optionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(CompleteUserInfoStep2Activity.this, R.layout.dialog_select_normal_base, null);
		TextView dialog = (TextView) view
				.findViewById(R.id.dialog_select_title);
		GridView gridView = (GridView) view
				.findViewById(R.id.dialog_select_gridview);
		Button cancle = (Button) view
				.findViewById(R.id.dialog_select_cancel);
		Button ok = (Button) view.findViewById(R.id.dialog_select_ok);
		if("location".equals(type)){
			dialog.setText("场上位置");
		}else if("gfoot".equals(type)){
			dialog.setText("惯用脚");
		}
		gridView.setVisibility(View.VISIBLE);
		gridView.setAdapter(optionAdapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// All three listeners receive this activity and the type string; the confirm listener also
		// gets the option list, and both buttons get the dialog.
		gridView.setOnItemClickListener(new ChoiceItemClickListener(CompleteUserInfoStep2Activity.this,type));
		ok.setOnClickListener(new ChoiceConfirmListener(CompleteUserInfoStep2Activity.this,type,selectableObjectList,optionDialog));
		cancle.setOnClickListener(new ChoiceRestoreListener(CompleteUserInfoStep2Activity.this,type,optionDialog));
		// Cancelling the dialog, for example with the back key, restores the saved index, so the
		// field keeps its earlier choice instead of staying at -1.
		optionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				if("location".equals(type)){
					positionIndex = previousIndex ;
				}else if("gfoot".equals(type)){
					footIndex = previousIndex ;
				}
			}
		});
		optionDialog.setContentView(view);
		optionDialog.show();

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
		popupButtonFirst.setOnClickListener(new KickoffTimeConfirmListener(CompleteUserInfoStep2Activity.this));
		popupButtonSecond.setOnClickListener(new Step2PickerDismissListener(CompleteUserInfoStep2Activity.this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.base_title_back:
			finish();
			break;
		case R.id.complete_info_step2_submit:
			submitInfo();
			break;
		case R.id.complete_info_shangchangwz:
			showOptionDialog(positionOptions, "location");
			break;
		case R.id.complete_info_guanyongjiao:
			showOptionDialog(footOptions, "gfoot");
			break;
		case R.id.complete_info_starttime:
			// Seeds the picker with today's date taken in GMT+8; Time.month is zero-based, so
			// March gives 2.
			Time t = new Time("GMT+8");
			t.setToNow(); // 取得系统时间。
			year = t.year;
			month = t.month;
			dayOfMonth = t.monthDay;
			// Every tap builds a new picker view, popup and WheelMain, replacing the previous ones
			// in the fields.
			pickerView = inflater.inflate(R.layout.activity_main_popupwindow_time, null);
			initPopupWindow();
			ScreenInfo screenInfo = new ScreenInfo(CompleteUserInfoStep2Activity.this);
			wheelMain = new WheelMain(pickerView, visibleItemCount);
			wheelMain.screenheight = screenInfo.getHeight();
			wheelMain.initDateTimePicker(year, month, hourOfDay, dayOfMonth, minute, second);
			if (popupWindow != null) {
				popupWindow.showAtLocation((View) CompleteUserInfoStep2Activity.this.findViewById(R.id.complete_info_starttime),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			// Must follow initPopupWindow, which looks up the two buttons inside the new picker
			// view.
			bindPopupListeners();
			break;
		}
	}


}
