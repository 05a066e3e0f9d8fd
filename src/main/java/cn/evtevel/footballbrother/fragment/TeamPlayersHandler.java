/*
 * Applies the results of TeamPlayersFragment's background tasks on the handler's thread, keyed by
 * message code: 93 carries the player list from TeamPlayersLoadTask, and 94 to 97 carry BaseBean
 * replies from TeamActionTask94 to TeamActionTask97. Each case copies msg.obj back into the
 * fragment field the task also wrote, then updates the grid, the captain and vice info, or the
 * saved team group. Cases 94 to 97 each dismiss the fragment's progressDialog whatever the
 * outcome.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.adapter.NewTeamPlayersAdapter;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Util;

class TeamPlayersHandler extends Handler {
    final TeamPlayersFragment fragment;

    TeamPlayersHandler(TeamPlayersFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what){
            case 93:{
                // TeamPlayersLoadTask sends 93 only with a non-null result, so no null check is
                // made here.
                fragment.playersInfo = (TeamPlayInfoListBean) msg.obj;
                fragment.players = fragment.playersInfo.data;
                // A new adapter is built on each load rather than refreshing the old one,
                // replacing the grid's contents.
                fragment.playersAdapter = new NewTeamPlayersAdapter(fragment.mActivity, fragment.players);
                fragment.playersGrid.setAdapter(fragment.playersAdapter);
                // Only the first entry of cap or leader is used; an empty list skips the matching
                // setCaptainInfo or setViceInfo call.
                if (fragment.playersInfo.cap.size() != 0) {
                    fragment.setCaptainInfo(fragment.playersInfo.cap.get(0).ID, fragment.playersInfo.cap.get(0).touxiangURL, fragment.playersInfo.cap.get(0).nicheng, fragment.playersInfo.cap.get(0).shanchangwz, fragment.playersInfo.cap.get(0).number);
                }
                if (fragment.playersInfo.leader.size() != 0) {
                    fragment.setViceInfo(fragment.playersInfo.leader.get(0).ID, fragment.playersInfo.leader.get(0).touxiangURL, fragment.playersInfo.leader.get(0).nicheng, fragment.playersInfo.leader.get(0).shanchangwz, fragment.playersInfo.leader.get(0).number);
                }

            }
            break;
            case 94:{
                fragment.deleteResult = (BaseBean) msg.obj;
                if (fragment.deleteResult != null) {
                    // For 94 and 95 success is retcode "1", while 96 and 97 use "00"; other codes
                    // show the server's message and null shows a server error.
                    if ("1".equals(fragment.deleteResult.retcode)) {
                        fragment.refreshPlayers();
                    } else {
                        Util.ToastShort(fragment.mActivity, fragment.deleteResult.message);
                    }
                } else {
                    Util.ToastShort(fragment.mActivity, "服务器异常");
                }
                // Dismissing outside the retcode checks closes the dialog on success, failure and
                // null alike.
                fragment.progressDialog.dismiss();
            }
            break;
            case 95:{
                //设置队长成功后更新本地保存的群信息
                fragment.pendingResult = (BaseBean) msg.obj;
                if (fragment.pendingResult != null) {
                    if ("1".equals(fragment.pendingResult.retcode)) {
                        TeamGroup teamGroup = TeamGroupUtils.getTeamGroup(fragment.mActivity, fragment.easeGroupId);
                        // selectedIndex must still point at the chosen player in players, since
                        // the captain id and name are taken from it.
                        teamGroup.captainid = fragment.players.get(fragment.selectedIndex).ID;
                        teamGroup.captainname = fragment.players.get(fragment.selectedIndex).nicheng;
                        // The stored group is deleted and saved again so the record holds the new
                        // captain fields.
                        new TeamGroupDao(fragment.mActivity).deleteTeamGroup(fragment.easeGroupId);
                        new TeamGroupDao(fragment.mActivity).saveTeamGroup(teamGroup);
                        LogUtils.v("------------MSG_SET_CAP-------------" + TeamGroupUtils.getTeamGroup(fragment.mActivity, fragment.easeGroupId).toString());
                        // On success the activity closes, so no refreshPlayers call follows as in
                        // the other reply cases.
                        fragment.mActivity.finish();
                    } else {
                        Util.ToastShort(fragment.mActivity, fragment.pendingResult.message);
                    }
                } else {
                    Util.ToastShort(fragment.mActivity, "服务器异常");
                }
                fragment.progressDialog.dismiss();
            }
            break;
            case 96:{
                fragment.viceResult = (BaseBean) msg.obj;
                if (fragment.viceResult != null) {
                    if ("00".equals(fragment.viceResult.retcode)) {
                        fragment.refreshPlayers();
                    } else {
                        Util.ToastShort(fragment.mActivity, fragment.viceResult.message);
                    }
                } else {
                    Util.ToastShort(fragment.mActivity, "服务器异常");
                }
                fragment.progressDialog.dismiss();
            }
            break;
            case 97:{
                fragment.captainResult = (BaseBean) msg.obj;
                if (fragment.captainResult != null) {
                    if ("00".equals(fragment.captainResult.retcode)) {
                        fragment.refreshPlayers();
                    } else {
                        Util.ToastShort(fragment.mActivity, fragment.captainResult.message);
                    }
                } else {
                    Util.ToastShort(fragment.mActivity, "服务器异常");
                }
                fragment.progressDialog.dismiss();
            }
            break;
        }
    }
}
