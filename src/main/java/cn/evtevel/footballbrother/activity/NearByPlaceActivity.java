/*
 * Lists football places near the stored location in a pull-to-refresh list that pages with pull-up
 * and reloads with pull-down. onCreate builds the HTTP client, Gson and lists, then
 * onCreateSuccessedView inflates the views, requests page 1 and attaches listeners. loadPlaces
 * checks the network, reads longitude, latitude and city code from preferences, and posts them
 * with the page number. The reply goes to NearByPlaceCallBack, and the refresh, item-click, back
 * and handler helpers are all built around this activity. fillAdapter merges each fetched page
 * into `placeList`, which the adapter displays.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.PlaceAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;

public class NearByPlaceActivity extends BaseActivity {

	PullToRefreshListView listView;
	private View contentView;
	private TextView titleView;
	private RelativeLayout backLayout;
	private ImageButton actionButton;
	LinearLayout headerLayout;
	private LinearLayout loadingLayout;// 加载中的layout
	/**
	 * fillAdapter reads this page's result, so it must be assigned before fillAdapter is called.
	 */
	List<Place> fetchedPlaces;// 加载到的场地List
	/**
	 * Holds every page loaded so far, and the adapter displays this same list.
	 */
	List<Place> placeList;
	private Map<String, Place> placeMap;
	private TextView emptyView;// 空数据view
	private PlaceAdapter adapter;
	/**
	 * fillAdapter treats 1 as the first page, which builds the adapter; any larger value appends
	 * to the list.
	 */
	int pageNo = 1;
	private LinearLayout noNetworkLayout;//没网提示
	private KJHttp http;
	private KJStringParams params;
	private SharedPreferences prefs;
	private Intent intent;
	private String cityCode;

	private String longitude;
	private String latitude;

	// Gson 对象，用来解析JSON字符串并转化成JAVA对象
	Gson gson;
	Date date;

	/**
	 * Receives message 100 300 ms after a load attempt made with no network.
	 */
	private Handler handler = new NearByPlaceHandler(this);

	/**
	 * 加载指定页的场地数据
	 * 
	 */
	void loadPlaces(int pageNo) {
		// Preferences are re-fetched on each load, so an updated location is used on refresh.
		prefs = ViewUtils.getPreferences();
		// 先判断网络连接状况
		if (Util.isNetworkAvailable(this)) {
			// 读取地理位置
			readLocation();
			// 请求场地数据
			requestPlaces(pageNo);
		} else {
			// 延迟0.3秒发送消息给handler
			handler.sendEmptyMessageDelayed(100, 300);
			// 显示无网络提示
			noNetworkLayout.setVisibility(View.VISIBLE);
			Util.ToastShort(this, "没有可用的网络,请打开网络连接！");
		}
	}

	/**
	 * 绑定控件监听事件
	 */
	private void bindListeners() {
		// 返回
		backLayout.setOnClickListener(new NearByPlaceBackListener(this));
		// 添加刷新监听事件
		listView.setOnRefreshListener(new NearByPlaceRefreshListener(this));
		// item点击事件
		listView.getRefreshableView().setOnItemClickListener(
				new NearByPlaceItemClickListener(this));
	}

	private void requestPlaces(int pageNo) {

		// Fresh parameters are built for each request, with the page sent as text. For example,
		// page 2 is sent as "2".
		params = new KJStringParams();
		params.put("city", cityCode);
		params.put("lon", longitude);
		params.put("lat", latitude);
		params.put("pageNo", pageNo + "");
		// The post is asynchronous, so results arrive later through the callback rather than on
		// return.
		http.post(Url.getNearByPlace, params, new NearByPlaceCallBack(this));

	}

	/**
	 * 设置刷新提示文字
	 */
	private void setRefreshLabels() {
		// 下拉刷新
		ILoadingLayout OLoadingLayout = listView.getLoadingLayoutProxy(true,
				false);
		// The (true, false) proxy labels the pull-down header. The (false, true) proxy below
		// labels the pull-up footer.
		OLoadingLayout.setPullLabel("下拉刷新");
		OLoadingLayout.setRefreshingLabel("正在载入...");
		OLoadingLayout.setReleaseLabel("释放立即刷新");
		// 上拉加载更多
		ILoadingLayout InternalLoadingLayout = listView.getLoadingLayoutProxy(
				false, true);
		// 设置显示文本
		InternalLoadingLayout.setPullLabel("上拉加载更多");// 正在上拉的时候显示的文字
		InternalLoadingLayout.setRefreshingLabel("正在加载...");// 在加载时显示的文字
		InternalLoadingLayout.setReleaseLabel("释放加载更多");// 在上拉到一定距离时，显示的提示

	}

	/**
	 * 读取地理位置
	 */
	private void readLocation() {
		// If no location is stored, both coordinates are sent as empty strings and the city as
		// "000".
		longitude = prefs.getString("lon", "");
		latitude = prefs.getString("lat", "");
		cityCode = ViewUtils.getPreferences().getString("cityCode", "000");

	}

	/**
	 * 初始化控件
	 */
	private void initViews() {

		contentView = ViewUtils.inflate(R.layout.activity_near_by_place);
		headerLayout = (LinearLayout) contentView
				.findViewById(R.id.activity_near_by_place_layout);
		noNetworkLayout = (LinearLayout) contentView
				.findViewById(R.id.fragment_network_failed_view);
		loadingLayout = (LinearLayout) contentView
				.findViewById(R.id.fragment_loading_view);
		backLayout = (RelativeLayout) contentView
				.findViewById(R.id.activity_near_by_place_back_layout);
		titleView = (TextView) contentView
				.findViewById(R.id.activity_near_by_place_title_view);
		actionButton = (ImageButton) contentView
				.findViewById(R.id.activity_near_by_place_action_view);
		titleView.setText("场地");
		listView = (PullToRefreshListView) contentView
				.findViewById(R.id.fragment_search_football_list);
		// Both directions are enabled, so the refresh listener has to tell a reload from a
		// next-page load.
		listView.setMode(Mode.BOTH);// 支持上拉加载更多和下拉刷新
		setRefreshLabels();

		emptyView = (TextView) contentView.findViewById(R.id.fragment_empty_tv);
		emptyView.setText("无球场信息");

	}

	protected void fillAdapter() {
		// An empty later page only shows a toast; placeList and the list view stay as they are.
		if (fetchedPlaces.size() == 0 && pageNo != 1) {
			Toast.makeText(this, "无更多场地信息", Toast.LENGTH_SHORT).show();
		} else {
			// placeList is not cleared here, so a reload of page 1 appends to it unless it was
			// emptied beforehand. For example, pages 1 and 2 of 10 places each leave 20 items.
			placeList.addAll(fetchedPlaces);
			// A new adapter is created on page 1 or when none exists yet. Later pages reuse the
			// current adapter.
			if (adapter == null || pageNo == 1) {
				adapter = new PlaceAdapter(this, placeList);
			}
			if (pageNo == 1) {// 第一页时设置适配器
				// 看是否有数据
				if (placeList.size() == 0) {
					// An empty first page shows the "无球场信息" view and leaves the list without an
					// adapter.
					emptyView.setVisibility(View.VISIBLE);
					listView.setEmptyView(emptyView);
				} else {
					listView.setAdapter(adapter);
				}
			} else {
				// The adapter wraps placeList itself, so after the append a notify is enough to
				// show the new rows.
				adapter.notifyDataSetChanged();
			}
		}

	}

	public void back() {
		setResult(RESULT_OK, getIntent());
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These are created before super.onCreate, so they already exist when
		// onCreateSuccessedView and loadPlaces use them.
		intent = getIntent();
		http = new KJHttp();
		gson = new Gson();
		placeList = new ArrayList<Place>();
		placeMap = new HashMap<String, Place>();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateSuccessedView() {
		initViews();
		// Views must exist before loading, because the offline path shows noNetworkLayout.
		loadPlaces(pageNo);
		bindListeners();
		return contentView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press calls back(), which returns RESULT_OK. Repeated events go to
		// the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			back();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
