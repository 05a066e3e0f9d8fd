/*
 * Shows the details of one pitch passed in the launching Intent under "place": its name, address,
 * phone, environment text and picture, a Baidu map, and a navigation row. onCreate reads the
 * Place, binds the views, prepares the map and starts the Baidu navigation engine with the
 * external storage path. Both the back row and the navigation row go through onClick. Navigation
 * takes the user's position from shared preferences and the pitch's coordinates from the Place, so
 * both must hold parseable numbers. The MapView's lifecycle is forwarded from onResume, onPause
 * and onDestroy.
 */
package cn.evtevel.footballbrother.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

import java.util.ArrayList;

import org.kymjs.aframe.bitmap.KJBitmap;

public class NearbyAreaDetailActivity extends BaseActivity implements View.OnClickListener{

	private FrameLayout contentFrame ;
	private LoadingPage loadingPage5 ;
	private NearbyAreaDetailActivity context;
	private DetailPlaceBean detailBean;
	
	private TextView nameView;
	private TextView addressView;
	private ImageView pictureView;
	private TextView phoneView;
	private TextView environmentView;
	
	private MapView mapView;
	private BaiduMap baiduMap;
	String longitude;
	String latitude;
	boolean loaded = false;
	
	private TextView titleView;
	private ImageButton actionButton;
	private RelativeLayout backLayout;
	private RelativeLayout navLayout;
	
	/** SharedPreferences */
	private SharedPreferences prefs;
	
	private KJBitmap bitmapLoader;
	private Place place;
	
	private ArrayList<String> stringList;
	/** 导航事件监听类 */
	private BNaviEngineManager.NaviEngineInitListener naviInitListener = new NearbyAreaNaviInitListener(this);
	
	/**
	 * 配置点击事件
	 */
	@Override
	public void onClick(View v) {
		// 首先判断用户按下的是哪个View
		switch(v.getId()) {
		// 用户按下了返回按钮
		case R.id.backLayout :
			finish();
			break;
		// 点击导航
		case R.id.navLayout:
			//开启导航功能
			try {
				// Without a network only a retry toast is shown, and nothing is read or parsed.
				if (Util.isNetworkAvailable(context)) {
					String lon = prefs.getString("lon", "");
					String lat = prefs.getString("lat", "");
					String myAddress = prefs.getString("address", "");
					String pLon = place.getLon();
					String pLat = place.getLat();
					String pAddr = place.getAddress();
					// The prefs keys "lon" and "lat" default to "", so if no position was ever
					// stored, Double.parseDouble throws NumberFormatException. A null coordinate
					// on the Place throws NullPointerException instead. Both points are built as
					// BD09_MC coordinates.
					BNaviPoint startPoint = new BNaviPoint(Double.parseDouble(lon),Double.parseDouble(lat),myAddress, BNaviPoint.CoordinateType.BD09_MC);
					BNaviPoint endPoint = new BNaviPoint(Double.parseDouble(pLon),Double.parseDouble(pLat),pAddr,BNaviPoint.CoordinateType.BD09_MC);
					Util.startNavigator(context, startPoint, endPoint);
				} else {
					Util.ToastShort(context, "网络无法连接，请重试");
				}
			} catch (Exception e) {
				// Any exception thrown in the try block ends up here, including the parse failures
				// above and anything from Util.startNavigator, so the screen shows this toast
				// instead of crashing.
				Util.ToastShort(context, "此目的地无法导航");
			}
			break;
		}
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
	 * 初始化百度地图对象，并进行定位设置
	 */
	void initMap() {
		// Turns on the my-location layer and registers a map-loaded callback that receives this
		// activity. The callback class decides what is drawn once the map is ready.
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMapLoadedCallback(new NearbyAreaMapLoadedCallback(this));
	}
	
	/**
	 * 在地图上标注指定位置
	 */
	public void showLocation(double longitude, double latitude) {
		// LatLng takes latitude first, so the order is swapped from this method's parameters;
		// callers pass (longitude, latitude). Each call recenters the map and adds another marker,
		// and nothing here clears earlier ones.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newLatLng(new LatLng(latitude, longitude));
		baiduMap.setMapStatus(mapStatusUpdate);
		LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.image_beep);  
         //构建MarkerOption，用于在地图上添加Marker  
        MarkerOptions option = new MarkerOptions().position(point).icon(icon);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearby_area_detail_json);
		context = this;
		prefs = ViewUtils.getPreferences();
		// The Place must arrive as a Serializable extra under "place". If it is missing, place is
		// null and getLon below throws.
		place = (Place) this.getIntent().getSerializableExtra("place");
		
		longitude = place.getLon();
		latitude = place.getLat();
		
		actionButton = (ImageButton) findViewById(R.id.actionButton);
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		backLayout.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.titleView);
		addressView = (TextView) findViewById(R.id.navigation_placedetail_address);
		pictureView = (ImageView) findViewById(R.id.placeImage);
		phoneView = (TextView) findViewById(R.id.placeTel);
		environmentView = (TextView) findViewById(R.id.placeDes);
		nameView = (TextView) findViewById(R.id.placeName);
		navLayout = (RelativeLayout) findViewById(R.id.navLayout);
		navLayout.setOnClickListener(this);
		
		titleView.setText("球场简介");
		actionButton.setVisibility(View.INVISIBLE);
		
		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		bitmapLoader = KJBitmap.create();
		
		// initMap uses baiduMap, so it has to run after mapView.getMap above.
		initMap();
		nameView.setText(place.getPname());
		addressView.setText(place.getAddress());
		phoneView.setText(place.getPlacephone());
		environmentView.setText(place.getEnvir());
		
		// 设置显示图片
		Bitmap defaultBM = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_big_photo);
		// KJBitmap loads the Place's picture into pictureView with default_big_photo as the
		// default bitmap, at 80dp by 80dp converted to pixels.
		bitmapLoader.display(pictureView,
				place.getPicture(), defaultBM,
						ViewUtils.dip2px(80), ViewUtils.dip2px(80));
		
		//初始化导航功能
		BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(), naviInitListener, new NearbyAreaAuthListener(this));
	}

	/**
	 * 得到sd卡的路径
	 */
	private String getSdCardPath() {
		// Stays null when external storage is not mounted, and that null is what onCreate passes
		// to initEngine.
		String sdcardPath = null;
		// 判断sd卡是否存在
		boolean sdcardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		if (sdcardExist) {
			sdcardPath = Environment.getExternalStorageDirectory().toString();
		}
		return sdcardPath;
	}

	@Override
	protected void onResume() {
		super.onResume();
		contentFrame = (FrameLayout) findViewById(R.id.frameLayout);
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		// The MapView is paused and, in onDestroy, destroyed before the Activity's own super call.
		// In onResume it is resumed after super.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}
}
