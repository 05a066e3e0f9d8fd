/*
 * Handler for the challenge screen that reacts to message codes on its thread: 1 ends the
 * pull-to-refresh, 99 updates the empty state and redraws the list after a reload, and 100 to 102
 * report the outcome of sending a challenge.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.widget.Toast;

class YueZhanHandler extends Handler {
	final YueZhanFragment fragment;
	YueZhanHandler(YueZhanFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 1://刷新约战
			fragment.listView.onRefreshComplete();
			break;
		case 99:
			//需要重新设置没有数据的加载页面
			fragment.updateEmptyState();
			fragment.listAdapter.notifyDataSetChanged();
			
			break;
		case 100://发起约战成功
			// Codes 100 to 102 all dismiss progressDialog, so it must be set before any of them is
			// sent.
			fragment.progressDialog.dismiss();
			Toast.makeText(fragment.mActivity, "发起约战成功，等待对方回应", Toast.LENGTH_LONG).show();
			break;
		case 101://发起约战失败，请重试
			fragment.progressDialog.dismiss();
			Toast.makeText(fragment.mActivity, "发起约战失败，请重试", Toast.LENGTH_SHORT).show();
			break;
		case 102://对方无队员
			fragment.progressDialog.dismiss();
			Toast.makeText(fragment.mActivity, "对方球队无队员，发起挑战失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
