/*
 * Reloads the challenge list from page one on a background thread, then swaps the result in on the
 * UI thread. The worker step reads the search box and writes keyword, pageIndex and protocol on
 * the fragment, and ChallengeMoreTask reuses these to continue the same query.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.ChallengeBean;
import cn.evtevel.footballbrother.protocol.InviteChallengeProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class ChallengeLoadTask extends AsyncTask {
	final ChallengeFragment owner;
	public ChallengeLoadTask(ChallengeFragment owner){
		this.owner = owner;
	}
	protected ChallengeBean loadChallenges(String... params){
		owner.keyword = owner.keywordInput.getText().toString();
		// Resetting to 1 means the next load-more requests page 2.
		owner.pageIndex = 1;
		try {
			owner.protocol = new InviteChallengeProtocol(owner.regionId, owner.cityId, owner.keyword, owner.pageIndex , LocalUserInfo
					.getInstance().getUserInfo(Constant.ID), owner.sortKey,owner.typeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ChallengeBean data = (ChallengeBean) owner.protocol.getData(Constant.CACHE_TIME_NO);
		return data;
	}
	
	
	protected void showChallenges(ChallengeBean data){
		owner.listView.onRefreshComplete();
        if (data == null) {
            return;
        }
        owner.data = data;
        // A new adapter is built over the new data instead of notifying the old one.
        owner.adapter = new ChallengeListAdapter(owner);
        owner.listView.setAdapter(owner.adapter);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadChallenges();
	}

	@Override
	protected void onPostExecute(Object o) {
		showChallenges((ChallengeBean)o);
	}
}
