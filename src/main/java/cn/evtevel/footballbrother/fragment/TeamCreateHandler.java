/*
 * Applies team-creation results on the handler's thread, and every handled code first dismisses
 * the progress dialog. Code 102 opens ChatActivity for the new group, code 101 toasts a failure,
 * and code 99 carries the server's JSON reply as a string.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.im.activity.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

class TeamCreateHandler extends Handler {
    final CreateTeamFragment fragment;

    TeamCreateHandler(final CreateTeamFragment createTeamFragment) {
        fragment = createTeamFragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Opens a group chat with chatType 2 and the fragment's easeGroupId as read when this
        // message arrives.
        if (msg.what == 102) {
            fragment.progressDialog.dismiss();
            final Intent intent = new Intent(fragment.mActivity, ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("groupId", fragment.easeGroupId);
            fragment.startActivity(intent);
        }
        if (msg.what == 101) {
            fragment.progressDialog.dismiss();
            Toast.makeText(fragment.mActivity, "创建失败，请重试", Toast.LENGTH_SHORT).show();
        } else if (msg.what == 99) {
            fragment.progressDialog.dismiss();
            final String result = (String) msg.obj;
            // A null reply, a retcode other than "0" (the server message is toasted), and a
            // missing or malformed field (caught JSONException) all end in a toast; only retcode
            // "0" with all five data fields present reaches saveToLocol.
            if (result == null) {
                Toast.makeText(fragment.mActivity, "创建失败，请重试", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("retcode").equals("0")) {
                        final JSONObject jsonInnerObject = jsonObject.getJSONObject("data");
                        final String createDate = jsonInnerObject.getString("createdate");
                        final String groupId = jsonInnerObject.getString("groupid");
                        final String teamId = jsonInnerObject.getString("teamid");
                        final String teamLogo = jsonInnerObject.getString("teamlogo");
                        final String average = jsonInnerObject.getString("average");
                        fragment.saveToLocol(createDate, groupId, teamId, teamLogo, average);
                    } else {
                        Toast.makeText(fragment.mActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (final JSONException e) {
                    Toast.makeText(fragment.mActivity, "创建失败，请重试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }
}
