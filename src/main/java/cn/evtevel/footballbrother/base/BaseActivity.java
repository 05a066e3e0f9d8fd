package cn.evtevel.footballbrother.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.evtevel.footballbrother.manager.ActivityCollector;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * A screen whose content is a LoadingPage: onLoad() runs in the background, then the view from
 * onCreateSuccessedView() is shown.
 */
public abstract class BaseActivity extends FragmentActivity {
	public LoadingPage loadingPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance().addActivity(this);
		loadingPage = new LoadingPage(this) {
			@Override
			public ResultState loadData() {
				return onLoad();
			}

			@Override
			public View createContentView() {
				return onCreateSuccessedView();
			}
		};
		setContentView(loadingPage);
		loadingPage.show();
	}

	@Override
	protected void onDestroy() {
		ActivityCollector.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/** Title-bar back button (android:onClick="back"). */
	public void back(View view) {
		finish();
	}

	public abstract View onCreateSuccessedView();

	public abstract LoadingPage.ResultState onLoad();
}
