/*
 * LoadingPage for EditerPlayerDataActivity that performs no fetch, so loadData reports success at
 * once. createContentView inflates the player image layout into the activity's rootView and then
 * calls initViews, which needs rootView to be set first.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

class PlayerDataLoadingPage extends LoadingPage {

	final EditerPlayerDataActivity activity;

	PlayerDataLoadingPage(EditerPlayerDataActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	public LoadingPage.ResultState loadData() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	public View createContentView() {
		this.activity.rootView = ViewUtils.inflate(R.layout.editor_player_image_data_face);
		this.activity.initViews();
		return this.activity.rootView;
	}
}
