/*
 * Submits the league signup form on a background thread and hands the raw reply to
 * SignupResultHandler. It posts the selected team, competition id, user id and the two text fields
 * as form pairs to Url.signUpLeague; a non-null body goes out as message 99 with the body as obj,
 * and a null body or any exception sends 101.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class SignupPostThread extends Thread {
    final SubmitSignupClickListener submitter;

    SignupPostThread(SubmitSignupClickListener submitter) {
        this.submitter = submitter;
    }

    @Override
    public void run() {
        // Thread.run only calls a Runnable target, and none was passed to the constructor, so this
        // call does nothing.
        super.run();
        try {
            List<BasicNameValuePair> params = new ArrayList();
            BasicNameValuePair pairTeamId = new BasicNameValuePair("teamid", submitter.activity.selectedTeamId);
            BasicNameValuePair pairCompeId = new BasicNameValuePair("compeid", submitter.activity.pendingTeamId);

            BasicNameValuePair pairUserId = new BasicNameValuePair("userid", submitter.activity.currentUserId);
            BasicNameValuePair pairContactMan = new BasicNameValuePair("contactman", submitter.activity.contactEdit.getText().toString());
            // The value sent as contactphone comes from remarkEdit, which
            // SubmitSignupClickListener has already checked as a phone number.
            BasicNameValuePair pairContactPhone = new BasicNameValuePair("contactphone", submitter.activity.remarkEdit.getText().toString());

            params.add(pairTeamId);
            params.add(pairCompeId);
            params.add(pairUserId);
            params.add(pairContactMan);
            params.add(pairContactPhone);
            HttpResult result = HttpHelper.post(Url.signUpLeague, params);
            System.out.println("MyDetilMessageActivity==result====" + result.getBody());

            // The body is passed on unparsed; SignupResultHandler reads its retcode on the main
            // thread.
            if (result.getBody() != null) {
                Message message = Message.obtain();
                message.what = 99;
                message.obj = result.getBody();
                submitter.activity.handler.sendMessage(message);
            } else {
                submitter.activity.handler.sendEmptyMessage(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
            submitter.activity.handler.sendEmptyMessage(101);
        }
    }
}
