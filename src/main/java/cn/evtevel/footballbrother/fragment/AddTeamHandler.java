/*
 * Applies results to an AddTeamFragment on the handler's looper, chosen by msg.what: 1 only ends
 * the pull refresh; 2 appends a page of teams, or toasts that no more data exists when the page is
 * empty, then redraws and ends the refresh; 99 only redraws the list.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.AddTeamBean;

import java.util.List;

/** 刷新处理器 */
class AddTeamHandler extends Handler {

	final AddTeamFragment fragment;

	AddTeamHandler(AddTeamFragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.listView.onRefreshComplete();
			break;
		case 2: {
			// msg.obj must be a non-null list, since size() is called on it.
			List<AddTeamBean.TeamInfo> datas = (List<AddTeamBean.TeamInfo>) msg.obj;
			if (datas.size() != 0) {
				fragment.teamData.datas.addAll(datas);
			} else {
				Toast.makeText(fragment.mActivity, "没有更多的数据了",
						Toast.LENGTH_SHORT).show();
			}
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			break;

		}
		/** 在进行数据加载后，进行更新ui操作 */
		case 99:
			fragment.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

}
