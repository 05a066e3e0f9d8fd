/*
 * Reacts to friend events from the chat SDK on behalf of the main activity. Deletions and
 * invitations first clean local tables through the activity's DAOs. They then hand UI or network
 * work to ContactDeletedRunnable or ContactInvitedThread. Refusals go to ContactRefusedThread,
 * while acceptances fetch the new friend's profile inline. Each stored message goes through
 * NewMainActivity.saveInviteMessage, with a status marking the event that produced it.
 */
package cn.evtevel.footballbrother.im.activity;

import android.util.Log;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMContactListener;

import java.util.List;
import java.util.Map;

class ContactEventListener implements EMContactListener {
    final NewMainActivity activity;

    ContactEventListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactAdded(List<String> usernameList) {
        // Additions are only logged; no contact data is stored here.
        LogUtils.v("onContactAdded");
    }

    @Override
    public void onContactDeleted(final List<String> usernameList) {
        // 被删除
        Map<String, User> contacts = ViewUtils.getContactList();
        for (String username : usernameList) {
            contacts.remove(username);
            activity.userDao.deleteContact(username);
            activity.inviteDao.deleteMessage(username);
        }
        activity.runOnUiThread(new ContactDeletedRunnable(this, usernameList));

    }

    @Override
    public void onContactInvited(final String username, String reason) {
        // 删除该用户之前发来的好友邀请
        List<InviteMessage> msgs = activity.inviteDao.getMessagesList();

        for (InviteMessage inviteMessage : msgs) {
            // Only a person-to-person invite from this user that is still in the invited state is
            // cleared, so the new one saved by ContactInvitedThread takes its place. Group
            // invites, which have a non-null group id, stay.
            if (inviteMessage.getGroupId() == null
                    && username.equals(inviteMessage.getFrom())
                    && inviteMessage.getStatus() == InviteMesageStatus.BEINVITEED) {
                activity.inviteDao.deleteMessage(username);
            }
        }
        new ContactInvitedThread(this, username, reason).start();

    }

    @Override
    public void onContactAgreed(final String username) {
    	LogUtils.v("onContactAgreed");
    	// 已存在则不处理
    	Map<String, User> ChatSessionMap = ChatSessionUtils.getContactList(activity);
    	// A user already in the chat session map has been handled, so a repeated agree event saves
    	// no second message.
    	if(ChatSessionMap.containsKey(username)){
    		return;
    	}
       
    	            // 服务器获取 ChatUser
    	            FriendsListProtocol friendsListProtocol;
    				try {
    					// The query is a comma-terminated name list, the same as in the invite and
    					// refuse threads: user "a" becomes "a,". The profile is read from the
    					// first data entry.
    					friendsListProtocol = new FriendsListProtocol(username + ",");
    					FriendsListBean friendsListBean = friendsListProtocol.getData(Constant.CACHE_TIME_NO);
    					if (friendsListBean != null) {
    		                // The fetched list is synced into local friend storage before the
    		                // agreed message is built from its first entry.
    		                FriendSyncHelper.saveFriendList(activity.getApplicationContext(), friendsListBean.data, username);
    		                String nicheng = friendsListBean.data.get(0).nicheng;
    			            String shouji = friendsListBean.data.get(0).shouji;
    			            String touxiangURL = friendsListBean.data.get(0).touxiangURL;
    			            String gerendesc = friendsListBean.data.get(0).gerendesc;
    			            String sex = friendsListBean.data.get(0).sex;
    			            String jiaxiang = friendsListBean.data.get(0).jiaxiang;
    			            String trqk = friendsListBean.data.get(0).tiqiutime;
    			            String shenfen = friendsListBean.data.get(0).shenfen;
    			            
    		                 // 自己封装的javabean
    		                InviteMessage msg = new InviteMessage();
    		                msg.setNicheng(nicheng);
    		                msg.setShouji(shouji);
    		                msg.setTouxiangurl(touxiangURL);
    		                msg.setGerendesc(gerendesc);
    		                msg.setSex(sex);
    		                msg.setJiaxiang(jiaxiang);
    		                msg.setTiqiutime(trqk);
    		                msg.setShenfen(shenfen);
    		                msg.setFrom(username);
    		                msg.setTime(System.currentTimeMillis());
    		                Log.d("MainActivity", username + "同意了你的好友请求");
    		                msg.setStatus(InviteMesageStatus.BEAGREED);
    		                NewMainActivity.saveInviteMessage(activity, msg);
    		            }
    				} catch (Exception e) {
    					e.printStackTrace();
    				}

    }

    @Override
    public void onContactRefused(String username) {
    	//删除本地数据库对方发过来的好友请求
        List<InviteMessage> msgs = activity.inviteDao.getMessagesList();
        for (InviteMessage inviteMessage : msgs) {
            // Unlike the invite case, every non-group message from this user is removed, whatever
            // its status.
            if (inviteMessage.getGroupId() == null
                    && inviteMessage.getFrom().equals(username)) {
                activity.inviteDao.deleteMessage(username);
            }
        }
        new ContactRefusedThread(this, username).start();
       
    }

    
}
