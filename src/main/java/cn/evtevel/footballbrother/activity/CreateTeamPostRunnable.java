/*
 * Runs off the main thread to submit a new team. It gathers the form values held on the activity
 * into text parameters and posts them, with an optional photo file, to the team-creation URL. It
 * then reports back through the handler with a what-99 message whose obj is the response string,
 * which is also kept in extraString.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class CreateTeamPostRunnable implements Runnable {

	final NewCreateTeamActivity	activity;

	CreateTeamPostRunnable(NewCreateTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Map<String, String> textParams = new HashMap<String, String>();
			textParams.put("tcity", activity.cityId);
			textParams.put("tarea", activity.areaId);
			textParams.put("tname", activity.teamName);
			textParams.put("isrecruit", activity.recruitIndex + "");
			System.out.println("recruitType===" + activity.recruitIndex);
			textParams.put("fdate", activity.createTime);
			// Skill and team type are sent only when chosen, since 0 marks no choice.
			if (activity.skillIndex != 0) {
				textParams.put("skill", activity.skillIndex + "");
				System.out.println("skillPosition===" + activity.skillIndex);
			}
			if (activity.typeIndex != 0) {
				textParams.put("teamtype", activity.typeIndex + "");
				System.out.println("typeIndex===" + activity.typeIndex);
			}
			textParams.put("teamdesc", activity.intro);
			// When picPath is null, photoFile keeps whatever value it already had.
			if (NewCreateTeamActivity.picPath != null) {
				activity.photoFile = new File(NewCreateTeamActivity.picPath);
			}
			textParams.put("captainid", activity.userId);
			textParams.put("teamleaderid", activity.userId);
			textParams.put("creator", activity.userId);
			activity.extraString = HttpHelper.postTextAndFile(Url.creatTeam, textParams, activity.photoFile);
			Message msg = Message.obtain();
			msg.obj = activity.extraString;
			msg.what = 99;
			activity.handler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
			// A what-99 message with a null obj is still sent, so the handler shows its error
			// toast and closes its progress dialog.
			Message msg = Message.obtain();
			msg.what = 99;
			activity.handler.sendMessage(msg);
		}
	}

}
