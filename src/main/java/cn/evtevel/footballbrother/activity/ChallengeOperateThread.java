/*
 * Sends one challenge operation to the server off the UI thread and reports the result to the
 * activity's handler as a message code. A "00" retcode sends 99 for operate "1" and 100 for
 * operate "2". Any other retcode, and any exception, sends 101.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ChallengeOperateThread extends Thread {
    ChallengeOperateThread(TiaozhanTuiSongActivity activity, String operate, String message) {
        super();
        this.activity=activity;
        this.operate=operate;
        this.message=message;
    }

    public void run() {
        try {
            // The "id" parameter is read from activity.throwChallengeId when the thread runs, so
            // that field must be set before start() is called.
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

            //要上传的参数
            BasicNameValuePair authCode = new BasicNameValuePair("id",activity.throwChallengeId);
            BasicNameValuePair operateType = new BasicNameValuePair("operate",operate);
            BasicNameValuePair messageM = new BasicNameValuePair("message",message);

            params.add(authCode);
            params.add(operateType);
            params.add(messageM);

            String json = HttpHelper.post(Url.challengeOperate,params).getBody();
            System.out.println("评论返回的resul===="+json);
            JSONObject object = new JSONObject(json);
            // A "00" retcode with any operate other than "1" or "2" sends no message.
            if (object.getString("retcode").equals("00")){
                if ("1".equals(operate)){
                    activity.handler.sendEmptyMessage(99);
                }else if ("2".equals(operate)){
                    activity.handler.sendEmptyMessage(100);
                }
            }else {
                activity.handler.sendEmptyMessage(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(101);
        }
    }

    final TiaozhanTuiSongActivity activity;
    private final String operate;
    private final String message;
}
