/*
 * Shows a team's profile and lets the user apply to join it. onCreate sets the layout, wires the
 * title bar as a back control, clears the content frame and calls loadView. loadView creates
 * AddTeamInfoLoadingPage and sends message 90 to AddTeamInformationMessageHandler. bindViews finds
 * the detail views, and fillTeamInfo writes teamBean and logoUrl into them, so both fields must be
 * set before fillTeamInfo runs. The join button opens a dialog whose buttons go to
 * JoinGroupDialogListener and AddTeamDialogDismissListener. joinTogGroup shows joinProgress and
 * starts ApplyJoinGroupThread with the given reason.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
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
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AddTeamInformationActivity extends BaseActivity implements OnClickListener{

	/**
	 * Set to this in onCreate and passed to DialogBuilder as its context.
	 */
	AddTeamInformationActivity hostActivity;
	
	/** 根视图 */
	View rootView;
	
	/** 带框架的内容 */
	FrameLayout contentContainer;
	
	
	/** 头部布局 */
	private RelativeLayout titleBar;
	
	/** 标题 */
	private TextView titleView;
	
	private ImageView titleLeftImage;
	private ImageView titleRightImage;
	private ImageView titleExtraImage;
	
	/** 团队LOGO */
	private CircleImageView logoView;
	
	/** 团队名称 */
	private TextView teamNameView;
	/** 成立时间 */
	private TextView foundDateView;
	/** 所在地址 */
	private TextView cityAreaView;
	/** 成员数量 */
	private TextView memberCountView;
	private TextView extraView;
	/** 战绩 */
	private TextView recordView;
	/** 介绍 */
	private TextView descView;
	
	/** 申请加入 */
	Button joinButton;
	
	/**
	 * Created with this activity during field initialisation, before onCreate runs; loadView sends
	 * it message 90.
	 */
	public Handler handler = new AddTeamInformationMessageHandler(this);
	/** 绑定详情界面的控件 */
	final void bindViews(){
		
		
		//球队LOGO
		logoView = (CircleImageView) rootView.findViewById(R.id.team_flag);
		// Default photo stays in place until fillTeamInfo loads logoUrl into the same view.
		logoView.setImageResource(R.drawable.icon_default_photo);
		
		// 球队名称
		teamNameView = (TextView) rootView.findViewById(R.id.team_name);
		
		// 成立时间
		foundDateView = (TextView) rootView.findViewById(R.id.iv_refresh);
		
		// 所在地址
		cityAreaView = (TextView) rootView.findViewById(R.id.order_time_text);
				
		// 成员
		memberCountView = (TextView) rootView.findViewById(R.id.order_place_text);
						
		// 战绩
		recordView = (TextView) rootView.findViewById(R.id.team_record);

		// 介绍
		descView = (TextView) rootView.findViewById(R.id.team_describe);
		
		// The join button is shown and routed to onClick, which opens the join dialog.
		joinButton = (Button) rootView.findViewById(R.id.btn_join_team);
		joinButton.setText("加入球队");
		joinButton.setOnClickListener(this);
		joinButton.setVisibility(View.VISIBLE);
	}
	
	/** 绑定事件监听 */
	private void bindListeners() {
		titleBar.setOnClickListener(new AddTeamInformationBackListener(this));
	}
	
	/** 判断战绩，并显示在Textview */
	final void fillTeamInfo(){
		// Requires teamBean and teamBean.team to be non-null; the member count is shown followed
		// by a unit suffix.
		teamNameView.setText(teamBean.team.tname);
		foundDateView.setText(teamBean.team.founddate);
		cityAreaView.setText(teamBean.team.cityname + "   " + teamBean.team.areaname);
		memberCountView.setText(teamBean.teamNum + "   人");
		descView.setText(teamBean.team.teamdesc);
		
		int win = 0;
		int lose = 0;
		int draw = 0;
		
		List<TeamResult> teamResult = teamBean.teamResult;
		// A null or empty result list leaves all three counts at zero, shown as 0胜0平0负.
		if(teamResult!=null&&teamResult.size()>0){
		for(int i = 0;i<teamResult.size();i++){
			TeamResult teamR = teamResult.get(i);
			// Scores are strings parsed with Integer.valueOf, which throws NumberFormatException
			// on non-numeric text. The three tests exclude each other, so each result adds exactly
			// one count; myteamnum "3" against oppteamnum "1" adds one win.
			if(Integer.valueOf(teamR.myteamnum)>Integer.valueOf(teamR.oppteamnum)){
				// 我方进球大于对方，胜利
				win++;
			}
			if(Integer.valueOf(teamR.myteamnum)<Integer.valueOf(teamR.oppteamnum)){
				// 我方进球小于对方，失败
				lose++;
			}
			// equals compares the boxed values; == on two Integer objects would compare references
			// for values outside the small cache.
			if(Integer.valueOf(teamR.myteamnum).equals(Integer.valueOf(teamR.oppteamnum))){
				// 我方进球等于对方，平局
				draw++;
			}
		}
	}
		StringBuffer win_lose = new StringBuffer();
		// Two wins, one draw and no losses give the text 2胜1平0负.
		win_lose.append(win).append("胜").append(draw+"平").append(lose+"负");
		recordView.setText(win_lose.toString());
	
		
		DisplayImageOptions logoOptions = ImageOptions.getOptions();
		// Loads the team logo from logoUrl over the placeholder set in bindViews.
		ImageLoader.getInstance().displayImage(logoUrl, logoView, logoOptions);
	}
	
	
	
	private void showJoinDialog() {
		DialogBuilder builder = new DialogBuilder(
				this.hostActivity);
		builder.setTitle("温馨提示");
		// 加入球队申请同意
		builder.setPositiveButton(
				"确定",
				new JoinGroupDialogListener(
						this, builder));
		// 加入球队申请取消
		builder.setNegativeButton("取消",
				new AddTeamDialogDismissListener(
						this));
		// The text passed to create is the prefilled message, and setReadOnly(false) is applied
		// before the dialog is built.
		builder.setReadOnly(false)
				.create("我的实力也不错，希望队长能让我加入！！！").show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_join_team:
			showJoinDialog();
			break;

		default:
			break;
		}
	}
	
	Intent intent;

	String teamKey;

	String teamId;

	String teamName;

	String pendingId;

	String logoUrl;

	private String extraInfo;

	TeamProtocol teamProtocol;
	
	/**
	 * 球队信息类
	 */
	TeamBean teamBean;
	
	/** 
	 * 创建加载页，并通知加载球队数据
	 */
	public void loadView() {
		loadingPage = new AddTeamInfoLoadingPage(this, this);
		// The handler receives message 90 after the loading page exists, so whatever it does can
		// rely on loadingPage being set.
		handler.sendEmptyMessage(90);

	}

	/** 申请加入球队 */
	public void joinTogGroup(String reason) {
		// Kept in a field rather than a local so it outlives this method; ApplyJoinGroupThread
		// receives the activity and the reason.
		joinProgress = new ProgressDialog(
				this);
		joinProgress.setMessage("正在提交中……");
		joinProgress.setCanceledOnTouchOutside(false);
		joinProgress.show();
		new ApplyJoinGroupThread(
				this, reason)
				.start();
	}
	
	ProgressDialog joinProgress;
	private CharSequence[] resultItems; 
	private CharSequence[] choices;
	private List<CharSequence> pickerItems;
	private List<CharSequence> pickerValues;
	
	/** 显示view准备数据 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set first so that later code needing the activity reference, such as showJoinDialog,
		// finds it.
		hostActivity = this;
		// 添加自己的布局文件
		setContentView(R.layout.add_team_information_list);
		
		titleBar = (RelativeLayout) findViewById(R.id.layout_back);
		
		
		// 标题
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("战队资料");
		// 添加监听
		bindListeners();
		
		// 获取框架
		contentContainer = (FrameLayout) findViewById(R.id.fl_content);
		// The frame is emptied before loadView so only the new loading page's content ends up in
		// it.
		contentContainer.removeAllViews();
		loadView();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
	
}
