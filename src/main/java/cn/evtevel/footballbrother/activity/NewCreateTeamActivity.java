/*
 * Builds the create-team form and collects its fields: typed name and intro, a badge picked
 * through SelectedPhotoActivity, single-choice dialogs for type, skill and recruit, a wheel popup
 * for founding time, and a background city load for the location. onLoad captures the activity and
 * user details. onCreateSuccessedView then inflates the layout and runs initViews,
 * initCurrentDate, initData and initListeners in that order, because initData writes into views
 * that initViews found. Every tap lands in onClick, which opens the matching picker. The save text
 * calls submitTeam, which checks the required fields and posts on the shared thread pool. Helper
 * listener and thread classes are constructed with this activity, which exposes several
 * package-private fields such as typeIndex and typeView.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewCreateTeamActivity extends BaseActivity implements View.OnClickListener{
    private EditText teamNameEdit;
    private RelativeLayout photoLayout;
    private ImageView photoView;
    private RelativeLayout typeLayout;
    TextView typeView;
    private RelativeLayout optionalLayout;
    private View optionalView;
    private RelativeLayout skillLayout;
    TextView skillView;
    private RelativeLayout timeLayout;
    TextView timeView;
    private RelativeLayout locationLayout;
    TextView locationView;
    private EditText introEdit;
    private TextView hiddenView;
    private RelativeLayout recruitLayout;
    TextView recruitView;
    
    private RelativeLayout backLayout;
    private TextView saveButton;
    
    private View rootView;
    
    WheelMain wheelMain;
    private int pickerType = 3;
    private View wheelView;
    /**
     * year, month and day are filled by initCurrentDate. hour, minute and second are never
     * assigned in this class, so they stay 0 when the time picker starts.
     */
    private int year;
    private int month;
    private int hour;
    private int day;
    private int minute;
    private int second;
    PopupWindow popupWindow;
    private Button confirmButton;
    private Button cancelButton;

    Activity activity;
    /**
     * Read when the instance is constructed, falling back to "268" when the preferences hold no
     * current city id.
     */
    String cityId = ViewUtils.getPreferences().getString("myCurrentCityId", "268");
    String userId;
    
    SelectableStringAdapter gridAdapter;
    private Dialog dialog;
    
    private ArrayList<String> typeList;
    private ArrayList<String> skillList;
    private ArrayList<String> recruitList;
    
    String cityName;
    String areaId;
    String areaName;
    String extraString;
    String tempStringE;
    
    CreatTeamCityBean cityBean;
    private String trueName;
    String teamName;
    String photoUri;
    
    String createTime;
    private String foundPlace;
    String intro;
    private String defaultFlag = "1";
    private Intent intent;
    /**
     * typeIndex and skillIndex count from 1, with 0 meaning no choice. recruitIndex is a plain
     * position in recruitList, with -1 meaning no choice. showChoiceDialog relies on this
     * difference when it preselects an item.
     */
    int skillIndex = 0;
    int recruitIndex = -1;
    int typeIndex = 0;
    
    protected static final int DEFAULT_VALUE = 0;
    private static final int REQUEST_CODE_ALT = 100;
    private static final int REQUEST_CODE_SPARE = 99;
    /**
     * This field is static, so the value outlives this instance. initData clears it, so each new
     * screen needs a fresh pick before the badge check in submitTeam passes.
     */
    public static String picPath = null;
    private static final int PHOTO_REQUEST_CODE = 3;
    
    File photoFile;
    
    ProgressDialog progressDialog;
	
	/**
	 * 该方法用于显示一个选项的选择框，里面放置对应的可供选择的内容
	 */
	private void showChoiceDialog(List<String> list, final String choiceType) {
		// A new adapter and dialog are created on every call, replacing gridAdapter each time.
		gridAdapter = new SelectableStringAdapter(activity, list);
		Dialog mDialog = new Dialog(activity, R.style.NoBackGroundDialog);
		// 创建一个新的Dialog并设置进去
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These locals shadow the rootView, cancelButton and confirmButton fields, so the form's
		// root view and the time popup's buttons are not touched.
		View rootView = View.inflate(activity, R.layout.choice_dialog, null);
		TextView title = (TextView) rootView.findViewById(R.id.create_team_typegridview_title);
		GridView gridView = (GridView) rootView.findViewById(R.id.create_team_typegridview);
		Button cancelButton = (Button) rootView.findViewById(R.id.create_team_gridview_btn_cancel);
		Button confirmButton = (Button) rootView.findViewById(R.id.create_team_gridview_btn_confirm);
		
		// 判断用户点击的是哪一个选项
		// 判断用户点击的是球队类型选项
		if ("type".equals(choiceType)) {
			title.setText("球队类型");
		} else if ("skill".equals(choiceType)) {
			title.setText("球队实力");
		} else if ("recruit".equals(choiceType)) {
			title.setText("招募类型");
		}
		
		gridView.setVisibility(View.VISIBLE);
		gridView.setAdapter(gridAdapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		// 如果用户之前已经做过选择，那么选中对应的项
		if ("type".equals(choiceType)) {
			// Subtracts one to get the adapter position. After initData, typeIndex is 1, which
			// selects position 0, 社会. skillIndex works the same way.
			if (typeIndex != 0) {
				gridAdapter.setSelectedPosition(typeIndex-1);
				gridAdapter.notifyDataSetChanged();
			}
		} else if ("skill".equals(choiceType)) {
			if (skillIndex != 0) {
				gridAdapter.setSelectedPosition(skillIndex-1);
				gridAdapter.notifyDataSetChanged();
			}
		} else if ("recruit".equals(choiceType)) {
			// Already a list position: initData's value 1 selects 需要招募 at position 1.
			if (recruitIndex != -1) {
				gridAdapter.setSelectedPosition(recruitIndex);
				gridAdapter.notifyDataSetChanged();
			}
		}
		
		// Both helper listeners receive the choice type. The confirm listener also receives the
		// list and the dialog.
		gridView.setOnItemClickListener(new CreateTeamOptionClickListener(this, choiceType));
		
		confirmButton.setOnClickListener(new CreateTeamOptionConfirmListener(this, choiceType, list, mDialog));
		cancelButton.setOnClickListener(new CreateTeamDialogCancelListener(this, mDialog));
		
		mDialog.setContentView(rootView);
		mDialog.show();
	}
	
	private void initTitleBar() {
		titleLayout = (LinearLayout) rootView.findViewById(R.id.titleLayout);
		titleLayout.setVisibility(View.VISIBLE);
		backLayout = (RelativeLayout) rootView.findViewById(R.id.backLayout);
		TextView titleView = (TextView) rootView.findViewById(R.id.titleView);
		ImageButton actionButton = (ImageButton) rootView.findViewById(R.id.actionButton);
		actionButton.setVisibility(View.GONE);
		saveButton = (TextView) rootView.findViewById(R.id.actionTxt);
		titleView.setText("创建球队");
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		// The save text and the back row both report through onClick, by the ids actionTxt and
		// backLayout.
		saveButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}
	private LinearLayout titleLayout;
	/**
	 * 找到并保存所有控件
	 */
	private void initViews() {
		// 第一步：找到对应的控件
		initTitleBar();
		
		teamNameEdit = (EditText) rootView.findViewById(R.id.create_team_teamname_editview);
		photoLayout = (RelativeLayout) rootView.findViewById(R.id.create_team_choice_photo_relative);
		photoView = (ImageView) rootView.findViewById(R.id.photo_iv);
		typeLayout = (RelativeLayout) rootView.findViewById(R.id.create_team_type_relative_layout);
		typeView = (TextView) rootView.findViewById(R.id.create_team_type_textview);
		optionalLayout = (RelativeLayout) rootView.findViewById(R.id.create_team_optional_relative_layout);
		optionalView = rootView.findViewById(R.id.create_team_optional_textview);
		optionalLayout.setVisibility(View.GONE);
		optionalView.setVisibility(View.GONE);
		skillLayout = (RelativeLayout) rootView.findViewById(R.id.create_team_skill_relative_layout);
		skillView = (TextView) rootView.findViewById(R.id.create_team_skill_textview);
		timeLayout = (RelativeLayout) rootView.findViewById(R.id.create_team_timer_relative_layout);
		timeView = (TextView) rootView.findViewById(R.id.create_team_timer_textview);
		locationLayout = (RelativeLayout) rootView.findViewById(R.id.create_team_location_relative_layout);
		locationView = (TextView) rootView.findViewById(R.id.create_team_location_textview);
		introEdit = (EditText) rootView.findViewById(R.id.create_team_intro_editview);
		hiddenView = (TextView) rootView.findViewById(R.id.create_team_privilege_textview);
		hiddenView.setVisibility(View.GONE);
		recruitLayout = (RelativeLayout) rootView.findViewById(R.id.create_team_recruit_relative_layout);
		recruitView = (TextView) rootView.findViewById(R.id.create_team_recruit_textview);
	}
	
	/**
	 * 初始化相关变量
	 */
	private void initData() {
		picPath = null;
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
		
		// Each default text matches the index set next to it: 社会 is typeList[0] (typeIndex 1),
		// 需要招募 is recruitList[1] (recruitIndex 1), and 初来乍到 is skillList[0] (skillIndex 1).
		typeView.setText("社会");
		typeIndex = 1;
		recruitView.setText("需要招募");
		recruitIndex = 1;
		skillView.setText("初来乍到");
		skillIndex = 1;
	}
	
	/**
	 * 给所需控件添加事件监听
	 */
	private void initListeners() {
		photoLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		skillLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		recruitLayout.setOnClickListener(this);
	}
	
	public Handler handler = new NewCreateTeamHandler(this);
	
	/**
	 * 启动后台线程加载城市数据
	 */
	private void loadCityData() {
		// Every tap on the location row starts a new thread, which is given this activity. There
		// is no check for one already running.
		new CreateTeamCityLoadThread(this).start();
	}

	/** 获得用户所有输入的信息，并且进行必要性验证，如果验证通过，就向服务器发送 */
	private void submitTeam() {
		// Only name, badge, type and place are checked below; time and intro may be empty. The
		// checks run in order, and only the first failure is reported, through MyAlertDialog with
		// the message in the "msg" extra.
		teamName = teamNameEdit.getText().toString().trim();
		createTime = timeView.getText().toString().trim();
		foundPlace = locationView.getText().toString().trim();
		intro = introEdit.getText().toString().trim();
		
		//验证必填选项
		if (TextUtils.isEmpty(teamName)) {
			Intent intent = new Intent(activity, MyAlertDialog.class);
			intent.putExtra("msg","请输入队名");
			startActivity(intent);
		} else if (TextUtils.isEmpty(picPath)) {
			Intent intent = new Intent(activity, MyAlertDialog.class);
			intent.putExtra("msg","请选择队徽");
			startActivity(intent);
		} else if (TextUtils.isEmpty(""+typeIndex)) {
			Intent intent = new Intent(activity, MyAlertDialog.class);
			intent.putExtra("msg","请选择球队类型");
			startActivity(intent);
		} else if (TextUtils.isEmpty(foundPlace)) {
			Intent intent = new Intent(activity, MyAlertDialog.class);
			intent.putExtra("msg","请选择成立地点");
			startActivity(intent);
		} else {
			// Touching outside does not dismiss the progress dialog, and nothing in this class
			// dismisses it.
			progressDialog = ProgressDialog.show(activity, null, "正在保存，请稍后...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			// The post runs on the shared pool and receives this activity, which carries teamName,
			// createTime, foundPlace, intro and the other fields filled in above.
			ThreadPoolHolder.getThreadPool().execute(new CreateTeamPostRunnable(this));
		}
	}

	/**
	 * 获取当前的时间
	 */
	void initCurrentDate() {
		// Calendar.MONTH is zero-based, so March gives month 2. Only year, month and day are set,
		// taken from the device's current date.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date();
		calendar.setTime(date);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DATE);
	}
	
	/**
	 * 初始化时间选框对象
	 */
    protected void initTimePopup() {
        // wheelView must already be inflated. onClick inflates it right before calling this.
        confirmButton = (Button)wheelView.findViewById(R.id.button_confirm);
        cancelButton = (Button)wheelView.findViewById(R.id.button_cancel);
        popupWindow = new PopupWindow(wheelView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // An empty BitmapDrawable background is set so that outside touches and the back key can
        // dismiss this focusable popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
     }
    
    /**
     * 为时间选框的确定按钮和取消按钮设置事件监听
     */
    protected void initTimePopupListeners() {
    	// Both listeners receive this activity. They can only be attached after initTimePopup has
    	// found the buttons, and onClick keeps that order.
    	confirmButton.setOnClickListener(new CreateTeamTimeConfirmListener(this));
    	cancelButton.setOnClickListener(new CreateTeamTimeCancelListener(this));
    }

	/**
	 * 获取用户选择的图片的回调函数
	 */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((resultCode == RESULT_OK) && (requestCode == PHOTO_REQUEST_CODE)) {
			picPath = data.getStringExtra("photo_path");
			photoUri = ImageDownloader.Scheme.FILE.wrap(picPath);
			ImageLoader.getInstance().displayImage(photoUri, photoView, ImageOptions.getDefaultOptions());
		}
	}

	/**
	 * 配置事件监听
	 */
	@Override
	public void onClick(View v) {
		Intent mIntent;
		switch (v.getId()) {
			case R.id.backLayout:
				// 关闭当前的Activity
				activity.finish();
				break;
			case R.id.actionTxt:
				// 验证并提交
				submitTeam();
				break;
			case R.id.create_team_choice_photo_relative:
			{
				mIntent = new Intent(activity, SelectedPhotoActivity.class);
				startActivityForResult(mIntent, PHOTO_REQUEST_CODE);
			}
				break;
			case R.id.create_team_type_relative_layout:
			{
				// 点击了球队类型，弹出一个选择类型对话框供用户进行选择，对话框只支持单选
				LogUtils.v("点击球队类型");
				showChoiceDialog(typeList, "type");
			}
				break;
			case R.id.create_team_skill_relative_layout:
			{
				LogUtils.v("点击球队实力");
				showChoiceDialog(skillList, "skill");
			}
				break;
			case R.id.create_team_timer_relative_layout:
			{
				// 点击了创建时间，弹出一个日期对话框供用户进行选择，对话框只支持单选
				LogUtils.v("点击创建时间");
				
				// 创建时间选框的根视图
				wheelView = ViewUtils.inflate(R.layout.create_team_time_pick);
				// 找到取消按钮和确定按钮的对象
				initTimePopup();
			
				// 得到阅览自动调整大小的时间选框对象
				ScreenInfo screenInfo = new ScreenInfo(this);
				// Each tap builds a new popup and a new WheelMain, passing pickerType unchanged.
				// The picker is sized from the screen height and starts from the date set by
				// initCurrentDate, with hour, minute and second at 0.
				wheelMain = new WheelMain(wheelView, pickerType);
				wheelMain.screenheight = screenInfo.getHeight();
				wheelMain.initDateTimePicker(year, month, hour, day, minute, second);
				// 判断时间选框是否已创建
				 if (popupWindow != null) {
					 // 从底部显示当前PopupWindow
					 popupWindow.showAtLocation((View) this.findViewById(R.id.create_team_timer_relative_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				 }
				// Listeners are attached after the popup is shown, on the buttons of the freshly
				// inflated wheelView.
				initTimePopupListeners();
			}
			break;
			case R.id.create_team_location_relative_layout:
				loadCityData();
				break;
			case R.id.create_team_recruit_relative_layout:
				showChoiceDialog(recruitList, "recruit");
				break;
			default:
				break;
		}
	}
	
	/**
	 * 初始化所有变量
	 */
	@Override
	public View onCreateSuccessedView() {
		// 首先将布局加载出来
		rootView = ViewUtils.inflate(R.layout.create_team_new);
		// 第一步：找到对应的控件
		initViews();
		// 第二步：初始化
		initCurrentDate();
		// 第三步：初始化变量
		initData();
		// 第四步：开启事件监听
		initListeners();
		return rootView;
	}

	/**
	 * 获取缓存数据
	 */
	@Override
	public LoadingPage.ResultState onLoad() {
		// activity is assigned here and is then used for dialogs, intents and finish throughout
		// the class. userId and trueName come from LocalUserInfo under Constant.ID and
		// Constant.TRUENAME. Nothing beyond this local read is loaded, and the result is always
		// success.
		activity = this;
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		trueName = LocalUserInfo.getInstance().getUserInfo(Constant.TRUENAME);
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
}
