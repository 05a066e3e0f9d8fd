/*
 * Async task that loads the first page of nearby people and replaces what the activity shows. It
 * resets the shared page counter to 1, which the load-more task later increments. It then builds a
 * new adapter around the fetched data and the activity's coordinates and attaches it to the list
 * view.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.adapter.NearByPeopleAdapter;
import cn.evtevel.footballbrother.bean.NearByPeopleBean;
import cn.evtevel.footballbrother.protocol.NearByPeopleProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class NearByPeopleLoadTask extends AsyncTask<String, Void, NearByPeopleBean> {

	final NearByPeopleActivity activity;

	public NearByPeopleLoadTask(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	protected NearByPeopleBean doInBackground(String... params) {
		return fetchFirstPage(params);
	}

	@Override
	protected void onPostExecute(NearByPeopleBean result) {
		showFirstPage(result);
	}

	protected NearByPeopleBean fetchFirstPage(String... params) {
		activity.page = 1;
		NearByPeopleProtocol protocol = new NearByPeopleProtocol(activity.cityCode, activity.longitude, activity.latitude, activity.page);
		return (NearByPeopleBean) protocol.getData(Constant.CACHE_TIME_NO);
	}

	protected void showFirstPage(NearByPeopleBean result) {
		// Ends the refresh animation before the list is rebuilt.
		activity.listView.onRefreshComplete();
		activity.nearByPeople = result;
		// The load-more task appends into nearByPeople.data and notifies this adapter, so both
		// must be set here first.
		activity.adapter = new NearByPeopleAdapter(activity,activity.nearByPeople.data,activity.longitude,activity.latitude);
		activity.listView.setAdapter(activity.adapter);
	}

}
