/*
 * Reloads the fight list from page 1 on a background thread. On the UI thread it then replaces the
 * fragment's yuezhanBean and binds a new YueZhanAdapter to it. All filters and the search box text
 * are read from the fragment when the task runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.YuezhanBean;
import cn.evtevel.footballbrother.protocol.FightListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class YueZhanFirstPageTask extends AsyncTask {

	protected YuezhanBean loadYueZhanPage(String... params) {
		fragment.page = 1;
		// If reading the search box or building the request throws, the error is only printed and
		// the previous yuezhanRequest is used.
		try {
			fragment.searchKeyword = fragment.searchInput.getText().toString();
			fragment.yuezhanRequest = new FightListProtocol(fragment.cityId,
					fragment.page, fragment.searchKeyword, fragment.fightType,
					fragment.placeType, fragment.feeType, fragment.judgeType,
					fragment.sortType, fragment.region, fragment.orderType,
					fragment.statusType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (YuezhanBean) fragment.yuezhanRequest.getData(Constant.CACHE_TIME_NO);
	}

	protected void onYueZhanPageLoaded(YuezhanBean result) {
		fragment.listView.onRefreshComplete();
		fragment.yuezhanBean = result;
		fragment.listAdapter = new YueZhanAdapter(fragment);
		fragment.listView.setAdapter(fragment.listAdapter);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadYueZhanPage();
	}

	@Override
	protected void onPostExecute(Object result) {
		onYueZhanPageLoaded((YuezhanBean) result);
	}

	final YueZhanFragment fragment;

	public YueZhanFirstPageTask(YueZhanFragment fragment) {
		this.fragment = fragment;
	}
}
