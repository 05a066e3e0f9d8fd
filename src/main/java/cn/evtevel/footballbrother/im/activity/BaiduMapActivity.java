/*
 * Has two modes, chosen by the "latitude" extra. With a nonzero value it shows the given point and
 * address under one marker and hides the send button. With 0, which is also the default when the
 * extra is absent, it starts a Baidu LocationClient. Each non-null fix is stored in lastLocation
 * and drawn on the map. The first fix closes the progress dialog and enables the send button.
 * sendLocation then returns that fix as the result. The lifecycle methods forward to the MapView,
 * stop location updates on pause and restart them on resume.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 位置: with "latitude", "longitude" and "address" it shows that place; without, it finds where
 * the user is, and the send button returns that place ("latitude", "longitude", "address").
 */
public class BaiduMapActivity extends FragmentActivity {
	/**
	 * Left package-visible and closed by the first fix. A cancel listener built from this activity
	 * is attached to it.
	 */
	ProgressDialog progressDialog;
	private MapView mapView;
	private BaiduMap map;
	private LocationClient locationClient;
	private BaiduMapNotifyListener notifyListener;
	/**
	 * The newest fix. sendLocation reads it; the send button is enabled only after it is set.
	 */
	private BDLocation lastLocation;
	private Button sendButton;
	private TextView addressText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		mapView = (MapView) findViewById(R.id.bmapView);
		map = mapView.getMap();
		sendButton = (Button) findViewById(R.id.btn_location_send);
		addressText = (TextView) findViewById(R.id.tv_address);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		double latitude = getIntent().getDoubleExtra("latitude", 0);
		// 0 here means pick mode: find the user's own location.
		if (latitude == 0) {
			sendButton.setVisibility(View.VISIBLE);
			// Disabled until the first fix arrives, so sendLocation never runs before lastLocation
			// is set.
			sendButton.setEnabled(false);
			sendButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendLocation();
				}
			});
			showMyLocation();
		} else {
			sendButton.setVisibility(View.GONE);
			double longitude = getIntent().getDoubleExtra("longitude", 0);
			String address = getIntent().getStringExtra("address");
			showPlace(new LatLng(latitude, longitude), address);
		}
	}

	private void showPlace(LatLng place, String address) {
		// Clearing first keeps exactly one marker, even as repeated fixes move it.
		map.clear();
		map.addOverlay(new MarkerOptions().position(place).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
		map.setMapStatus(MapStatusUpdateFactory.newLatLng(place));
		addressText.setText(address);
	}

	private void showMyLocation() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(getString(R.string.Making_sure_your_location));
		progressDialog.setOnCancelListener(new BaiduMapCancelListener(this));
		progressDialog.show();
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Null fixes are ignored, and the dialog stays up until a real one arrives.
				if (location == null) {
					return;
				}
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				lastLocation = location;
				sendButton.setEnabled(true);
				showPlace(new LatLng(location.getLatitude(), location.getLongitude()), addressOf(location));
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Fixes come as bd09ll latitude and longitude, which this Baidu map draws directly.
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		notifyListener = new BaiduMapNotifyListener(this);
		locationClient.registerNotify(notifyListener);
		locationClient.start();
	}

	private static String addressOf(BDLocation location) {
		// Joins the three parts with no separator; for example "A" + "B" + "C" gives "ABC".
		return location.getProvince() + location.getCity() + location.getDistrict();
	}

	private void sendLocation() {
		// Reuses the launching intent as the result carrier, filled with the same three extra
		// names the caller reads back.
		Intent intent = getIntent();
		intent.putExtra("latitude", lastLocation.getLatitude());
		intent.putExtra("longitude", lastLocation.getLongitude());
		intent.putExtra("address", addressOf(lastLocation));
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		// locationClient is null in show-a-place mode, so only pick mode restarts updates.
		if (locationClient != null && !locationClient.isStarted()) {
			locationClient.start();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		// Stopping on pause ends location updates while the screen is hidden; onResume starts them
		// again.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
			// Also removes the notify listener registered in showMyLocation.
			locationClient.removeNotifyEvent(notifyListener);
		}
		mapView.onDestroy();
		super.onDestroy();
	}
}
