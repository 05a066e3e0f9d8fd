/*
 * Handles two messages for EditTeamFragment on the Looper it was created on. City data opens a
 * CityPickerDialog whose choices go to CityPickHandler; the save response (what 99) is parsed as
 * JSON, and on retcode "0" the fragment's form fields are copied into the local TeamGroup record
 * and saved through TeamGroupDao.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.widget.CityPickerDialog;

import org.json.JSONException;
import org.json.JSONObject;

//接受消息
class TeamInfoHandler extends Handler {
	final EditTeamFragment owner;

	TeamInfoHandler(EditTeamFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case EditTeamFragment.MSG_CITY_LOADED: // 更新城市列表
			CreatTeamCityBean city = (CreatTeamCityBean) msg.obj;
			CityPickerDialog pickerDialog = new CityPickerDialog(owner.getActivity());
			// A fixed city and district are preselected, whatever the fragment currently holds.
			pickerDialog.setSelected("郑州市", "中原区");
			pickerDialog.setCityData(city);
			pickerDialog.show();
			// Attached after show; picks reach CityPickHandler, which writes the fragment's city
			// and area fields.
			pickerDialog.setPickListener(new CityPickHandler(this, city));
				
			break;
		case 99: // 保存结果
			owner.saveResponse = (String) msg.obj;
			if (owner.saveResponse != null) {
				if (null != owner.saveResponse) {
					try {
						JSONObject dataObj = new JSONObject(owner.saveResponse);
						// A missing key, here or below, throws JSONException, which is only
						// printed, so no further toast appears.
						String retcode = dataObj.getString("retcode");
						if (retcode.equals("0")) {
							Util.ToastShort(owner.mActivity, "修改成功！");
							JSONObject dObj = dataObj.getJSONObject("data");
							// Read after the success toast, so a response without teamlogo shows
							// 修改成功 but skips the local update.
							owner.logoUrl = dObj.getString("teamlogo");
							//更新本地数据库
							TeamGroup		teamGroup = TeamGroupUtils.getTeamGroup(owner.mActivity, owner.teamId);
							teamGroup.tname = owner.teamName;
							// An empty teamlogo keeps flagUrl, which may be a local file path from
							// the photo picker.
							if (TextUtils.isEmpty(owner.logoUrl)) {
								teamGroup.flagurl = owner.flagUrl;
							} else {
								teamGroup.flagurl = owner.logoUrl;
							}
							// Indices are stored as decimal strings, for example typeIndex 2
							// becomes "2".
							teamGroup.teamtype = owner.typeIndex + "";
							teamGroup.fdate = owner.foundDate;
							teamGroup.tcity = owner.cityCode;
							teamGroup.cityname = owner.cityName;
							teamGroup.tarea = owner.areaId;
							teamGroup.areaname = owner.areaName;
							teamGroup.teamdesc = owner.teamDesc;
							teamGroup.skill = owner.skillIndex + "";
							teamGroup.isrecruit = owner.recruitIndex + "";
							TeamGroupDao dao = new TeamGroupDao(owner.mActivity);
							dao.saveTeamGroup(teamGroup);

						} else {
							Util.ToastShort(owner.mActivity, dataObj.getString("message"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Util.ToastShort(owner.mActivity, "服务器异常");
				}
			} else {
				Util.ToastShort(owner.mActivity, "服务器异常");
			}
			break;
		}
	}
}
