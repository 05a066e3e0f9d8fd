/*
 * Shows venues (doors) as markers on a Baidu map page and bookable places on a list page,
 * switching the page between two layouts that the Context constructor builds. The province, city
 * and district spinners each keep a placeholder at index 0. Their entries come from local KJDB
 * rows matched by parent_id, or from the server through fetchCities when there are none. Choosing
 * a district posts a venue request through loadVenues, while loadPlaces requests places for the
 * selected bookable city and type. The Context constructor must run before onCreateSuccessedView,
 * which wires the map, adapters, listeners and a network receiver. onPause drops that receiver and
 * onResume adds it back.
 */
package cn.evtevel.footballbrother.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.CitySpinnerAdapter;
import cn.evtevel.footballbrother.adapter.CitySpinnerAdapter2;
import cn.evtevel.footballbrother.adapter.DoorListAdapter;
import cn.evtevel.footballbrother.adapter.MapInfoWindow;
import cn.evtevel.footballbrother.adapter.PlaceAdapter;
import cn.evtevel.footballbrother.adapter.SpinnerItemAdapter;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.City;
import cn.evtevel.footballbrother.bean.Door;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.bean.SpinnerItem;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewBitmapUtil;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;

/**
 * The ValidFragment lint check is silenced because the fragment is built through a constructor
 * that takes a Context.
 */
@SuppressLint("ValidFragment")
public class VenueMapFragment extends BaseFragment {
	
	MapView mapView;
	Context context;
	/**
	 * Set from mapView in initMap. Every marker, info-window and clearing method below needs
	 * initMap to have run first.
	 */
	BaiduMap baiduMap;
	/**
	 * reloadMarkers redraws these doors and falls back to the saved location when the list is null
	 * or empty.
	 */
	List<Door> doors;
	
	/**
	 * 地图显示模式和列表显示模式
	 */
	int mapModel=Constant.MODEL_MAP;
	
	/**
	 *当前左上角省市区的显示模式 
	 */
	int touchModel=Constant.TOUCH_MODEL_PROVINCE;
	
	/**
	 * 地图模式和列表模式切换按钮
	 */
	ImageButton rightButton;
	
	/**
	 * 地图布局
	 */
	RelativeLayout mapLayout;
	
	/**
	 * 列表布局
	 */
	RelativeLayout listLayout;
	
	/**
	 * Local database the region spinners read City rows from by parent_id. It also caches the
	 * ExistPlaceCity rows read by loadLocalPlaceCities.
	 */
	KJDB database;
	Gson gson;
	
	/**
	 * 当前可以进行场馆预定的地区
	 */
	@SuppressLint("ValidFragment")
	List<ExistPlaceCity> existPlaceCities;
	
	SharedPreferences prefs;
	
	private Spinner provinceSpinner;
	private Spinner typeSpinner;
	private PullToRefreshScrollView refreshScrollView;
	private KJHttp http;
	private LayoutInflater inflater;
	 /**
	 * 省份下拉列表的adapter
	 */
	CitySpinnerAdapter provinceAdapter;

	/**
	 * 需要显示的省份
	 */
	List<City> provinceCities;
	
	DoorListAdapter doorAdapter;
	
	PullToRefreshListView placeListView;
	
	PlaceAdapter placeAdapter;
	
	private CitySpinnerAdapter2 existPlaceAdapter;
	
	/**
	 * PlaceListCallback replaces this on every successful reply, with an empty list when no places
	 * come back.
	 */
	List<Place> places;
	
	/**
	 * 当前省限定的市
	 */
	Spinner citySpinner;
	
	private CitySpinnerAdapter cityAdapter;
	private List<City> cityList;
	/**
	 * Rows behind the city spinner once refreshCityAdapter runs. When non-empty, the "市"
	 * placeholder is at index 0.
	 */
	List<City> cityCities;
	
	/**
	 * 当前市限定的区县
	 */
	Spinner districtSpinner;	
	private CitySpinnerAdapter districtAdapter;	
	private List<City> districtList;	
	/**
	 * Rows behind the district spinner once refreshDistrictAdapter runs. When non-empty, the "县/区"
	 * placeholder is at index 0.
	 */
	List<City> districtCities;
	
