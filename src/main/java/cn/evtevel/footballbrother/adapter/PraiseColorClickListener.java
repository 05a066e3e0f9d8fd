/*
 * Follows the same flow as PraiseClickListener but first recolours the comment button to
 * smallest_text1. Then, if the network is up, it opens the adapter's comment dialog for this post;
 * otherwise it shows a toast.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendCirclBean.UserMessageData;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;

class PraiseColorClickListener implements View.OnClickListener {
	final FriendCircleAdapter adapter;
	private final UserMessageData userData;

	PraiseColorClickListener(FriendCircleAdapter adapter,
			UserMessageData userData) {
		this.adapter = adapter;
		this.userData = userData;
	}

	@Override
	public void onClick(View v) {
		// findViewById searches v itself and its children, so the clicked view must be or contain
		// tz_user_message_comment. The colour change happens before the network check and whatever
		// its outcome.
		TextView commentBut = (TextView) v.findViewById(R.id.tz_user_message_comment);
		commentBut.setTextColor(adapter.context.getResources().getColor(R.color.smallest_text1));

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
