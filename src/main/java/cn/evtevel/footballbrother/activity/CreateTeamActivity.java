/*
 * Builds and submits a new team from a form seeded with city and region data that onLoad fetches,
 * since initViews reads cityBean. City and area are picked from a popup list, and captain, leader
 * and members come back from GroupPickContactsActivity through onActivityResult. The submit button
 * validates the input, stores the form values in fields, shows a progress dialog and starts
 * CreateTeamSubmitRunnable on a new thread. saveToLocol then reads those same fields to build a
 * TeamGroup, saves it through TeamGroupDao, dismisses the dialog, opens the group chat and
 * finishes, so submit has to run before it.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean.CityList;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean.ReginList;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.activity.GroupPickContactsActivity;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.protocol.CreatTeamCityProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 创建球队
 */
public class CreateTeamActivity extends BaseActivity implements View.OnClickListener {
	protected static final String TAG = "CreateTeamActivity";
	private RelativeLayout backLayout;
	private TextView titleText;

	/**
	 * Request code for the member picker; the captain and leader pickers reuse the same activity
	 * with the literal codes 102 and 103, which onActivityResult tells apart.
	 */
	protected static final int REQUEST_PICK_MEMBERS = 101;
	PopupWindow popupWindow;
	private RelativeLayout cityLayout;
	private static final int REQUEST_PHOTO = 3;
	private TextView memberCountText;
	private TextView captainText;
	private TextView leaderText;
	RelativeLayout areaLayout;
	private LinearLayout memberLayout;
	private LinearLayout captainLayout;
	private LinearLayout leaderLayout;
	private RadioButton teamTypeButton1;
	private RadioButton teamTypeButton2;
	private RadioButton recruitNoButton;
	private RadioButton recruitYesButton;

	private List<SpinnerOption> areaOptions;
	private List<SpinnerOption> teamTypeOptions;
	private EditText addrEdit;
	EditText descEdit;
	List<String> memberList;
	String leaderId;
	String captainId;
	File picFile;
	private Vibrator vibrator;
	private ImageView photoView;
	private EditText nameEdit;
	TextView cityText;
	TextView areaText;
	private Button submitButton;
	private ImageButton photoButton;
	CreatTeamCityBean cityBean;
	private List<String> cityNames;
	private List<String> areaNames;
	private List<String> typeNames;
	private List<String> leaderNames;
	List<ReginList> areaList;
	/**
	 * Static, so the value outlives the instance; onCreateSuccessedView resets picPath to null so
	 * a new form does not show a previous photo path.
	 */
	public static String picName;
	public static String picPath = null;
	private ArrayAdapter<String> cityAdapter;
	private ArrayAdapter<String> areaAdapter;
	private ArrayAdapter<String> typeAdapter;
	private List<SpinnerOption> cityOptions;
	private KJBitmap bitmapLoader;
	String cityId;
	String areaId;

	String teamName;
	String description;
	String isRecruit;
	String teamType;
	String teamAddr;
	private String pendingName = "";
	private String pendingAddr = "";
	private String pendingDesc = "";
	/**
	 * Stays null until the first member pick, which onActivityResult treats as a previous count of
	 * zero.
	 */
	private String[] memberIds = null;
	private String uploadedPicUrl = "";
	private TextWatcher descWatcher = new CreateTeamDescriptionWatcher(this);

	public Handler handler = new CreateTeamMessageHandler(this);
	private View rootView;
	/**
	 * Added to location[1] to give the popup's vertical offset, so the list opens below the tapped
	 * row rather than over it.
	 */
	int spinnerHeight;
	private TextView nickText;
	private User currentUser;
	/**
	 * Set to 1 once a captain or leader has been picked; in the code shown the two counters are
	 * only read by the debug print in saveToLocol.
	 */
	private int captainSelected = 0;
	private int leaderSelected = 0;
	private int previousMemberCount = 0;
	ProgressDialog progressDialog;
	String groupId;
	CreateTeamActivity thisActivity;
	/**
	 * Popup window显示的位置参数
	 */
	int[] location;