	/**
	 * Shared by every request method and rebuilt before each post, so no parameters carry over
	 * from an earlier request.
	 */
	private KJStringParams requestParams;
	
	private List<City> provinceList;
	
	private NewMainActivity activity;
	
	/**
	 * 场地类型下拉列表的adapter
	 */
	private SpinnerItemAdapter spinnerItemAdapter;
	List<Object> objects;
	private List<SpinnerItem> spinnerItems;
	private ImageButton leftButton;
	/**
	 * Created in onCreateSuccessedView. receiverRegistered pairs each registerReceiver with a
	 * single unregisterReceiver across onPause, onResume and onDestroy, because unregistering a
	 * receiver that is not registered throws.
	 */
	private BroadcastReceiver networkReceiver;
	private boolean receiverRegistered;
	
	/**
	 * For the system, which recreates the fragment with this constructor after a configuration
	 * change; the main screen then puts its own page in the recreated one's place.
	 */
	public VenueMapFragment() {
	}

	/**
	 * Builds the views, spinners and clients up front so later methods can use them. The context
	 * must be a NewMainActivity, since its title-bar buttons are taken here. The HTTP timeout is
	 * 3000 ms, and the map starts at zoom 14 with zoom and scale controls off.
	 */
	public VenueMapFragment(Context context) {
		this.context=context;
		database=KJDB.create(context);
		http=new KJHttp();
       	http.setTimeout(3000);
		gson=new Gson();
		MapStatus mapStatus = new MapStatus.Builder().zoom(14f).build();
		BaiduMapOptions options = new BaiduMapOptions()
		.zoomControlsEnabled(false)
		.scaleControlEnabled(false)
		.mapStatus(mapStatus);
		mapView = new MapView(this.context,options);
		activity=(NewMainActivity)context;
		rightButton=activity.getRightBtn();
		leftButton=activity.getLeftBtn();
		 inflater = LayoutInflater.from(this.context);
		mapLayout=(RelativeLayout)inflater.inflate(R.layout.venue_map, null);
		listLayout=(RelativeLayout)inflater.inflate(R.layout.venue_place, null);
		// The pull-to-refresh scroll view belongs to mapLayout, while the spinners and the place
		// list belong to listLayout.
		refreshScrollView=(PullToRefreshScrollView)mapLayout.findViewById(R.id.venue_map_scrollView);
		provinceSpinner=(Spinner)listLayout.findViewById(R.id.venue_place_province);
		citySpinner=(Spinner)listLayout.findViewById(R.id.venue_place_city);
		districtSpinner=(Spinner)listLayout.findViewById(R.id.venue_place_district);
		typeSpinner=(Spinner)listLayout.findViewById(R.id.venue_place_kind);
		placeListView=(PullToRefreshListView)listLayout.findViewById(R.id.venue_place_listview);
	}
	
	/**
	 * 根据父级行政区划id到服务器获取当前父级行政区划下的城市
	 * @param cityId
	 */
	private void fetchCities(int cityId){
		// Posts parent_id to the server. RegionListCallback receives this fragment and the same
		// id.
		Util.startProgressBar(context);
		requestParams=new KJStringParams();
		requestParams.put("parent_id", String.valueOf(cityId));
		http.post(Url.getCity, requestParams, new RegionListCallback(this, cityId));
	}
	
