/*
 * Edits the user's basic profile: avatar, gender, real name, nickname, hometown, address, skills,
 * preferred foot, birthday and the time field shown in tiqiuTimeView. initView looks up the views
 * and loads each value from LocalUserInfo, initData writes those values into the views, and
 * initDate stores today's date for the wheel pickers. The avatar comes from SelectedPhotoActivity
 * through onActivityResult. The two date fields open a PopupWindow holding a WheelMain picker.
 * Saving shows a progress dialog and starts UpdateUserInfoTask with this activity. saveUserInfo
 * writes the fields back to LocalUserInfo and reopens the screen.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.UpdateUserInfo;
import cn.evtevel.footballbrother.protocol.UpdateUserInfoProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.kymjs.aframe.bitmap.KJBitmap;

public class RegistDetailMessageActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Holds this activity and is set first in onCreateSuccessedView. Other code uses it to finish
	 * or start activities.
	 */
	private RegistDetailMessageActivity context;

	private ImageButton backButton;

	private Button submitButton;

	private RelativeLayout backLayout;// 返回键

	private TextView titleView;

	private RelativeLayout avatarLayout;// 头像

	private CircleImageView avatarView;

	private LinearLayout extraLayout;

	public static String picName;

	/**
	 * Static, so a photo path chosen here is still set when a new instance of this activity
	 * starts, and saveUserInfo prefers it over avatarUrl.
	 */
	public static String picPath = null;

	private RadioGroup genderGroup;

	private UpdateUserInfoProtocol profileProtocol;

	private UpdateUserInfo updateInfo;

	private String avatarUrl;

	private String extraValue;

	String trueName;

	private RadioButton femaleButton;

	private LinearLayout birthdayLayout;// 出生日期框框

	private LinearLayout tiqiuLayout;
	
	private String hometownDisplay;

	private String teamPosition;

	RadioButton maleButton;

	private RadioButton masterButton;

	RadioButton notMasterButton;

	/**
	 * year, month and day are filled by initDate. month comes from Calendar.MONTH, so it counts
	 * from zero (0 is January).
	 */
	private int year;

	private int month;

	private int day;

	EditText nowAddressEdit;

	EditText hometownEdit;

	EditText trueNameEdit;

	TextView birthdayView;

	TextView tiqiuTimeView;

	EditText skillEdit;

	/**
	 * These picker values are never assigned in this class, so they keep the int default of 0 when
	 * passed to initDateTimePicker.
	 */
	private int pickerHour;

	private int pickerMinute;

	private int pickerSecond;

	WheelMain wheelPicker;

	private TextView teamPositionView;

	private TextView phoneView;

	private TextView nicknameView;

	String nowAddress;

	String gender;

	String pickedValue;

	String nickname;

	String hometown;

	String birthday;

	String tiqiuTime;

	String skills;

	String phone;

	String masterFoot;

	/**
	 * Holds "birthday" or "tiqiutime" to mark which field the open picker popup belongs to.
	 */
	String pickerType;

	/**
	 * The birthday picker is built with this value (3). The other date field passes 1 directly.
	 */
	private int wheelType = 3;

	PopupWindow popupWindow;

	private View popupView;

	private Button popupConfirmButton;

	private Button popupCancelButton;

	LayoutInflater inflater;

	ProgressDialog progressDialog;

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		// rootView must be set before initView, because every lookup there goes through it.
		rootView = ViewUtils.inflate(R.layout.activity_basicinformation);
		context = this;
		// The bitmap loader is created here because onActivityResult uses it to show a newly
		// picked avatar.
		bitmapLoader = KJBitmap.create();
		Intent intent = new Intent();
		phone = intent.getStringExtra("phone");
		// The order matters: initView loads the stored values and finds the views, and initData
		// then fills those views. Running initData first would use views that have not been looked
		// up yet.
		initView();
		initData();
		initDate();
		return rootView;
	}

	View rootView;
	private KJBitmap bitmapLoader;

	public void initEvent() {


	}

	public void initView() {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 初始化头标题布局
		titleView = ((TextView) rootView.findViewById(R.id.tv_base_title));
		titleView.setText("基本信息");
		avatarLayout = ((RelativeLayout) rootView.findViewById(R.id.rl_icon));
		avatarView = ((CircleImageView) rootView.findViewById(R.id.iv_icon));
		genderGroup = ((RadioGroup) rootView.findViewById(R.id.radio_choice));
		backLayout = ((RelativeLayout) rootView.findViewById(R.id.back_layout));
		birthdayLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_Scrolleing_basicinformation);
		tiqiuLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_scrolltiqiutime_basicinformation);
		nowAddressEdit = (EditText) rootView
				.findViewById(R.id.et_yhzzfh_basicinformation);
		birthdayView = (TextView) rootView
				.findViewById(R.id.et_scrollbirthday_basic);
		tiqiuTimeView = (TextView) rootView
				.findViewById(R.id.et_scrolltiqiutime_basic);
		extraLayout = ((LinearLayout) rootView
				.findViewById(R.id.layout_extra_basicinformation));

		trueNameEdit = (EditText) rootView
				.findViewById(R.id.et_truename_basicinformation);
		hometownEdit = (EditText) rootView
				.findViewById(R.id.et_hometown_basicinformation);
		teamPositionView = (TextView) rootView
				.findViewById(R.id.tv_teamposition);
		skillEdit = (EditText) rootView
				.findViewById(R.id.et_skill_basicinformation);
		phoneView = (TextView) rootView
				.findViewById(R.id.tv_phone_basicinformation);
		nicknameView = (TextView) rootView.findViewById(R.id.et_nicheng_basic);
		maleButton = (RadioButton) rootView
				.findViewById(R.id.rb_choice_basicinformation);
		femaleButton = (RadioButton) rootView
				.findViewById(R.id.rb2_choice_basicinformation);
		notMasterButton = (RadioButton) rootView
				.findViewById(R.id.rb_notmaster_basicinformation);
		masterButton = (RadioButton) rootView
				.findViewById(R.id.rb_master_basicinformation);
		submitButton = (Button) rootView.findViewById(R.id.btn_save_basic);
		birthdayLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		tiqiuLayout.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Each value is read from the LocalUserInfo singleton. The phone number shown on screen is
		// the stored one, read a few lines below.
		nickname = LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG);
		trueName = LocalUserInfo.getInstance().getUserInfo(Constant.TRUENAME);
		avatarUrl = LocalUserInfo.getInstance().getUserInfo(
				Constant.TOUXIANGURL);
		hometownDisplay = LocalUserInfo.getInstance().getUserInfo(Constant.JIAXIANG);
		nowAddress = LocalUserInfo.getInstance().getUserInfo(Constant.NOWADDRESS);
		skills = LocalUserInfo.getInstance().getUserInfo(Constant.SHANCHANGWZ);
		teamPosition = LocalUserInfo.getInstance().getUserInfo(Constant.TEAMZHIWU);
		phone = LocalUserInfo.getInstance().getUserInfo(Constant.SHOUJI);
		gender = LocalUserInfo.getInstance().getUserInfo(Constant.SEX);
		masterFoot = LocalUserInfo.getInstance().getUserInfo(
				Constant.MASTERFOOT);
		birthday = LocalUserInfo.getInstance().getUserInfo(Constant.CHUSHENGDATE);
		tiqiuTime = LocalUserInfo.getInstance().getUserInfo(Constant.TIQIUTIME);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 判断请求是否成功
		if (resultCode == RESULT_OK) {
			// 根据请求类型处理事件
			switch (requestCode) {
			case REQUEST_PICK_PHOTO:
				// 获取从SelectedPhotoActivity回传的图片路径
				picPath = data.getStringExtra("photo_path");
				// Shows the local file path at once. The path is saved only later, in
				// saveUserInfo.
				bitmapLoader.display(avatarView, picPath);
				break;
			}
		}
	}

	private static final int REQUEST_PICK_PHOTO = 3;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_layout:
			context.finish();
			break;
		case R.id.rl_icon:
			Intent intent = new Intent(this, SelectedPhotoActivity.class);
			startActivityForResult(intent, REQUEST_PICK_PHOTO);
			break;
		case R.id.ll_Scrolleing_basicinformation:
			// Each click inflates a new popup view. initPopup must run after this, because it
			// looks up the buttons inside popupView and wraps it in a new PopupWindow.
			popupView = inflater.inflate(R.layout.popupwindow_camera_needhelp,
					null);

			initPopup();

			ScreenInfo screenInfo = new ScreenInfo(this);
			wheelPicker = new WheelMain(popupView, wheelType);
			// The picker is given the screen height from ScreenInfo before initDateTimePicker is
			// called.
			wheelPicker.screenheight = screenInfo.getHeight();
			wheelPicker.initDateTimePicker(year, month, pickerHour, day,
					pickerMinute, pickerSecond);
			if (popupWindow != null) {
				// Shows the popup at the bottom of the window, centred horizontally.
				popupWindow.showAtLocation((View) findViewById(R.id.ll_Scrolleing_basicinformation), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			}
			pickerType = "birthday";
			// Listeners are bound last, after initPopup has assigned the confirm and cancel
			// buttons they attach to.
			bindPopupListeners();
			break;
		case R.id.ll_scrolltiqiutime_basicinformation:
			popupView = inflater.inflate(R.layout.popupwindow_camera_needhelp,
					null);
			initPopup();
			ScreenInfo screenInfo2 = new ScreenInfo(this);
			wheelPicker = new WheelMain(popupView,  1);
			wheelPicker.screenheight = screenInfo2.getHeight();
			wheelPicker.initDateTimePicker(year, month, pickerHour, day,
					pickerMinute, pickerSecond);
			if (popupWindow != null) {
				popupWindow.showAtLocation((View) findViewById(R.id.ll_scrolltiqiutime_basicinformation), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			pickerType = "tiqiutime";
			bindPopupListeners();
			break;
		case R.id.btn_save_basic:
			submit();
			break;

		}

	}

	/**
	 * Writes the edited fields back to LocalUserInfo. An empty nickname first becomes "自己", but a
	 * later line writes nickname again with its raw value. The avatar is stored as picPath when a
	 * photo was picked, and as the existing avatarUrl otherwise. The activity then finishes and
	 * starts a new copy of itself, and that copy's initView reads the stored values again.
	 */
	final void saveUserInfo() {
		if (TextUtils.isEmpty(nickname)) {
			LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG, "自己");
		} else {
			LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG, nickname);
		}
		LocalUserInfo.getInstance().setUserInfo(Constant.TOUXIANGURL, picPath != null ? picPath : avatarUrl);
		LocalUserInfo.getInstance().setUserInfo(Constant.SEX, gender);
		LocalUserInfo.getInstance().setUserInfo(Constant.TRUENAME, trueName);
		LocalUserInfo.getInstance().setUserInfo(Constant.CHUSHENGDATE,
				birthday);
		LocalUserInfo.getInstance().setUserInfo(Constant.TIQIUTIME, tiqiuTime);
		LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG, nickname);
		LocalUserInfo.getInstance().setUserInfo(Constant.JIAXIANG,
				hometown);
		LocalUserInfo.getInstance().setUserInfo(Constant.SHANCHANGWZ, skills);
		LocalUserInfo.getInstance().setUserInfo(Constant.NOWADDRESS,
				nowAddress);
		LocalUserInfo.getInstance().setUserInfo(Constant.MASTERFOOT,
				masterFoot);
		context.finish();
		startActivity(new Intent(context, RegistDetailMessageActivity.class));
	}

	/**
	 * 初始化 弹出框内容
	 */

	protected void initPopup() {
		popupConfirmButton = (Button) popupView
				.findViewById(R.id.btn_popup_confirm_camera_help);
		popupCancelButton = (Button) popupView
				.findViewById(R.id.btn_popup_rework_camera_help);
		// The popup spans the full width and is as tall as its content.
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.update();
		// Setting a background drawable, even one with no bitmap, together with outside-touchable
		// lets a touch outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * ----初始化日期
	 */
	void initDate() {
		// Takes today's date as the picker's starting point.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date();
		calendar.setTime(date);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}

	// 日期选择绑定监听事件
	protected void bindPopupListeners() {// 日期选择框确认
		popupConfirmButton.setOnClickListener(new DatePickConfirmListener2(
				this));
		popupCancelButton.setOnClickListener(new DialogDismissListener2(
				this));
	}

	public void initData() {
		hometownEdit.setText(hometownDisplay);
		nowAddressEdit.setText(nowAddress);
		phoneView.setText(phone);
		nicknameView.setText(nickname);
		trueNameEdit.setText(trueName);
		birthdayView.setText(birthday);
		tiqiuTimeView.setText(tiqiuTime);
		// Maps "1", "2" and "3" to the labels 队长, 领队 and 队员. Any other value leaves the view's
		// text unchanged.
		if (teamPosition.equals("1")) {
			teamPositionView.setText("队长");
		} else if (teamPosition.equals("2")) {
			teamPositionView.setText("领队");
		} else if (teamPosition.equals("3")) {
			teamPositionView.setText("队员");
		}
		skillEdit.setText(skills);
		ImageLoader.getInstance()
				.displayImage(avatarUrl, avatarView, ImageOptions.getOptions());
		// Only "1" checks the male button. Any other value, including null, checks the female
		// button.
		if ("1".equals(gender)) {
			maleButton.setChecked(true);
		} else {
			femaleButton.setChecked(true);
		}
		// Only "0" checks the not-master button. "1", any other value and null all check the
		// master button.
		if ("0".equals(masterFoot)) {
			notMasterButton.setChecked(true);
		} else if ("1".equals(masterFoot)) {
			masterButton.setChecked(true);
		} else {
			masterButton.setChecked(true);
		}

	}

	public Handler handler = new RegistDetailMessageHandler(this);

	public void submit() {
		// The dialog is shown before the nickname check. The empty-nickname branch must dismiss
		// it, or it would stay on screen.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("修改个人资料");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// The nickname is taken from the on-screen view at submit time, replacing the value loaded
		// in initView.
		nickname = nicknameView.getText().toString().trim();
		if (TextUtils.isEmpty(nickname)) {
			progressDialog.dismiss();
			Toast.makeText(this, "亲，请起一个网名吧！！", Toast.LENGTH_SHORT).show();
		} else {
			// Only a non-empty nickname starts the update task. The task is given this activity so
			// it can read the fields and use the handler.
			new UpdateUserInfoTask(this).start();
		}

	}

}
