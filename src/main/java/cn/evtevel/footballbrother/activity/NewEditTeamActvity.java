/*
 * Edits an existing team. onLoad reads the group id from the launching intent and loads the
 * matching TeamGroup. onCreateSuccessedView then inflates the form, binds its views, fills them
 * from that team and wires every row to onClick. fillTeamInfo reads teamGroup, so onLoad must have
 * run first. Rows open option dialogs, a wheel date popup, the photo picker or the city loader.
 * Picked values live in shared fields (the index fields, picPath, teamCity and teamArea), which
 * submitTeam checks before queuing CreateTeamTask on the thread pool.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.SelectableStringAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 编辑球队资料
 *
 */
public class NewEditTeamActvity extends BaseActivity implements OnClickListener {

	private LinearLayout titleBar;

	private RelativeLayout backLayout;

	private TextView saveText;

	private EditText nameEdit;

	private RelativeLayout avatarLayout;

	private ImageView flagImage;

	private RelativeLayout typeLayout;

	private TextView tipView;
	/**
	 * Shown value of the type choice; it is left package-visible, like the other unmodified
	 * fields, so helper listener classes in this package can reach it.
	 */
	TextView typeText;

	private RelativeLayout dateLayout;

	TextView foundDateText;

	private RelativeLayout submitLayout;

	TextView cityText;

	private EditText descEdit;

	private Dialog loadingDialog;

	/**
	 * Request code sent with the photo picker; onActivityResult only accepts results that carry
	 * it.
	 */
	private static final int PHOTO_REQUEST = 3;

	public static final int MSG_EDIT = 99;

	Activity activity;
	protected static final int DEFAULT_INDEX = 0;
	private View popupView;
	PopupWindow popupWindow;
	private Button cancelButton;
	private Button confirmButton;

	/**
	 * initDate fills year, month (0-based, from Calendar.MONTH) and dayOfMonth; the date wheel is
	 * seeded from these fields.
	 */
	private int year;
	private int month;
	private int dayOfMonth;
	private int hour;
	private int minute;
	private int second;

	private int wheelType = 3;

	private View rootView;
	private RelativeLayout recruitLayout;
	TextView recruitText;
	private RelativeLayout skillLayout;
	TextView skillText;
	private TextView avgAgeText;

	/**
	 * typeIndex and skillIndex are 1-based, with 0 meaning unset; recruitIndex is 0-based, with -1
	 * meaning unset. submitTeam rejects typeIndex 0.
	 */
	int skillIndex = 0;
	int recruitIndex = -1;
	int typeIndex = 0;
	SelectableStringAdapter choiceAdapter;
	private ArrayList<String> skillList;
	private ArrayList<String> typeList;
	private ArrayList<String> recruitList;
	private TextView labelView;
	private TextView hintView;
	/**
	 * Starts at "1" but fillTeamInfo overwrites it with the team's isrecruit value, which may be
	 * null or empty.
	 */
	private String recruitFlagValue = "1";
	private String bannerFlagValue = "1";
	private TextView subHintView;

	/**
	 * Path or URL of the team flag. It is static, so every instance of this activity shares it and
	 * it outlives the screen. It holds the team's flagurl after filling, or the local path from
	 * the photo picker.
	 */
	public static String picPath = null;
	private TeamGroup teamGroup;
	String easeGroupId;
	File picFile;
	String tempPath;
	String teamName;
	String teamFlag;
	String teamTypeCode;
	String foundDate;
	String teamDesc;
	/**
	 * Stays null until a city is picked; submitTeam then falls back to the team's own tcity and
	 * tarea codes.
	 */
	String recruitCode;
	String teamCity;
	String teamArea;
	CreatTeamCityBean cityBean;
	private String cityArea;
	Handler messageHandler = new TeamEditHandler(this);
	
