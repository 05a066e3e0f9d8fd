/*
 * Handles the reply to a team dismissal request, which TeamListLoadTask sends with what 99. On
 * retcode "00" it removes the team at the adapter's stored position and refreshes the list.
 * Otherwise it toasts the server message, or a generic server error when the reply is null. In all
 * cases it closes the progress dialog.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Util;

/**
 * 球队删除处理Handler
 */
class TeamDeleteHandler extends Handler {
    final NewMyTeamListAdapter adapter;

    TeamDeleteHandler(NewMyTeamListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what are ignored, and for those the progress dialog stays open.
        if (msg.what == 99) {
            adapter.response = (BaseBean) msg.obj;

            if (adapter.response != null) {
                if ("00".equals(adapter.response.retcode)) {
                    LogUtils.v("点击删除的postion：" + adapter.position);
                    adapter.teams.remove(adapter.position);
                    adapter.notifyDataSetChanged();
                } else {
                    Util.ToastShort(adapter.activity, adapter.response.message);
                }
            } else {
                Util.ToastShort(adapter.activity, "服务器异常");
            }

            adapter.progressDialog.dismiss();
        }
    }
}
