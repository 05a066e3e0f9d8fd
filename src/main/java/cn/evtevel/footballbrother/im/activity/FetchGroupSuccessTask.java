/*
 * Runs on the UI thread after the group is fetched. It fills the title, hides the loading bar and
 * starts the member refresh. It then sets up the controls by ownership and shows the message-block
 * state. The owner sees the save and dissolve buttons and the recruit choice group. Other users
 * see the join button and read-only recruit text, and their editing controls are disabled.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

class FetchGroupSuccessTask implements Runnable {



        FetchGroupSuccessTask(FetchGroupTask task) {
			this.task=task;
		}
		/**
		 * The title is teamName followed by the member count in brackets. For example, 12 members
		 * gives "Tigers(12人)".
		 */
		public void run() {
        	((TextView) task.activity.findViewById(R.id.add_group_name_edit)).setText(task.activity.teamName+"(" + task.activity.emGroup.getAffiliationsCount() + "人)");
    		//群详情更新完成，隐藏加载进度条
    		task.activity.loadingBar.setVisibility(View.INVISIBLE);
    		
    		//获取群成员
    		task.activity.startMemberRefresh();
    		
    		// Ownership is decided by comparing the current chat user with the group's owner
    		// string.
    		String login = EMChatManager.getInstance().getCurrentUser();
    		//判断当前用户是否是群主
    		if (login.equals(task.activity.emGroup.getOwner())) {
    			task.activity.saveButton.setVisibility(View.VISIBLE);
    			task.activity.joinButton.setVisibility(View.GONE);
    			task.activity.dissolveButton.setVisibility(View.VISIBLE);
    			
    			task.activity.recruitText.setVisibility(View.GONE);
				task.activity.recruitGroup.setVisibility(View.VISIBLE);
    			
    		}else{
    			task.activity.joinButton.setVisibility(View.VISIBLE);
    			task.activity.dissolveButton.setVisibility(View.GONE);
    			task.activity.saveButton.setVisibility(View.GONE);
    			//不是群主不可操作
    			task.activity.blacklistLayout.setEnabled(false);
    			task.activity.addMemberLayout.setEnabled(false);
    			task.activity.pickLeaderLayout.setEnabled(false);
    			task.activity.nameText.setEnabled(false);
    			task.activity.addrEdit.setEnabled(false);
    			task.activity.descEdit.setEnabled(false);
    			task.activity.photoButton.setEnabled(false);
    			task.activity.recruitText.setVisibility(View.VISIBLE);
				task.activity.recruitGroup.setVisibility(View.GONE);

    		}
    		
    		// The blocked icon and the arrow are always set as a pair: exactly one of them is
    		// visible.
    		EMLog.d("GroupDetailsActivity", "group msg is blocked:"+task.activity.emGroup.getMsgBlocked());
    		//判断群是否屏蔽消息
    		if(task.activity.emGroup.isMsgBlocked()){
    			task.activity.blockIcon.setVisibility(View.VISIBLE);
    			task.activity.arrowIcon.setVisibility(View.INVISIBLE);
    		}else{
    			task.activity.blockIcon.setVisibility(View.INVISIBLE);
    			task.activity.arrowIcon.setVisibility(View.VISIBLE);
    		}
        }


		final FetchGroupTask task;
	}