	// 弹出选项对话框
	private void showOptionDialog(final List<String> dataList, final String type) {
		// A fresh adapter is built on every call, so the preselection comes only from the index
		// fields below, not from an earlier dialog.
		choiceAdapter = new SelectableStringAdapter(activity, dataList);
		final Dialog dialog = new Dialog(activity, R.style.dialog_font_globalTheme);
		View view = null;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = View.inflate(activity, R.layout.dialog_option, null);
		TextView titleView = (TextView) view.findViewById(R.id.option_title);
		GridView gridView = (GridView) view.findViewById(R.id.opt_gv);
		Button cancelButton = (Button) view.findViewById(R.id.opt_cancel);
		Button confirmButton = (Button) view.findViewById(R.id.opt_confirm);

		// An unrecognised type key leaves the title as the layout provides it.
		if ("type".equals(type)) {
			titleView.setText("球队类型");
		} else if ("skill".equals(type)) {
			titleView.setText("球队实力");
		} else if ("recruit".equals(type)) {
			titleView.setText("招募类型");
		}

		gridView.setVisibility(View.VISIBLE);
		gridView.setAdapter(choiceAdapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Indices are turned into adapter positions. For example, typeIndex 2 ("校园") selects
		// position 1, while recruitIndex 0 selects position 0 directly.
		if ("type".equals(type)) {
			if (typeIndex != 0) {
				choiceAdapter.setSelectedPosition(typeIndex - 1);
				choiceAdapter.notifyDataSetChanged();
			}
		} else if ("skill".equals(type)) {
			if (skillIndex != 0) {
				choiceAdapter.setSelectedPosition(skillIndex - 1);
				choiceAdapter.notifyDataSetChanged();
			}
		} else if ("recruit".equals(type)) {
			if (recruitIndex != -1) {
				choiceAdapter.setSelectedPosition(recruitIndex);
				choiceAdapter.notifyDataSetChanged();
			}
		}

		// Item taps and the confirm button go to listener objects that receive this activity and
		// the type key. Confirm also receives the list and the dialog.
		gridView.setOnItemClickListener(new OptionItemClickListener(this, type));

		confirmButton.setOnClickListener(new OptionConfirmListener(this, type, dataList, dialog));

		cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));

