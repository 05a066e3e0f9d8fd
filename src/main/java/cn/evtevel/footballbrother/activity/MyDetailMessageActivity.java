/*
 * Lets the user edit the locally stored profile. onCreate runs initView, which finds the widgets
 * and loads each stored value from the LocalUserInfo singleton into fields. It then runs initData,
 * which copies those fields into the form, and initCurrentDate, which records today's date for the
 * date pickers. Tapping the birthday or play-time row opens a new wheel picker in a bottom popup,
 * and tapping the avatar row starts SelectedPhotoActivity and shows the returned file. submit
 * checks the nickname before starting a background update, and saveAndFinish writes the fields
 * back, returns the nickname and avatar URL to the caller and closes the screen.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.protocol.UpdateUserInfoProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyDetailMessageActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Request code that onActivityResult uses to recognise the photo picker's result.
	 */
	private static final int REQUEST_PHOTO = 3;
	/**
	 * Static, so the chosen file path outlives this instance. It is set here from the "photo_path"
	 * extra of the picker's result.
	 */
	public static String picPath = null;
	public static String picName;
	/**
	 * Mode handed to every WheelMain built for the two date rows.
	 */
	private int wheelMode = 3;
	/**
	 * year, month and day are filled by initCurrentDate, and month keeps Calendar's zero-based
	 * numbering. The picker is seeded from these fields, not from the stored dates.
	 */
	private int year, month, day, hour, minute, second;
	private Button submitButton;
	private ImageButton backButton;
	private LinearLayout avatarLayout;
	private LinearLayout birthdayLayout;
	private LinearLayout tiqiuTimeLayout;
	private LinearLayout photoLayout;
	/** 头像 */
	private CircleImageView avatarView;
	/** 性别布局 */
	private RadioGroup sexGroup;
	RadioButton maleRadio;
	private RadioButton femaleRadio;
	RadioButton leftFootRadio;
	private RadioButton rightFootRadio;
	private String hometownText;

	EditText trueNameEdit;
	EditText hometownEdit;
	EditText addressEdit;
	EditText addressInput;
	private TextView nicknameText;
	private TextView phoneText;
	TextView birthText;
	TextView tiqiuText;
	/**
	 * Both dates start as the stored values and are written back unchanged by saveAndFinish.
	 */
	String birthDate;
	String tiqiuDate;
	/**
	 * Re-inflated on every date-row tap, so the popup and its cancel and confirm buttons always
	 * belong to the picker currently on screen.
	 */
	private View pickerView;
	private Button cancelButton;
	private Button confirmButton;
	LayoutInflater inflater;
	WheelMain wheelMain;
	PopupWindow popupWindow;
	private MyDetailMessageActivity activityInstance;

	private RelativeLayout backLayout;
	private TextView titleView;
	ProgressDialog progressDialog;

    /**
     * Built when the activity object is constructed, before onCreate runs, and given this
     * instance.
     */
    public Handler handler = new DetailMessageHandler(MyDetailMessageActivity.this);

	/**
	 * Writes the edited fields to LocalUserInfo under the same Constant keys that initView reads,
	 * so reopening the screen shows the new values. imgUrl replaces the stored avatar URL. The
	 * launching intent is then returned with RESULT_OK, a MyAlertDialog activity shows the success
	 * message, and this screen finishes.
	 */
	void saveAndFinish(String imgUrl) {
		LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG, nickname);
		LocalUserInfo.getInstance().setUserInfo(Constant.TOUXIANGURL, imgUrl);
		LocalUserInfo.getInstance().setUserInfo(Constant.SEX, sex);
		LocalUserInfo.getInstance().getUserInfo(Constant.SEX);
		LocalUserInfo.getInstance().setUserInfo(Constant.TRUENAME, trueName2);
		LocalUserInfo.getInstance().setUserInfo(Constant.CHUSHENGDATE,
				birthDate);
		LocalUserInfo.getInstance().setUserInfo(Constant.TIQIUTIME, tiqiuDate);
		LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG, nickname);
		LocalUserInfo.getInstance().setUserInfo(Constant.JIAXIANG, hometown);
		LocalUserInfo.getInstance().setUserInfo(Constant.SHANCHANGWZ,
				goodPosition);
		LocalUserInfo.getInstance().setUserInfo(Constant.NOWADDRESS,
				currentAddress);
		LocalUserInfo.getInstance().setUserInfo(Constant.MASTERFOOT, masterFoot);
		// Reusing getIntent() as the result keeps any extras the caller passed in and adds
		// "nicheng" and "touxiangurl" to them.
		Intent mIntent = getIntent();
		mIntent.putExtra("nicheng", nickname);
		mIntent.putExtra("touxiangurl", imgUrl);
		setResult(RESULT_OK, mIntent);
		Intent intent = new Intent(activityInstance, MyAlertDialog.class);
		intent.putExtra("msg", "修改成功");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled photo pick leaves the avatar and picPath
		// unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_PHOTO:
				picPath = data.getStringExtra("photo_path");
				String UriPath = Scheme.FILE.wrap(picPath);
				ImageLoader.getInstance().displayImage(UriPath, avatarView,
						ImageOptions.getDisplayOptions());
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.avatarLayout:
			Intent intent = new Intent(this, SelectedPhotoActivity.class);
			startActivityForResult(intent, REQUEST_PHOTO);
			break;

		case R.id.backLayout:
			finish();
			break;

		case R.id.submitButton:
			submit();
			break;

		// Order matters here. The view is inflated first, initPopupWindow then finds its buttons
		// and wraps it, and the popup is shown. initPopupListeners comes last because it attaches
		// to the buttons found by initPopupWindow.
		case R.id.birthdayLayout:
			pickerView = inflater.inflate(R.layout.item_wheelmain, null);
			initPopupWindow();
			ScreenInfo screenInfo1 = new ScreenInfo(MyDetailMessageActivity.this);
			wheelMain = new WheelMain(pickerView, wheelMode);
			wheelMain.screenheight = screenInfo1.getHeight();
			wheelMain.initDateTimePicker(year, month, hour, day, minute, second);
			if (popupWindow != null) {
				popupWindow.showAtLocation(
						(View) findViewById(R.id.birthdayLayout),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			// Records which row opened the picker. It is set before any confirm tap can be
			// handled, because taps arrive on the same UI thread after this method returns.
			pickerType = "birthday";
			initPopupListeners();
			break;

		case R.id.tiqiuTimeLayout:
			pickerView = inflater.inflate(R.layout.item_wheelmain, null);
			initPopupWindow();
			ScreenInfo screenInfo2 = new ScreenInfo(MyDetailMessageActivity.this);
			wheelMain = new WheelMain(pickerView, wheelMode);
			wheelMain.screenheight = screenInfo2.getHeight();
			wheelMain.initDateTimePicker(year, month, hour, day, minute, second);
			if (popupWindow != null) {
				popupWindow.showAtLocation((View) findViewById(R.id.tiqiuTimeLayout),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			pickerType = "tiqiutime";
			initPopupListeners();
			break;

		}
	}

	/**
	 * Holds "birthday" or "tiqiutime" for the picker last opened, and stays null until a date row
	 * is tapped.
	 */
	String pickerType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_message);
		activityInstance = this;
		// initView must come before initData, because initData uses both the widgets and the
		// stored values that initView loads.
		initView();
		initData();
		initCurrentDate();
	}

	/**
	 * Needs pickerView already inflated, because both buttons are looked up inside it. The popup
	 * is full width and as tall as its content, and it is focusable and outside-touchable. The
	 * non-null background lets touches outside the popup and the back key dismiss it on older
	 * Android versions.
	 */
	protected void initPopupWindow() {
		cancelButton = (Button) pickerView.findViewById(R.id.cancelView);
		confirmButton = (Button) pickerView.findViewById(R.id.confirmView);
		popupWindow = new PopupWindow(pickerView,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.setOutsideTouchable(true);
	}

	void initCurrentDate() {
		// Calendar.DATE is the day of the month, and MONTH is zero-based, so a day in March gives
		// month 2.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date();
		calendar.setTime(date);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DATE);
	}

	/**
	 * Both listeners receive this activity. Call this only after initPopupWindow, or the button
	 * fields may be null or belong to an earlier picker.
	 */
	protected void initPopupListeners() {
		cancelButton.setOnClickListener(new DismissDialogListener(this));
		confirmButton.setOnClickListener(new DateSelectClickListener(this));
	}

	/**
	 * Sex "1" checks female, "0" checks male and "2" clears both. Any other value, including null,
	 * leaves the radios as the layout set them. For the master foot, "0" checks left, and every
	 * other value, including null, checks right.
	 */
	public void initData() {
		hometownEdit.setText(hometownText);
		addressInput.setText(currentAddress);
		phoneText.setText(phone);
		nicknameText.setText(nickname);
		trueNameEdit.setText(trueName2);
		birthText.setText(birthDate);
		tiqiuText.setText(tiqiuDate);
		addressEdit.setText(goodPosition);

		ImageLoader.getInstance().displayImage(avatarUrl, avatarView,
				ImageOptions.getDisplayOptions());
		if ("1".equals(sex)) {
			femaleRadio.setChecked(true);
		} else if ("0".equals(sex)) {
			maleRadio.setChecked(true);
		} else if ("2".equals(sex)) {
			femaleRadio.setChecked(false);
			maleRadio.setChecked(false);
		}
		if ("0".equals(masterFoot)) {
			leftFootRadio.setChecked(true);
		} else if ("1".equals(masterFoot)) {
			rightFootRadio.setChecked(true);
		} else {
			rightFootRadio.setChecked(true);
		}
	}

	public void initEvent() {
	}

	/**
	 * Registers this activity as the click listener for the five tappable views and reads every
	 * stored profile value. The fields it fills must be set before initData displays them.
	 */
	public void initView() {
		inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// 获取标题名称
		titleView = (TextView) findViewById(R.id.titleView);
		// 设置标题名称
		titleView.setText(R.string.updateinformation);

		// 获取头像布局
		avatarLayout = (LinearLayout) findViewById(R.id.avatarLayout);
		// 获取头像
		avatarView = (CircleImageView) findViewById(R.id.avatarView);

		// 获取性别的选项
		sexGroup = (RadioGroup) findViewById(R.id.sexGroup);
		// 获取返回键 布局
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		// 获取生日布局
		birthdayLayout = (LinearLayout) findViewById(R.id.birthdayLayout);

		tiqiuTimeLayout = (LinearLayout) findViewById(R.id.tiqiuTimeLayout);
		// 获取地址文本框
		addressInput = (EditText) findViewById(R.id.addressInput);
		birthText = (TextView) findViewById(R.id.birthText);
		tiqiuText = (TextView) findViewById(R.id.tiqiuText);

		photoLayout = (LinearLayout) findViewById(R.id.photoLayout);
		trueNameEdit = (EditText) findViewById(R.id.trueNameEdit);
		hometownEdit = (EditText) findViewById(R.id.hometownEdit);
		addressEdit = (EditText) findViewById(R.id.addressEdit);
		phoneText = (TextView) findViewById(R.id.phoneText);
		nicknameText = (TextView) findViewById(R.id.nicknameText);

		maleRadio = (RadioButton) findViewById(R.id.maleRadio);
		femaleRadio = (RadioButton) findViewById(R.id.femaleRadio);

		// 获取擅长的脚
		leftFootRadio = (RadioButton) findViewById(R.id.leftFootRadio);
		rightFootRadio = (RadioButton) findViewById(R.id.rightFootRadio);

		submitButton = (Button) findViewById(R.id.submitButton);

		birthdayLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		tiqiuTimeLayout.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// 用本地的用户的数据填充
		nickname = LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG);
		trueName2 = LocalUserInfo.getInstance().getUserInfo(Constant.TRUENAME);
		avatarUrl = LocalUserInfo.getInstance().getUserInfo(
				Constant.TOUXIANGURL);
		hometownText = LocalUserInfo.getInstance().getUserInfo(Constant.JIAXIANG);
		currentAddress = LocalUserInfo.getInstance().getUserInfo(
				Constant.NOWADDRESS);
		goodPosition = LocalUserInfo.getInstance().getUserInfo(
				Constant.SHANCHANGWZ);
		phone = LocalUserInfo.getInstance().getUserInfo(Constant.SHOUJI);
		sex = LocalUserInfo.getInstance().getUserInfo(Constant.SEX);
		masterFoot = LocalUserInfo.getInstance().getUserInfo(
				Constant.MASTERFOOT);
		birthDate = LocalUserInfo.getInstance().getUserInfo(Constant.CHUSHENGDATE);
		tiqiuDate = LocalUserInfo.getInstance().getUserInfo(Constant.TIQIUTIME);
	}

	/**
	 * Profile values shared by initView (loading), initData (display), submit (nickname) and
	 * saveAndFinish (saving).
	 */
	String nickname;
	private String avatarUrl;
	String trueName2;
	String hometown;
	String goodPosition;
	String currentAddress;
	String phone;
	String sex;
	String masterFoot;

	/**
	 * The screen's content is set with setContentView in onCreate, not through this hook.
	 */
	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return null;
	}

	/** 修改提交 */
	public void submit() {
		// The progress dialog appears before validation and cannot be dismissed by an outside
		// touch. If the nickname is empty, the dialog is dismissed and a toast asks for a
		// nickname. Otherwise an UpdateUserInfoThread is started with this activity.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("修改个人资料");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// Trimming makes a nickname of only spaces count as empty. The value comes from
		// nicknameText, a TextView, so it is the stored nickname shown by initData.
		nickname = nicknameText.getText().toString().trim();
		if (TextUtils.isEmpty(nickname)) {
			progressDialog.dismiss();
			Toast.makeText(this, "亲，请起一个网名吧！！", Toast.LENGTH_SHORT).show();
		} else {
			new UpdateUserInfoThread(this).start();
		}
	}

	private UpdateUserInfo updateInfo;
	private UpdateUserInfoProtocol userProtocol;
}
