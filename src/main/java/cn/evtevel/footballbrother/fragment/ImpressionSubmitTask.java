/*
 * Sends the joined impression ids through AddImpressionProtocol with the fragment's userId and
 * myId and Constant.CACHE_TIME_NO. It then posts the returned BaseBean as message 99 to the
 * fragment's handler, reached through the click listener's owner.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.AddImpressionProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class ImpressionSubmitTask implements Runnable {
	final SubmitImpressionsClickListener owner;
	private final String selectedIds;

	ImpressionSubmitTask(SubmitImpressionsClickListener listener, String ids) {
		owner = listener;
		selectedIds = ids;
	}

	@Override
	public void run() {
		AddImpressionProtocol proto = new AddImpressionProtocol(
				owner.owner.userId, selectedIds, owner.owner.myId);
		BaseBean baseBean = (BaseBean) proto.getData(Constant.CACHE_TIME_NO);// 请求
		Message msg = Message.obtain();
		msg.what = 99;
		msg.obj = baseBean;
		owner.owner.handler.sendMessage(msg);
	}
}
