/*
 * Builds the create-team form from EditTeamFragment's fields and posts it with an optional flag
 * image. It then hands the response to the fragment's handler under message code 99. It writes
 * photoFile and saveResponse back onto the fragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class CreateTeamTask implements Runnable {

	final EditTeamFragment	owner;

	CreateTeamTask(final EditTeamFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void run() {
		// 请求网络创建球队
		Map<String, String> map = new HashMap<String, String>();
		map.put("easegroupid", this.owner.teamId);
		map.put("tcity", this.owner.cityCode);
		map.put("tarea", this.owner.areaId);
		System.out.println("tcity===" + this.owner.cityCode);
		System.out.println("tarea===" + this.owner.areaId);
		map.put("tname", this.owner.teamName);
		map.put("isrecruit", this.owner.recruitIndex + "");
		System.out.println("recruitType===" + this.owner.recruitIndex);
		map.put("fdate", this.owner.foundDate);

		// A skill or type index of 0 leaves that key out of the form entirely rather than sending
		// "0".
		if (this.owner.skillIndex != 0) {
			map.put("skill", this.owner.skillIndex + "");
			System.out.println("skillPosition===" + this.owner.skillIndex);
		}

		if (this.owner.typeIndex != 0) {
			map.put("teamtype", this.owner.typeIndex + "");
			System.out.println("typeIndex===" + this.owner.typeIndex);
		}
		map.put("teamdesc", this.owner.teamDesc);

		// With no flagUrl, photoFile keeps whatever value the fragment already held, and that
		// value is what gets uploaded.
		if (this.owner.flagUrl != null) {
			this.owner.photoFile = new File(this.owner.flagUrl);
		}
		try {
			this.owner.saveResponse = HttpHelper.postTextAndFile(Url.creatTeam, map, this.owner.photoFile);
			Message obtain = Message.obtain();
			obtain.what = 99;
			obtain.obj = this.owner.saveResponse;
			this.owner.handler.sendMessage(obtain);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
