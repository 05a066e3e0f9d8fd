/*
 * Builds and posts the create-team request off the main thread. It collects city, area, name,
 * recruiting flag and type from the activity, then adds the optional address, description, captain
 * and leader. The member list becomes a comma-separated string without the current user, and
 * everything is uploaded together with the optional team picture. The outcome reaches the
 * activity's handler as code 99 with the response text, or as 101 on a null response or an
 * exception.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;
import android.text.TextUtils;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Url;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class CreateTeamSubmitRunnable implements Runnable {
    final CreateTeamActivity activity;
    private String response;

    CreateTeamSubmitRunnable(CreateTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("tcity", activity.cityId);
        paramsMap.put("tarea", activity.areaId);
        paramsMap.put("tname", activity.teamName);
        paramsMap.put("isrecruit", activity.isRecruit);
        paramsMap.put("teamtype", activity.teamType);
        System.out.println("teamtype===" + activity.teamType);
        if (!TextUtils.isEmpty(activity.teamAddr))
            paramsMap.put("teamaddr", activity.teamAddr);
        if (!TextUtils.isEmpty(activity.description))
            paramsMap.put("teamdesc", activity.description);
        // Captain and leader also go into the member list unless already there, so a person chosen
        // for both roles appears once.
        if (!TextUtils.isEmpty(activity.captainId)) {
            paramsMap.put("captainid", activity.captainId);
            if (!activity.memberList.contains(activity.captainId))
                activity.memberList.add(activity.captainId);
        }
        if (!TextUtils.isEmpty(activity.leaderId)) {
            paramsMap.put("teamleaderid", activity.leaderId);
            if (!activity.memberList.contains(activity.leaderId))
                activity.memberList.add(activity.leaderId);
        }
        // The current user is taken out of members and sent as creator instead;
        // List.remove(Object) drops only the first match.
        activity.memberList.remove(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
        String memberStr = activity.memberList.toString();
        // Example: list [12, 34] prints as "[12, 34]"; cutting the brackets and removing spaces
        // leaves "12,34". An empty list gives "" and no members parameter.
        String member = activity.memberList.toString().substring(1, memberStr.length() - 1).replaceAll(" ", "");
        if (!TextUtils.isEmpty(member))
            paramsMap.put("members", member);
        paramsMap.put("creator", LocalUserInfo.getInstance().getUserInfo(Constant.ID));
        // picPath is a static field shared by every CreateTeamActivity instance; when it is null,
        // picFile keeps its current value.
        if (CreateTeamActivity.picPath != null)
            activity.picFile = new File(CreateTeamActivity.picPath);
        try {
            response = HttpHelper.postTextAndFile(Url.creatTeam, paramsMap, activity.picFile);
            Message message = Message.obtain();
            if (response == null) {
                activity.handler.sendEmptyMessage(101);
            } else {
                message.what = 99;
                message.obj = response;
                activity.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(101);
        }
    }
}
