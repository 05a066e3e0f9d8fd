/*
 * Lists people near the user's stored position. onCreate sets the header, empties the frame and
 * renews the login when already logged in, then calls requestLocation. That method reads the city
 * code and coordinates from preferences and either asks to relocate or calls loadView, which
 * builds a NearByLoadingPage and sends message 101 through NearByHandler. Pulling down runs a
 * refresh task and pulling up a load-more task; without a network, message 98 ends the pull
 * indicator. Tapping a row opens that person's detail screen when logged in and offers a login
 * prompt otherwise.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.NearByPeopleAdapter;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.NearByPeopleBean;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LoginUtils;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 附近的人
 */
public class NearByPeopleActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener2<ListView> {

	PullToRefreshListView listView;
	NearByPeopleAdapter adapter;
	NearByPeopleBean nearByPeople;
	String cityCode;
	String longitude;
	String latitude;
	LoadingPage loadingPage4;
	FrameLayout contentFrame;
	private RelativeLayout backLayout;
	private TextView titleView;
	private ImageButton backButton;
	private SharedPreferences preferences;
	int page = 1;
	/**
	 * Coordinates equal to this exact text mean no fix was stored; the check compares strings, so
	 * any other spelling of the value does not match.
	 */
	private String unknownLocation = "4.9E-324";
	private View contentView;

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 98:
				// Both pull callbacks post this when offline, so the list leaves its refreshing
				// state.
				listView.onRefreshComplete();
				break;
			case 101:
				// Message 101 needs listView and adapter already set; it installs the pull labels
				// first and then the adapter.
				setupPullLabels();
				listView.setAdapter(adapter);
				break;

			default:
				break;
			}

		}
	};

	final void setupPullLabels() {
		// 下拉标签
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下来达到一定距离时，显示的提示

		// 上拉标签
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("释放加载更多");// 上拉达到一定距离时，显示的提示

	}

	private void initClickListeners() {
		// Only a user already marked as logged in has the login state refreshed and the login
		// repeated, on each create.
		if (ViewUtils.isLogin()) {
			ViewUtils.refreshLoginState();
			LoginUtils.login(this);
		}

		backLayout.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * 获取地址
	 */
	void requestLocation() {
		// 获取定位城市
		cityCode = ViewUtils.getPreferences().getString("cityCode", "000");

		// Unset coordinates come back as the empty string, which is not the unknown marker, so
		// they skip the dialog and go straight to loadView; the city code defaults to "000".
		longitude = ViewUtils.getPreferences().getString("lon", "");

		latitude = ViewUtils.getPreferences().getString("lat", "");

		// If either coordinate matches the marker, the relocate dialog opens; its confirm and
		// cancel listeners decide what follows, and loadView is not called here.
		if (unknownLocation.equals(longitude) || unknownLocation.equals(latitude)) {
			DialogBuilder builder = new DialogBuilder(this);
			builder.setTitle("温馨提示");
			builder.setContent("未能定位到您当前位置，是否重新定位？");
			builder.setPositiveButton("确定", new ConfirmDialogListener(this));
			builder.setNegativeButton("取消", new CancelDialogListener(this));
			builder.setReadOnly(true).create("").show();
		} else {
			loadView();
		}

	}

	/**
	 * 返回键的回调
	 */
	public void back() {
		// Returns RESULT_OK with the intent that started this screen, then sets a fade transition
		// and closes.
		setResult(Activity.RESULT_OK, this.getIntent());
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	};

	/**
	 * 加载新视图
	 */
	public void loadView() {

		// Each call stores a new loading page in loadingPage4 and posts message 101 to a new
		// NearByHandler.
		loadingPage4 = new NearByLoadingPage(this, this);
		new NearByHandler(this).sendEmptyMessage(101);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_people);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("附近的人");
		// 返回键
		backButton = (ImageButton) findViewById(R.id.back_iv);
		backButton.setVisibility(View.GONE);

		// The frame is emptied before requestLocation may call loadView, so a new page does not
		// sit over an old one.
		contentFrame = (FrameLayout) findViewById(R.id.frame_booking);
		contentFrame.removeAllViews();

		initClickListeners();

		requestLocation();

	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 已登录
		if (ViewUtils.isLogin()) {
			// Row positions count the list's header row, so the first person arrives as position 1
			// and reads data index 0; nearByPeople must already hold the loaded data.
			NearByPeopleBean.NearByPeopleList list = nearByPeople.data.get(position - 1);

			// 将uid传入Activity中
			Intent intent = new Intent(NearByPeopleActivity.this, NewMyDetailMessageActivity2.class);
			// The detail screen gets the user id, nickname and avatar URL as extras, and the whole
			// entry is also left in the shared application cache.
			intent.putExtra(Constant.CHAXUN_ID, list.userid);
			intent.putExtra("nicheng", list.nicheng);
			intent.putExtra("touxiangurl", list.touxiangurl);

			// 将数据放入Cache中
			((BaseApplication) getApplication()).cache = list;
			startActivity(intent);
		} else {
			// Builds the login prompt, then shows it with a separate call.
			Util.getPopDialog(NearByPeopleActivity.this, "温馨提示", "您还未登录,是否前往登录?", new LoginClickListener(NearByPeopleActivity.this), new CloseDialogListener(NearByPeopleActivity.this));
			Util.showPopDialog();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 reacts only to the first press, so holding back does not call back()
		// repeatedly; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	};

	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stamps the header with the current date and time, then refreshes only when a network is
		// available.
		String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		if (NetworkUtils.isNetworkAvailable(this)) {
			new NearByPeopleLoadTask(this).execute();
		} else {
			// Without a network, message 98 is sent after 30 ms to end the pull indicator, and a
			// toast reports the missing connection.
			handler.sendEmptyMessageDelayed(98, 30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			// Loads more on pull-up through its own task; offline, it ends the indicator the same
			// way as pull-down.
			new NearByPeopleLoadMoreTask(this).execute();
		} else {
			handler.sendEmptyMessageDelayed(98, 30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}
}
