/*
 * Worker thread that records a user turning down a friend request. It fetches that user's profile,
 * copies it into an InviteMessage marked BEREFUSED and saves it through NewMainActivity. Fetch
 * errors are caught separately, so the save step only ever sees a null result and skips.
 */
package cn.evtevel.footballbrother.im.activity;

import android.util.Log;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class ContactRefusedThread extends Thread {

	final ContactEventListener listener;
	private final String from;

	ContactRefusedThread(ContactEventListener listener, String username) {
		this.listener = listener;
		this.from = username;
	}

	@Override
	public void run() {
		// 服务器获取 ChatUser
		FriendsListProtocol friendsListProtocol;
		// Starts as null so that a fetch that throws leaves the guard below false, instead of
		// reading a variable that was never assigned.
		FriendsListBean friendsListBean = null;
		try {
			
			friendsListProtocol = new FriendsListProtocol(from + ",");
			 friendsListBean = friendsListProtocol
					.getData(Constant.CACHE_TIME_NO);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		// All three checks are needed: a null bean, a null list and an empty list each mean there
		// is no profile, and get(0) would fail on the last two.
		if (friendsListBean != null && friendsListBean.data != null
				&& !friendsListBean.data.isEmpty()) {
			// Only the first result is used; an empty or missing list saves nothing.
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
			// The message time is the moment this thread processed the refusal, not a time taken
			// from the server reply.
			msg.setTime(System.currentTimeMillis());
			Log.d("MainActivity", from + "拒接了 ");
			msg.setStatus(InviteMesageStatus.BEREFUSED);
			NewMainActivity.saveInviteMessage(listener.activity, msg);
		}
	}

}
