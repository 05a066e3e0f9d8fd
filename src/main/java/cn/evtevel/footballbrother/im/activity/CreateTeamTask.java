/*
 * Collects the team form from the activity's fields and posts it, with an optional picture, to the
 * create-team URL. The raw reply string goes to the activity's handler as message.obj. Any
 * exception sends empty message 101 instead. The recruit and team-type choices are read from the
 * buttons here and also written back onto the activity.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Message;
import android.text.TextUtils;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class CreateTeamTask implements Runnable {

		CreateTeamTask(GroupDetailsActivity activity) {
			this.activity=activity;
		}
		public void run() {
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("tname", activity.teamName);// 球队名称
			params.put("easegroupid", activity.groupId);//环信的群ID
			// teamaddr and teamdesc are added only when non-null.
			if(activity.teamAddr!=null)
				params.put("teamaddr", activity.teamAddr);// 所在地
			if(activity.teamDesc!=null)
				params.put("teamdesc", activity.teamDesc);// 球队介绍
			
				// captainid is always added, even when null, since HashMap accepts null values.
				params.put("captainid",activity.captainId);// 球队队长
			
			
			// These optional ids use TextUtils.isEmpty, so both null and "" leave the key out.
			if(!TextUtils.isEmpty(activity.leaderId))
				params.put("teamleaderid", activity.leaderId);// 领队
			if(!TextUtils.isEmpty(activity.emptyText))
				params.put("tcity", activity.emptyText);// 所在城市ID
			if(!TextUtils.isEmpty(activity.pendingAddress))
				params.put("tarea", activity.pendingAddress);// 所在区域ID

			// 创建者
			params.put("creator",
					LocalUserInfo.getInstance().getUserInfo(Constant.ID));// 创建者为自己
			
			//获取用户选中的单选框
			activity.isRecruit=activity.recruitYesButton.isChecked()?"1":"0";
			// isRecruit is "1" when the yes button is checked, else "0". teamType is "2" when the
			// student button is checked, else "1".
			activity.teamType=activity.studentButton.isChecked()?"2":"1";
			
			params.put("isrecruit",activity.isRecruit);//是否招募
			params.put("teamtype",activity.teamType);//是否为校园类型
			
			// Stays null when picPath is empty, and is then passed as null to postTextAndFile.
			File uploadFile=null;
				if (StringUtils
						.isNotEmpty(GroupDetailsActivity.picPath)) {
					uploadFile=new File(GroupDetailsActivity.picPath);
					
				}
				try {
					String result=HttpHelper.postTextAndFile(Url.creatTeam, params, uploadFile);
					Message message=Message.obtain();
					message.obj=result;
					activity.handler.sendMessage(message);
				} catch (Exception exception) {
					exception.printStackTrace();
					activity.handler.sendEmptyMessage(101);
				}
			
        }


		final GroupDetailsActivity activity;
	}
