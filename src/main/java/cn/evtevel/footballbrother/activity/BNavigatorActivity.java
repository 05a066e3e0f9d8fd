/*
 * Hosts Baidu turn-by-turn navigation. onCreate creates the map view, lets BNavigator build the
 * screen from the intent extras and starts navigation. It then registers listeners for navigation
 * events, speech and route-plan downloads. Back presses, configuration changes, pause and resume
 * are passed on to the SDK singletons. onDestroy tears the navigator down and clears the
 * route-plan observer. The BaseActivity loading-page hooks return null.
 */
package cn.evtevel.footballbrother.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNavigatorActivity extends BaseActivity {

	private IBNavigatorListener navListener = new NavigatorListener(this);

	@Override
	public void onBackPressed() {
		// Only BNavigator handles back; super is not called, so the activity does not finish by
		// itself here.
		BNavigator.getInstance().onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		BNavigator.getInstance().onConfigurationChanged(configuration);
		super.onConfigurationChanged(configuration);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Below API level 14, an existing map view is destroyed before a new one is created.
		if (Build.VERSION.SDK_INT < 14) {
			BaiduNaviManager.getInstance().destroyNMapView();
		}
		MapGLSurfaceView mapView = BaiduNaviManager.getInstance()
				.createNMapView(this);

		View navView = BNavigator.getInstance().init(this, getIntent().getExtras(),
				mapView);
		setContentView(navView);
		BNavigator.getInstance().setListener(navListener);
		BNavigator.getInstance().startNav();

		BNTTSPlayer.initPlayer();

		BNavigatorTTSPlayer
				.setTTSPlayerListener(new NavigatorTtsListener(
						this));

		BNRoutePlaner.getInstance().setObserver(
				new RoutePlanObserver(this,
						new NavigatorDownloadListener(
								this)));
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public void onDestroy() {
		BNavigator.destory();
		// The observer was built with this activity, so it is detached when the activity is
		// destroyed.
		BNRoutePlaner.getInstance().setObserver(null);
		super.onDestroy();
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public void onPause() {
		// The navigator is paused before super.onPause and the map controller after it; onResume
		// follows the same order.
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
	}
}