		dialog.setContentView(view);
		dialog.show();

	}

	// 绑定控件
	private void bindViews() {
		initTitleBar();
		nameEdit = (EditText) rootView.findViewById(R.id.team_name_value);
		avatarLayout = (RelativeLayout) rootView.findViewById(R.id.team_flag_layout);
		flagImage = (ImageView) rootView.findViewById(R.id.team_flag_url);
		typeLayout = (RelativeLayout) rootView.findViewById(R.id.edit_team_type_layout);
		typeText = (TextView) rootView.findViewById(R.id.tv_team_type);
		dateLayout = (RelativeLayout) rootView.findViewById(R.id.team_found_date_layout);
		foundDateText = (TextView) rootView.findViewById(R.id.team_found_date_value);
		submitLayout = (RelativeLayout) rootView.findViewById(R.id.team_city_layout);
		cityText = (TextView) rootView.findViewById(R.id.team_city_value);
		descEdit = (EditText) rootView.findViewById(R.id.team_desc_value);

		tipView = (TextView) rootView.findViewById(R.id.team_name_tip);
		tipView.setVisibility(View.GONE);

		// 招募类型
		recruitLayout = (RelativeLayout) rootView.findViewById(R.id.team_recruit_layout);
		recruitText = (TextView) rootView.findViewById(R.id.team_recruit_value);
		// 球队实力
		skillLayout = (RelativeLayout) rootView.findViewById(R.id.team_skill_layout);
		skillText = (TextView) rootView.findViewById(R.id.team_skill_value);
		// 球队平均年龄
		avgAgeText = (TextView) rootView.findViewById(R.id.team_avg_age);

	}

	// 填充数据
	private void fillTeamInfo() {
		// List order is significant because the stored codes index into it. The team's skill "3",
		// for example, shows skillList.get(2), "战无不胜".
		typeList = new ArrayList<String>();
		typeList.add("社会");
		typeList.add("校园");

		skillList = new ArrayList<String>();
		skillList.add("初来乍到");
		skillList.add("出类拔萃");
		skillList.add("战无不胜");
		skillList.add("圈内大咖");

		recruitList = new ArrayList<String>();
		recruitList.add("不招募");
		recruitList.add("需要招募");

		nameEdit.setText(teamGroup.tname);

		if (!TextUtils.isEmpty(teamGroup.avgAge)) {
			avgAgeText.setText(teamGroup.avgAge);
		}

		if (!TextUtils.isEmpty(teamGroup.skill)) {
			// skill must be a numeric string from 1 to 4. A non-number throws
			// NumberFormatException, and a number outside that range makes get throw.
			skillIndex = Integer.valueOf(teamGroup.skill);
			skillText.setText(skillList.get(skillIndex - 1));
		}

		ImageLoader.getInstance().displayImage(teamGroup.flagurl, flagImage, ImageOptions.getDefaultOptions());
		if (!TextUtils.isEmpty(teamGroup.teamtype)) {
			typeIndex = Integer.valueOf(teamGroup.teamtype);
			typeText.setText(typeList.get(typeIndex - 1));
		}
		// fdate takes precedence; founddate is shown only when fdate is null.
		if (teamGroup.fdate == null) {
			foundDateText.setText(teamGroup.founddate);
		} else {
			foundDateText.setText(teamGroup.fdate);
		}

		// Seeding picPath with the existing flag URL lets a save pass the badge check without
		// picking a new photo.
		picPath = teamGroup.flagurl;

		// 初始化招募类型
		recruitFlagValue = teamGroup.isrecruit;

		// isrecruit is 0-based: "0" shows 不招募 and "1" shows 需要招募.
		if (!TextUtils.isEmpty(teamGroup.isrecruit)) {
			recruitIndex = Integer.valueOf(teamGroup.isrecruit);
			recruitText.setText(recruitList.get(recruitIndex));
		}

		// With both names, the text is "city  area" (two spaces). With only a city, it is the city
		// alone. With no city, cityText is not touched.
		if (!TextUtils.isEmpty(teamGroup.areaname) && !TextUtils.isEmpty(teamGroup.cityname)) {
			cityText.setText(new StringBuilder(teamGroup.cityname).append("  ").append(teamGroup.areaname).toString());
		} else if (TextUtils.isEmpty(teamGroup.areaname) && !TextUtils.isEmpty(teamGroup.cityname)){
			cityText.setText(teamGroup.cityname);
		}

		if (!TextUtils.isEmpty(teamGroup.teamdesc)) {
			descEdit.setText(teamGroup.teamdesc);
		}

		LogUtils.v("编辑页面显示的图片地址" + picPath);

	}

	// 初始化标题栏
	private void initTitleBar() {
		// Looks views up in rootView, so the layout must be inflated before this runs.
		titleBar = (LinearLayout) rootView.findViewById(R.id.title_bar_include);
		titleBar.setVisibility(View.VISIBLE);
		backLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
		TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
		ImageButton rightArrow = (ImageButton) rootView.findViewById(R.id.right_btn);
		rightArrow.setVisibility(View.GONE);
		saveText = (TextView) rootView.findViewById(R.id.save);
		titleText.setText("编辑球队");
		saveText.setVisibility(View.VISIBLE);
		saveText.setText("保存");
		saveText.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	/**
	 * Each of these rows is dispatched by its view id in onClick.
	 */
	private void bindClickListeners() {
		avatarLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		recruitLayout.setOnClickListener(this);
		skillLayout.setOnClickListener(this);
	}

	// 点击成立地点后启动线程
	private void startUpload() {
		new CityLoadThread(this).start();
	}

	// 提交信息
	private void submitTeam() {

		// The form values are copied into fields before validation, so they are already set when
		// CreateTeamTask is queued.
		teamName = nameEdit.getText().toString().trim();
		teamDesc = descEdit.getText().toString().trim();
		foundDate = foundDateText.getText().toString().trim();
		// City and area codes are the ones picked, else the team's own, not read from cityText. The
		// displayed text is only tested for emptiness.
		teamCity = teamCity != null ? teamCity : teamGroup.tcity;
		teamArea = teamArea != null ? teamArea : teamGroup.tarea;
		cityArea = cityText.getText().toString().trim();

		// Checks run in order: name, badge path, team type, then city text. The first failure
		// launches MyAlertDialog with its message and stops there. Description, date, skill and
		// recruit are not checked.
		if (TextUtils.isEmpty(teamName)) {
			Intent intent1 = new Intent(activity, MyAlertDialog.class);
			intent1.putExtra("msg", "请输入队名");
			startActivity(intent1);
		} else if (TextUtils.isEmpty(picPath)) {
			Intent intent2 = new Intent(activity, MyAlertDialog.class);
			intent2.putExtra("msg", "请选择队徽");
			startActivity(intent2);
		} else if (typeIndex == 0) {
			Intent intent3 = new Intent(activity, MyAlertDialog.class);
			intent3.putExtra("msg", "请选择球队类型");
			startActivity(intent3);
		} else if (TextUtils.isEmpty(cityArea)) {
			Intent intent4 = new Intent(activity, MyAlertDialog.class);
			intent4.putExtra("msg", "请选择成立地点");
			startActivity(intent4);
		} else {
			// CreateTeamTask receives this activity and runs on the shared pool, off the UI
			// thread.
			ThreadPoolHolder.getThreadPool().execute(new CreateTeamTask(this));
		}

	}

	void initDate() {
		// Current date in a China-locale calendar; month is 0-based, so March gives 2.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date myDate = new Date();
		calendar.setTime(myDate);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DATE);
	}


	/**
	 * Uses popupView, so onClick must inflate it before this is called.
	 */
	protected void initPopupWindow() {

		cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
		confirmButton = (Button) popupView.findViewById(R.id.btn_confirm);

		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.update();
		// A background drawable, here an empty BitmapDrawable, is set together with
		// outside-touchable so that touches outside the popup can dismiss it.
		Bitmap bitmap = null;
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * 绑定监听器
	 */
	protected void bindPopupListeners() {
		// The buttons come from initPopupWindow, so it must run first.
		cancelButton.setOnClickListener(new DialogCancelListener(this));
		confirmButton.setOnClickListener(new DatePickConfirmListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A successful result is expected to carry an Intent with the "photo_path" extra. The new
		// path replaces picPath and is shown in the flag image.
		if (requestCode == PHOTO_REQUEST && resultCode == RESULT_OK) {
			picPath = data.getStringExtra("photo_path");
			LogUtils.v("图片路径：---" + picPath);
			KJBitmap.create().display(flagImage, picPath);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.rl:
			activity.finish();
			break;
		case R.id.save:
			submitTeam();
			break;
		case R.id.team_flag_layout:
			startActivityForResult(new Intent(activity, SelectedPhotoActivity.class), PHOTO_REQUEST);
			break;
		case R.id.edit_team_type_layout:
			LogUtils.v("点击球队类型");
			showOptionDialog(typeList, "type");
			break;
		case R.id.team_found_date_layout:
			LogUtils.v("点击创建时间");
			// Each tap inflates a new popup view and window, and builds a new wheel seeded from
			// the stored date fields.
			popupView = ViewUtils.inflate(R.layout.fragment_picktime);
			initPopupWindow();
			ScreenInfo screenInfo = new ScreenInfo(NewEditTeamActvity.this);

			wheelPicker = new WheelMain(popupView, wheelType);
			wheelPicker.screenheight = screenInfo.getHeight();
			wheelPicker.initDateTimePicker(year, month, hour, dayOfMonth, minute, second);
			if (popupWindow != null) {
				// The popup is placed at the bottom centre of the window, using the date row as
				// the anchor view.
				popupWindow.showAtLocation((View) findViewById(R.id.team_found_date_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			bindPopupListeners();
			break;
		case R.id.team_city_layout:
			startUpload();

			break;
		case R.id.team_recruit_layout:
			showOptionDialog(recruitList, "recruit");
			break;
		case R.id.team_skill_layout:
			showOptionDialog(skillList, "skill");
			break;
		default:
			break;
		}
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// Always reports success, even when no TeamGroup matches the id.
		activity = this;

		Intent intent = getIntent();
		easeGroupId = intent.getStringExtra(Constant.EASEGROUPID);
		LogUtils.v("easegroupid:---" + easeGroupId);
		teamGroup = TeamGroupUtils.getTeamGroup(this, easeGroupId);

		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	WheelMain wheelPicker;

	@Override
	public View onCreateSuccessedView() {
		// bindViews must precede fillTeamInfo, which writes into those views. initDate sets the
		// wheel's start date.
		rootView = ViewUtils.inflate(R.layout.activity_edit_team);
		bindViews();
		initDate();
		fillTeamInfo();
		bindClickListeners();
		return rootView;
	}

}
