/*
 * Receives results on the edit-team screen's handler. Message 0 carries the city list from
 * CityLoadThread and opens a city picker; message 99 carries the raw reply from CreateTeamTask. On
 * a reply with retcode "0", it updates the team passed in the "editTeam" extra and returns it to
 * the caller with the same "editPosition". It then finishes the screen and saves the edited fields
 * to the local team store; any other retcode shows the server's message.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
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

class TeamEditHandler extends Handler {
    final NewEditTeamActvity activity;

    TeamEditHandler(NewEditTeamActvity newEditTeamActvity1) {
        this.activity = newEditTeamActvity1;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                CreatTeamCityBean cityBean1 = (CreatTeamCityBean) message.obj;
                CityPickerDialog dialog = new CityPickerDialog(this.activity.activity);
                // The picker starts at these preset city and district names before the data is
                // set.
                dialog.setSelected("郑州市", "中原区");
                dialog.setCityData(cityBean1);
                dialog.show();
                // CityPickListener receives the same bean the dialog shows, so the city and
                // district indexes it gets resolve against that list.
                dialog.setPickListener(new CityPickListener(this, cityBean1));
                break;
            }
            case 99: {
                this.activity.tempPath = (String) message.obj;
                // A null reply, which CreateTeamTask sends on failure, falls through to the
                // "服务器异常" toast in the else branch.
                if (this.activity.tempPath != null) {
                    if (this.activity.tempPath == null) {
                        Util.ToastShort(this.activity.activity, "服务器异常");
                        break;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(this.activity.tempPath);
                        // retcode is compared as a string; a missing key or a reply that is not
                        // JSON throws JSONException, which is only logged, so the screen stays
                        // open.
                        if (jsonObject.getString("retcode").equals("0")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The server's logo URL is preferred; when it is null or empty, the
                            // local picPath is used instead, both for the returned team and for
                            // the stored copy.
                            this.activity.teamFlag = data.getString("teamlogo");
                            // The caller must supply "editTeam" or setTname fails; editPosition
                            // defaults to 0 when absent.
                            TeamGroup teamGroup1 = (TeamGroup) this.activity.getIntent().getSerializableExtra("editTeam");
                            int editPosition = this.activity.getIntent().getIntExtra("editPosition", 0);
                            teamGroup1.setTname(this.activity.teamName);
                            if (this.activity.teamFlag != null && !TextUtils.isEmpty(this.activity.teamFlag)) {
                                teamGroup1.setFlagurl(this.activity.teamFlag);
                            } else {
                                teamGroup1.setFlagurl(NewEditTeamActvity.picPath);
                            }
                            teamGroup1.setTeamtype(this.activity.typeIndex + "");

                            Intent intent = new Intent();
                            intent.putExtra("editTeam", teamGroup1);
                            intent.putExtra("editPosition", editPosition);
                            // -1 is Activity.RESULT_OK, so the caller receives the edited team
                            // together with editPosition.
                            this.activity.activity.setResult(-1, intent);
                            // finish() only schedules the close, so the local save below still
                            // runs in this same call.
                            this.activity.activity.finish();

                            // 保存数据到本地
                            TeamGroup group = TeamGroupUtils.getTeamGroup(this.activity.activity, this.activity.easeGroupId);
                            // The stored group is looked up by easeGroupId and receives every
                            // edited field, including the city and district ids and names set by
                            // CityPickListener.
                            group.tname = this.activity.teamName;
                            if (this.activity.teamFlag != null && !TextUtils.isEmpty(this.activity.teamFlag)) {
                                group.flagurl = this.activity.teamFlag;
                            } else {
                                group.flagurl = NewEditTeamActvity.picPath;
                            }
                            group.teamtype = "" + this.activity.typeIndex;
                            group.fdate = this.activity.foundDate;
                            group.tcity = this.activity.teamCity;
                            group.cityname = this.activity.teamTypeCode;
                            group.tarea = this.activity.teamArea;
                            group.areaname = this.activity.recruitCode;
                            group.teamdesc = this.activity.teamDesc;
                            // skill and isrecruit are stored in the same index forms sent to the
                            // server: skill 1-based with 0 for none, and isrecruit 0-based.
                            group.skill = this.activity.skillIndex + "";
                            group.isrecruit = this.activity.recruitIndex + "";

                            TeamGroupDao dao = new TeamGroupDao(activity.activity);
                            dao.saveTeamGroup(group);
                        } else {
                            // Any other retcode shows the server's message text and keeps the
                            // screen open for another try.
                            Util.ToastShort(this.activity.activity, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Util.ToastShort(this.activity.activity, "服务器异常");
                }
            }
            break;
        }
    }
}
