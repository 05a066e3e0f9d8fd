/*
 * Fetches the next fight page in the background with the current filters and search text. It then
 * appends the rows to the fragment's existing yuezhanBean.data and refreshes the adapter. It
 * builds on the bean and adapter that YueZhanFirstPageTask set.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.YuezhanBean;
import cn.evtevel.footballbrother.protocol.FightListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;

import java.util.List;

public class YueZhanMoreTask extends AsyncTask {

	protected YuezhanBean loadYueZhanMore(String... params) {
		// The page is incremented before the request, so after a first page of 1 this asks for
		// page 2.
		fragment.page++;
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

	protected void appendYueZhanPage(YuezhanBean result) {

		List moreData = result.data;
		LogUtils.v("moreData==" + moreData);
		if (moreData != null) {
			LogUtils.v("moreData.size()==" + moreData.size());
		}
		// A null or empty data list adds nothing and shows a no-more-data toast; the list is still
		// refreshed and the pull-to-refresh indicator closed.
		if (moreData != null && moreData.size() != 0) {
			fragment.yuezhanBean.data.addAll(moreData);
		} else {
			Toast.makeText(fragment.mActivity, "没有更多的数据了",
					Toast.LENGTH_SHORT).show();
		}
		fragment.listAdapter.notifyDataSetChanged();
		fragment.listView.onRefreshComplete();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadYueZhanMore();
	}

	@Override
	protected void onPostExecute(Object result) {
		appendYueZhanPage((YuezhanBean) result);
	}

	final YueZhanFragment fragment;

	public YueZhanMoreTask(YueZhanFragment fragment) {
		this.fragment = fragment;
	}
}
