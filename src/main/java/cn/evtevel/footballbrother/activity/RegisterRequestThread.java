/*
 * Sends the completed registration to the server on a worker thread and reports the outcome to the
 * activity's handler. Every field comes from the activity's registerBean, which the earlier steps
 * fill, and is posted as form pairs to Url.newRegist. The password is passed through
 * PasswordEncoder.encode first. A reply produces message 50 carrying the retcode string, while a
 * missing reply or any exception produces an empty ERROR message. RegisterResultHandler turns both
 * into toasts or navigation.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class RegisterRequestThread extends Thread {
    final CompleteUserInfoStep3Activity activity;

    RegisterRequestThread(CompleteUserInfoStep3Activity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        try {
            // 1.创建集合保存请求参数
            List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
            // 2.添加请求参数
            BasicNameValuePair code = new BasicNameValuePair("code", activity.registerBean.getRegCode());
            BasicNameValuePair phone = new BasicNameValuePair("shouji", activity.registerBean.getRegPhone());
            // Only the password is transformed before sending; every other value goes out exactly
            // as the bean's getter returns it.
            BasicNameValuePair pwd = new BasicNameValuePair("pwd", PasswordEncoder.encode((activity.registerBean.getRegPwd())));
            BasicNameValuePair shenfen = new BasicNameValuePair("shenfen", activity.registerBean.getRegAuth());
            BasicNameValuePair nicheng = new BasicNameValuePair("nicheng", activity.registerBean.getRegNicheng());
            BasicNameValuePair truename = new BasicNameValuePair("truename", activity.registerBean.getRegTrueName());
            BasicNameValuePair birth = new BasicNameValuePair("chushengdate", activity.registerBean.getRegBirth());
            BasicNameValuePair sex = new BasicNameValuePair("sex", activity.registerBean.getRegSex());
            BasicNameValuePair height = new BasicNameValuePair("tall", activity.registerBean.getRegHeigh());
            BasicNameValuePair weight = new BasicNameValuePair("weight", activity.registerBean.getRegWeight());
            BasicNameValuePair tiqiutime = new BasicNameValuePair("tiqiutime", activity.registerBean.getRegStartTime());
            BasicNameValuePair shanchangwz = new BasicNameValuePair("shanchangwz", activity.registerBean.getRegLocation());
            BasicNameValuePair foot = new BasicNameValuePair("masterfoot", activity.registerBean.getRegGuanYongJiao());

            // The six ab keys and abilities are sent even when a getter returns null, since
            // BasicNameValuePair accepts a null value.
            BasicNameValuePair ab1 = new BasicNameValuePair("ab1", activity.registerBean.getAb1());
            BasicNameValuePair ab2 = new BasicNameValuePair("ab2", activity.registerBean.getAb2());
            BasicNameValuePair ab3 = new BasicNameValuePair("ab3", activity.registerBean.getAb3());
            BasicNameValuePair ab4 = new BasicNameValuePair("ab4", activity.registerBean.getAb4());
            BasicNameValuePair ab5 = new BasicNameValuePair("ab5", activity.registerBean.getAb5());
            BasicNameValuePair ab6 = new BasicNameValuePair("ab6", activity.registerBean.getAb6());

            BasicNameValuePair abilities = new BasicNameValuePair("abilities", activity.registerBean.getRegCharactor());
            BasicNameValuePair number = new BasicNameValuePair("number", activity.registerBean.getNumber());

            parameters.add(code);
            parameters.add(phone);
            parameters.add(pwd);
            parameters.add(shenfen);
            parameters.add(nicheng);
            parameters.add(truename);
            parameters.add(birth);
            parameters.add(sex);
            parameters.add(height);
            parameters.add(weight);
            parameters.add(tiqiutime);
            parameters.add(shanchangwz);
            parameters.add(foot);

            parameters.add(ab1);
            parameters.add(ab2);
            parameters.add(ab3);
            parameters.add(ab4);
            parameters.add(ab5);
            parameters.add(ab6);

            parameters.add(abilities);
            parameters.add(number);
            // A null result counts as a failed request and is reported as ERROR, so the handler
            // still closes its progress dialog.
            HttpResult result = HttpHelper.post(Url.newRegist, parameters);

            Message msg = Message.obtain();
            if (result == null) {
                activity.handler.sendEmptyMessage(CompleteUserInfoStep3Activity.ERROR);
            } else {
                String content = result.getBody();
                // The body must be a JSON object holding both retcode and message. getString
                // throws when either key is absent, and control then lands in the catch block,
                // which sends ERROR.
                JSONObject object = new JSONObject(content);
                String retcode = object.getString("retcode");
                // The message value is read only for that presence check and then dropped.
                object.getString("message");
                // A body whose retcode is "4" reaches the handler as obj "4" with what 50.
                msg.obj = retcode;
                msg.what = 50;
                activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Any exception, including a malformed body, is printed and still reported, so the
            // waiting screen is never left with its progress dialog open.
            e.printStackTrace();
            activity.handler.sendEmptyMessage(CompleteUserInfoStep3Activity.ERROR);
        }
    }
}
