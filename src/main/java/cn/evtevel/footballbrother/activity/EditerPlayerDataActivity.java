/*
 * Shows a form for editing one player's match data. onCreate wires up the title bar and builds two
 * strings for the current date and time. It then clears the container and calls loadView, which
 * creates a PlayerDataLoadingPage and sends message 101 to an EditerPlayerDataHandler. initViews
 * looks up the form fields inside rootView and sets the match date text to defaultDate. In the
 * code here, the match date row opens a MatchDatePicker, while the save and opposing-team rows
 * only log.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MatchDatePicker;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.Calendar;

public class EditerPlayerDataActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * The same object as this, set first thing in onCreate; onClick passes it to MatchDatePicker.
	 */
	private EditerPlayerDataActivity activity;
	View rootView;
	FrameLayout container;//根容器
	//按钮等属性
	private TextView ageView;//年龄
	private TextView heightView;//身高
	private TextView weightView;//体重
	private RelativeLayout vsTeamLayout;
	private TextView vsTeamView;//对战球队
	private RelativeLayout matchDateLayout;
	private TextView matchDateView;//比赛日期
	private EditText goalsEdit;//进球数
	private EditText assistsEdit;//助攻数
	private EditText yellowCardsEdit;//黄牌数
	private EditText redCardsEdit;//红牌数
	private EditText minutesEdit;//出场时间
	private EditText ratingEdit;//评分
	private EditText notesEdit;//备注
	/**
	 * Initial text handed to the date picker; it holds "" until onCreate fills it.
	 */
	private String displayDate = "";//显示时间
	/**
	 * Text first shown in matchDateView by initViews, in a hyphen-separated format that differs
	 * from displayDate.
	 */
	private String defaultDate;//默认时间
	
	public Handler handler = new EditerPlayerDataHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_playerdata_loading);
		
		RelativeLayout backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		TextView titleView = (TextView) findViewById(R.id.center_title_view);
		titleView.setText("\u7f16\u8f91\u7403\u5458\u6570\u636e");
		ImageButton counterBtn = (ImageButton)findViewById(R.id.counter_btn);
		TextView saveView = (TextView) findViewById(R.id.save_view);
		counterBtn.setVisibility(View.GONE);
		saveView.setVisibility(View.VISIBLE);
		saveView.setText("\u4fdd\u5b58");
		
		saveView.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so 1 is added: index 2 gives 3. Month and day are not
		// padded.
		int mouth = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		String hourStr,minuteStr;
		int year = calendar.get(Calendar.YEAR);
		// Hours and minutes are padded to two digits: 7 and 5 become "07" and "05", giving
		// "07:05".
		if(hour < 10){
			hourStr = "0" + hour;
		}else{
			hourStr = hour + "";
		}
		if(minute < 10){
			minuteStr = "0" + minute;
		}else{
			minuteStr = minute + "";
		}
		displayDate = year + "\u5e74 " + mouth + "\u6708 " + day + "\u65e5" + "  " + hourStr + ":" + minuteStr;
		// Each hyphen is followed by a space, so the text reads year- month- day hh:mm.
		defaultDate = year + "- " + mouth + "- " + day + " " + hourStr + ":" + minuteStr;
		container = (FrameLayout) findViewById(R.id.playerdata_container);
		// The container is emptied before loadView so that no earlier child views stay inside it.
		container.removeAllViews();
		
		//加载布局
		loadView();
	}	

	/**
	 * 初始化控件
	 */
	final void initViews(){

		// rootView must already hold the inflated form when this runs, since every lookup goes
		// through it.
		ageView = (TextView) rootView.findViewById(R.id.playerdata_age_view);
		heightView = (TextView) rootView.findViewById(R.id.playerdata_height_view);
		weightView = (TextView) rootView.findViewById(R.id.playerdata_weight_view);
		vsTeamLayout = (RelativeLayout)rootView.findViewById(R.id.vs_team_layout);
		vsTeamLayout.setOnClickListener(this);
		vsTeamView = (TextView)rootView.findViewById(R.id.target_view);
		matchDateLayout = (RelativeLayout) rootView.findViewById(R.id.match_date_layout);
		matchDateLayout.setOnClickListener(this);
		matchDateView = (TextView) rootView.findViewById(R.id.match_date_view);
		matchDateView.setText(defaultDate);
		goalsEdit = (EditText)rootView.findViewById(R.id.goals_num_edit);
		assistsEdit = (EditText)rootView.findViewById(R.id.assists_num_edit);
		yellowCardsEdit = (EditText)rootView.findViewById(R.id.yellowcards_num_edit);
		redCardsEdit = (EditText)rootView.findViewById(R.id.sendoff_num_edit);
		minutesEdit = (EditText)rootView.findViewById(R.id.play_minutes_edit);
		ratingEdit = (EditText)rootView.findViewById(R.id.score_edit);
		notesEdit = (EditText)rootView.findViewById(R.id.notes_edit);
	}

	
	/**
	 * 创建加载页面并发送加载消息
	 */
	public void loadView(){
		// loadingPage is inherited from BaseActivity; message 101 goes to the
		// EditerPlayerDataHandler held in handler.
		loadingPage = new PlayerDataLoadingPage(this, this);
		handler.sendEmptyMessage(101);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_view:
			LogUtils.v("\u4fdd\u5b58");
			break;
		case R.id.back_layout:
			LogUtils.v("\u8fd4\u56de");
			finish();
			break;
		case R.id.vs_team_layout:
			LogUtils.v("\u5bf9\u6218\u7403\u961f");
			break;
		case R.id.match_date_layout:
			LogUtils.v("\u6bd4\u8d5b\u65e5\u671f");
			// The picker is seeded with displayDate and given matchDateView in show.
			MatchDatePicker picker = new MatchDatePicker(activity, displayDate);
			picker.show(matchDateView);
			break;

		default:
			break;
		}
	}
	
	@Override
	public View onCreateSuccessedView() {
		// This screen builds its layout in onCreate, so these base-class hooks return null.
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
}
