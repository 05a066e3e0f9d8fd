/*
 * Shows one pitch's details for booking. The pitch object comes from the application's shared
 * cache, or from the instance kept across a configuration change. The dates come from the
 * launching intent's "tomorrowdata" list, and two spinners pick the date and the player count.
 * Each onResume empties the frame and calls loadView, which builds a fresh slot page and hands it
 * to PlaceDetailHandler with message 101. The navigate row starts Baidu navigation from the
 * position saved in preferences to the pitch's coordinates, and the handler's message 1 reads the
 * fetched slot list to set selectedCount for selectedDate.
 */
package cn.evtevel.footballbrother.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.bean.MyBookingBean;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviEngineManager.NaviEngineInitListener;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BNaviPoint.CoordinateType;
import com.baidu.navisdk.BaiduNaviManager;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

public class MyPlaceDetailActivity extends BaseActivity implements OnClickListener, OnRefreshListener<ListView> {
	PullToRefreshListView listView;
	/**
	 * Holds the slot list that the handler's message 1 reads; it must be set before that message
	 * arrives, since the handler uses it without a null check.
	 */
	PlaceTimeAdapter fetchTask;
	LoadingPage loadingPage3;
	MyBookingBean.PlaceList place;
	DetailPlaceBean detailPlace;
	MyPlaceDetailActivity activity;
	FrameLayout contentFrame;
	private RelativeLayout backLayout, navigateLayout;
	private ImageButton backButton;
	private TextView titleView, nameView, phoneView, addressView, environmentView;
	private Spinner dateSpinner,playerCountSpinner;
	private KJBitmap bitmapLoader;
	private ImageView placeImage;
	/**
	 * onCreate sets this to the first entry of the intent's date list, so before any selection it
	 * names the date spinner's first option.
	 */
	String selectedDate = "";
	/**
	 * Matches the value of the first player-count option, "5", which is that spinner's initial
	 * selection.
	 */
	String selectedCount = "5";
	private SharedPreferences preferences;
	private ArrayList<String> tomorrowData;
	boolean isLoading = false;
	boolean isRefreshing = false;

	public Handler handler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// A list of exactly one entry shows the toast and returns on the first pass, and
				// an empty list does nothing. Otherwise the last entry whose rq equals
				// selectedDate supplies selectedCount. Example: with three entries and the match
				// at index 1, selectedCount becomes that entry's ground5n; with no match it keeps
				// its old value, initially "5".
				for (int i = 0; i <fetchTask.placeTimeList.size(); i++) {
					if(fetchTask.placeTimeList.size()==1){
						Util.ToastLong(activity, "此场地没有开放预定时间");
						return ;
					}
					if(selectedDate.equals(fetchTask.placeTimeList.get(i).rq)){
						selectedCount=fetchTask.placeTimeList.get(i).ground5n;
					}
				}
				break;

