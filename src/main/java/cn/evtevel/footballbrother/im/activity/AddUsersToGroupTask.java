/*
 * Background job that adds members to the activity's group through the server, but only when the
 * current chat user owns the group. It reports back through UI-thread tasks. A reply whose retcode
 * is not "00" posts AddUsersErrorToastTask and returns. An exception posts
 * AddUsersExceptionToastTask. Any other path, including the non-owner path, ends by posting
 * RefreshGroupTitleTask.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class AddUsersToGroupTask implements Runnable {

        AddUsersToGroupTask(GroupDetailsActivity activity, String[] newmembers, String st7) {
			this.activity=activity;
			this.newmembers=newmembers;
			this.st7=st7;
		}
		public void run() {
            try {
            	
            	//只有群主可以加人
        		if(EMChatManager.getInstance().getCurrentUser().equals(activity.emGroup.getOwner())){
        			
        			// Arrays.toString gives "[a, b]". Cutting off the brackets and then removing
        			// spaces turns it into "a,b", the comma-separated members value.
        			String anotherNewmembers1 = Arrays.toString(newmembers).substring(1, Arrays.toString(newmembers).length()-1);
        			String anotherNewmembers = anotherNewmembers1.replace(" ", "");
        			List<BasicNameValuePair> pair=new ArrayList<BasicNameValuePair>();
        			BasicNameValuePair pair2=new BasicNameValuePair("groupid",activity.groupId);
        			BasicNameValuePair pair3=new BasicNameValuePair("members", anotherNewmembers);
        			pair.add(pair2);
        			pair.add(pair3);
        			// This is a blocking network call, so run() must not execute on the UI thread.
        			String strJson=HttpHelper.post(Url.addUsersToGroup,pair).getBody();
        			JSONObject object=new JSONObject(strJson);
        			if (!object.getString("retcode").equals("00")) {
        				activity.runOnUiThread(new AddUsersErrorToastTask(this, st7));
        				return;
        			}
        			
        		}else {
        			activity.runOnUiThread(new NotOwnerToastTask(this));
        		}
            	
            	// Reached after a "00" reply and also after the NotOwnerToastTask post, because
            	// the else branch does not return.
            	activity.runOnUiThread(new RefreshGroupTitleTask(this));
            } catch (final Exception e) {
                activity.runOnUiThread(new AddUsersExceptionToastTask(this, st7, e));
            }
        }


		private final String st7;
		private final String[] newmembers;
		final GroupDetailsActivity activity;
	}
