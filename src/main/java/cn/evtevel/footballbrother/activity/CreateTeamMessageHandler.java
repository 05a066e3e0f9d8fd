/*
 * Reacts on the main thread to the create-team request. Code 99 carries the server's JSON reply as
 * a string: retcode "0" passes the new team's date, group id, team id and logo to saveToLocol,
 * "02" reports that the team exists, and any other code or unparsable JSON shows a failure toast.
 * Code 101 shows the failure toast. Code 102 opens the team's group chat and closes the screen.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.im.activity.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

class CreateTeamMessageHandler extends Handler {
    final CreateTeamActivity activity;

    CreateTeamMessageHandler(CreateTeamActivity createTeamActivity) {
        activity = createTeamActivity;
    }

    @Override
    public void handleMessage(Message createTeamMessage) {
        // Opens a group chat (chatType 2) for activity.groupId, which has to be set before this
        // code arrives, then finishes the screen.
        if (createTeamMessage.what == 102) {
            activity.progressDialog.dismiss();
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("groupId", activity.groupId);
            activity.startActivity(intent);
            activity.finish();
        }
        if (createTeamMessage.what == 101) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity.thisActivity, "创建失败，请重试", 0).show();
        } else if (createTeamMessage.what == 99) {
            activity.progressDialog.dismiss();
            // obj is cast to String, so the sender has to post the raw response text, as the
            // submit runnable does.
            String responseJson = (String) createTeamMessage.obj;
            try {
                JSONObject responseObj = new JSONObject(responseJson);
                if (responseObj.getString("retcode").equals("0")) {
                    JSONObject dataObj = responseObj.getJSONObject("data");
                    String createDate = dataObj.getString("createdate");
                    String groupId = dataObj.getString("groupid");
                    String teamId = dataObj.getString("teamid");
                    String teamLogo = dataObj.getString("teamlogo");
                    activity.saveToLocol(createDate, groupId, teamId, teamLogo);
                } else if (responseObj.getString("retcode").equals("02"))
                    Toast.makeText(activity.thisActivity, "球队已存在，请重试", 0).show();
                else
                    Toast.makeText(activity.thisActivity, "创建失败，请重试", 0).show();
            } catch (JSONException jsonException) {
                // A missing field such as teamlogo also lands here and gives the generic failure
                // toast.
                Toast.makeText(activity.thisActivity, "创建失败，请重试", 0).show();
                jsonException.printStackTrace();
            }
        }
    }
}
