/*
 * Async task that fetches the next page of nearby people and appends it to the list already shown.
 * The background step advances the activity's page counter and queries with the activity's city
 * code and coordinates. The UI step merges the rows into the existing bean, redraws the adapter
 * and ends the pull-to-refresh.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.NearByPeopleBean;
import cn.evtevel.footballbrother.bean.NearByPeopleBean.NearByPeopleList;
import cn.evtevel.footballbrother.protocol.NearByPeopleProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class NearByPeopleLoadMoreTask extends AsyncTask<String, Void, NearByPeopleBean> {

	final NearByPeopleActivity activity;

	public NearByPeopleLoadMoreTask(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	protected NearByPeopleBean doInBackground(String... params) {
		return fetchNextPage(params);
	}

	@Override
	protected void onPostExecute(NearByPeopleBean result) {
		appendNextPage(result);
	}

	protected NearByPeopleBean fetchNextPage(String... params) {
		// The counter is raised before the request, so after page 1 this asks for page 2.
		activity.page++;
		NearByPeopleProtocol protocol = new NearByPeopleProtocol(activity.cityCode, activity.longitude, activity.latitude, activity.page);
		return (NearByPeopleBean) protocol.getData(Constant.CACHE_TIME_NO);
	}
	
	protected void appendNextPage(NearByPeopleBean result) {
		List<NearByPeopleList> nextPage = result.data;
		// An empty page only shows a no-more-data toast, and the page counter stays advanced.
		if(nextPage.size()!=0){
			activity.nearByPeople.data.addAll(nextPage);
		}else{
			Toast.makeText(activity, "没有更多的数据了", Toast.LENGTH_SHORT).show();
		}
		// Runs in both branches so the list redraws and the refresh indicator always stops.
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}

}
