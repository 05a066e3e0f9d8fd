/*
 * Background refresh of the place detail. doInBackground requests the slots for the activity's
 * place ID, selectedDate and selectedCount with CACHE_TIME_NO. onPostExecute runs on the main
 * thread; it ends the pull-to-refresh state, stores the bean in detailPlace and replaces fetchTask
 * with a new PlaceTimeAdapter built over that bean.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.protocol.GetPlaceDetailProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class PlaceDetailLoadTask extends AsyncTask<String, Integer, DetailPlaceBean> {
	final MyPlaceDetailActivity activity;

	public PlaceDetailLoadTask(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected DetailPlaceBean doInBackground(String... args) {
		GetPlaceDetailProtocol protocol = new GetPlaceDetailProtocol(activity.place.ID,
				activity.selectedDate, activity.selectedCount);
		// Fetched here on the background thread, and assigned to the activity in
		// onPostExecute.
		return (DetailPlaceBean) protocol.getData(Constant.CACHE_TIME_NO);
	}

	@Override
	protected void onPostExecute(DetailPlaceBean bean) {
		activity.listView.onRefreshComplete();
		activity.detailPlace = bean;

		// The adapter is built after detailPlace is assigned, because its constructor reads
		// detailPlace.data.placeTimeList.
		activity.fetchTask = new PlaceTimeAdapter(activity);
		activity.listView.setAdapter(activity.fetchTask);
	}

}
