/*
 * Uploads a new avatar on a background thread. The image file is compressed to Base64 and posted
 * with the user id. The reply's retcode becomes message 99 for success or 100 for failure on the
 * profile screen's handler.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.ImageUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UploadHeadImgThread extends Thread {
    final NewMyDetailMessageActivity2 activity;
    private final String imagePath;

    UploadHeadImgThread(NewMyDetailMessageActivity2 newMyDetailMessageActivity, String s) {
        this.activity = newMyDetailMessageActivity;
        this.imagePath = s;
    }

    public void run() {
        super.run();
        try {
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            BasicNameValuePair userIdPair = new BasicNameValuePair("userId", activity.userId);
            BasicNameValuePair photoPair = new BasicNameValuePair("photo",
                    ImageUtils.compressFileToBase64(activity, this.imagePath, 100));
            params.add(userIdPair);
            params.add(photoPair);
            String str1 = HttpHelper.post(Url.uploadHeadImg, params).getBody();
            String str2 = new JSONObject(str1.toString()).getString("retcode");
            // A retcode other than "0" or "1" sends no message, so no toast appears.
            if ("0".equals(str2)) {
                activity.handler.sendEmptyMessage(99);
            } else if ("1".equals(str2)) {
                activity.handler.sendEmptyMessage(100);
            }
        } catch (Exception e) {
            // Any error, including a reply that is not JSON or has no retcode, reports 100 so that
            // the "系统异常" toast shows.
            e.printStackTrace();
            activity.handler.sendEmptyMessage(100);
        }
    }
}
