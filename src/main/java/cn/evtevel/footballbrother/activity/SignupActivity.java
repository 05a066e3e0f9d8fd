/*
 * Shows the competition sign-up form. onCreate sets up a fixed header and clears the content
 * container, then starts SignupTeamGroupSyncThread. loadView creates SignupLoadingPage and posts
 * message 90 to SignupResultHandler; the onLoad and onCreateSuccessedView hooks here only return
 * null. initView needs signUpInfo, and currentUserId when teams exist, to be set before it runs;
 * it formats the competition details and fills the team spinner with the teams the current user
 * captains. Listener and thread classes take this activity and use its package-visible fields,
 * such as selectedTeamId, pendingTeamId, signUpInfo and progressDialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.SignUpInformation;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.protocol.SignUpInformationProtocol;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.baidu.navisdk.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SignupActivity extends BaseActivity {

	View rootView;
	private LinearLayout headerLayout;
	private RelativeLayout backLayout;
	private TextView titleText;
	private TextView backText;
	FrameLayout contentContainer;
	private TextView compNameView;
	private TextView typeView;
	private TextView timeView;
	private TextView feeView;
	private TextView depositView;
	Button signUpButton;
	CheckBox agreeCheckBox;
	EditText contactEdit;
	EditText remarkEdit;
	String competitionName;
	String timeRange;
	String applyFee;
	String depositAmount;
	String applyDescription;
	String depositDescription;
	SignUpInformationProtocol signUpRequest;
	Intent launchIntent;
	ProgressDialog progressDialog;
	private List<TeamGroup> myTeams;
	private Spinner teamSpinner;
	String selectedTeamId;
	String currentUserId;
	String pendingTeamId;
	private String gameTypeName;
	String placeTypeCode;
	SignUpInformation signUpInfo;
	/**
	 * Created at field initialisation because loadView posts to it during onCreate.
	 */
	public Handler handler = new SignupResultHandler(this);

	/**
	 * 初始化事件
	 */
	public void initEvent() {
		agreeCheckBox.setOnClickListener(new AgreeCheckClickListener(this));
		// The dialog is created before the submit listener is attached, so the submit path always
		// finds a non-null progressDialog.
		progressDialog = new ProgressDialog(this);
		signUpButton.setOnClickListener(new SubmitSignupClickListener(this));
	}

	public void initView() {
		compNameView = (TextView) rootView.findViewById(R.id.signup_comp_name);
		typeView = (TextView) rootView.findViewById(R.id.signup_type);
		timeView = (TextView) rootView.findViewById(R.id.signup_time);
		signUpButton = (Button) rootView.findViewById(R.id.signup_btn_submit);
		feeView = (TextView) rootView.findViewById(R.id.signup_fee);
		depositView = (TextView) rootView.findViewById(R.id.signup_deposit);
		agreeCheckBox = (CheckBox) rootView.findViewById(R.id.signup_agree);
		contactEdit = (EditText) rootView.findViewById(R.id.signup_contact);
		remarkEdit = (EditText) rootView.findViewById(R.id.signup_remark);
		teamSpinner = (Spinner) rootView.findViewById(R.id.signup_spinner);

		// With no data, every field shows the "无" placeholder and the competition fields stay
		// unset.
		if (signUpInfo.data != null) {
			competitionName = signUpInfo.data.compeName;
			compNameView.setText(competitionName);

			placeTypeCode = signUpInfo.data.placeType;
			// Maps the place type code to a label: "5", "7" and "11" each get their own label, and
			// any other value, including null, becomes "暂定". The literal is on the left of equals,
			// so a null code is safe.
			if ("5".equals(placeTypeCode)) {
				gameTypeName = "五人制联赛";
			} else if ("7".equals(placeTypeCode)) {
				gameTypeName = "七人制联赛";
			} else if ("11".equals(placeTypeCode)) {
				gameTypeName = "十一人制联赛";
			} else {
				gameTypeName = "暂定";
			}
			typeView.setText(gameTypeName);

			// 分割出比赛开始结束时间的字符串
			if (StringUtils.isNotEmpty(signUpInfo.data.gameBeginTime)) {
				signUpInfo.data.gameBeginTime = signUpInfo.data.gameBeginTime
						.substring(0, 10);
			}

			if (StringUtils.isNotEmpty(signUpInfo.data.gameEndTime)) {
				signUpInfo.data.gameEndTime = signUpInfo.data.gameEndTime
						.substring(0, 10);
			}
			timeRange = "时间:" + signUpInfo.data.gameBeginTime + "至"
					+ signUpInfo.data.gameEndTime;
			timeView.setText(timeRange);

			// The raw fee, deposit and description strings are kept in fields for use outside this
			// method; only the fee and deposit are shown here.
			applyFee = signUpInfo.data.applyCharge;
			depositAmount = signUpInfo.data.deposit;
			applyDescription = signUpInfo.data.applyDesc;
			depositDescription = signUpInfo.data.depositDesc;
			feeView.setText("报名费:" + applyFee);
			depositView.setText("保证金:" + depositAmount);
		} else {
			compNameView.setText("无");
			typeView.setText("球场：无");
			timeView.setText("时间:无");
			feeView.setText("报名费:无");
			depositView.setText("保证金:无");
		}
		// Runs in both branches, so the team choice is offered even when the competition data is
		// missing.
		loadTeamSpinner();
	}

	private void loadTeamSpinner() {
		myTeams = TeamGroupUtils.getTeamGroups(this);
		// With no teams, the spinner gets no adapter and no listener, so selectedTeamId is not set
		// from here.
		if (myTeams != null && myTeams.size() > 0) {
			ArrayList<SpinnerOption> list = new ArrayList<SpinnerOption>();
			for (int i = 0; i < myTeams.size(); i++) {

				// Keeps only teams whose captain id equals currentUserId. For example, if the user
				// captains the second of three teams, the list holds one option.
				if (currentUserId.equals(myTeams.get(i).getCaptainid())) {
					list.add(new SpinnerOption(myTeams.get(i).getID(), myTeams
							.get(i).getTname()));
				}
			}
			// ArrayAdapter shows each SpinnerOption through its toString.
			ArrayAdapter<?> adapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, list);
			adapter.setDropDownViewResource(R.layout.spinner_team_select_item);

			// 绑定 Adapter到控件
			teamSpinner.setAdapter(adapter);
			// The listener receives the same list, so it can map a selected position back to its
			// SpinnerOption.
			teamSpinner
					.setOnItemSelectedListener(new SpinnerItemSelectListener(
							this, list));
		}
	}

	/**
	 * 加载异步数据
	 */
	void loadDataInBackground() {
		// Runs at the same time as the loading page that loadView creates right after it.
		SignupTeamGroupSyncThread asyncLoadTeamData = new SignupTeamGroupSyncThread(
				this);
		asyncLoadTeamData.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_signup);

		headerLayout = (LinearLayout) findViewById(R.id.signup_header_layout);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("我要参赛");
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backText = (TextView) findViewById(R.id.back_text);
		backText.setText("返回");

		backLayout.setOnClickListener(new CloseClickListener2(this));

		backText.setOnClickListener(new CloseClickListener2(this));

		contentContainer = (FrameLayout) findViewById(R.id.content_container);

		// Cleared before loading starts, so no earlier content stays in the container.
		contentContainer.removeAllViews();
		loadDataInBackground();
		loadView();
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return null;
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	public void loadView() {
		// loadingPage is the field inherited from BaseActivity; it is assigned before message 90
		// is posted to the handler.
		loadingPage = new SignupLoadingPage(this, this);
		handler.sendEmptyMessage(90);
	}
}
