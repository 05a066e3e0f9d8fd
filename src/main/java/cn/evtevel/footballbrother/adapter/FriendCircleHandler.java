/*
 * Handles server replies for a friend-circle post on the thread that created it, updating state
 * owned by FriendCircleAdapter. Code 99 refreshes the favour list using the adapter's commentText
 * and commentReplyTo; code 100 updates the adapter's liked flag.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.bean.FriendCirclBean.FavourList;
import cn.evtevel.footballbrother.utils.ListViewUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class FriendCircleHandler extends Handler {
	final FriendCircleAdapter adapter;

	FriendCircleHandler(FriendCircleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 99:// 添加赞
			String rtn_comment = (String) msg.obj;
			try {
				JSONObject obj = new JSONObject(rtn_comment);
				// Any retcode other than "00" leaves the list as it is; a missing retcode throws
				// and is only logged.
				if (!"00".equals(obj.getString("retcode"))) {
					return;
				}
				// 刷新页面
				if (adapter.favourList == null || adapter.favourList.size() == 0) {
					adapter.favourList = new ArrayList<FavourList>();
					FavourList ww = new FavourList("", "",
							adapter.commentText, adapter.commentReplyTo, "", "");
					adapter.favourList.add(ww);
					adapter.favourAdapter = new FavourListAdapter(adapter.context,
							adapter.favourList);
					adapter.pingLunList.setAdapter(adapter.favourAdapter);
					ListViewUtils.setListViewHeight(adapter.pingLunList);
				} else {
					adapter.favourAdapter.notifyDataSetChanged();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 100: // 点赞
			String result = (String) msg.obj;
			try {
				JSONObject json = new JSONObject(result);
				if ("00".equals(json.getString("retcode"))) {
					adapter.liked = true;
				} else if ("02".equals(json.getString("retcode"))) {
					adapter.liked = false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
