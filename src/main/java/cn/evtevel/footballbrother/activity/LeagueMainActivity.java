/*
 * Hosts the league screens: a bottom radio group swaps one fragment at a time into the main
 * container, and the title bar buttons are shown or hidden to match. onCreate binds the views and
 * listeners, clears the right switch button, applies the launching Intent (which picks the first
 * tab and may hide signup) and starts a background thread. Each tab change goes through
 * onCheckedChanged, which resets the top button and calls one show method. Most show methods set
 * currentFragment and then call initFragment, which commits it and looks up the title view.
 * Results from started activities can open the challenge layout.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.fragment.ActivityNoticeFragment;
import cn.evtevel.footballbrother.fragment.CompetitionCardFragment;
import cn.evtevel.footballbrother.fragment.CupRankTabsFragment;
import cn.evtevel.footballbrother.fragment.GameRuleFragment;
import cn.evtevel.footballbrother.fragment.NewsMediaTabFragment;
import cn.evtevel.footballbrother.fragment.PlayDayFragment;
import cn.evtevel.footballbrother.fragment.RankTabsFragment;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 联赛的主页面
 *
 */
public class LeagueMainActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private Intent intent;// Intent传递
	// 标题栏目按钮
	public ImageButton title_left_btn_back;
	public ImageButton title_left_lbs;
	public ImageButton title_right_switch;// 右边切换按钮
	public ImageButton title_right_message;

	@SuppressWarnings("unused")
	private Button leftButton;// 未使用
	private Button challengeButton;// 挑战按钮
	private TextView titleView;// 标题栏显示文字
	private TextView backTextView;// 返回按钮的文字

	private RadioGroup tabGroup;// 按钮组
	private RadioButton newsRadio, matchRadio, rankRadio,	competitionRadio;// 各按钮
	private FragmentManager fragmentManager;// 获取FragmentManager
	private FragmentTransaction transaction;// Fragment事物处理类
	private RelativeLayout fragmentContainer;// Fragment加载的容器
	private Fragment currentFragment;// 当前的Fragment
	private LinearLayout challengeLayout;// 挑战界面布局
	private BaseActivity parentActivity;

	private ImageView signupButton;
	// 城市选择请求码
	private static int cityRequestCode;
	// 城市选择请求码的值
	private int cityRequestCodeValue = 101;
	// 挑战请求码的值
	private int challengeRequestCode = 102;

	/**
	 * 初始化加载Fragment，并且初始化标题栏的标题TextView
	 */
	private void initFragment() {
		// titleView is looked up only here, so every method that changes the title must call
		// initFragment before touching titleView.
		titleView = (TextView) findViewById(R.id.id_action_bar_title);// 获取标题TextView
		transaction = fragmentManager.beginTransaction(); // 开启Fragment事物处理
		// replace removes whatever fragment is in the container and adds currentFragment, so
		// callers must set currentFragment first; commit schedules the change rather than applying
		// it immediately.
		transaction.replace(R.id.fl_main_container, currentFragment);// 替换
		transaction.commit();// 事物处理调用commit()
	}

	/**
	 * Defaults to "0", but handleIntent overwrites it with the extra, which is null when the extra
	 * is absent.
	 */
	private String leagueType = "0";

	private void handleIntent() {
		intent = getIntent();// 获取Intent实例
		String type = intent.getStringExtra("type");// 获取类型
		leagueType = intent.getStringExtra("leagueType");
		// The same "flag" extra makes showRegisterFragment show only the signup-closed toast; here
		// it hides the signup image.
		if(intent.getBooleanExtra("flag", false)==true) {//判断是否已结束
			signupButton.setVisibility(View.GONE);
		}

		// Checking a radio button fires onCheckedChanged, which onCreate registers before
		// handleIntent runs. "rank" checks rb_maiin_tab_more and so ends in showJudgeFragment.
		// "news" ends in showNewsFragment. Any other type, including null, shows news directly
		// without checking a button.
		if ("rank".equals(type)) {
			rankRadio.setChecked(true);
		} else if ("news".equals(type)) {
			newsRadio.setChecked(true);
		} else {
			showNewsFragment();
		}
	}

	/**
	 * 报名Fragment，报名截止时只作提示
	 */
	private void showRegisterFragment() {
		// When flag is true only a toast appears, and the fragment in the container stays
		// unchanged.
		if (intent.getBooleanExtra("flag", false) == true) {
			Toast.makeText(this, "报名已截止", 2).show();
		} else {
			currentFragment = new ActivityNoticeFragment();
			Bundle bundle = new Bundle();
			// The "url" extra is forwarded unchanged as the fragment's "url" argument.
			bundle.putString("url", intent.getStringExtra("url"));
			currentFragment.setArguments(bundle);
			initFragment();
			fragmentContainer.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			challengeLayout.setVisibility(View.GONE);
			titleView.setText(R.string.league_title_signup);
		}
	}

	/**
	 * 联赛规则Fragment
	 * @see GameRuleFragment
	 */
	private void showMatchFragment() {
		title_left_lbs.setVisibility(View.GONE);//定位不显示
		title_right_message.setVisibility(View.GONE);//消息不显示
		title_left_btn_back.setVisibility(View.VISIBLE);//初始化和重置左边的“<”显示
		backTextView.setVisibility(View.VISIBLE);//初始化和重置左边的“返回”文字
		currentFragment = new GameRuleFragment();// 实例化Fragment的类
		initFragment();
		fragmentContainer.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		challengeLayout.setVisibility(View.GONE);
		titleView.setText(R.string.league_title_rules);
	}


	/**
	 * 加载球队Fragment，并设置城市选择请求码
	 * @see PlayDayFragment
	 */
	private void showTeamFragment() {
		title_left_lbs.setVisibility(View.GONE);
		title_right_message.setVisibility(View.GONE);
		title_right_switch.setVisibility(View.GONE);
		currentFragment = new PlayDayFragment();
		// From here on, the static request code used by the city button is 101.
		cityRequestCode = cityRequestCodeValue;
		initFragment();
		fragmentContainer.setVisibility(View.VISIBLE);
		titleView.setText(R.string.league_title_schedule);
	}


	/**
	 * 比赛卡片展示，并且传递入需要的compeId参数给Fragment
	 * @see CompetitionCardFragment
	 */
	private void showCompetitionFragment() {
		title_left_lbs.setVisibility(View.GONE);
		title_right_message.setVisibility(View.GONE);
		title_left_btn_back.setVisibility(View.VISIBLE);
		backTextView.setVisibility(View.VISIBLE);
		currentFragment = new CompetitionCardFragment();
		Bundle bundle = new Bundle();
		// compeId is copied from the launching Intent into the fragment's arguments.
		bundle.putString("compeId", intent.getStringExtra("compeId"));
		currentFragment.setArguments(bundle);
		initFragment();
		// The title text is left unchanged; the card has its own title bar.
		fragmentContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示挑战布局
	 */
	private void showChallengeFragment() {


		// currentFragment is not replaced here, so initFragment commits whichever fragment was
		// last shown again.
		title_right_switch.setVisibility(View.GONE);
		initFragment();
		fragmentContainer.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);
		challengeLayout.setVisibility(View.VISIBLE);
	}


	/**
	 * 加载新闻Fragment
	 */
	private void showNewsFragment() {
		title_left_lbs.setVisibility(View.GONE);//初始和重置定位不显示
		title_left_btn_back.setVisibility(View.VISIBLE);// 初始和重置back返回按钮，即“<”显示
		backTextView.setVisibility(View.VISIBLE);//初始和重置back返回按钮文字，即“返回”显示
		title_right_message.setVisibility(View.GONE);//初始和重置右边消息标志不显示

		currentFragment = new NewsMediaTabFragment();
		initFragment();
		fragmentContainer.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		challengeLayout.setVisibility(View.GONE);// 隐藏挑战布局
		titleView.setText("新闻公告");
	}

	private void showJudgeFragment() {
		title_left_lbs.setVisibility(View.GONE);//定位不显示
		title_left_btn_back.setVisibility(View.VISIBLE);//初始化和重置左边的“<”显示
		backTextView.setVisibility(View.VISIBLE);//初始化和重置左边的“返回”文字
		title_right_message.setVisibility(View.GONE);//消息不显示

		// "1" selects the cup ranking tabs; "0", null or any other value selects the regular
		// ranking tabs.
		if("0".equals(leagueType)){//判断联赛类型加载资料
			currentFragment = new RankTabsFragment();
		} else if ("1".equals(leagueType)) {
			currentFragment = new CupRankTabsFragment();
		} else {
			currentFragment = new RankTabsFragment();
		}

		initFragment();
		fragmentContainer.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		challengeLayout.setVisibility(View.GONE);
		titleView.setText(R.string.league_title_rank);
	}



	/**
	 * 启动后台线程
	 */
	void startBackgroundTask() {
		// A new thread is created and started on every call; onCreate calls this once per activity
		// creation.
		new TeamGroupSaveThread(this).start();
	}

	/**
	 * 获取右侧切换按钮
	 */
	public ImageButton getRightBtn() {
		// Returns the same button that resetTopBtn hides and strips of its listener on each tab
		// change.
		return title_right_switch;
	}

	// 处理startActivityForResult操作，根据返回的requestCode处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == cityRequestCodeValue) {
		}
		// Only a result from the challenge request (102) with result code 1 opens the challenge
		// view.
		if (requestCode == challengeRequestCode && resultCode == 1) {
			showChallengeFragment();
		}
	}

	/**
	 * 导航栏点击事件处理
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 首先都隐藏所有按钮
		resetTopBtn();
		// Tab mapping: ranking shows the rules fragment, more shows the ranking fragment, and my
		// shows the competition card; an id with no case leaves the screen as resetTopBtn left it.
		switch (checkedId) {
		case R.id.rb_maiin_tab_signup:// 报名
			showRegisterFragment();
			break;
		case R.id.rb_maiin_tab_news:// 新闻按钮
			showNewsFragment();
			break;
		case R.id.rb_maiin_tab_ranking:
			showMatchFragment();
			break;
		case R.id.rb_maiin_tab_team:// 球队资料
			showTeamFragment();
			break;
		case R.id.rb_maiin_tab_more:
			showJudgeFragment();
			break;
		case R.id.rb_maiin_tab_my:// 比赛卡片
			// 首先判断用户是否已经登陆
			String userId = LocalUserInfo.getInstance().getUserInfo("UserId");
			// An empty or missing UserId sends the user to LoginActivity and finishes this
			// activity, so finishing login does not return here.
			if (!TextUtils.isEmpty(userId)) {
				showCompetitionFragment();
			} else {
				startActivity(new Intent(this, LoginActivity.class));
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 重置顶栏按钮的事件，须在按钮初始化后使用
	 */
	public void resetTopBtn() {
		// 清除右侧按钮的点击事件并隐藏
		title_right_switch.setOnClickListener(null);
		// INVISIBLE keeps the button's space in the title bar, unlike GONE.
		title_right_switch.setVisibility(View.INVISIBLE);
	}

	/**
	 * 监听相应的按钮
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn_lbs:
			// 跳转到选择城市界面
			Intent cityIntent = new Intent(this, SelectedCityActivity.class);
			// Uses the static cityRequestCode, so the request code depends on whether the team tab
			// has been shown.
			startActivityForResult(cityIntent, cityRequestCode);
			Toast.makeText(LeagueMainActivity.this, "定位功能一", 0).show();
			break;
		case R.id.title_right_btn_switch:

			Toast.makeText(LeagueMainActivity.this, "地图切换", 0).show();
			break;
		case R.id.bt_challenge:
			LogUtils.d("挑战 ");
			Toast.makeText(LeagueMainActivity.this, "挑战", 0).show();
			challengeLayout.setVisibility(View.VISIBLE);// 展示挑战布局
			// The text turns white and the background switches to the challenge drawable before
			// the challenge view is shown.
			challengeButton.setTextColor(LeagueMainActivity.this.getResources().getColor(R.color.white));// 更改颜色
			challengeButton.setBackgroundResource(R.drawable.bg_challenge_btn);
			showChallengeFragment();
			break;
		case R.id.iv_right1:
			Intent intent1 = new Intent(this, SignupActivity.class);
			// The signup screen gets the same compeId extra this activity was launched with.
			intent1.putExtra("compeId", intent.getStringExtra("compeId"));
			startActivity(intent1);
			break;
		default:
			break;
		}

	}

	@Override
	public ResultState onLoad() {
		// This activity builds its UI in onCreate with setContentView, so onLoad and
		// onCreateSuccessedView return null.
		return null;
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leaguemain);
		title_left_btn_back = (ImageButton) findViewById(R.id.title_left_btn_back);
		title_left_lbs = (ImageButton) findViewById(R.id.title_left_btn_lbs);
		backTextView = (TextView) findViewById(R.id.ib_back);
		signupButton = (ImageView) findViewById(R.id.iv_right1);
		// Visible by default; handleIntent hides it again when the flag extra is true.
		signupButton.setVisibility(View.VISIBLE);
		backTextView.setText("返回");//初始化字体
		title_right_switch = (ImageButton) findViewById(R.id.title_right_btn_switch);
		LinearLayout titleTextView = (LinearLayout) findViewById(R.id.id_action_bar_title_layout);
		// The action bar title layout starts hidden.
		titleTextView.setVisibility(View.INVISIBLE);// 隐藏标题布局
		title_right_message  = (ImageButton) findViewById(R.id.title_right_message);

		challengeLayout = (LinearLayout) findViewById(R.id.ll_tab_challege_container);
		rankRadio = (RadioButton) findViewById(R.id.rb_maiin_tab_more);
		newsRadio = (RadioButton) findViewById(R.id.rb_maiin_tab_news);//新闻
		challengeButton = (Button) findViewById(R.id.bt_challenge);//挑战
		matchRadio = (RadioButton) findViewById(R.id.rb_maiin_tab_ranking);
		competitionRadio = (RadioButton) findViewById(R.id.rb_maiin_tab_my);//比赛卡片
		fragmentContainer = (RelativeLayout) findViewById(R.id.fl_main_container);

		// The arrow and the "返回" text each get their own LeagueMainBackListener instance.
		title_left_btn_back.setOnClickListener(new LeagueMainBackListener(this));
		signupButton.setOnClickListener(this);
		backTextView.setOnClickListener(new LeagueMainBackListener(this));
		tabGroup = (RadioGroup) findViewById(R.id.rg_container);//底部按钮管理组
		fragmentManager = getSupportFragmentManager();// 获取Fragment管理器

		// resetTopBtn below clears this listener, so the switch starts with no click handler.
		title_right_switch.setOnClickListener(this);
		challengeButton.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);// 设置监听
		resetTopBtn();// 重置按钮
		// Must run after the views are bound and the radio group listener is set, since it checks
		// buttons and toggles signupButton.
		handleIntent();
		startBackgroundTask();// 开始任务
	}

	@Override
	public  View onCreateSuccessedView() {
		return null;
	}

}
