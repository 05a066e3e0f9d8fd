/*
 * Posts the edit-team form to the creatTeam endpoint off the UI thread, sending the text fields
 * and the picked logo file in one request. Whatever happens, the screen's handler gets message 99
 * with the raw reply string or null, and TeamEditHandler parses it.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class CreateTeamTask implements Runnable {
    final NewEditTeamActvity activity;

    CreateTeamTask(NewEditTeamActvity newEditTeamActvity) {
        this.activity = newEditTeamActvity;
    }

    public void run() {
        Map<String, String> fields = new HashMap<String, String>();
        try {
            fields.put("easegroupid", activity.easeGroupId);
            fields.put("tcity", activity.teamCity);
            fields.put("tarea", activity.teamArea);
            fields.put("tname", activity.teamName);
            // recruitIndex is the 0-based row that OptionItemClickListener records, sent as text.
            fields.put("isrecruit", activity.recruitIndex + "");
            fields.put("fdate", activity.foundDate);
            fields.put("teamdesc", activity.teamDesc);
            // skill and teamtype are 1-based with 0 meaning no choice, so they are left out of the
            // request until a row is picked; picking the first row sends "1".
            if (activity.skillIndex != 0) {
                fields.put("skill", activity.skillIndex + "");
                System.out.println("skillPosition===" + activity.skillIndex);
            }
            if (activity.typeIndex != 0) {
                fields.put("teamtype", activity.typeIndex + "");
                System.out.println("typeIndex===" + activity.typeIndex);
            }
            // picPath is a static field shared across instances; when it is null, picFile is not
            // replaced and is passed on as it is.
            if (NewEditTeamActvity.picPath != null) {
                activity.picFile = new File(NewEditTeamActvity.picPath);
            }
            activity.tempPath = HttpHelper.postTextAndFile(Url.creatTeam, fields, activity.picFile);
            Message message = Message.obtain();
            message.what = 99;
            message.obj = activity.tempPath;
            // A null reply is still delivered, and the handler turns it into an error toast. An
            // exception also sends a null reply, so the screen still gets an answer.
            activity.messageHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            Message errorMessage = Message.obtain();
            errorMessage.what = 99;
            errorMessage.obj = null;
            activity.messageHandler.sendMessage(errorMessage);
        }
    }
}
