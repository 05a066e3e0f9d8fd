/*
 * Shows a team profile and lets a logged-in captain challenge that team. onCreate sets the header
 * and back listener, clears the content container, starts TeamInfoTeamGroupSyncThread, then
 * creates TeamInfoLoadingPage and posts message 90 to TeamInfoHandler. initViews and bindTeamInfo
 * fill the profile from rootView, activityMode and teamBean, which must be set before they run.
 * Tapping the challenge button checks login, gathers the teams the user captains and asks for one
 * in a single-choice dialog. showChallengeDialog collects a message, and startChallenge sends it
 * on SendChallengeThread behind a progress dialog; the helper classes use package fields such as
 * selectedTeamId, pendingName and progressDialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.bean.TeamBean.TeamResult;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队资料页面Activity
 */
public class TeamInformationActivity extends BaseActivity implements
		View.OnClickListener {

	private CircleImageView logoView;
	private TextView nameView;
	private TextView foundDateView;
	private TextView cityView;
	private TextView memberCountView;
	private TextView statsView;
	private TextView recordView;
	private TextView descView;
	private Button challengeButton;
	View rootView;
	private RelativeLayout backLayout;
	private TextView titleText;
	private ImageView photoImageView;
	private ImageView bannerImageView;
	private ImageView iconImageView;
	private TextView typeView;
	TeamProtocol teamProtocol;
	Intent launchIntent;
	String activityMode;
	/**
	 * Set at the start of onCreate and used wherever an Activity context is needed.
	 */
	TeamInformationActivity self;
	private String flagUrl;
	TeamBean teamBean;
	private List<TeamGroup> myTeams;
	/**
	 * teamIdList and teamNameList are filled together, so the same index gives one team's id and
	 * name; the arrays keep that pairing.
	 */
	private List<CharSequence> teamIdList;
	private List<CharSequence> teamNameList;
	CharSequence[] teamIdArray;
	private CharSequence[] teamNameArray;
	String selectedTeamId;
	String currentUserId;
	ProgressDialog progressDialog;
	String pendingName;
	FrameLayout contentContainer;
	public Handler handler = new TeamInfoHandler(this);

	/**
	 * 在后台线程发起挑战
	 * 
	 * @param message
	 *            :比赛留言
	 */
	void startChallenge(String message) {
		// A new dialog is made on each call; touching outside it does not dismiss it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在发起挑战...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		SendChallengeThread sendThread = new SendChallengeThread(this, message);// 异步Thread，发起挑战
		sendThread.start();
	}

	final void initViews() {
		logoView = (CircleImageView) rootView.findViewById(R.id.teinfo_logo);
		nameView = (TextView) rootView.findViewById(R.id.teinfo_name);
		foundDateView = (TextView) rootView.findViewById(R.id.teinfo_date);
		cityView = (TextView) rootView.findViewById(R.id.teinfo_city);
		memberCountView = (TextView) rootView.findViewById(R.id.teinfo_count);
		recordView = (TextView) rootView.findViewById(R.id.teinfo_record);
		descView = (TextView) rootView.findViewById(R.id.teinfo_desc);
		typeView = (TextView) rootView.findViewById(R.id.teinfo_type);

		challengeButton = (Button) rootView.findViewById(R.id.teinfo_button);
		challengeButton.setOnClickListener(this);
		// activityMode must be non-null. Any value other than "challenge" or "fight" leaves the
		// button's visibility as the layout sets it.
		if (activityMode.equals("challenge")) {
			challengeButton.setVisibility(View.VISIBLE);
		} else if (activityMode.equals("fight")) {
			challengeButton.setVisibility(View.GONE);
		}

	}

	private void bindListeners() {
		backLayout.setOnClickListener(new TeamInfoBackClickListener(this));
	}

	/**
	 * 绑定数据
	 */
	final void bindTeamInfo() {
		nameView.setText(teamBean.team.tname);
		foundDateView.setText(teamBean.team.founddate);

		// A team type of "2" is shown as "校园"; any other value, including null, is shown as "社会".
		String teamType = "社会";
		if ("2".equals(teamBean.team.teamtype)) {
			teamType = "校园";
		}
		typeView.setText(teamType);
		cityView.setText(teamBean.team.cityname + "   " + teamBean.team.areaname);
		memberCountView.setText(teamBean.teamNum + "   " + "人");
		descView.setText(teamBean.team.teamdesc);

		List<TeamResult> Teamlist = teamBean.teamResult;
		int winCount = 0;
		int loseCount = 0;
		int equalCount = 0;
		StringBuffer recordStr = new StringBuffer();
		if (Teamlist != null && Teamlist.size() > 0) {
			for (int i = 0; i < Teamlist.size(); i++) {
				TeamResult teamResult = Teamlist.get(i);
				// Each match is counted as a win, loss or draw by comparing the parsed scores. For
				// example, results 3-1, 0-2 and 1-1 give "1胜1平1负".
				if (Integer.valueOf(teamResult.myteamnum) > Integer
						.valueOf(teamResult.oppteamnum)) {
					winCount++;
				}

				if (Integer.valueOf(teamResult.myteamnum) < Integer
						.valueOf(teamResult.oppteamnum)) {
					loseCount++;
				}

				// A draw uses equals because == on Integer objects compares references, which can
				// fail outside the small-value cache.
				if (Integer.valueOf(teamResult.myteamnum).equals(Integer
						.valueOf(teamResult.oppteamnum))) {
					equalCount++;
				}
			}
		}
		recordStr.append(winCount).append("胜")
				.append(equalCount + "平")
				.append(loseCount + "负");
		recordView.setText(recordStr.toString());

		// Kept in a field and loaded into the round logo view with the shared image options.
		flagUrl = teamBean.team.flagurl;
		ImageLoader.getInstance().displayImage(flagUrl, logoView,
				ImageOptions.getOptions());
	}

	private void loadMyTeams() {
		// Re-read on every button tap, so teams from the sync thread are picked up. The arrays are
		// only rebuilt when at least one team is found.
		myTeams = TeamGroupUtils.getTeamGroups(self);
		if (myTeams != null && myTeams.size() > 0) {
			teamNameList = new ArrayList<CharSequence>();
			teamIdList = new ArrayList<CharSequence>();
			for (int i = 0; i < myTeams.size(); i++) {
				// Only teams whose captain id equals currentUserId are offered; currentUserId must
				// be non-null here.
				if (currentUserId.equals(myTeams.get(i).getCaptainid())) {
					teamIdList.add(myTeams.get(i).getID());
					teamNameList.add(myTeams.get(i).getTname());
				}
			}
			teamNameArray = teamNameList
					.toArray(new CharSequence[teamNameList.size()]);
			teamIdArray = teamIdList.toArray(new CharSequence[teamIdList.size()]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
		setContentView(R.layout.activity_team_information);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("战队资料");

		bindListeners();
		contentContainer = (FrameLayout) findViewById(R.id.content_container);

		contentContainer.removeAllViews();
		// The sync thread starts before the loading page is created, so the two run side by side.
		loadTeamData();
		loadView();
	}

	void loadTeamData() {
		TeamInfoTeamGroupSyncThread asyncLoadTeamData = new TeamInfoTeamGroupSyncThread(
				this);
		asyncLoadTeamData.start();
	}

	/**
	 * 显示发起挑战填写信息的dialog
	 */
	void showChallengeDialog() {
		DialogBuilder inputDialog = new DialogBuilder(this);
		inputDialog.setTitle("挑战理由");
		// The confirm listener is given inputDialog itself along with this activity.
		inputDialog.setPositiveButton("确定", new ChallengeMessageConfirmListener(
				this, inputDialog));
		DialogDismissListener3 cancelListener = new DialogDismissListener3(this);
		inputDialog.setNegativeButton("取消", cancelListener);
		// The dialog is editable and pre-filled with a default challenge message.
		inputDialog.setReadOnly(false).create("我的球队实力也不错，希望和你们切磋交流！！！").show();
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return null;
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	/**
	 * 加载自定义加载页面
	 */
	public void loadView() {
		loadingPage = new TeamInfoLoadingPage(this, this);
		handler.sendEmptyMessage(90);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.teinfo_button:
			if (ViewUtils.isLogin()) {
				loadMyTeams();
				// The user has no teams at all.
				if (myTeams.size() <= 0) {
					Intent intent = new Intent(self, MyAlertDialog.class);
					intent.putExtra("msg", "您还没有球队！");
					startActivity(intent);
				} else {
					// The user has teams but captains none of them, so no team can be offered.
					if (teamNameArray.length <= 0) {
						Intent intent = new Intent(self, MyAlertDialog.class);
						intent.putExtra("msg", "球队创建者或队长或领队可以发起挑战！");
						startActivity(intent);
					} else {
						// Preselects the first id to match checked item 0, so confirming without
						// touching the list picks the first team.
						selectedTeamId =  (String) teamIdArray[0];
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, AlertDialog.THEME_HOLO_LIGHT);
						builder.setCancelable(false);
						builder.setTitle("请选择球队");
						builder.setSingleChoiceItems(teamNameArray, 0,
								new TeamSelectItemListener(this));
						builder.setPositiveButton("确定", new DialogConfirmListener(
								this));
						builder.setNegativeButton("取消",
								new TeamInfoDismissListener(this));
						builder.show();
					}
				}
			} else {
				// The user is not logged in, so a dialog offers to go to the login page instead.
				Util.getPopDialog(self, "温馨提示", "您还未登录,是否前往登录?",
						new TeamInfoLoginClickListener(self),
						new TeamInfoCloseClickListener(self));
				Util.showPopDialog();
			}
			break;
		default:
			break;
		}
	}
}