	@Override
	public ResultState onLoad() {
		// Fetches the cities for the stored current city id, falling back to "000" when none is
		// saved, with a long cache time. Any exception maps to STATE_ERROR and a null result to
		// STATE_EMPTY, so success always leaves cityBean non-null.
		try {
			SharedPreferences preferences = ViewUtils.getPreferences();
			String cityid = preferences.getString("myCurrentCityId", "000");
			CreatTeamCityProtocol protocol = new CreatTeamCityProtocol(cityid);
			cityBean = (CreatTeamCityBean) protocol
					.getData(Constant.CACHE_TIME_LONG);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		if (cityBean == null) {
			return ResultState.STATE_EMPTY;
		}
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		thisActivity = this;
		// The static picPath is cleared here, before any photo result can set it again.
		picPath = null;
		rootView = ViewUtils.inflate(R.layout.layout_create_team);

		nickText = (TextView) rootView.findViewById(R.id.create_team_nick);
		nickText.setText(LocalUserInfo.getInstance().getUserInfo(
				Constant.NICHENG));// 发布人昵称
		bitmapLoader = KJBitmap.create();
		memberList = new ArrayList<String>();
		initViews();
		bindListeners();

		return rootView;
	}

	private void bindListeners() {
		photoButton.setOnClickListener(new CreateTeamPhotoClickListener(this));

		backLayout.setOnClickListener(new CreateTeamCloseClickListener(this));

	}

	/**
	 * Shows dataList in a PopupWindow as wide as the display and as tall as the
	 * list_spn_area2count dimension, anchored at TOP|RIGHT. Taps go to
	 * CreateTeamCitySelectListener with the type tag, which is "type1" for cities and "type2" for
	 * areas. The y offset is location[1] + spinnerHeight, and location starts as zeros when
	 * initViews creates it.
	 */
	private void showSpinner(View parent, List<SpinnerOption> dataList,
			String type) {
		// 1、inflate the resource
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.layout_sp_popup, null);

		// 2.设置一个选项显示的ListView
		ListView lv = (ListView) root.findViewById(R.id.layout_sp_list_view);
		final ArrayAdapter<SpinnerOption> adapter = new ArrayAdapter<SpinnerOption>(
				this, R.layout.simple_sp_list_item2, dataList);// 列表内容区域的布局
		lv.setAdapter(adapter);
		lv.setItemsCanFocus(false);
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv.setOnItemClickListener(new CreateTeamCitySelectListener(this, type));

		// 3. 设置Popupwindow的样式
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		float mheight = getResources()
				.getDimension(R.dimen.list_spn_area2count);
		int height = (int) mheight;
		popupWindow = new PopupWindow(root, width, height);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.pop));
		// Focusable, so the popup receives touches and key events while it is shown.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.update();

		// 4. 显示在界面上
		LogUtils.v("locations[1]+spinnerHeight==" + location[1] + "==="
				+ spinnerHeight);
		popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 0, location[1]
				+ spinnerHeight);

	}

	/**
	 * Finds the form views, wires the click listeners and defaults the selection to the first city
	 * and that city's first region. The first city and its region list must each hold at least one
	 * entry, because get(0) on an empty list throws IndexOutOfBoundsException.
	 */
	private void initViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_lay);
		titleText = (TextView) rootView.findViewById(R.id.top_title_text);
		titleText.setText("创建球队");

		cityLayout = (RelativeLayout) rootView
				.findViewById(R.id.create_team_city_lay);
		areaLayout = (RelativeLayout) rootView
				.findViewById(R.id.create_team_area_lay);
		cityLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);

		cityText = (TextView) rootView.findViewById(R.id.create_team_city);// 城市
		areaText = (TextView) rootView.findViewById(R.id.create_team_area);// 区县
		location = new int[2];
		// The global-layout callback on the area row runs after measurement, when the row's
		// on-screen position exists to be read.
		areaLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new CreateTeamLayoutListener(this));

		List<CityList> list1 = cityBean.data;
		cityOptions = new ArrayList<SpinnerOption>();
		for (int i = 0; i < list1.size(); i++) {// 城市
			SpinnerOption spOpt1 = new SpinnerOption(list1.get(i).city_id,
					list1.get(i).city_name);
			cityOptions.add(spOpt1);
		}
		cityId = list1.get(0).city_id;
		cityText.setText(list1.get(0).city_name);// 默认第一个城市
		// The area popup builds its options from areaList at each click, so areaList decides which
		// regions are offered.
		areaList = cityBean.data.get(0).regins;
		areaId = areaList.get(0).id;
		areaText.setText(areaList.get(0).data);// 区县，默认第一个

		cityNames = new ArrayList<String>();
		areaNames = new ArrayList<String>();
		typeNames = new ArrayList<String>();
		leaderNames = new ArrayList<String>();

		photoButton = (ImageButton) rootView
				.findViewById(R.id.create_team_photo_button);
		photoView = (ImageView) rootView.findViewById(R.id.create_team_photo);
		nameEdit = (EditText) rootView.findViewById(R.id.create_team_name);
		nameEdit.requestFocus();
		addrEdit = (EditText) rootView.findViewById(R.id.create_team_addr);// 地址
		submitButton = (Button) rootView.findViewById(R.id.create_team_submit);
		memberLayout = (LinearLayout) rootView
				.findViewById(R.id.create_team_member_layout);
		captainLayout = (LinearLayout) rootView
				.findViewById(R.id.create_team_captain_layout);
		leaderLayout = (LinearLayout) rootView
				.findViewById(R.id.create_team_leader_layout);
		descEdit = (EditText) rootView.findViewById(R.id.create_team_desc);// 球队简介
		descEdit.addTextChangedListener(descWatcher);

		recruitYesButton = (RadioButton) rootView.findViewById(R.id.yes);
		recruitNoButton = (RadioButton) rootView.findViewById(R.id.no);
		teamTypeButton2 = (RadioButton) rootView.findViewById(R.id.type2);
		teamTypeButton1 = (RadioButton) rootView.findViewById(R.id.type1);

		memberCountText = (TextView) rootView
				.findViewById(R.id.create_team_memnber_count);// 球队人员
		captainText = (TextView) rootView.findViewById(R.id.create_team_captain);// 队长
		leaderText = (TextView) rootView.findViewById(R.id.create_team_leader);// 领队

		memberLayout.setOnClickListener(this);
		captainLayout.setOnClickListener(this);
		leaderLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Each branch requires RESULT_OK; a cancelled picker leaves the earlier selection
		// untouched.
		if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO) {

			picPath = intent.getStringExtra("photo_path");
			bitmapLoader.display(photoView, picPath);
		} else if (resultCode == RESULT_OK
				&& requestCode == 102) {
			// 获取要设置为队长的username
			String[] strings = intent.getStringArrayExtra("newmembers");

			// Only a single pick is accepted: ["a","b"] shows the alert and [] shows the toast,
			// with captainId unchanged in both cases. For one pick, the id is taken from the
			// "userid" extra, not from the array.
			if (strings.length > 1) {
				Intent toDialog = new Intent(this, MyAlertDialog.class)
						.putExtra("msg", "只能选一位队长！");
				startActivity(toDialog);
			} else {
				if (strings.length == 0) {
					Toast.makeText(this, "你没有选队长", Toast.LENGTH_SHORT).show();
				} else {
					captainId = intent.getStringExtra("userid");
					captainSelected = 1;
					captainText.setText(ChatSessionUtils.getUser(thisActivity,
							captainId).getNick());
				}
			}
		} else if (resultCode == RESULT_OK
				&& requestCode == 103) {
			// 获取要设置为领队的username
			String[] strings = intent.getStringArrayExtra("newmembers");

			// Same rule as for the captain: exactly one pick sets leaderId from "userid" and shows
			// that user's nick.
			if (strings.length > 1) {
				Intent toDialog = new Intent(this, MyAlertDialog.class)
						.putExtra("msg", "只能选一位领队！");
				startActivity(toDialog);
			} else {
				if (strings.length == 0) {
					Toast.makeText(this, "你没有选领队", Toast.LENGTH_SHORT).show();
				} else {
					leaderSelected = 1;
					leaderId = intent.getStringExtra("userid");
					leaderText.setText(ChatSessionUtils.getUser(thisActivity,
							leaderId).getNick());
				}
			}
		} else if (resultCode == RESULT_OK
				&& requestCode == REQUEST_PICK_MEMBERS) {

			// The prior selection's size is saved before the new array replaces the whole list.
			// Example: picking 3 members and then 5 leaves previousMemberCount = 3 and shows "5人".
			previousMemberCount = memberIds == null ? 0 : memberIds.length;
			memberIds = intent.getStringArrayExtra("newmembers");
			memberList = new ArrayList<String>(Arrays.asList(memberIds));
			memberCountText.setText(memberIds.length + "人");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.create_team_city_lay:
			showSpinner(v, cityOptions, "type1");
			break;
		case R.id.create_team_area_lay:
			// The options are rebuilt from the current areaList on every click rather than cached.
			List<SpinnerOption> areaOptions = new ArrayList<SpinnerOption>();
			SpinnerOption spOpt2;
			for (int i = 0; i < areaList.size(); i++) {
				spOpt2 = new SpinnerOption(areaList.get(i).id, areaList.get(i).data);
				areaOptions.add(spOpt2);
			}
			showSpinner(v, areaOptions, "type2");
			break;
		case R.id.create_team_captain_layout:

			startActivityForResult(new Intent(this, GroupPickContactsActivity.class),
					102);
			break;
		case R.id.create_team_leader_layout:
			startActivityForResult(new Intent(this, GroupPickContactsActivity.class),
					103);
			break;
		case R.id.create_team_member_layout:
			startActivityForResult(new Intent(this, GroupPickContactsActivity.class),
					REQUEST_PICK_MEMBERS);
			break;
		case R.id.create_team_submit:
			teamName = nameEdit.getText().toString().trim();
			teamAddr = addrEdit.getText().toString().trim();

			// The name is checked first and the captain second; each failure opens MyAlertDialog
			// and breaks out before the dialog or thread start, so nothing is submitted.
			if (TextUtils.isEmpty(teamName)) {
				Intent toDialog = new Intent(this, MyAlertDialog.class)
						.putExtra("msg", ViewUtils.getString(R.string.team_name_not_none));
				startActivity(toDialog);
				break;
			}
			if (TextUtils.isEmpty(captainId)) {
				Intent toDialog = new Intent(this, MyAlertDialog.class)
						.putExtra("msg", "请选择队长");
				startActivity(toDialog);
				break;
			}

			// A leader is optional: a null or empty leaderId becomes the literal "", which
			// saveToLocol tests for.
			if (TextUtils.isEmpty(leaderId)) {
				leaderId = "";
			} 

			// Encoded as strings: recruit is "1" or "0", and the type is "2" only when type2 is
			// checked, otherwise "1".
			isRecruit = recruitYesButton.isChecked() ? "1" : "0";
			teamType = teamTypeButton2.isChecked() ? "2" : "1";
			description = descEdit.getText().toString();

			String st1 = getResources().getString(R.string.request_submit_data);
			getResources().getString(R.string.request_submit_exit);
			// Shown before the background thread starts and dismissed in saveToLocol; touches
			// outside the dialog do not cancel it.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(st1);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// Runs the submit work on its own thread so the UI thread is not blocked.
			new Thread(new CreateTeamSubmitRunnable(this)).start();
			break;
		}
	}
	
	

	/**
	 * 创建成功后保存到数据库
	 */
	public void saveToLocol(String foundDate, String emGroupId,
			String teamId, String picUrlString) {
		// Needs captainId, teamName, isRecruit and teamType to have been set by the submit click
		// first. Unset optional fields go in as empty strings.
		groupId = emGroupId;
	
		TeamGroup newGroup = new TeamGroup();
		newGroup.setID(teamId);
		newGroup.setEasegroupid(emGroupId);// 自己本地，为环信id
		// The area and city setters receive the selected ids, not the display names.
		newGroup.setAreaname(areaId);
		newGroup.setCaptainid(captainId);
		newGroup.setCaptainname(ChatSessionUtils
				.getUser(thisActivity, captainId).getNick());
		newGroup.setCityname(cityId);
		newGroup.setCreator(LocalUserInfo.getInstance().getUserInfo(
				Constant.ID));// 创建人是自己
		newGroup.setCreatorname(LocalUserInfo.getInstance().getUserInfo(
				Constant.NICHENG));
		newGroup.setCreatorphone(LocalUserInfo.getInstance().getUserInfo(
				Constant.SHOUJI));
		newGroup.setFlagurl(picUrlString);
		newGroup.setFounddate(foundDate);
		newGroup.setIflive("1");
		newGroup.setProvinceid("");
		newGroup.setTeamaddr(addrEdit.getText().toString());
		newGroup.setTeamdesc(descEdit.getText().toString());
		newGroup.setTeamleaderid(leaderId);
		// A reference comparison that matches the "" literal assigned at submit when no leader was
		// picked; any other value looks up the leader's nick.
		if (leaderId == "") {
			newGroup.setTeamleadername("");
		} else {
			newGroup.setTeamleadername(ChatSessionUtils
					.getUser(thisActivity, leaderId).getNick());
		}
		newGroup.setTlevel("");
		newGroup.setTname(teamName);
		newGroup.setIsrecruit(isRecruit);
		newGroup.setTeamtype(teamType);

		// The three ints are joined as text, so 1, 0 and 3 print as "103".
		System.out.println("创建球队人数===" + captainSelected
				+ leaderSelected + previousMemberCount);
		new TeamGroupDao(thisActivity).saveTeamGroup(newGroup);

		// Dismisses the dialog shown at submit. The chat is then opened with chatType 2 and the
		// new group's id and name, and this form is finished.
		progressDialog.dismiss();

		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("chatType", 2);
		intent.putExtra("groupId", emGroupId);
		intent.putExtra("groupName", teamName);
		startActivity(intent);

		finish();
	}

}
