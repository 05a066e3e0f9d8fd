/*
 * Background thread that turns a received join application into an InviteMessage with status
 * BEAPPLYED and passes it to the main activity's handleNewInvite. It first fetches the applicant's
 * profile from the friends-list protocol without using the cache, and copies the first entry's
 * fields into the message. If that fetch returns null or throws, handleInviteWithoutProfile builds
 * a minimal message instead, so a record is delivered whether or not the profile lookup works.
 */
package cn.evtevel.footballbrother.im.activity;

import android.util.Log;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class ApplyJoinGroupThread extends Thread {
	final GroupChangeListener parent;
	private final String applyer;
	private final String groupId;
	private final String groupName;
	private final String reason;

	ApplyJoinGroupThread(GroupChangeListener groupChangeListener,
			String applyer, String groupId, String groupName, String reason) {
		this.parent = groupChangeListener;
		this.applyer = applyer;
		this.groupId = groupId;
		this.groupName = groupName;
		this.reason = reason;
	}

	@Override
	public void run() {
		try {
			// The applicant id is sent with a trailing comma, the same form GroupChangeListener
			// uses when it looks up an inviter.
			FriendsListProtocol protocol = new FriendsListProtocol(
					applyer + ",");
			final FriendsListBean listBean = protocol
					.getData(Constant.CACHE_TIME_NO);
			if (listBean != null) {
				// Only the first entry of data is used. An empty list throws here, and the catch
				// below falls back to the message without a profile.
				String nick = listBean.data.get(0).nicheng;
				String shouji = listBean.data.get(0).shouji;
				String touxiangURL = listBean.data.get(0).touxiangURL;
				String gerendesc = listBean.data.get(0).gerendesc;
				String sex = listBean.data.get(0).sex;
				String jiaxiang = listBean.data.get(0).jiaxiang;
				String tiqiutime = listBean.data.get(0).tiqiutime;
				String shenfen = listBean.data.get(0).shenfen;
				InviteMessage msg = new InviteMessage();
				msg.setTouxiangurl(touxiangURL);
				msg.setNicheng(nick);
				msg.setShouji(shouji);
				msg.setGerendesc(gerendesc);
				msg.setSex(sex);
				msg.setJiaxiang(jiaxiang);
				msg.setTiqiutime(tiqiutime);
				msg.setShenfen(shenfen);
				msg.setFrom(applyer);
				msg.setTime(System.currentTimeMillis());
				msg.setGroupId(groupId);
				msg.setGroupName(groupName);
				System.out.println("reason===" + reason);
				// The reason text joins the nickname, the group name in corner quotes and the
				// applicant's own reason in parentheses. A null reason is appended as the text
				// null.
				msg.setReason(nick + "  申请加入球队" + "“" + groupName + "”" + "("
						+ reason + ")");
				Log.d("MainActivity", nick + " 申请加入群聊：" + groupName);
				msg.setStatus(InviteMesageStatus.BEAPPLYED);
				parent.activity.handleNewInvite(msg);
			} else {
				handleInviteWithoutProfile();
			}
		} catch (Exception e) {
			e.printStackTrace();
			handleInviteWithoutProfile();
		}
	}

	/**
	 * Fallback when no profile is available: the avatar and other profile fields stay unset, and
	 * the applicant id is used as the nickname in both the nick field and the reason text.
	 */
	private void handleInviteWithoutProfile() {
		InviteMessage msg = new InviteMessage();
		msg.setNicheng(applyer);
		msg.setFrom(applyer);
		msg.setTime(System.currentTimeMillis());
		msg.setGroupId(groupId);
		msg.setGroupName(groupName);
		msg.setReason(applyer + "  申请加入球队" + "“" + groupName + "”" + "("
				+ reason + ")");
		msg.setStatus(InviteMesageStatus.BEAPPLYED);
		parent.activity.handleNewInvite(msg);
	}
}
