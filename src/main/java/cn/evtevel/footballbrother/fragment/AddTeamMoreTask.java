/*
 * Fetches the next team page in the background and appends its rows to the fragment's teamData on
 * the UI thread. It relies on AddTeamFirstPageTask having already set teamData, adapter and
 * pageIndex.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.AddTeamBean;
import cn.evtevel.footballbrother.bean.AddTeamBean.TeamInfo;
import cn.evtevel.footballbrother.protocol.AddTeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class AddTeamMoreTask extends AsyncTask {

	protected AddTeamBean loadAddTeamMore(String... params) {
		// The page advances before the request, so page 2 follows a first page of 1.
		fragment.pageIndex++;
		fragment.sortType = String.valueOf(fragment.pageIndex);
		fragment.protocol = new AddTeamProtocol(fragment.userId,
				fragment.searchName, fragment.cityId, fragment.keyword,
				fragment.sortType, fragment.teamName);

		final AddTeamBean moreData = (AddTeamBean) fragment.protocol.getData(Constant.CACHE_TIME_SHORT);
		return moreData;
	}

	protected void appendAddTeamPage(AddTeamBean result) {
		if (result == null) {
			// Undoes the increment, so after a failed request for page 4 the next attempt asks for
			// page 4 again rather than 5.
			fragment.pageIndex--;
			fragment.listView.onRefreshComplete();
			return;
		}
		List<TeamInfo> moreDatas = result.datas;
		// An empty page keeps the list as it is and only shows a toast saying there is no more
		// data.
		if (moreDatas.size() != 0) {
			fragment.teamData.datas.addAll(moreDatas);
		} else {
			Toast.makeText(fragment.mActivity, "没有更多的数据了",
					Toast.LENGTH_SHORT).show();
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.onRefreshComplete();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadAddTeamMore();
	}

	@Override
	protected void onPostExecute(Object result) {
		appendAddTeamPage((AddTeamBean) result);
	}

	final AddTeamFragment fragment;

	public AddTeamMoreTask(AddTeamFragment fragment) {
		this.fragment = fragment;
	}
}
