/*
 * Shows one team as an editable form (mode "1") or a read-only card (mode "2" or "0"). onLoad
 * fetches the team through TeamProtocol once into teamGroup; onCreateSuccessedView inflates the
 * layout for the mode and fills it from teamGroup. In edit mode, taps open choice dialogs, a date
 * wheel popup, the photo picker or the city picker, and their helper classes write back into this
 * fragment's package-private fields. saveTeam snapshots the form and passes the fragment to
 * CreateTeamTask on the thread pool, while TeamInfoHandler takes the city data and the save
 * response.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.SelectedPhotoActivity;
import cn.evtevel.footballbrother.adapter.SelectableStringAdapter;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*****
 * 修改球队 Fragment
 * 
 *****/

public class EditTeamFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Sent by CityLoadThread once city data exists and handled by TeamInfoHandler, which opens the
	 * city picker.
	 */
	protected static final int MSG_CITY_LOADED = 0;
	/**
	 * Matched in onActivityResult to pick up the photo path returned by SelectedPhotoActivity.
	 */
	private static final int REQUEST_CODE_PHOTO = 3;
	/**
	 * Same value as the literal 99 that TeamInfoHandler switches on for the save response.
	 */
	private static final int MSG_SAVE_RESULT = 99;

	/**
	 * Filled by onLoad; initViews and bindTeamInfo read it directly, so it must be set before
	 * onCreateSuccessedView runs.
	 */
	private TeamGroup teamGroup;

	/**
	 * "1" selects the edit layout, "2" or "0" the read-only layout; initViews and bindTeamInfo do
	 * nothing for other values.
	 */
	private String mode;

	/**
	 * Used by TeamInfoHandler to find the local team record to update after a successful save.
	 */
	String teamId;

	private TeamBean teamBean;
	/**
	 * Overwritten from teamGroup.teamtype in edit mode; "1" shows 社会 and any other value, null
	 * included, shows 校园.
	 */
	private String teamType = "1";
	/**
	 * Overwritten from teamGroup.isrecruit in edit mode; only "0" means not recruiting.
	 */
	private String recruitCode = "1";
	/**
	 * Key sent to TeamProtocol when onLoad fetches the team.
	 */
	private String teamKey;
	private LayoutInflater inflater;
	/**
	 * year, month and dayOfMonth come from initCalendar, with month 0-based (March is 2); hour,
	 * minute and second are not assigned in this class, so the picker gets 0 for them.
	 */
	private int year, month, dayOfMonth, hour, minute, second;
	PopupWindow popupWindow;
	private Button cancelButton;
	private Button confirmButton;
	/**
	 * Passed to WheelMain as its second constructor argument.
	 */
	private int visibleItems = 3;
	WheelMain timePicker;
	private View pickerView;
	/**
	 * Stored 1-based so it equals the skill code: 0 means nothing chosen, and skill "3" maps to
	 * skillOptions.get(2), 战无不胜.
	 */
	int skillIndex = 0; //实力索引
	/**
	 * 1-based like skillIndex: 1 is 社会, 2 is 校园, 0 means nothing chosen.
	 */
	int typeIndex = 0;	//类型 索引
	/**
	 * Unlike the other two, 0-based: 0 is 不招募, 1 is 需要招募, and -1 means nothing chosen.
	 */
	int recruitIndex = -1; //招募 索引

	/**
	 * Written by CityLoadThread on its worker thread; the same object then travels to the handler
	 * inside the message.
	 */
	CreatTeamCityBean cityData; //城市信息

	/**
	 * Created with the fragment, so it is bound to the Looper of the thread that constructs the
	 * fragment; it receives the city-loaded and save-result messages.
	 */
	Handler handler = new TeamInfoHandler(EditTeamFragment.this);
	// 更新数据
	String saveResponse;
	private View rootView;

	//控件
	private LinearLayout hiddenLayout;
	private EditText nameEdit;
	private ImageView logoImage;
	private EditText descEdit;
	private RelativeLayout logoLayout;
	private RelativeLayout typeLayout;
	private RelativeLayout skillLayout;
	private RelativeLayout dateLayout;
	private RelativeLayout addressLayout;
	TextView typeText;
	TextView dateText;
	TextView addressText;
	private RelativeLayout recruitLayout;
	TextView recruitText;
	TextView skillText;
	private TextView submitText;
	private TextView avgAgeText;

	private LinearLayout containerLayout;
	private TextView nameView;
	private TextView creatorText;
	private TextView captainText;
	private TextView avgAgeView;
	private TextView skillView;
	private TextView foundDateView;
	private TextView teamNumText;
	private TextView descText;

	//初始化 时间选择器
	protected void initPopup() {
		// Requires pickerView to be inflated first, as the date row tap does; each call builds a
		// new PopupWindow around it.
		View popupWinView = pickerView;
		confirmButton = (Button) popupWinView.findViewById(R.id.btn_confirm);
		cancelButton = (Button) popupWinView.findViewById(R.id.btn_cancel);
		popupWindow = new PopupWindow(popupWinView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.update();
		// PopupWindow needs a background drawable, even an empty one, for setOutsideTouchable to
		// dismiss it on outside taps.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		popupWindow.setOutsideTouchable(true);
	}

	//监听
	protected void bindPopupListeners() {
		// Must follow initPopup, because the two buttons are looked up there; the confirm listener
		// writes the chosen time into dateText.
		confirmButton.setOnClickListener(new TimePickConfirmListener(this));
		cancelButton.setOnClickListener(new DialogDismissListener4(this));
	}

	/**
	 * Replaced each time a dialog opens; OptionItemClickListener reaches the open dialog's adapter
	 * through this field.
	 */
	SelectableStringAdapter optionAdapter;
	private ArrayList<String> skillOptions;
	private ArrayList<String> typeOptions;
	private ArrayList<String> recruitOptions;

	//显示对话框列表选择
	private void showOptionDialog(final List<String> options, final String optionType) {
		// options is one of the lists built in bindTeamInfo, so a dialog can only open after that
		// has run.
		optionAdapter = new SelectableStringAdapter(getActivity(), options);

		final Dialog dialog2 = new Dialog(getActivity(), R.style.AlertDialog);
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(getActivity(), R.layout.dialog_team_selectable, null);
		TextView titleView = (TextView) view.findViewById(R.id.tv_title);

		GridView lv = (GridView) view.findViewById(R.id.dl_spinner_lv);
		Button cancelBtn = (Button) view.findViewById(R.id.cancel_bt);
		Button ok_bt = (Button) view.findViewById(R.id.ok_bt);

		if ("type".equals(optionType)) {
			titleView.setText("球队类型");
		} else if ("skill".equals(optionType)) {
			titleView.setText("球队实力");
		} else if ("recruit".equals(optionType)) {
			titleView.setText("招募类型");
		}

		lv.setVisibility(View.VISIBLE);
		lv.setAdapter(optionAdapter);
		lv.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Stored indices become grid positions: type and skill subtract 1 (typeIndex 2 highlights
		// position 1, 校园), recruit is used as is, and the "nothing chosen" value highlights
		// nothing.
		if ("type".equals(optionType)) {
			if (typeIndex != 0) {
				optionAdapter.setSelectedPosition(typeIndex - 1); //设置已经选择项
				optionAdapter.notifyDataSetChanged();
			}
		} else if ("skill".equals(optionType)) {
			if (skillIndex != 0) {
				optionAdapter.setSelectedPosition(skillIndex - 1); //设置已经选择项
				optionAdapter.notifyDataSetChanged();
			}
		} else if ("recruit".equals(optionType)) {
			if (recruitIndex != -1) {
				optionAdapter.setSelectedPosition(recruitIndex); //设置已经选择项
				optionAdapter.notifyDataSetChanged();
			}
		}

		// A tap updates the fragment's index at once; only OK copies it into the label, and cancel
		// just closes.
		lv.setOnItemClickListener(new OptionItemClickListener(this, optionType));

		ok_bt.setOnClickListener(new OptionConfirmListener(this, optionType, options, dialog2));

		cancelBtn.setOnClickListener(new DialogCancelListener2(this, dialog2));
		dialog2.setContentView(view);
		dialog2.show();
	}

	public EditTeamFragment() {
	}

	public EditTeamFragment(String mode, String teamId, String teamKey) {
		this.mode = mode;
		this.teamId = teamId;
		this.teamKey = teamKey;
		// Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
		Bundle args = new Bundle();
		args.putString("mode", mode);
		args.putString("teamId", teamId);
		args.putString("teamKey", teamKey);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mode = getArguments().getString("mode");
		teamId = getArguments().getString("teamId");
		teamKey = getArguments().getString("teamKey");
	}

	@Override
	public void onClick(View v) {

		// Only the edit layout registers this fragment as click listener, so these cases fire only
		// in mode "1".
		switch (v.getId()) {

		//保存
		case R.id.teminfo_save_tv:
			saveTeam();
			break;
		// 选择头像
		case R.id.logo_layout: {
			LogUtils.v("点击头像");
			Intent intent = new Intent(mActivity, SelectedPhotoActivity.class);
			// The chosen path comes back in onActivityResult under REQUEST_CODE_PHOTO.
			startActivityForResult(intent, REQUEST_CODE_PHOTO);
		}
			break;

		// 选择球队类型
		case R.id.type_layout:
			LogUtils.v("点击球队类型");
			showOptionDialog(typeOptions, "type");
			break;

		// 选择实力
		case R.id.skill_layout:
			showOptionDialog(skillOptions, "skill");
			break;

		// 选择招募
		case R.id.recruit_layout:
			LogUtils.v("点击招募类型");
			showOptionDialog(recruitOptions, "recruit");
			break;

		// 所在地址
		case R.id.address_rlayout:
			//选择地址，加载地址数据
			LogUtils.v("点击创建地址");
			// Asynchronous: the picker appears only when TeamInfoHandler gets MSG_CITY_LOADED, and
			// nothing appears if loading yields no data.
			loadCityData(); //加载城市信息
			break;

		// 创建时间
		case R.id.date_layout: {
			LogUtils.v("点击创建时间");
			// Each tap inflates a new picker view and popup, so the wheel starts from the calendar
			// fields rather than the last pick.
			pickerView = (View) inflater.inflate(R.layout.fragment_picktime, null);
			initPopup();
			ScreenInfo screenInfo = new ScreenInfo(mActivity);
			timePicker = new WheelMain(pickerView, visibleItems);
			timePicker.screenheight = screenInfo.getHeight();
			timePicker.initDateTimePicker(year, month, hour, dayOfMonth, minute, second);
			if (popupWindow != null) {
				// Shown at the bottom, centred, anchored on the date row; bindPopupListeners runs
				// afterwards because it needs the buttons found by initPopup.
				popupWindow.showAtLocation((View) mActivity.findViewById(R.id.date_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			bindPopupListeners();
		}
			break;
		}
	}

	//============================== 加载城市信息 进行地址选择 =======================
	// 加载城市信息
	private void loadCityData() {
		// A new thread per tap; quick repeated taps each start their own load.
		new CityLoadThread(this).start();
	}

	//====================================== 保存信息 ================================
	File photoFile; //照片文件
	/**
	 * These fields hold the form values at save time, or as seeded by bindTeamInfo and the
	 * pickers; TeamInfoHandler copies them into the local record after a successful save.
	 */
	String teamName;
	String teamDesc;
	/**
	 * Seeded from teamGroup.tcity in edit mode and replaced by CityPickHandler when a city is
	 * picked.
	 */
	String cityCode; //选择的城市代码
	String cityName;
	/**
	 * Empty string when the picked city has no regions.
	 */
	String areaId; //选择的区域ID
	String areaName;
	/**
	 * Overwritten from dateText in saveTeam, so the value seeded by bindTeamInfo only matters
	 * until then.
	 */
	String foundDate;
	/**
	 * Either the team's logo URL from teamGroup or a local file path from the photo picker;
	 * TeamInfoHandler falls back to it when the server returns no logo.
	 */
	String flagUrl;

	//保存 更改信息
	private void saveTeam() {
		// Values are trimmed, so a name made only of spaces counts as empty.
		teamName = nameEdit.getText().toString().trim();
		teamDesc = descEdit.getText().toString().trim();
		foundDate = dateText.getText().toString().trim();

		if (TextUtils.isEmpty(teamName)){
			// Duration 0 is Toast.LENGTH_SHORT; nothing is sent while the name is empty.
			Toast.makeText(getActivity(), "请输入球队名称", 0).show();
			
		} else {
			// Runs off the main thread on the shared pool; CreateTeamTask receives the fragment
			// and with it the fields set above.
			ThreadPoolHolder.getThreadPool().execute(new CreateTeamTask(this));
		}
	}

	//初始化日历
	void initCalendar() {
		//初始化日历
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// Calendar.DATE is the day of the month and MONTH is 0-based, so 15 March gives month 2
		// and dayOfMonth 15.
		calendar.setTime(new Date());
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DATE);
	}
	//============================= 绑定球队信息 =================================
	String logoUrl; //修改成功返回的logo路径

	//绑定球队信息
	private void bindTeamInfo() {
		LogUtils.v("---------teamInfo---------" + teamGroup.toString());

		//进行 skill tteamtype 都被初始化 + 1；
		// 实力
		if (teamGroup.skill != null) {
			// Stored codes map straight onto the indices: skill "2" gives skillIndex 2, isrecruit
			// "0" gives recruitIndex 0; in read-only modes this is the only place typeIndex and
			// recruitIndex are set.
			skillIndex = Integer.parseInt(teamGroup.skill);
		}
		//球队类型
		if (teamGroup.teamtype != null) {
			typeIndex = Integer.parseInt(teamGroup.teamtype);
		}

		if (teamGroup.isrecruit != null) {
			recruitIndex = Integer.parseInt(teamGroup.isrecruit);
		}

		//初始化选择数据对象 查看或修改
		typeOptions = new ArrayList<String>();
		typeOptions.add("社会");
		typeOptions.add("校园");
		skillOptions = new ArrayList<String>();
		skillOptions.add("初来乍到");
		skillOptions.add("出类拔萃");
		skillOptions.add("战无不胜");
		skillOptions.add("圈内大咖");

		recruitOptions = new ArrayList<String>();
		recruitOptions.add("不招募");
		recruitOptions.add("需要招募");

		//============================ 进行区分 编辑，查看 显示不同 =======================		
		if ("1".equals(mode)) {
			nameEdit.setText(teamGroup.tname);
			ImageLoader.getInstance().displayImage(teamGroup.flagurl, logoImage, ImageOptions.getOptions());
			teamType = teamGroup.teamtype;
			cityCode = teamGroup.tcity;
			areaId = teamGroup.tarea;
			flagUrl = teamGroup.flagurl;
			// fdate wins when present; founddate is only the fallback.
			if (teamGroup.fdate == null) {
				foundDate = teamGroup.founddate;
			} else {
				foundDate = teamGroup.fdate;
			}
			//显示类型
			if ("1".equals(teamType)) {
				typeText.setText("社会");
				typeIndex = 1;
			} else {
				typeText.setText("校园");
				typeIndex = 2;
			}
			recruitCode = teamGroup.isrecruit;
			// "0" gives index 0; any other value, null included, gives 1.
			if ("0".equals(recruitCode)) {
				recruitText.setText("不招募");
				recruitIndex = 0;
			} else {
				recruitText.setText("需要招募");
				recruitIndex = 1;
			}

			if (teamGroup.fdate == null) {
				dateText.setText(teamGroup.founddate);
			} else {
				dateText.setText(teamGroup.fdate); //设置时间
			}

			if (teamGroup.avgAge != null) {
				avgAgeText.setText(teamGroup.avgAge);
			}

			if (teamGroup.skill != null) {
				skillIndex = Integer.valueOf(teamGroup.skill);
				// Example: skill "4" gives skillIndex 4 and the label skillOptions.get(3), 圈内大咖.
				skillText.setText(skillOptions.get(skillIndex - 1));
			}

			// With both names non-empty and both codes non-null the row shows "city  area"; with
			// only the city name it shows the city; otherwise the layout text stays.
			if (!TextUtils.isEmpty(teamGroup.areaname) && !TextUtils.isEmpty(teamGroup.cityname)
					& teamGroup.tcity != null & teamGroup.tarea != null) {
				addressText.setText(teamGroup.cityname + "  " + teamGroup.areaname); //地址
				System.out.println(teamGroup.tcity + "－－－－" + teamGroup.tcity);

			} else if (TextUtils.isEmpty(teamGroup.areaname) && !TextUtils.isEmpty(teamGroup.cityname)) {
				addressText.setText(teamGroup.cityname);
			}
			if (!TextUtils.isEmpty(teamGroup.teamdesc)) {
				descEdit.setText(teamGroup.teamdesc);
			}

		} else if ("2".equals(mode) || "0".equals(mode)) {
			nameView.setText(teamGroup.tname);
			creatorText.setText(teamGroup.creatorname);
			captainText.setText(teamGroup.captainname);
			// In this mode only "2" shows 校园 and any other value shows 社会.
			if ("2".equals(teamGroup.teamtype)) {
				typeText.setText("校园");
			} else {
				typeText.setText("社会");
			}
			if ("0".equals(teamGroup.isrecruit)) {
				recruitText.setText("不招募");
			} else {
				recruitText.setText("需要招募");
			}

			foundDateView.setText(teamGroup.fdate);

			if (teamGroup.avgAge != null) {
				avgAgeView.setText(teamGroup.avgAge);
			}

			if (teamGroup.skill != null) {
				skillIndex = Integer.valueOf(teamGroup.skill);
				skillView.setText(skillOptions.get(skillIndex - 1));
			}
			if (!TextUtils.isEmpty(teamGroup.areaname) && !TextUtils.isEmpty(teamGroup.cityname)) {
				addressText.setText(teamGroup.cityname + "  " + teamGroup.areaname); //地址
			} else if (TextUtils.isEmpty(teamGroup.areaname) && !TextUtils.isEmpty(teamGroup.cityname)) {
				addressText.setText(teamGroup.cityname);
			}
			// teamNum was copied onto teamGroup from the bean in onLoad.
			teamNumText.setText(teamGroup.teamNum);

			if (!TextUtils.isEmpty(teamGroup.teamdesc)) {
				descText.setText(teamGroup.teamdesc);
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled pick keeps the current logo.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_PHOTO:
				String picPath = data.getStringExtra("photo_path");
				this.flagUrl = picPath;
				String url = Scheme.FILE.wrap(flagUrl);
				ImageLoader.getInstance().displayImage(url, logoImage, ImageOptions.getOptions());
				break;
			}
		}
	}

	//============================== 控件初始化 ======================================
	@Override public View onCreateSuccessedView() {
		// Order matters: the inflater serves the date picker later, initViews must create the
		// widgets before bindTeamInfo fills them, and initCalendar only feeds the date picker.
		inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
		bindTeamInfo();

		initCalendar();

		return rootView;
	}
	
	//初始化控件
	private void initViews() {
		// Edit mode: hides the R.id.aa block, wires every row to onClick and seeds the choice
		// indices and names from teamGroup.
		if ("1".equals(mode)) {
			rootView = ViewUtils.inflate(R.layout.teaminfo_edit_layout);
			hiddenLayout = (LinearLayout) rootView.findViewById(R.id.aa);
			hiddenLayout.setVisibility(View.GONE);

			containerLayout = (LinearLayout) rootView.findViewById(R.id.ll_container);

			nameEdit = (EditText) rootView.findViewById(R.id.name_edit);
			avgAgeText = (TextView) rootView.findViewById(R.id.avgage_text);

			logoLayout = (RelativeLayout) rootView.findViewById(R.id.logo_layout);
			logoLayout.setOnClickListener(this);
			logoImage = (ImageView) rootView.findViewById(R.id.iv_team_logo);

			typeLayout = (RelativeLayout) rootView.findViewById(R.id.type_layout);
			typeLayout.setOnClickListener(this);
			typeText = (TextView) rootView.findViewById(R.id.type_text);

			skillLayout = (RelativeLayout) rootView.findViewById(R.id.skill_layout);
			skillLayout.setOnClickListener(this);
			skillText = (TextView) rootView.findViewById(R.id.skill_text);

			dateLayout = (RelativeLayout) rootView.findViewById(R.id.date_layout);
			dateLayout.setOnClickListener(this);
			dateText = (TextView) rootView.findViewById(R.id.date_text);

			addressLayout = (RelativeLayout) rootView.findViewById(R.id.address_rlayout);
			addressLayout.setOnClickListener(this);
			addressText = (TextView) rootView.findViewById(R.id.address_text);

			descEdit = (EditText) rootView.findViewById(R.id.desc_edit);

			recruitLayout = (RelativeLayout) rootView.findViewById(R.id.recruit_layout);
			recruitText = (TextView) rootView.findViewById(R.id.recruit_text);
			recruitLayout.setOnClickListener(this);

			submitText = (TextView) rootView.findViewById(R.id.teminfo_save_tv);
			submitText.setOnClickListener(this);

			// Missing codes fall back to 0; bindTeamInfo, which runs next, sets these indices
			// again.
			if (teamGroup.skill != null) {
				skillIndex = Integer.valueOf(teamGroup.skill);
			} else {
				skillIndex = 0;
			}
			if (teamGroup.teamtype != null) {
				typeIndex = Integer.valueOf(teamGroup.teamtype);
			} else {
				typeIndex = 0;
			}
			if (teamGroup.isrecruit != null) {
				recruitIndex = Integer.valueOf(teamGroup.isrecruit);
			} else {
				recruitIndex = 0;
			}
			// Keeping the saved names means a save without a new city pick still writes the old
			// city and area names locally.
			areaName = teamGroup.areaname;
			cityName = teamGroup.cityname;

		} else if ("2".equals(mode) || "0".equals(mode)) {
			rootView = ViewUtils.inflate(R.layout.fragment_team_info);

			nameView = (TextView) rootView.findViewById(R.id.tv_team_name);//队名
			creatorText = (TextView) rootView.findViewById(R.id.tv_creator_name);
			captainText = (TextView) rootView.findViewById(R.id.tv_capplaion);
			avgAgeView = (TextView) rootView.findViewById(R.id.tv_avg_age);

			typeText = (TextView) rootView.findViewById(R.id.type_text);
			skillView = (TextView) rootView.findViewById(R.id.tv_team_skill);
			recruitText = (TextView) rootView.findViewById(R.id.recruit_text);
			foundDateView = (TextView) rootView.findViewById(R.id.tv_foun_date);
			addressText = (TextView) rootView.findViewById(R.id.address_text);
			teamNumText = (TextView) rootView.findViewById(R.id.tv_team_num);
			descText = (TextView) rootView.findViewById(R.id.tv_desc);
		} 
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// A network type of 0 is treated as offline and shows the error page without any request.
		if (MiscUtils.getNetworkType(getActivity()) == 0) {
			Toast.makeText(getActivity(), "网络连接错误，请检查...", 0).show();
			return LoadingPage.ResultState.STATE_ERROR;
		}

		// The team is fetched only once; later loads reuse teamGroup.
		if (teamGroup == null) {
			try {
				TeamProtocol protocol = new TeamProtocol(teamKey);
				teamBean = protocol.getData(Constant.CACHE_TIME_NO);
			} catch (Exception e) {
				e.printStackTrace();
				return LoadingPage.ResultState.STATE_ERROR;
			}

			if (teamBean != null) {
				// teamNum lives on the bean, so it is copied onto the group that bindTeamInfo
				// reads.
				this.teamGroup = teamBean.team;
				this.teamGroup.teamNum = teamBean.teamNum;
				LogUtils.v("---------teamInfo-----TeamProtocol-----" + teamGroup.toString());
				return LoadingPage.ResultState.STATE_SUCCESSED;
			} else {
				// A null bean shows the empty state rather than the error state.
				return LoadingPage.ResultState.STATE_EMPTY;
			}
		} else {
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}
	}

	

	
}