	private void initAdapters(){
		provinceList=new ArrayList<City>();
		cityList=new ArrayList<City>();
		districtList=new ArrayList<City>();
		spinnerItems=new ArrayList<SpinnerItem>();
		
		// Each region spinner starts with one placeholder entry, which loadVenues and loadPlaces
		// treat as nothing chosen.
		City city_1=new City();
		city_1.setName("省");
		provinceList.add(city_1);
		
		City city_2=new City();
		city_2.setName("市");
		cityList.add(city_2);
		
		City city_3=new City();
		city_3.setName("县/区");
		districtList.add(city_3);
		
		
		// Type ids are sent as request values, and 0 stands for all types.
		spinnerItems.add(new SpinnerItem(0, "全部类型"));
		spinnerItems.add(new SpinnerItem(3, "三人场"));
		spinnerItems.add(new SpinnerItem(5, "五人场"));
		spinnerItems.add(new SpinnerItem(7, "七人场"));
		spinnerItems.add(new SpinnerItem(11, "十一人场"));
		
		provinceAdapter=new CitySpinnerAdapter(this.context,provinceList);
		cityAdapter=new CitySpinnerAdapter(this.context,cityList);
		districtAdapter=new CitySpinnerAdapter(this.context, districtList);
		spinnerItemAdapter=new SpinnerItemAdapter(this.context, spinnerItems);
		
		provinceAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		districtAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		spinnerItemAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		
		provinceSpinner.setAdapter(provinceAdapter);
		provinceAdapter.notifyDataSetChanged();
		citySpinner.setAdapter(cityAdapter);
		cityAdapter.notifyDataSetChanged();
		districtSpinner.setAdapter(districtAdapter);
		districtAdapter.notifyDataSetChanged();
		
		typeSpinner.setAdapter(spinnerItemAdapter);
		spinnerItemAdapter.notifyDataSetChanged();
		
		// The city spinner's placeholder adapter is swapped for cached bookable cities if any
		// exist. A fresh list is then requested from the server.
		loadLocalPlaceCities();
		
		loadExistingPlaceCities();
	}
	
	private void bindListeners(){
		// A district choice reaches loadVenues through FilterSelectListener. Touches and
		// selections on the other spinners go to their own listener classes, each holding this
		// fragment.
		refreshScrollView.setOnRefreshListener(new PullRefreshForwarder(this));
		rightButton.setOnClickListener(new ListMapToggleListener(this));
		provinceSpinner.setOnTouchListener(new ProvinceTouchListener(this));
		citySpinner.setOnTouchListener(new ExistPlaceTouchListener(this));
		districtSpinner.setOnTouchListener(new DistrictTouchListener(this));
		
		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		citySpinner.setOnItemSelectedListener(new ReloadOnSelectListener(this));
		typeSpinner.setOnItemSelectedListener(new RefreshOnSelectListener(this));
		districtSpinner.setOnItemSelectedListener(new FilterSelectListener(this));
	}
	
