/*
 * Background job that asks the server to remove one member from the activity's group. It reports
 * through UI-thread tasks: a "00" retcode leads to RemoveMemberSuccessTask, any other code to
 * RemoveMemberErrorToastTask, and an exception to RemoveMemberExceptionToastTask.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class RemoveMemberTask implements Runnable {
        RemoveMemberTask(GroupDetailsActivity activity, String member, ProgressDialog progressDialog) {
			this.activity=activity;
			this.member=member;
			this.progressDialog=progressDialog;
		}
		public void run() {
            try {
            	List<BasicNameValuePair> pair=new ArrayList<BasicNameValuePair>();
            	BasicNameValuePair pair2=new BasicNameValuePair("groupid", activity.groupId);
				BasicNameValuePair pair3=new BasicNameValuePair("member", member);
				pair.add(pair2);
				pair.add(pair3);
				// This is a blocking network call, so run() must not execute on the UI thread.
				String strJson=HttpHelper.post(Url.removeUserFromGroup, pair).getBody();
				JSONObject object=new JSONObject(strJson);
				// Writing the literal "00" first means a null retcode counts as a failure instead
				// of throwing.
				if ("00".equals(object.getString("retcode"))) {
					// Delete mode is switched off before the success task is posted, so the
					// refreshed grid shows no delete controls.
					activity.isInDeleteMode = false;
					activity.runOnUiThread(new RemoveMemberSuccessTask(this, progressDialog));
				}else {
					// On the failure paths the dialog is closed here on the worker thread. The
					// success path leaves this to RemoveMemberSuccessTask.
					progressDialog.dismiss();
					activity.runOnUiThread(new RemoveMemberErrorToastTask(this));
				}
                
            } catch (Exception e) {
                progressDialog.dismiss();
                activity.runOnUiThread(new RemoveMemberExceptionToastTask(this, e));
            }
        }


		final GroupDetailsActivity activity;
		
		private final String member;
		private final ProgressDialog progressDialog;
	}
