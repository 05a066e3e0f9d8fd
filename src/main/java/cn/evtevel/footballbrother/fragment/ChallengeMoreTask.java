/*
 * Fetches the next page of the current search on a background thread and appends it to the list
 * the adapter already shows. It advances the fragment's shared pageIndex, so after a reload sets
 * it to 1, successive calls request pages 2, 3 and so on.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.ChallengeBean;
import cn.evtevel.footballbrother.protocol.InviteChallengeProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class ChallengeMoreTask extends AsyncTask {
	final ChallengeFragment owner;
	public ChallengeMoreTask(ChallengeFragment owner){
		this.owner = owner;
	}
	protected ChallengeBean loadMoreChallenges(String... params){
		owner.keyword = owner.keywordInput.getText().toString();
		owner.pageIndex ++;
		try {
			owner.protocol = new InviteChallengeProtocol(owner.regionId, owner.cityId, owner.keyword, owner.pageIndex , LocalUserInfo
					.getInstance().getUserInfo(Constant.ID), owner.sortKey,owner.typeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ChallengeBean data = (ChallengeBean) owner.protocol.getData(Constant.CACHE_TIME_NO);
		return data;
	}
	
	
	protected void appendChallenges(ChallengeBean data){
		// A null result or one without datas is treated as the end of the pages: a short toast
		// appears and the existing rows stay.
		List<ChallengeBean.PlaceInfo> more = data == null ? null : data.datas;
        if (more != null) {
        	this.owner.data.datas.addAll(more);
        } else {
            Toast.makeText(owner.mActivity, "没有更多的数据了", 0).show();
        }
        // This runs in both cases, so the list is redrawn and the refresh indicator stops whether
        // or not rows were added.
        this.owner.adapter.notifyDataSetChanged();
        this.owner.listView.onRefreshComplete();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadMoreChallenges();
	}

	@Override
	protected void onPostExecute(Object o) {
		appendChallenges((ChallengeBean)o);
	}
}
