/*
 * LoadingPage for the nearby-people list. loadData runs NearByPeopleProtocol with the activity's
 * cityCode, longitude, latitude and page, stores the bean in activity.nearByPeople and turns the
 * outcome into a ResultState. createContentView builds the pull-to-refresh list and its adapter
 * from that bean, so it needs a load that has already succeeded. Both methods write fields on the
 * activity (listView, adapter, nearByPeople), and the activity acts as refresh and item-click
 * listener for the list.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.NearByPeopleAdapter;
import cn.evtevel.footballbrother.bean.NearByPeopleBean;
import cn.evtevel.footballbrother.protocol.NearByPeopleProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class NearByLoadingPage extends LoadingPage {
	final NearByPeopleActivity activity;

	NearByLoadingPage(NearByPeopleActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public ResultState loadData() {
		try {
			NearByPeopleProtocol protocol = new NearByPeopleProtocol(
					activity.cityCode, activity.longitude, activity.latitude, activity.page);
			activity.nearByPeople = (NearByPeopleBean) protocol.getData(Constant.CACHE_TIME_SHORT);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from the request or the cast becomes STATE_ERROR, and nearByPeople
			// keeps its previous value.
			return ResultState.STATE_ERROR;
		}
		// Only a null data field counts as empty; a non-null list with no entries still returns
		// STATE_SUCCESSED.
		return (activity.nearByPeople.data == null) ? ResultState.STATE_EMPTY : ResultState.STATE_SUCCESSED;
	}

	@Override
	public View createContentView() {
		activity.listView = (PullToRefreshListView) ViewUtils.inflate(R.layout.list);
		// Mode.BOTH allows refreshing from both the pull-down and the pull-up gesture.
		activity.listView.setMode(Mode.BOTH);
		activity.setupPullLabels();
		activity.listView.setOnRefreshListener(activity);
		activity.adapter = new NearByPeopleAdapter(activity, activity.nearByPeople.data,
				activity.longitude, activity.latitude);
		activity.listView.setAdapter(activity.adapter);
		activity.listView.setOnItemClickListener(activity);
		return activity.listView;
	}
}