	/**
	 * 刷新市列表
	 */
	final void refreshCityAdapter(){
		// Does nothing until initAdapters has created cityAdapter and cityCities has been loaded.
		// A new adapter is built because the old one wraps a different list.
		if (citySpinner!=null&&cityAdapter!=null&&cityCities!=null) {
			cityAdapter=new CitySpinnerAdapter(context, cityCities);
			cityAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
			citySpinner.setAdapter(cityAdapter);
			cityAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 刷新县/区列表
	 */
	final void refreshDistrictAdapter(){
		// Has the same guards as refreshCityAdapter, applied to the district spinner and
		// districtCities.
		if (districtSpinner!=null&&districtAdapter!=null&&districtCities!=null) {
			districtAdapter=new CitySpinnerAdapter(context, districtCities);
			districtAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
			districtSpinner.setAdapter(districtAdapter);
			districtAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 刷新省列表
	 */
	private void refreshProvinceAdapter(){
		// Has no null checks, so provinceCities must already be set. loadChildCities and
		// loadProvinces both set it before calling this.
		provinceAdapter=new CitySpinnerAdapter(this.context, provinceCities);
		provinceAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		provinceSpinner.setAdapter(provinceAdapter);
		provinceAdapter.notifyDataSetChanged();
	}
	
	private void initMap(){
		mapView.removeViewAt(1);
		mapLayout.addView(mapView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		baiduMap = mapView.getMap();
		//开启定位图层
		baiduMap.setMyLocationEnabled(true);
		
		//设置定位图层的显示方式
		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.location_marker);
		MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
				true, mCurrentMarker);
		baiduMap.setMyLocationConfigeration(config);
		// Marker, map-status, my-location and map-loaded events go to separate listener classes,
		// each holding this fragment.
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
		baiduMap.setOnMyLocationClickListener(new MyLocationClickListener(this));
		baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
	}
	
	/**
	 * Does nothing while the city spinner shows the "市" placeholder: the initial adapter's City, or
	 * the ExistPlaceCity one set by loadLocalPlaceCities. Type id 0 sends an empty type; any other id
	 * is sent as its number, e.g. 五人场 sends "5".
	 */
	protected void loadPlaces() {
		// Also returns when the spinner holds the City items that refreshCityAdapter installs.
		if (!(citySpinner.getSelectedItem() instanceof ExistPlaceCity)) {
			return;
		}
		ExistPlaceCity city=(ExistPlaceCity)citySpinner.getSelectedItem();
		SpinnerItem spinnerItem=(SpinnerItem)typeSpinner.getSelectedItem();
		if (city!=null&&spinnerItem!=null&&!city.getCityName().equals("市")) {
			Util.startProgressBar(context);
			requestParams=new KJStringParams();
			// regin is always sent empty, so only the city and the type narrow the result.
			requestParams.put("city", city.getCityId());
			requestParams.put("regin", "");
			if(spinnerItem.getId()==0){
				requestParams.put("type", "");
			}else if(spinnerItem.getId()!=0){
				requestParams.put("type", String.valueOf(spinnerItem.getId()));
			}
			http.post(Url.getPlace, requestParams, new PlaceListCallback(this));
		}
	}

	public void moveMapTo(double longitude,double latitude) {
		// Parameters come longitude first, but LatLng takes latitude first: moveMapTo(116.4, 39.9)
		// centers on LatLng(39.9, 116.4). Every call adds another marker, and only baiduMap.clear,
		// as in reloadMarkers, removes it.
		MapStatusUpdate mu= MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.setMapStatus(mu);
		
		LatLng point = new LatLng(latitude, longitude);
		//构建Marker图标  
		BitmapDescriptor bitmap = BitmapDescriptorFactory  
		    .fromResource(R.drawable.australia_marker);  
		//构建MarkerOption，用于在地图上添加Marker  
		MarkerOptions option = new MarkerOptions()  
		    .position(point)  
		    .icon(bitmap);  
		//在地图上添加Marker，并显示  
		baiduMap.addOverlay(option);
	}
	
	
	/**
	 * 根据当前tocuhModel从数据库中请求指定父级行政区划下的子级行政区划
	 * @param parentId
	 */
	protected void loadChildCities(int parentId) {
		// touchModel decides which spinner is refilled from local rows with the given parent_id.
		// Nothing is fetched from the server here, so an empty result leaves that spinner empty
		// with no placeholder.
		if (touchModel==Constant.TOUCH_MODEL_PROVINCE) {//如果是请求省份的子级行政区划
			provinceCities=database.findAllByWhere(City.class, "parent_id="+parentId);
			if (provinceCities!=null&&provinceCities.size()>0) {
				City city=new City();
				city.setName("省");
				provinceCities.add(0,city);
				refreshProvinceAdapter();
			}else {
				provinceCities=new ArrayList<City>();
				refreshProvinceAdapter();
			}
			// Opens the province dropdown right away, whether or not any rows were found.
			provinceSpinner.performClick();
		}else if (touchModel==Constant.TOUCH_MODEL_CITY) {//如果是请求市的子级行政区划
			cityCities=database.findAllByWhere(City.class, "parent_id="+parentId);
			if (cityCities!=null&&cityCities.size()>0) {
				City city=new City();
				city.setName("市");
				cityCities.add(0,city);
				refreshCityAdapter();
				// Index 1 is the first real city after the placeholder, and selecting it also
				// fires the city spinner's selection listener. For example, three rows a, b and c
				// become [市, a, b, c], and a is selected.
				citySpinner.setSelection(1);
			}else {
				cityCities=new ArrayList<City>();
				refreshCityAdapter();
			}
		}else if(touchModel==Constant.TOUCH_MODEL_DISTRICT){//如果是请求县/区的子级行政区划
			districtCities=database.findAllByWhere(City.class, "parent_id="+parentId);
			if (districtCities!=null&&districtCities.size()>0) {
				City city=new City();
				city.setName("县/区");
				districtCities.add(0,city);
				refreshDistrictAdapter();
				// Selects the first real district in the same way.
				districtSpinner.setSelection(1);
			}else {
				districtCities=new ArrayList<City>();
				refreshDistrictAdapter();
			}
		}
	}
	
	
	/**
	 * 
	 * 查询当前市下拉列表的子级行政区划
	 */
	protected void loadDistrictChildren(City city) {
		// Reads the districts under the given city from the local table. When there are none, it
		// posts fetchCities for that city id and leaves the district spinner unchanged for now.
		if (city!=null) {
			districtCities=database.findAllByWhere(City.class,"parent_id="+city.getCity_id());
			if (districtCities!=null&&districtCities.size()>0) {
				City city2=new City();
				city2.setName("县/区");
				districtCities.add(0,city2);
				refreshDistrictAdapter();
				districtSpinner.setSelection(1);
			}else {
				fetchCities(city.getCity_id());
			}
		}
	}
	
	public void addDoorMarker(Door door){
		if (door!=null) {
			// An unparsable coordinate stays 0 and the check below drops it, along with any zero
			// or negative value. For example, a latitude of "" throws, stays 0, and no marker is
			// added.
			double longtitude=0d;
			double latitude=0d;
			try {
				longtitude=Double.parseDouble(door.getLongitude());
				latitude=Double.parseDouble(door.getLatitude());
			} catch (Exception e) {
				
			}
			if (longtitude>0&&latitude>0) {
				//定义Maker坐标点  
				LatLng point = new LatLng(latitude, longtitude);
				//构建Marker图标  
				BitmapDescriptor bitmap = BitmapDescriptorFactory  
				    .fromResource(R.drawable.icon_marka);  
				//构建MarkerOption，用于在地图上添加Marker  
				MarkerOptions option = new MarkerOptions()  
				    .position(point)  
				    .icon(bitmap);  
				//在地图上添加Marker，并显示  
				baiduMap.addOverlay(option);
			}
		}
	}
	
	
	protected void showPlaceWindow(Place place) {
		double longtitude=0d;
		double latitude=0d;
		try {
			// Unlike the door methods, a parse failure here returns without showing a window.
			longtitude=Double.parseDouble(place.getLon());
			latitude=Double.parseDouble(place.getLat());
		} catch (Exception e) {
			return;
			
		}
		// The place's name and address are drawn into a layout, turned into a bitmap and shown as
		// an info window at the place. Taps on it go to a PlaceDetailLauncher built for this
		// place.
		View view=inflater.inflate(R.layout.venue_place_item, null);
		TextView placeName=(TextView)view.findViewById(R.id.venue_place_item_name);
		TextView placeAddress=(TextView)view.findViewById(R.id.venue_place_item_address);
		placeName.setText(place.getPname());
		placeAddress.setText(place.getAddress());
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(ViewBitmapUtil.convertViewToBitmap(view));
		MapInfoWindow window=new MapInfoWindow(descriptor, new LatLng(latitude, longtitude), -65, new PlaceDetailLauncher(this, place));
		baiduMap.showInfoWindow(window);
	}
	
	public void addDoorMarkers(List<Door> doors){
		if (doors!=null&&doors.size()>0) {
			for (int i = 0; i < doors.size(); i++) {
				Door door=doors.get(i);
				if (door!=null) {
					double longtitude=0d;
					double latitude=0d;
					try {
						longtitude=Double.parseDouble(door.getLongitude());
						latitude=Double.parseDouble(door.getLatitude());
					} catch (Exception e) {
						
					}
					if (longtitude>0&&latitude>0) {
						// Only the first door centers the map, and only when its own coordinates
						// are valid. If door 0 is skipped, the map stays where it is.
						if(i==0){
							MapStatusUpdate mu= MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longtitude));
							baiduMap.setMapStatus(mu);
						}
						//定义Maker坐标点  
						LatLng point = new LatLng(latitude, longtitude);
						//构建Marker图标  
						BitmapDescriptor bitmap = BitmapDescriptorFactory  
						    .fromResource(R.drawable.icon_markb);  
						//构建MarkerOption，用于在地图上添加Marker  
						MarkerOptions option = new MarkerOptions()  
						    .position(point)  
						    .icon(bitmap);  
						// The Door is stored under "door" in the marker's extra-info bundle, so
						// Door must be Serializable and can be read back from the marker.
						Bundle bundle=new Bundle();
						bundle.putSerializable("door", door);
						option.extraInfo(bundle);
						//在地图上添加Marker，并显示  
						baiduMap.addOverlay(option);
					}
				}
			}
		}
	}
	
	/**
	 * 根据指定的省城市请求当前区域的订场信息
	 */
	protected void loadVenues() {
		City province=(City)provinceSpinner.getSelectedItem();
		City city=(City) citySpinner.getSelectedItem();
		City district=(City)districtSpinner.getSelectedItem();
		// Requires a selection in all three spinners, with at least one past its placeholder.
		if (province!=null&&city!=null&&district!=null&&!(province.getName().equals("省")&&city.getName().equals("市")&&district.getName().equals("县/区"))){
			// Ids start empty and are filled only for a chosen prefix of levels. For example,
			// province 10, city 20 and district at 县/区 send province_id "10", city_id "20" and
			// county_id "". Combinations the branches do not cover, such as a city chosen while
			// the province shows 省, send all three ids empty.
			String provinceId="";
			String cityId="";
			String districtId="";
			if (!province.getName().equals("省")&&!city.getName().equals("市")&&!district.getName().equals("县/区")) {
				provinceId=String.valueOf(province.getCity_id());
				cityId=String.valueOf(city.getCity_id());
				districtId=String.valueOf(district.getCity_id());
			}else if (!province.getName().equals("省")&&!city.getName().equals("市")&&district.getName().equals("县/区")) {
				provinceId=String.valueOf(province.getCity_id());
				cityId=String.valueOf(city.getCity_id());
				districtId="";
			}else if (!province.getName().equals("省")&&city.getName().equals("市")&&district.getName().equals("县/区")) {
				provinceId=String.valueOf(province.getCity_id());
				cityId="";
				districtId="";
			}
			Util.startProgressBar(context);
			requestParams=new KJStringParams();
			requestParams.put("province_id", provinceId);
			requestParams.put("city_id", cityId);
			requestParams.put("county_id", districtId);
			// Asks for page 1 with count 100, and DoorListCallback receives the reply.
			requestParams.put("page", "1");
			requestParams.put("count", "100");
			http.post(Url.getDianPuList, requestParams, new DoorListCallback(this));
		}
	}
	
	
	/**
	 * 查询指定行政区划下的市
	 */
	protected void loadCityChildren(City city) {
		if (city!=null) {
			// Works like loadDistrictChildren one level up: local rows first, then a server fetch
			// for this city id when there are none.
			cityCities=database.findAllByWhere(City.class, "parent_id="+city.getCity_id());
			if (cityCities!=null&&cityCities.size()>0) {
				City city2=new City();
				city2.setName("市");
				cityCities.add(0,city2);
				refreshCityAdapter();
				citySpinner.setSelection(1);
			}else {
				fetchCities(city.getCity_id());
			}
		}
	}

	protected void onStartLoad() {
		
	}

	/**
	 * Shows the given layout (mapLayout or listLayout) as the page's content in place of the other.
	 */
	void changView(RelativeLayout layout) {
		// getView must be non-null, so this works only after the page view exists. All current
		// children are removed before the layout is added.
		ViewGroup page = (ViewGroup) getView();
		page.removeAllViews();
		page.addView(layout);
	}
	
	/**
	 * 加载当前可以订场的地市
	 */
	protected void loadExistingPlaceCities() {
		Util.startProgressBar(context);
		requestParams=new KJStringParams();
		// Sends no parameters, and ExistPlaceCityCallback receives the reply.
		http.post(Url.getExistingPlaceCity,requestParams,new ExistPlaceCityCallback(this));
	}
	
	protected void loadLocalPlaceCities(){
		// If nothing is cached, the city spinner keeps whatever adapter it had. The "市" entry
		// added here is itself an ExistPlaceCity, which is why loadPlaces checks its name as well
		// as its type.
		existPlaceCities=database.findAll(ExistPlaceCity.class);
		if (existPlaceCities!=null&&existPlaceCities.size()>0) {
			ExistPlaceCity city=new ExistPlaceCity();
			city.setCityName("市");
			existPlaceCities.add(0, city);
			existPlaceAdapter=new CitySpinnerAdapter2(context, existPlaceCities);
			existPlaceAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
			citySpinner.setAdapter(existPlaceAdapter);
			existPlaceAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 加载所有省份
	 */
	protected void loadProvinces() {
		// Provinces are the rows whose parent_id is 1. When none are stored locally, they are
		// fetched from the server under parent 1.
		provinceCities=database.findAllByWhere(City.class, "parent_id=1");
		if (provinceCities!=null&&provinceCities.size()>0) {
			City city=new City();
			city.setName("省");
			provinceCities.add(0,city);
			refreshProvinceAdapter();
			provinceSpinner.performClick();
		}else {
			fetchCities(1);
		}
	}
	
	/**
	 * 
	 * 刷新界面
	 */
	protected void refreshView() {
		// The refresh indicator starts and completes within this same call. When online the map
		// shows and the scroll view hides; when offline it is the reverse.
		refreshScrollView.setRefreshing();
		if (Util.isNetworkAvailable(context)) {
			if (mapView!=null) {
				mapView.setVisibility(View.VISIBLE);
			}
			if (refreshScrollView!=null) {
				refreshScrollView.setVisibility(View.INVISIBLE);
			}
		}else if(!Util.isNetworkAvailable(context)){
			if (mapView!=null) {
				mapView.setVisibility(View.INVISIBLE);
			}
			if (refreshScrollView!=null) {
				refreshScrollView.setVisibility(View.VISIBLE);
			}
		}
		refreshScrollView.onRefreshComplete();
	}
	
	/**
	 * 重新加载地图上的marker
	 */
	protected void reloadMarkers() {
		// Removes every overlay, including moveMapTo's marker, before redrawing. Without doors it
		// falls back to "lon" and "lat" from shared preferences. A missing or unparsable value
		// stays 0, and the map does not move.
		baiduMap.clear();
		if(doors!=null&&doors.size()>0){
			addDoorMarkers(doors);
		}else {
			prefs=BaseApplication.getSharedPreferences();
			String strlong=prefs.getString("lon", "");
			String strlat=prefs.getString("lat", "");
			double dlong=0d;
			double dlat=0d;
			try {
				dlong=Double.parseDouble(strlong);
				dlat=Double.parseDouble(strlat);
			} catch (Exception e) {
			}
			if (dlong!=0&&dlat!=0) {
				moveMapTo(dlong,dlat);
			}
		}
	}

	@Override
	public View onCreateSuccessedView() {
		// Both title-bar buttons start hidden, and the right one gets the venue icon.
		leftButton.setVisibility(View.INVISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		rightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_venue));
		networkReceiver = new NetworkChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered here, and tracked by receiverRegistered from this point on.
		context.registerReceiver(networkReceiver, filter);
		receiverRegistered=true;
		// initMap must create baiduMap before anything draws on it. initAdapters then reads cached
		// cities and posts the bookable-city request, and bindListeners attaches the spinner
		// listeners.
		initMap();
		// When offline at start, the map is hidden and the scroll view shown, the same result
		// refreshView gives.
		if (!Util.isNetworkAvailable(context)) {
			if (mapView!=null) {
				mapView.setVisibility(View.INVISIBLE);
			}
			if (refreshScrollView!=null) {
				refreshScrollView.setVisibility(View.VISIBLE);
			}
		}
		initAdapters();
		bindListeners();
		return mapLayout;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // MapView's lifecycle is forwarded by hand here and in onPause and onResume.
        if(mapView != null) {
        	mapView.onDestroy();
        }
        // The flag skips unregistering when onPause has already done so.
        if (receiverRegistered) {
        	context.unregisterReceiver(networkReceiver);
        	receiverRegistered=false;
        }
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// Reports success at once without loading anything first.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (receiverRegistered) {
			context.unregisterReceiver(networkReceiver);
			receiverRegistered=false;
		}
        if(mapView!=null){
        	mapView.onPause();
        }
	}

	@Override
	public void onResume() {
		super.onResume();
        // networkReceiver stays null until onCreateSuccessedView runs, so a resume before that
        // registers nothing.
        if (networkReceiver!=null&&!receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(networkReceiver, filter);
			receiverRegistered=true;
		}
        if(mapView!=null){
        	mapView.onResume();
        }
	}
}
