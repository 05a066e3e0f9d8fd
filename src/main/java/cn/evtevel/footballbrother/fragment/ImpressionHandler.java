/*
 * Handles impression results for NewMyPowerFragmentOtherSee on the handler's looper thread, keyed
 * by plain numeric message codes. Code 96 binds a list to the tag grid. Code 97 stores the
 * selected impressions and opens the dialog. Code 99 reacts to an add request's BaseBean and, on
 * success, fetches again through ImpressionLoadTask.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.adapter.FriendsTagAdapter;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.bean.ImpressionListBean;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

class ImpressionHandler extends Handler {
	final NewMyPowerFragmentOtherSee owner;

	ImpressionHandler(NewMyPowerFragmentOtherSee fragment) {
		super();
		owner = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 96:
			// 印象列表
			List getimpressionslist = (List) msg.obj;
			owner.tagAdapter = new FriendsTagAdapter(owner.mActivity,
					getimpressionslist);
			owner.impressionGrid.setAdapter(owner.tagAdapter);
			// The height adjustment is gated on the fragment's impressionList field, not on the
			// list this message carries.
			if (owner.impressionList.size() != 0) {
				ViewUtils.adjustGridViewHeight(owner.getActivity(),
						owner.impressionGrid, 3, 10);
			}
			break;
		case 97:
			// 被选中印象列表
			ImpressionListBean impressionListBean = (ImpressionListBean) msg.obj;
			owner.impressionListBean = impressionListBean;
			owner.otherImpressions = owner.impressionListBean.data;
			owner.showImpressionDialog(owner.otherImpressions);
			owner.impressionLayout.setClickable(true);
			break;
		case 99:
			BaseBean baseBean5 = (BaseBean) msg.obj;
			if (baseBean5 != null) {
				// retcode "0" fetches again and "2" shows the server's message. Any other code
				// shows a generic failure toast, and a null bean shows a server error toast.
				if ("0".equals(baseBean5.retcode)) {
					ThreadPoolHolder.getThreadPool().execute(
							new ImpressionLoadTask(this));
				} else if ("2".equals(baseBean5.retcode)) {
					Util.ToastShort(owner.mActivity, baseBean5.message);
				} else {
					Util.ToastShort(owner.mActivity, "添加失败，请重试");
				}
			} else {
				Util.ToastShort(owner.mActivity, "服务器异常");
			}
			break;
		}
	}
}
