/*
 * Fetches the selected impressions for the fragment's userId on a pool thread and posts the data
 * list to the fragment's handler as message 96.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.ImpressionListBean;
import cn.evtevel.footballbrother.protocol.GetAllSelectedImpressionsProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class ImpressionLoadTask implements Runnable {
	final ImpressionHandler owner;

	ImpressionLoadTask(ImpressionHandler handler) {
		owner = handler;
	}

	public void run() {
		GetAllSelectedImpressionsProtocol getImpressions = new GetAllSelectedImpressionsProtocol(
				owner.owner.userId);
		ImpressionListBean impressionListBean = (ImpressionListBean) getImpressions
				.getData(Constant.CACHE_TIME_NO);
		Message msg1 = Message.obtain();
		msg1.what = 96;
		// Requires getData to return a bean. Only the bean's data list is sent.
		msg1.obj = impressionListBean.data;
		owner.owner.handler.sendMessage(msg1);
	}
}
