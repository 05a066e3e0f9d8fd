/*
 * Click handler for a post's praise/comment button. When the network is available, it opens the
 * adapter's comment dialog with this post's id, the nickname stored under Constant.NICHENG in
 * LocalUserInfo, and the post's favour list; otherwise it only shows a toast.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendCirclBean.UserMessageData;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;

/**
 * 点赞、评论点击
 * 
 */
class PraiseClickListener implements View.OnClickListener {
	final FriendCircleAdapter adapter;
	private final UserMessageData userData;

	PraiseClickListener(FriendCircleAdapter adapter,
			UserMessageData userData) {
		this.adapter = adapter;
		this.userData = userData;
	}

	@Override
	public void onClick(View v) {

		if (NetworkUtils.isNetworkAvailable(adapter.context)) {
			adapter.showCommentDialog(userData.id,
					LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG),
					userData.favourList);
		} else {

			Toast.makeText(adapter.context, "当前网络链接不可用..请检查网络..",
					Toast.LENGTH_SHORT).show();

		}
	}
}
