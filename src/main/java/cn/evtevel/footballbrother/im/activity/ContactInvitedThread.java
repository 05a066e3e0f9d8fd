/*
 * Worker thread that turns an incoming friend request into a stored invite message. It fetches the
 * sender's profile from the server and copies the first returned entry's fields, plus the request
 * reason, onto a new InviteMessage. The message is marked BEINVITEED and saved through
 * NewMainActivity. ContactEventListener starts this thread after clearing any older pending invite
 * from the same sender.
 */
package cn.evtevel.footballbrother.im.activity;

import android.util.Log;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class ContactInvitedThread extends Thread {
	 final ContactEventListener listener;
    
	 private final String from;
  
	 /**
	  * Free-text note sent with the request; it is stored on the message and logged.
	  */
	 private final String reason;

	ContactInvitedThread(ContactEventListener listener,
            String username, String reason) {
		this.listener = listener;
		this.from = username;
		this.reason = reason;
	}

	@Override
	public void run() {
		try {
			// 服务器获取 ChatUser
			FriendsListProtocol friendsListProtocol = new FriendsListProtocol(
					from + ",");
			FriendsListBean friendsListBean = friendsListProtocol
					.getData(Constant.CACHE_TIME_NO);
			if (friendsListBean != null) {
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
				msg.setFrom(from);
				msg.setTime(System.currentTimeMillis());
				msg.setReason(reason);
				Log.d("MainActivity", from + "请求加你为好友,reason: " + reason);
				// 设置相应status
				msg.setStatus(InviteMesageStatus.BEINVITEED);
				NewMainActivity.saveInviteMessage(listener.activity, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
