/*
 * Shows one match challenge whose id arrives as the YUEZHANID intent extra, using the BaseActivity
 * loading flow. onLoad fetches the details bean and reports error, empty or success; on success
 * onCreateSuccessedView inflates the layout, finds the views and calls bindData, which fills the
 * texts and toggles the apply button and opponent row by challenge state. Tapping apply checks
 * login, the user's own teams and their captaincy, then offers a single-choice team picker.
 * Listener, handler and thread classes are each built with this activity and share its fields such
 * as selectedTeamId, teamIds, progressDialog and the team data.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.YuezhanDetailsBean;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.protocol.FightDetailProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.StringUtils2;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class YuezhanDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key that onLoad reads to get the challenge id.
	 */
	public static String YUEZHANID = "yuezhan_id";
	String userId;
	private List<TeamGroup> teamGroups;
	/**
	 * teamIds and teamNames are parallel arrays filled by loadUserTeams: index i in both refers to
	 * the same team.
	 */
	CharSequence[] teamIds;
	/**
	 * Set to the first id when the picker opens, matching the item checked by default.
	 */
	String selectedTeamId;
	private CharSequence[] teamNames;
	ProgressDialog progressDialog;
	YuezhanDetailsActivity activity;
	// 约战详情的bean
	private YuezhanDetailsBean detailsBean;
	String teamId;
	private String teamLogo;
	private String teamName;
	private String teamType;
	private String teamCategory;
	String yuezhanId;
	private TextView placeTypeView;
	private TextView refereeView;
	private TextView feeView;
	private TextView timeView;
	private TextView placeNameView;
	private TextView addressView;
	private TextView declarationView;
	private TextView stateText;
	private String state;
	private RelativeLayout opponentLayout;
	private View divider;
	private TextView applyButton;
	private View contentView;
	private ImageView logoView;
	private TextView teamNameView;
	private TextView teamTypeView;
	private RelativeLayout teamLayout;
	private TextView fightTypeView;
	private String opponentTeamId;
	private String opponentEaseGroupId;
	private String opponentTeamName;
	private String opponentTeamLogo;
	private String easeGroupId;

	/**
	 * 初始化Views
	 */
	private void initViews() {
		logoView = (ImageView) contentView.findViewById(R.id.iv_team_logo);
		teamNameView = (TextView) contentView.findViewById(R.id.tv_team_name);
		teamTypeView = (TextView) contentView.findViewById(R.id.item_name);
		teamLayout = (RelativeLayout) contentView.findViewById(R.id.ll_yuezhan_team);
		teamLayout.setOnClickListener(this);
		fightTypeView = (TextView) contentView.findViewById(R.id.tv_yuezhan_fight_type);
		placeTypeView = (TextView) contentView.findViewById(R.id.tv_yuezhan_place_type);
		refereeView = (TextView) contentView.findViewById(R.id.tv_yuezhan_referee);
		feeView = (TextView) contentView.findViewById(R.id.tv_yuezhan_fee);
		timeView = (TextView) contentView.findViewById(R.id.tv_yuezhan_time);
		placeNameView = (TextView) contentView.findViewById(R.id.tv_yuezhan_place_name);
		addressView = (TextView) contentView.findViewById(R.id.tv_address);
		declarationView = (TextView) contentView.findViewById(R.id.tv_yuezhan_declaration);
		stateText = (TextView) contentView.findViewById(R.id.tv_yuezhan_state_text);
		opponentLayout = (RelativeLayout) contentView.findViewById(R.id.ll_opponent_layout);
		divider = contentView.findViewById(R.id.line_divider);
		// 设置点击事件
		opponentLayout.setOnClickListener(this);
	}

	/**
	 * Stores the dialog in a field so that other code holding this activity can dismiss it; the
	 * thread gets the challenge id and the typed message, while the dialog text stays fixed.
	 */
	@SuppressWarnings("deprecation")
	final void showSendingDialog(String message, String yuezhanId, String my_teamId) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在发起约战...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new YuezhanBattleThread(this,yuezhanId,message).start();
	}

	/**
	 * 绑定数据
	 */
	private void bindData() {
		// Precondition: detailsBean.data is non-null, which onLoad guarantees by returning success
		// only then, and initViews plus the applyButton lookup have already run.
		teamId = detailsBean.data.teamid;
		teamLogo = detailsBean.data.teamlogo;
		teamName = detailsBean.data.tname;
		teamType = detailsBean.data.teamtype;
		teamCategory = detailsBean.data.teamtype;
		easeGroupId = detailsBean.data.easegroupid;
		// 设置球队队标
		ImageLoader.getInstance().displayImage(teamLogo, logoView, ImageOptions.getDisplayOptions());
		// 设置类型
		String typeName = "";
		// Any value other than "2", including null, is shown as 社会; for example "1" gives 社会 and
		// "2" gives 校园.
		if ("2".equals(teamType)) {
			typeName = "校园";
		} else {
			typeName = "社会";
		}
		teamTypeView.setText(typeName);
		// 设置球队名称
		teamNameView.setText(teamName);
		// 赛制fighttype  1:5人场  2:7人场  3:11人场
		String fightType = "";
		// An unrecognised code leaves the empty string, so the view is blanked rather than left at
		// its layout text; the same holds for place type, fee and referee below.
		if ("1".equals(detailsBean.data.fighttype)) {
			fightType = "5 V 5";
		} else if ("2".equals(detailsBean.data.fighttype)) {
			fightType = "7 V 7";
		} else if ("3".equals(detailsBean.data.fighttype)) {
			fightType = "11 V 11";
		}
		fightTypeView.setText(fightType);
		// 场地类型placetype  1:天然草皮2:人工草皮3:室内球场4:沙土场
		String placeType = "";
		if ("1".equals(detailsBean.data.placetype)) {
			placeType = "天然草皮";
		} else if ("2".equals(detailsBean.data.placetype)) {
			placeType = "人工草皮";
		} else if ("3".equals(detailsBean.data.placetype)) {
			placeType = "室内球场";
		} else if ("4".equals(detailsBean.data.placetype)) {
			placeType = "沙土场地";
		}
		placeTypeView.setText(placeType);
		// 约战花费feetype  1: AA制2: 主队承包
		String feetype = "";
		if ("1".equals(detailsBean.data.feetype)) {
			feetype = "AA制";
		} else if ("2".equals(detailsBean.data.feetype)) {
			feetype = "主队承包";
		}
		feeView.setText(feetype);
		// 裁判
		String referee = "";
		if ("1".equals(detailsBean.data.jugement)) {
			referee = "有裁判";
		} else if ("2".equals(detailsBean.data.jugement)) {
			referee = "无裁判";
		}
		refereeView.setText(referee);
		// 约战时间
		String fightTime = detailsBean.data.fighttime;
		// Empty values are replaced with placeholder text so the row is never blank.
		if (StringUtils2.isEmpty(fightTime)) {
			fightTime = "暂无约战时间";
		}
		timeView.setText(fightTime);
		// 球场名称
		String placename = detailsBean.data.place;
		if (StringUtils2.isEmpty(placename)) {
			placename = "暂无球场";
		}
		placeNameView.setText(placename);
		// 球场地址address
		String address = detailsBean.data.address;
		if (StringUtils2.isEmpty(address)) {
			address = "暂无球场地址";
		}
		addressView.setText(address);
		// 宣言declaration
		String declaration = detailsBean.data.declaration;
		if (StringUtils2.isEmpty(declaration)) {
			declaration = "暂无约战宣言";
		}
		declarationView.setText(declaration);
		// 约战状态.1:等待应约；2:约战中；3:约战成功
		state = detailsBean.data.state;
		// 应约方信息
		opponentTeamId = detailsBean.data.yzteamid;
		opponentTeamName = detailsBean.data.yztname;
		opponentTeamLogo = detailsBean.data.yzteamlogo;
		opponentEaseGroupId = detailsBean.data.yzeid;

		// Example: state "1" shows the apply button and hides the opponent row and divider, while
		// "2" and "3" do the reverse. Any other value leaves the button visible, as set in
		// onCreateSuccessedView.
		if ("1".equals(state)) {
			stateText.setText("等待应约");
			stateText.setBackgroundColor(Color.parseColor("#00CCCC"));
			applyButton.setVisibility(View.VISIBLE);
			opponentLayout.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		} else if ("2".equals(state)) {
			stateText.setText("约战中");
			stateText.setBackgroundColor(Color.parseColor("#999999"));
			applyButton.setVisibility(View.INVISIBLE);
			opponentLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
		} else if ("3".equals(state)) {
			stateText.setText("约战成功");
			stateText.setBackgroundColor(Color.parseColor("#CC3300"));
			applyButton.setVisibility(View.INVISIBLE);
			opponentLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds the captain-only team lists on each apply tap. An early return when there are no
	 * teams leaves teamIds and teamNames as they were.
	 */
	private void loadUserTeams() {
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		teamGroups = TeamGroupUtils.getTeamGroups(activity);

		if (teamGroups == null || teamGroups.size()<=0) {
			return;
		}
		List<String> names = new ArrayList<String>();
		List<String> ids = new ArrayList<String>();
		// The filter can leave both arrays empty even when teamGroups is not; onClick tells these
		// two cases apart with separate messages.
		for (int i = 0; i < teamGroups.size(); i++) {
			// 只添加自己是队长的球队
			if (!userId.equals(teamGroups.get(i).getCaptainid())) {
				continue;
			}
			ids.add(teamGroups.get(i).getID());
			names.add(teamGroups.get(i).getTname());
		}
		teamNames = names.toArray(new CharSequence[names.size()]);
		teamIds = ids.toArray(new CharSequence[ids.size()]);
	}
	
	/**
	 * 显示填写挑战理由的对话框
	 * @param message 内容
	 * @param yuezhanId 约战id
	 */
	void showChallengeDialog(final String message, final String yuezhanId) {
		// Opens an editable dialog prefilled with a default reason; the positive listener receives
		// the builder so it can read the typed text, together with the message and challenge id.
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setTitle("挑战理由");
		builder.setPositiveButton("确定",new YuezhanMessageDialogListener(this, builder, message,yuezhanId));
		builder.setNegativeButton("取消", new YuezhanCancelClickListener(this));
		builder.setReadOnly(false).create("我的球队实力也不错，希望和你们切磋交流！！！")
				.show();
		
	}
	
	public Handler handler  =new YuezhanDetailsHandler(this);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left:
			finish();
			break;
		// 应约按钮
		case R.id.tv_apply_button:
			LogUtils.v("约战按钮");
			// return here has the same effect as break: nothing after the switch runs.
			if (!ViewUtils.isLogin()) {
				Util.getPopDialog(activity,"温馨提示","您还未登录,是否前往登录?",
						new YuezhanLoginClickListener(this),new YuezhanPopDismissListener(this));
				Util.showPopDialog();
				return;
			}
			
			// A non-null result means the challenging team is one of the user's own groups, so
			// replying to it is refused.
			if (TeamGroupUtils.getTeamGroup(activity, teamId) != null) {
				Toast.makeText(activity, "不能和自己的球队进行应约", Toast.LENGTH_SHORT).show();
				break;
			}
			loadUserTeams();
			// Checked before teamNames because loadUserTeams may return before building the arrays
			// when the user has no teams.
			if (teamGroups.size() <= 0) {
				Intent intent = new Intent(activity, MyAlertDialog.class);
				intent.putExtra("msg", "您还没有球队！");
				startActivity(intent);
				break;
			}
			if (teamNames.length <= 0) {
				Intent intent = new Intent(activity, MyAlertDialog.class);
				intent.putExtra("msg", "球队队长可以发起约战！");
				startActivity(intent);
				break;
			}
			selectedTeamId = (String) teamIds[0];
			AlertDialog.Builder builder = new AlertDialog.Builder(activity,
					AlertDialog.THEME_HOLO_LIGHT);
			// Not cancelable, so only the two buttons close the picker and their listeners always
			// run.
			builder.setCancelable(false);
			builder.setTitle("请选择球队");
			builder.setSingleChoiceItems(teamNames, 0, new YuezhanTeamClickListener(this));
			builder.setPositiveButton("确定", new YuezhanRetryClickListener(this));
			builder.setNegativeButton("取消", new YuezhanDialogDismissListener(this));
			builder.show();
			break;
		case R.id.ll_yuezhan_team:
			Intent intent = new Intent(this,
					NewTeamInformationActivity2.class);
			intent.putExtra(Constant.CHAXUN_TEAM_ID, teamId);
			intent.putExtra(Constant.EASEGROUPID, easeGroupId);
			intent.putExtra("teamLogo",teamLogo);
			intent.putExtra("teamName",teamName);
			// Both team cases send the same extras, differing only in whether the creator's or the
			// opponent's team data is passed.
			intent.setType("fight");
			startActivity(intent);
			break;
		case R.id.ll_opponent_layout:
			Intent intent2 = new Intent(this,
					NewTeamInformationActivity2.class);
			intent2.putExtra(Constant.CHAXUN_TEAM_ID, opponentTeamId);
			intent2.putExtra(Constant.EASEGROUPID, opponentEaseGroupId);
			intent2.putExtra("teamLogo",opponentTeamLogo);
			intent2.putExtra("teamName",opponentTeamName);
			intent2.setType("fight");
			startActivity(intent2);
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateSuccessedView() {
		// applyButton must be found before bindData runs, because bindData changes its visibility.
		contentView = ViewUtils.inflate(R.layout.activity_new_team_zhandui);

		// Set here, before any click or dialog can fire, because the dialogs and the team lookup
		// use activity as their context.
		activity = this;
		// 1.标题栏控件
		RelativeLayout back = (RelativeLayout) contentView.findViewById(R.id.head_left);
		TextView title = (TextView) contentView.findViewById(R.id.head_title);
		applyButton = (TextView) contentView.findViewById(R.id.tv_apply_button);
		applyButton.setVisibility(View.VISIBLE);
		applyButton.setText("应约");
		title.setText("约战详情");
		back.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		// 2.初始化控件
		initViews();
		// 3.绑定数据
		bindData();
		return contentView;
	}

	
	@Override
	public LoadingPage.ResultState onLoad() {
		// 获取数据
		try {
			Intent intent = getIntent();
			yuezhanId = intent.getStringExtra(YUEZHANID);
			// The protocol may answer from a cache within the short cache time; any exception
			// thrown while reading the intent or fetching maps to STATE_ERROR.
			detailsBean = (YuezhanDetailsBean) new FightDetailProtocol(yuezhanId).getData(Constant.CACHE_TIME_SHORT);

		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}

		// A response without a data object counts as empty, so bindData only runs when data
		// exists.
		if (detailsBean.data == null) {
			return LoadingPage.ResultState.STATE_EMPTY;
		} else {
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}
	}

	
}
