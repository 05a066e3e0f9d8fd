package cn.evtevel.footballbrother.im.adapter;

import android.widget.Toast;

/** Toast shown when joining the group fails with an error. */
class JoinFailToast implements Runnable {
    final AcceptInviteTask parentTask;

    JoinFailToast(AcceptInviteTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        // This dismisses the dialog itself because the group path's catch sends no handler code.
        parentTask.adapter.progressDialog.dismiss();
        Toast.makeText(parentTask.adapter.activity, "加入失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
