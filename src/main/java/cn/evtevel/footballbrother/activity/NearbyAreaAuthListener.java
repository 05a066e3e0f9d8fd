/*
 * Receives the Baidu map SDK's authorization result for the area detail screen and takes no
 * action, whatever code is returned.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class NearbyAreaAuthListener implements LBSAuthManagerListener{
	
	final NearbyAreaDetailActivity activity;
	
	NearbyAreaAuthListener(NearbyAreaDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onAuthResult(int arg0, String arg1) {
		//nothing
	}

}
