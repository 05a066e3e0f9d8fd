/*
 * Main-thread handler for the team-creation screen. It is fed by the city loading thread (what 0)
 * and the team submission runnable (what 99). For what 0 it opens a city picker over the received
 * bean. For what 99 it parses the server reply: on retcode "0" it saves the new team locally and
 * closes the screen; otherwise it shows a toast.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.widget.CityPickerDialog;

import org.json.JSONException;
import org.json.JSONObject;

class NewCreateTeamHandler extends Handler {

	final NewCreateTeamActivity activity;

	NewCreateTeamHandler(NewCreateTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 加载地区信息成功处理
			final CreatTeamCityBean bean = (CreatTeamCityBean) msg.obj;
			CityPickerDialog dialog = new CityPickerDialog(activity);
			// Preselects a default city and district by name before the city data is applied.
			dialog.setSelected("郑州市", "中原区");
			dialog.setCityData(bean);
			dialog.show();
			// The listener gets the same bean as the dialog, so the picked indexes line up with
			// its city and region lists.
			dialog.setPickListener(new NewCreateTeamCityPickListener(this, bean));
			break;
		case 99:
			// 创建球队请求的返回结果
			activity.progressDialog.show();
			// A null obj means the submission threw, which leads to the generic error toast below.
			activity.extraString = (String) msg.obj;
			LogUtils.v("--------球队创建成功---------" + activity.extraString);
			if (activity.extraString != null) {
				try {
					JSONObject jsonObject = new JSONObject(activity.extraString);
					if (jsonObject.getString("retcode").equals("0")) {
						// On success the response is parsed and the team saved locally, then the
						// activity is finished.
						// getString throws JSONException when any of these keys is missing, and
						// then nothing is saved.
						JSONObject retData = jsonObject.getJSONObject("data");
						String teamid = retData.getString("teamid");// 球队id
						String groupid = retData.getString("groupid");// 环信群组id
						retData.getString("teamlogo");
						String average = retData.getString("average");// 球队平均年龄

						// Most fields come from the activity's form state rather than the reply.
						// Type and skill are stored one-based, with 0 meaning none, and recruit is
						// stored zero-based, matching what was posted.
						TeamGroup group = new TeamGroup();
						group.setID(teamid);
						group.setEasegroupid(groupid);
						group.setTname(activity.teamName);
						group.setFlagurl(activity.photoUri);
						group.setTeamtype(activity.typeIndex + "");
						group.setSkill(activity.skillIndex + "");
						group.setIsrecruit(activity.recruitIndex + "");
						group.setFdate(activity.createTime);
						group.setTcity(activity.cityId);
						group.setCityname(activity.cityName);
						group.setTarea(activity.areaId);
						group.setAreaname(activity.areaName);
						group.setCaptainid(activity.userId);
						group.setTeamleaderid(activity.userId);
						group.setCreator(activity.userId);
						group.setTeamdesc(activity.intro);
						group.setAvgAge(average);
						// The current user's nickname fills the creator, captain and team leader
						// names, just as userId fills all three ids.
						group.setCreatorname(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
						group.setCaptainname(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
						group.setTeamleadername(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));

						TeamGroupDao dao = new TeamGroupDao(activity.activity);
						dao.saveTeamGroup(group);
						activity.activity.finish();
					} else {
						// A missing message key throws here and falls to the catch, which shows
						// the generic error.
						String message = jsonObject.getString("message");
						Util.ToastShort(NewCreateTeamHandler.this.activity.activity, message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Util.ToastShort(activity.activity, "服务器异常");
				}
			} else {
				Util.ToastShort(activity.activity, "服务器异常");
			}
			// The progress dialog, shown at the start of this case, is closed on every what-99
			// path.
			activity.progressDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
