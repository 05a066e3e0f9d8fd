/*
 * Fetches the impression list for the given userId and token on whatever thread runs it. The
 * result is stored in the owner's impressionListBean and also posted as message 97 to the owner's
 * handler.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.ImpressionListBean;
import cn.evtevel.footballbrother.protocol.SelectedImpressionsProtocol;

//获取这哥们拥有的印象列表的
class ImpressionListLoader implements Runnable {
	private final String userId;
	private final String token;
	final NewMyPowerFragmentOtherSee owner;

	ImpressionListLoader(NewMyPowerFragmentOtherSee fragment, String userId, String token) {
		owner = fragment;
		this.userId = userId;
		this.token = token;
	}

	@Override
	public void run() {
		SelectedImpressionsProtocol proto = new SelectedImpressionsProtocol(
				userId, token);// 选择特点网络异步加载类
		owner.impressionListBean = (ImpressionListBean) proto
				.getData(0);
		Message msg = Message.obtain();
		msg.obj = owner.impressionListBean;
		msg.what = 97;
		owner.handler.sendMessage(msg);
	}
}
