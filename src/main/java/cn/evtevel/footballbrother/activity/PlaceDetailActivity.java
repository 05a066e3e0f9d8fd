/*
 * Shows one pitch's details and its bookable time slots, and can start route guidance to it.
 * onCreateSuccessedView builds the screen after onLoad, which always reports success. It creates
 * the HTTP client and starts the Baidu navigation engine. Then initViews, loadIntentData and
 * bindListeners run in that order: loadIntentData writes into the views and reads spinner
 * selections, and bindListeners needs every widget to exist. The place, the date and type spinners
 * and the text views are the shared state that requestPlaceDetail and the callback and listener
 * objects built with this activity work on.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.PlaceTimeAdapter;
import cn.evtevel.footballbrother.adapter.SpinnerItemAdapter;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.bean.PlaceTime;
import cn.evtevel.footballbrother.bean.SpinnerItem;
import cn.evtevel.footballbrother.utils.DateUtils2;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BNaviPoint.CoordinateType;
import com.baidu.navisdk.BaiduNaviManager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;

public class PlaceDetailActivity extends BaseActivity implements View.OnClickListener{
	   private RelativeLayout backLayout,titleLayout;
	    private ImageButton backButton;
	    private TextView titleView;
	    TextView nameView,timeView,addressView,priceView;
	    private View rootView;
	    private KJDB database;
		private KJHttp http; 
		private KJStringParams params; 
		Gson gson;
		private Spinner dateSpinner,typeSpinner;
		private SpinnerItemAdapter dateAdapter,typeAdapter; 
		private List<SpinnerItem> dateItems,typeItems;
		private Intent intent;
		private SharedPreferences preferences; 
		
		FrameLayout contentContainer;
		PullToRefreshListView timeListView;
		PlaceTimeAdapter placeTimeAdapter;
		List<PlaceTime> placeTimes;
		
		private Place place;
		Context context;
		boolean initFlag=false;
		/**
		 * Parsed from the "serverDate" extra. initSpinners advances this same Date object in
		 * place, so after it runs it holds the last spinner day, not the start day.
		 */
		private Date serverDate;

		/**
		 * Pitch size from the "type" extra (0 when absent); initSpinners maps 0, 3, 5, 7 or 11 to
		 * a type spinner position.
		 */
		private int placeType;

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		
		/**
		 * Longitude comes first, and the point is always tagged as BD09_MC coordinates, the same
		 * type startNavigation uses.
		 */
		public BNaviPoint createNaviPoint(double longitude, double latitude, String name) {
	        return new BNaviPoint(longitude, latitude, name, CoordinateType.BD09_MC);
	    }
	    

	    /**
	     * The start point is the user's lon/lat/address stored in preferences (set in onCreate),
	     * and the end point is the current place's coordinates. The network check comes first, so
	     * no coordinates are parsed while offline.
	     */
	    protected void startNavigation() {
			try {
				if (Util.isNetworkAvailable(context)) {
					String MyLogitude =preferences.getString("lon", "");
					String MyLatitude = preferences.getString("lat", "");
					String MyPoint = preferences.getString("address", "");
					String pLogitude = this.place.getLon();
					String pLatitude = this.place.getLat();
					String pPoint = this.place.getAddress();
					// A missing preference yields "", and parseDouble throws on it; a null
					// coordinate on the place throws too. Both end in the catch below, which shows
					// the can't-navigate toast.
					BNaviPoint startN = new BNaviPoint(Double.parseDouble(MyLogitude), Double.parseDouble(MyLatitude), MyPoint, CoordinateType.BD09_MC);
					BNaviPoint endN = new BNaviPoint(Double.parseDouble(pLogitude), Double.parseDouble(pLatitude), pPoint, CoordinateType.BD09_MC);
					Util.startNavigator(context, startN, endN);
				} else {
					Util.ToastShort(context, "网络无法连接，请重试");
				}
			} catch (Exception e) {
				Util.ToastShort(context, "此目的地无法导航");
			}
		}
	    
	    
	    
	    private void bindListeners() {
	    	// This replaces the listener set in initViews, because a View keeps only one click
	    	// listener. A back tap therefore goes through back() and returns RESULT_OK, not
	    	// through onClick's plain finish().
	    	backLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					back();
				}
			});
			
	        // Each listener gets this activity so it can read the spinners and request new data
	        // when a selection changes.
	        dateSpinner.setOnItemSelectedListener(new PlaceSpinnerSelectListener(this)); 
	        typeSpinner.setOnItemSelectedListener(new TimeSpinnerSelectListener(this)); 
	        // Pull-to-refresh and a tap on the title bar are the two manual ways to reload the
	        // slot list.
	        timeListView.setOnRefreshListener(new PullRefreshListener(this));
	        titleLayout.setOnClickListener(new RefreshClickListener(this));
	    }
	    
	    
	    /**
	     * Reads the launch extras: "place" (a serialized Place), "type" and "serverDate" in
	     * yyyy-MM-dd. With a null place, the name and address stay blank and requestPlaceDetail
	     * sends nothing.
	     */
	    private void loadIntentData(){
	    	place=(Place) intent.getSerializableExtra("place");
	    	placeType=intent.getIntExtra("type",0);
	    	serverDate=DateUtils2.parse(intent.getStringExtra("serverDate"), "yyyy-MM-dd");
	    	if (place!=null) {
	    		addressView.setText(place.getAddress());
	    		nameView.setText(place.getPname());
			}
	    	// The spinners must be filled first, because requestPlaceDetail reads their selected
	    	// items.
	    	initSpinners();
	    	requestPlaceDetail();
	    }
	    
	    /**
	     * Posts the place id, the selected date text and the pitch type to Url.getPlaceDetail.
	     * PlaceDetailCallBack, holding this activity, handles the response. It skips silently when
	     * there is no place or the id is empty.
	     */
	    final void requestPlaceDetail(){
	    	if (place!=null && !place.getID().equals("")) {
	    		params = new KJStringParams();
				params.put("id",String.valueOf(place.getID())); 
				params.put("date", ((SpinnerItem)dateSpinner.getSelectedItem()).getText());
				int i=((SpinnerItem)typeSpinner.getSelectedItem()).getId();
				// Type id 0 means all sizes and is sent as an empty placetype. Any other id is the
				// player count, e.g. picking 五人场 gives id 5 and sends "5".
				if (i==0) {
					params.put("placetype", "");
				}else{
					params.put("placetype",String.valueOf(i));
				}
				http.post(Url.getPlaceDetail, params, new PlaceDetailCallBack(this));
			}
	    }
	    
	    /**
	     * Builds seven consecutive dates starting at serverDate, with ids 0 to 6, plus a fixed
	     * list of pitch types.
	     */
	    private void initSpinners(){
	    	dateItems=new ArrayList<SpinnerItem>();
	    	Date date=serverDate;
			int day=date.getDate();
			for (int i = 0; i < 7; i++) {
				// Date.setDate normalizes an overflowing day, and getDate re-reads the result.
				// Starting on the 30th of a 31-day month gives 30 and 31; then setDate(32) rolls
				// to the 1st of the next month, and the loop continues with 2, 3 and so on.
				date.setDate(day);
				day=date.getDate();
				SpinnerItem dateItem=new SpinnerItem();
				dateItem.setId(i);
				dateItem.setText(DateUtils2.format(date, "yyyy-MM-dd"));
				dateItems.add(dateItem);
				day++;
			}
			
			typeItems=new ArrayList<SpinnerItem>();
			// Each type id equals the player count, with 0 meaning all; requestPlaceDetail sends
			// these ids as placetype.
			typeItems.add(new SpinnerItem(0,"全部类型"));
			typeItems.add(new SpinnerItem(3,"三人场"));
			typeItems.add(new SpinnerItem(5,"五人场"));
			typeItems.add(new SpinnerItem(7,"七人场"));
			typeItems.add(new SpinnerItem(11,"十一人场"));
			
			dateAdapter=new SpinnerItemAdapter(context,dateItems);
			dateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			dateSpinner.setAdapter(dateAdapter);
			dateAdapter.notifyDataSetChanged();
			
			typeAdapter=new SpinnerItemAdapter(context,typeItems);
			typeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			typeSpinner.setAdapter(typeAdapter);
			typeAdapter.notifyDataSetChanged();
			
			// A placeType outside 0/3/5/7/11 makes no call here and leaves the spinner on its
			// first item, all types.
			if (placeType==0) {
				typeSpinner.setSelection(0);
			}else if (placeType==3) {
				typeSpinner.setSelection(1);
			}else if (placeType==5) {
				typeSpinner.setSelection(2);
			}else if (placeType==7) {
				typeSpinner.setSelection(3);
			}else if (placeType==11) {
				typeSpinner.setSelection(4);
			}
	    }
	    
	/*
	 * 初始化界面View对象
	 */
		private void initViews() {
			// If inflation fails, an empty View is kept so onCreateSuccessedView still has a view
			// to return, and no widgets are looked up.
			rootView=ViewUtils.inflate(R.layout.activity_place_detail);
			
			if(rootView==null){
				rootView=new View(ViewUtils.getContext());
				return;
			}
			
			backButton = (ImageButton) rootView.findViewById(R.id.backButton);
			backLayout=(RelativeLayout)rootView.findViewById(R.id.backLayout);
	        backLayout.setOnClickListener(PlaceDetailActivity.this);
	        
			titleView = (TextView) rootView.findViewById(R.id.headTitleContent);
			addressView=(TextView)rootView.findViewById(R.id.addressView);
			timeView=(TextView)rootView.findViewById(R.id.timeView);
			priceView=(TextView)rootView.findViewById(R.id.priceView);
			nameView=(TextView)rootView.findViewById(R.id.nameView);
			titleLayout=(RelativeLayout)rootView.findViewById(R.id.titleLayout);
			
			titleView.setText("球场简介");
			// The arrow icon is hidden, but backLayout around it still takes taps.
			backButton.setVisibility(View.INVISIBLE);
			
			dateSpinner=(Spinner)rootView.findViewById(R.id.date_spinner);
			typeSpinner=(Spinner)rootView.findViewById(R.id.type_spinner);
			contentContainer=(FrameLayout)rootView.findViewById(R.id.loadpage_container);
			// The refreshable list is inflated from its own layout and replaces whatever
			// loadpage_container held.
			timeListView=(PullToRefreshListView)ViewUtils.inflate(R.layout.listview_refresh_layout);
			
			contentContainer.removeAllViews();
			contentContainer.addView(timeListView);
		}
		
		/**
		 * Returns the external storage root when storage is mounted, or null otherwise. The result
		 * is passed to the navigation engine's init as its storage directory.
		 */
		private String getSdCardPath(){  
	        boolean exist=Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);  
	        if(exist){  
	            return Environment.getExternalStorageDirectory().toString();  
	        }else{  
	            return null;  
	        }  
	          
	    }
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// preferences must be set here, before any call to startNavigation, which reads the
			// user's position from it.
			preferences = BaseApplication.getSharedPreferences();
		}
		
		
		/**
		 * Only engine start-up success is logged; start and failure events do nothing.
		 */
		private BNaviEngineManager.NaviEngineInitListener engineInitListener=new BNaviEngineManager.NaviEngineInitListener() {  
	        public void engineInitSuccess() {  
	          
	        	LogUtils.v("engine init success");  
	        }  
			public void engineInitStart() {
				
			}
			public void engineInitFail() {
				
			}  
	    }; 

		@Override
		public void onClick(View v) {
			// Closes without setting a result, unlike back().
			finish();
		}
		
		public void back(){
			// Hands the launching intent back as the result data with RESULT_OK. The fade
			// transition is set just before finish so it applies to this exit.
			PlaceDetailActivity.this.setResult(Activity.RESULT_OK, intent);
			PlaceDetailActivity.this.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			PlaceDetailActivity.this.finish();
		}

		@Override
		public LoadingPage.ResultState onLoad() {
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}
		
		
		@Override
		public View onCreateSuccessedView() {
			context=PlaceDetailActivity.this;
			intent=getIntent();
			database=KJDB.create(context);
			http=new KJHttp();
			gson=new Gson();
			
			// Navigation engine init starts here, ahead of any view setup. Its auth outcome goes
			// to AuthResultListener2, which receives this activity.
			BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(), engineInitListener, new AuthResultListener2(this)); 
			
			initViews();
			loadIntentData();
			bindListeners();
			return rootView;
		}

		/**
		 * Public accessors let objects built with a reference to this activity read the spinners,
		 * the text views and the current place.
		 */
		public Spinner getDateSpinner() {
			return dateSpinner;
		}
		
		public Spinner getTypeSpinner() {
			return typeSpinner;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the first back-key event (repeat count 0) goes through back() and is consumed.
			// Auto-repeats while the key is held, and all other keys, fall through to the default
			// handling.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				back();
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}

		public TextView getNameView() {
			return nameView;
		}

		public TextView getTimeView() {
			return timeView;
		}

		public TextView getAddressView() {
			return addressView;
		}

		public TextView getPriceView() {
			return priceView;
		}
		
		public Place getPlace() {
			return place;
		}
}
