/*
 * Sends a team challenge over HTTP on a background thread and reports the outcome to the
 * activity's handler by message code. It posts the opponent team id (pendingName, which
 * TeamInfoLoadingPage reads from the "teamid" extra), the chosen team id, the user id and the
 * message text, then maps the reply's retcode to a code for TeamInfoHandler.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SendChallengeThread extends Thread {
    final TeamInformationActivity activity;
    private final String message;

    SendChallengeThread(TeamInformationActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            List<BasicNameValuePair> params = new ArrayList();
            BasicNameValuePair pairPageCount = new BasicNameValuePair("oppTeamId", activity.pendingName);
            BasicNameValuePair pairPageNo = new BasicNameValuePair("myTeamId", activity.selectedTeamId);

            BasicNameValuePair pairCompeId = new BasicNameValuePair("myUserId", activity.currentUserId);
            BasicNameValuePair pairTeamId = new BasicNameValuePair("message", message);

            params.add(pairPageCount);
            params.add(pairPageNo);
            params.add(pairCompeId);
            params.add(pairTeamId);

            HttpResult result = HttpHelper.post(Url.getChallenge, params);
            String response = result.getBody();
            JSONObject object = new JSONObject(response);
            String responseCode = object.getString("retcode");
            // Retcode "00" sends 99, "02" sends 102, and any other value sends 101.
            if (responseCode.equals("00")) {
                activity.handler.sendEmptyMessage(99);
            } else if (responseCode.equals("02")) {
                activity.handler.sendEmptyMessage(102);
            } else {
                activity.handler.sendEmptyMessage(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(101);
        }
    }
}
