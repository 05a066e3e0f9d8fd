/*
 * Receives message 96, which RoleOtherQuitTask sends with the RemoveUserFromGroupProtocol result,
 * and reports that result to the user.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.utils.Util;

class RoleOtherHandler extends Handler {
    final NewTeamPlayersRoleOtherFragment fragment;

    RoleOtherHandler(NewTeamPlayersRoleOtherFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 96:
                this.fragment.baseBean = (BaseBean) msg.obj;
                // A null result is reported as a server error; retcode "00" is success, and any
                // other code shows the server's message.
                if (this.fragment.baseBean != null) {
                    if ("00".equals(this.fragment.baseBean.retcode)) {
                        Util.ToastShort(fragment.mActivity, "退队成功----");
                        // On success the locally stored team group for easeGroupId is deleted and
                        // the hosting activity closes.
                        new TeamGroupDao(fragment.mActivity).deleteTeamGroup(this.fragment.easeGroupId);
                        this.fragment.mActivity.finish();
                    } else {
                        Util.ToastShort(this.fragment.mActivity, this.fragment.baseBean.message);
                    }
                } else {
                    Util.ToastShort(this.fragment.mActivity, "服务器异常");
                }

                // Dismissed on all three outcomes of 96, so the progress dialog does not stay up
                // after a reply.
                this.fragment.progressDialog.dismiss();
            default:
        }
    }
}
