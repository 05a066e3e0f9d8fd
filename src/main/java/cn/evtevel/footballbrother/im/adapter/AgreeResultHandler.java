/*
 * Turns the codes that AcceptInviteTask sends for a group-join accept into toasts. Code 99 stands
 * for a retcode of "00", 102 for "1", and 101 for any other retcode.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler that maps agree result codes to toasts.
 */
class AgreeResultHandler extends Handler {
    final NewFriendsMsgAdapter adapter;

    AgreeResultHandler(NewFriendsMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress dialog is closed for every message, including codes the switch ignores,
        // which show no toast.
        adapter.progressDialog.dismiss();
        switch (msg.what) {
            case 99:
                //同意
                Toast.makeText(adapter.activity, "您同意了对方的入队请求", Toast.LENGTH_SHORT).show();
                break;
            case 101:
                //同意失败
                Toast.makeText(adapter.activity, "同意失败，请重试", Toast.LENGTH_SHORT).show();
                break;
            case 102:
                //参数错误
                Toast.makeText(adapter.activity, "参数错误，请重试", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