			default:
				break;
		}
			}
	};

	/**
	 * Sets the labels shown while pulling from the top (refresh) and from the bottom (load more);
	 * listView must already be assigned.
	 */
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

	/**
	 * 获取外部手机存储路径。如果拓展卡是读写状态
	 */
	private String getSdCardPath() {
		// Returns null when storage is not mounted; onCreate passes the result straight to the
		// navigation engine's initialisation.
		boolean exist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		if (exist) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	/**
	 * Each date string is both the value and the label. Choosing a date stores it and, once the
	 * count spinner has reported, reloads the slots (FirstSpinnerListener).
	 */
	private void initDateSpinner() {
		List<SpinnerOption> list = new ArrayList<SpinnerOption>();
		// Builds one option per date in the intent's order, so position 0 is the date that
		// onCreate preselected in selectedDate.
		for (int i = 0; i < tomorrowData.size(); i++) {
			list.add(new SpinnerOption(tomorrowData.get(i), tomorrowData.get(i)));
		}
		ArrayAdapter adapter = new ArrayAdapter<SpinnerOption>(this, R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		dateSpinner.setAdapter(adapter);
		dateSpinner.setOnItemSelectedListener(new FirstSpinnerListener(this, list));
		dateSpinner.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {


			}
		});
	}
	private void initPlayerCountSpinner() {
		// Offers three counts with the values "5", "7" and "11"; the first matches selectedCount's
		// default.
		List<SpinnerOption> list = new ArrayList<SpinnerOption>();
		
			list.add(new SpinnerOption("5", "五人场"));
			list.add(new SpinnerOption("7", "七人场"));
			list.add(new SpinnerOption("11", "十一人场"));
		
		ArrayAdapter adapter = new ArrayAdapter<SpinnerOption>(this, R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		playerCountSpinner.setAdapter(adapter);
		playerCountSpinner.setOnItemSelectedListener(new SecondSpinnerListener(this, list));
		// Returning true consumes every touch event, so touching this spinner does not open its
		// drop-down.
		playerCountSpinner.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return true;
			}
		});
		playerCountSpinner.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {


			}
		});
		
	}
	private NaviEngineInitListener initListener = new BNaviEngineManager.NaviEngineInitListener() {
		public void engineInitSuccess() {

		}

		public void engineInitStart() {

		}

		public void engineInitFail() {

		}
	};

	/**
	 * Builds the slot page for the selected date and count; PlaceDetailHandler puts it in the frame
	 * and starts its load.
	 */
	public void loadView() {
		// Replaces loadingPage3 on every call, so each resume gets a new page rather than reusing
		// the old one.
		loadingPage3 = new PlaceDetailLoadingPage(this, ViewUtils.getContext());
		new PlaceDetailHandler(this).sendEmptyMessage(101);
	}

	@Override
	public void onClick(View v) {
		// R.id.back is the layout that onCreate registers with this listener; clicking it closes
		// the screen.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		case R.id.layout_detail_navigate:
			try {
				if (Util.isNetworkAvailable(activity)) {
					// Stored coordinates default to the empty string, which parseDouble rejects.
					// That error, and a missing pitch coordinate, both land in the catch below,
					// which shows the cannot-navigate toast instead of crashing.
					String mylon = preferences.getString("lon", "");
					String mylat = preferences.getString("lat", "");
					String myaddress = preferences.getString("address", "");
					String placelon = place.lon;
					String placelat = place.lat;
					String placeaddress = place.address;
					// Each point takes longitude before latitude, and both ends are read as
					// Baidu's BD09 Mercator coordinates.
					BNaviPoint startPoint = new BNaviPoint(Double.parseDouble(mylon), Double.parseDouble(mylat), myaddress,
					CoordinateType.BD09_MC);
					BNaviPoint endPoint = new BNaviPoint(Double.parseDouble(placelon), Double.parseDouble(placelat), placeaddress,
							CoordinateType.BD09_MC);
					Util.startNavigator(activity, startPoint, endPoint);
				} else {
					Util.ToastShort(this, "网络无法连接，请重试");
				}

			} catch (Exception e) {
				Util.ToastShort(this, "此目的地无法导航");
			}
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// Pairs with onCreate: the application cache is cleared after its first read, so a screen
		// rebuilt after rotation gets the pitch from the object returned here.
		return place;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_detail_place);
		activity = this;
		preferences = ViewUtils.getPreferences();
		// Next, the pitch is taken from the shared application cache and the cache is emptied, so
		// it can be read only once; the retained instance below covers recreation.
		bitmapLoader = KJBitmap.create();
		// init
		place = (MyBookingBean.PlaceList) ((BaseApplication) getApplication()).cache;
		((BaseApplication) getApplication()).cache = null;
		// A screen recreated after a configuration change keeps the pitch it was opened for.
		if (getLastCustomNonConfigurationInstance() != null) {
			place = (MyBookingBean.PlaceList) getLastCustomNonConfigurationInstance();
		}
		// The intent must carry a non-empty "tomorrowdata" list; a missing extra or an empty list
		// throws here.
		tomorrowData=(ArrayList<String>) getIntent().getExtras().getStringArrayList("tomorrowdata");
		selectedDate=tomorrowData.get(0);
		backButton = (ImageButton) findViewById(R.id.back_iv);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_tv);
		placeImage = (ImageView) findViewById(R.id.iv_detail_place);
		nameView = (TextView) findViewById(R.id.tv_detail_place_name);

		navigateLayout = (RelativeLayout) findViewById(R.id.layout_detail_navigate);
		navigateLayout.setOnClickListener(this);
		addressView = (TextView) findViewById(R.id.tv_detail_address);
		phoneView = (TextView) findViewById(R.id.tv_detail_phone);
		environmentView = (TextView) findViewById(R.id.tv_detail_environment);
		titleView.setText("球场简介");
		// The back arrow is hidden, but the surrounding backLayout still receives clicks, which
		// onClick answers with finish().
		backButton.setVisibility(View.INVISIBLE);
		// 加载内部drawable中的图片
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.student_sum_default_shape);
		// Shows the decoded placeholder until place.picture loads, at 70 dp square converted to
		// pixels by dip2px.
		bitmapLoader.display(placeImage, place.picture, bitmap, ViewUtils.dip2px(70), ViewUtils.dip2px(70));

		dateSpinner = (Spinner) findViewById(R.id.spinner_place_date);
		playerCountSpinner = (Spinner) findViewById(R.id.spinner_place_player_count);
		
		initDateSpinner();
		initPlayerCountSpinner();
		nameView.setText(place.pname);
		addressView.setText(place.address);
		phoneView.setText(place.placephone);
		environmentView.setText(place.envir);
		// Starts the navigation engine each time the screen is created, with the external storage
		// path or null; the engine and auth callbacks here ignore their results.
		BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(), initListener, new LBSAuthManagerListener() {

			@Override
			public void onAuthResult(int status, String msg) {
			}
		});
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stamps the refresh header with the current date and time in abbreviated form before
		// starting the background task.
		String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		new PlaceDetailLoadTask().execute();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Emptying the frame first keeps pages from stacking, since loadView builds a new one on
		// every resume.
		contentFrame = (FrameLayout) findViewById(R.id.frame_booking);
		contentFrame.removeAllViews();

		loadView();
	}

	private class PlaceDetailLoadTask extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			return true;
		}
	}

}
