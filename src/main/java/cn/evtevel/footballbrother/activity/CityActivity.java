/*
 * Shows a pull-to-refresh list of cities and returns the picked city to the screen that opened it.
 * On view creation it first fills the list from cities cached in the local KJDB database, then
 * posts a request for the server's city list. The list view's refresh listener and the
 * CityListCallback receive this activity, so they can drive these methods from outside.
 * getSelectedCity reads the adapter's static isSelected map; confirmSelection sends that city back
 * with result code 1, while back returns RESULT_OK with the incoming intent.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.CityListAdapter;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;

/**
 * 城市选择页面，从本地数据库和服务器加载城市列表
 */
public class CityActivity extends BaseActivity {
	/**
	 * Holds this activity, set in onCreate, and is used as the Context for the date formatter,
	 * KJDB and the adapter.
	 */
	CityActivity self;
	private View contentView;
	private TextView titleText, confirmText;
	private ImageButton backButton;
	private RelativeLayout titleLayout;
	KJDB database;
	List<ExistPlaceCity> cities;
	List<Object> placeholderList;
	CityListAdapter cityAdapter;
	Intent intent;
	private KJStringParams httpParams;
	private KJHttp http;
	PullToRefreshListView cityListView;
	
	/**
	 * 绑定各种监听器
	 */
	private void bindListeners() {
		// Each listener gets the activity so it can call confirmSelection, back or requestCities
		// from outside.
		cityListView.getRefreshableView().setOnItemClickListener(new CityItemClickListener(this));
		confirmText.setOnClickListener(new CityClickListener(this));
		titleLayout.setOnClickListener(new CityBackClickListener(this));
		//为列表添加下拉刷新监听器
		cityListView.setOnRefreshListener(new CityRefreshListener(this));
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Loading from the database first puts cached cities on screen before the network request
		// is sent.
		loadCitiesFromDb();
		requestCities();
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		contentView = ViewUtils.inflate(R.layout.activity_city);
		titleLayout  = (RelativeLayout) contentView.findViewById(R.id.title_layout);
		titleText = (TextView) contentView.findViewById(R.id.title_text);
		titleText.setText("城市");
		backButton = (ImageButton) contentView.findViewById(R.id.title_action_btn);
		confirmText = (TextView) contentView.findViewById(R.id.title_confirm_text);
		confirmText.setText("确认");
		confirmText.setVisibility(View.INVISIBLE);
		
		//列表控件
		cityListView = (PullToRefreshListView)contentView.findViewById(R.id.cities_list);
		//设置PullToRefreshListView下拉Label的文本内容
		cityListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
		cityListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		cityListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开立即刷新");
	}
	
	/**
	 * 确认选择，并把选择的城市数据发送到上一个页面
	 */
	protected void confirmSelection() {
		ExistPlaceCity selectedCity = getSelectedCity();
		intent.putExtra("city", selectedCity);
		setResult(1, intent);
		finish();
	}
	
	/**
	 * 获取选中城市对象
	 */
	public ExistPlaceCity getSelectedCity() {
		// Stays null when no adapter was built, which happens when the database had no cities.
		ExistPlaceCity city = null;
		if(cityAdapter != null){
			// Each key is a position in cities, where index 0 is the current city. If several
			// entries are true, the last one the map yields wins.
			for(Map.Entry<Integer, Boolean> entry : CityListAdapter.isSelected.entrySet()){
				if(entry.getValue()){
					city = cities.get(entry.getKey());
				}
			}
		} 
		return city;
	}
	
	/**
	 * 点击返回方法
	 */
	public void back(){
		// Unlike confirmSelection, which uses result code 1 and a "city" extra, this returns
		// RESULT_OK with the intent that started the screen.
		setResult(RESULT_OK, intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
	
	/**
	 * 执行http请求以获取已存在的中心点城市信息
	 */
	protected void requestCities(){
		// Formats the current time with date and time, abbreviated, as the "last updated" text
		// shown in the pull header.
		String minflag=DateUtils.formatDateTime(self,
        			System.currentTimeMillis(),       	
                	DateUtils.FORMAT_SHOW_TIME
                			| DateUtils.FORMAT_SHOW_DATE
                			| DateUtils.FORMAT_ABBREV_ALL);
          //update the LastUpdatedLabel
          cityListView.getLoadingLayoutProxy().setLastUpdatedLabel(minflag);
          //设置成正在刷新状态
          cityListView.setRefreshing();
          //发送请求
          httpParams = new KJStringParams();
          // The request has no parameters and times out after 3000 ms, as set in onCreate.
          // CityListCallback gets the activity to act on the reply.
          http.post(Url.getExistingPlaceCity, httpParams, new CityListCallback(this));
	}
	
	/**
	 * 从数据库中获取网络返回的数据并刷新界面列表
	 */
	@SuppressWarnings("unchecked")
	protected void loadCitiesFromDb() {
		cities = database.findAll(ExistPlaceCity.class);
		//由于cities有可能为null
		if(cities != null && cities.size() > 0){
			// Sorting happens before the insert, so the current city stays at index 0 and is not
			// moved among the sorted cities.
			Collections.sort(cities);
			//在原数据的基础上添加新的元素
		    cities.add(0,BaseApplication.getInstance().getMyCurrentCity());
		    // Marking the first entry with "#" gives it its own first-letter value apart from the
		    // sorted cities.
		    cities.get(0).setFirstLetter("#");
		    cityAdapter = new CityListAdapter(self, cities);
			cityListView.setAdapter(cityAdapter);
			cityAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These are set before super.onCreate because the view-building methods use self, database
		// and http.
		self = this;
		intent = getIntent();
		database = KJDB.create(self);
		http = new KJHttp();
		http.setTimeout(3000);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		initViews();
		initData();
		bindListeners();
		return contentView;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled; repeats from a held key go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK	&& event.getRepeatCount() == 0) {
            back();
            return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}
