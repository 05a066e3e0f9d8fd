/*
 * LoadingPage for the place detail screen's list of time slots. loadData fetches the slots for the
 * activity's place ID, selectedDate and selectedCount and stores the bean in activity.detailPlace.
 * createContentView builds a list that refreshes only by pulling down, with a PlaceTimeAdapter
 * that reads that same bean.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.protocol.GetPlaceDetailProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class PlaceDetailLoadingPage extends LoadingPage {
	final MyPlaceDetailActivity activity;

	PlaceDetailLoadingPage(MyPlaceDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public ResultState loadData() {
		try {
			GetPlaceDetailProtocol protocol = new GetPlaceDetailProtocol(
					activity.place.ID, activity.selectedDate, activity.selectedCount);
			activity.detailPlace = (DetailPlaceBean) protocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			// Errors from the request or the cast are reported as STATE_ERROR, and detailPlace
			// keeps its previous value.
			return ResultState.STATE_ERROR;
		}
		// A null list and a list of size 0 both give STATE_EMPTY; a list of 3 slots gives
		// STATE_SUCCESSED.
		return (activity.detailPlace.data.placeTimeList == null || activity.detailPlace.data.placeTimeList
				.size() == 0) ? ResultState.STATE_EMPTY : ResultState.STATE_SUCCESSED;
	}

	@Override
	public View createContentView() {
		activity.listView = (PullToRefreshListView) ViewUtils.inflate(R.layout.list);
		activity.listView.setMode(Mode.PULL_DOWN_TO_REFRESH);
		activity.setupPullLabels();
		// The refresh listener is activity.activity, not the detail activity itself.
		activity.listView.setOnRefreshListener(activity.activity);
		activity.fetchTask = new PlaceTimeAdapter(activity);
		activity.listView.setAdapter(activity.fetchTask);
		return activity.listView;
	}
}
