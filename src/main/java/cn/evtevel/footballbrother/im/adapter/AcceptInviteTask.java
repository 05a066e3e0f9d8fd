/*
 * Accepts an invite off the UI thread and hands each outcome either to a UI-thread runnable or to
 * the adapter's handler. A null group id means a friend invite: it is accepted through the chat
 * SDK, the inviter's friend data is fetched, and AcceptFriendSuccessUpdater applies the result.
 * Otherwise the inviter is added to the group by an HTTP post, and the reply's retcode picks a
 * handler code. On success the team is refreshed before AcceptGroupSuccessUpdater runs. Exceptions
 * in the group branch end in JoinFailToast, and those in the friend branch end in
 * AcceptErrorToast.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.widget.Button;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;
import cn.evtevel.footballbrother.utils.Url;

import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Background work for accepting a friend or group invitation.
 */
class AcceptInviteTask implements Runnable {
    final NewFriendsMsgAdapter adapter;
    private final InviteMessage invite;
    private final Button acceptButton;
    private final String acceptedText;
    private final Button refuseButton;
    private final String failMessage;

    AcceptInviteTask(NewFriendsMsgAdapter adapter, InviteMessage invite, Button acceptButton,
                     String acceptedText, Button refuseButton, String failMessage) {
        this.adapter = adapter;
        this.invite = invite;
        this.acceptButton = acceptButton;
        this.acceptedText = acceptedText;
        this.refuseButton = refuseButton;
        this.failMessage = failMessage;
    }

    @Override
    public void run() {
        try {
            if (invite.getGroupId() == null) {//同意好友请求
                // If this throws, nothing is fetched or saved, and the outer catch shows
                // failMessage followed by the exception text.
                EMChatManager.getInstance().acceptInvitation(invite.getFrom());
                // The inviter id is sent with a trailing comma, so "u1" is passed as "u1,".
                FriendsListBean data = new FriendsListProtocol(invite.getFrom() + ",").getData(Constant.CACHE_TIME_NO);
                adapter.activity.runOnUiThread(
                        new AcceptFriendSuccessUpdater(this, data, invite, acceptButton, acceptedText, refuseButton));
            } else {//同意加群申请
                try {
                    List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
                    BasicNameValuePair qnickName = new BasicNameValuePair("groupId", invite.getGroupId());
                    BasicNameValuePair token = new BasicNameValuePair("userId", invite.getFrom());
                    pairs.add(qnickName);
                    pairs.add(token);
                    String data = HttpHelper.post(Url.addOneUserToGroup, pairs).getBody();
                    // A body that is not JSON, or that lacks retcode, throws here and falls to the
                    // inner catch, so the user sees JoinFailToast.
                    JSONObject object = new JSONObject(data);
                    String retcode = object.getString("retcode");
                    if (retcode.equals("00")) {//成功
                        // The success code is sent before the team refresh. Any exception from
                        // that refresh is logged, and the invite is still marked agreed.
                        adapter.handler.sendEmptyMessage(99);
                        try {
                            TeamProtocol protocol = new TeamProtocol(invite.getGroupId());
                            TeamBean teamBean = protocol.getData(Constant.CACHE_TIME_NO);
                            if (teamBean != null) {
                                FriendSyncHelper.saveTeamGroup2(adapter.activity, teamBean.team, teamBean.teamNum);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.activity.runOnUiThread(
                                new AcceptGroupSuccessUpdater(this, acceptButton, acceptedText, invite, refuseButton));
                    } else if (retcode.equals("1")) {//参数错
                        adapter.handler.sendEmptyMessage(102);
                    } else {
                        adapter.handler.sendEmptyMessage(101);
                    }
                } catch (Exception e) {
                    adapter.activity.runOnUiThread(new JoinFailToast(this));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            adapter.activity.runOnUiThread(new AcceptErrorToast(this, failMessage, e));
        }
    }
}
