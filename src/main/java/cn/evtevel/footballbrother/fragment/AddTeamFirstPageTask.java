/*
 * Loads the first team page on a background thread, then on the UI thread binds a new adapter to
 * the result. The filters come from the fragment, and pageIndex, protocol, teamData and adapter
 * are written back to it, so AddTeamMoreTask can continue from there.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.AddTeamBean;
import cn.evtevel.footballbrother.protocol.AddTeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class AddTeamFirstPageTask extends AsyncTask {

	protected AddTeamBean loadAddTeamPage(String... params) {
		// Page 1 is also passed to the protocol as the text of sortType, here "1".
		fragment.pageIndex = 1;
		fragment.sortType = String.valueOf(fragment.pageIndex);
		fragment.protocol = new AddTeamProtocol(fragment.userId,
				fragment.searchName, fragment.cityId, fragment.keyword,
				fragment.sortType, fragment.teamName);

		return (AddTeamBean) fragment.protocol.getData(Constant.CACHE_TIME_SHORT);
	}

	protected void onAddTeamPageLoaded(AddTeamBean result) {
		fragment.listView.onRefreshComplete();
		// A failed load keeps the current list and adapter as they were.
		if (result == null) {
			return;
		}
		fragment.teamData = result;
		fragment.adapter = new AddTeamAdapter(fragment);
		fragment.listView.setAdapter(fragment.adapter);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadAddTeamPage();
	}

	@Override
	protected void onPostExecute(Object result) {
		onAddTeamPageLoaded((AddTeamBean) result);
	}

	final AddTeamFragment fragment;

	public AddTeamFirstPageTask(AddTeamFragment fragment) {
		this.fragment = fragment;
	}
}
