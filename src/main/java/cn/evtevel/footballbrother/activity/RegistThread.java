/*
 * Sends the registration request from a background thread. It posts the phone, the encoded
 * password, the verification code and the role as "shenfen" to the register URL, then parses the
 * JSON reply. The retcode goes to the activity's handler as the message object. Any exception
 * during the request or parsing sends an empty ERROR message instead.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class RegistThread extends Thread{
	final RegistActivity activity;
	private final String password;
	private final String code;
	
	RegistThread(final RegistActivity activity, final String password, final String code) {
		super();
		this.activity = activity;
		this.password = password;
		this.code = code;
	}
	public void run() {
		 try {
			 List<BasicNameValuePair> nameList = new ArrayList<BasicNameValuePair>();					
			 BasicNameValuePair pair1 = new BasicNameValuePair("phone", activity.phone);
			 // The password is encoded with PasswordEncoder before it is put in the request body.
			 BasicNameValuePair pair2 = new BasicNameValuePair("password", PasswordEncoder.encode(password));
			 BasicNameValuePair pair3 = new BasicNameValuePair("code", code);
			 BasicNameValuePair pair4 = new BasicNameValuePair("shenfen", activity.roleType);
			 
			 nameList.add(pair1);
			 nameList.add(pair2);
			 nameList.add(pair3);
			 nameList.add(pair4);

			 String json = HttpHelper.post(Url.getRegist, nameList).getBody();
			 
			 final JSONObject result = new JSONObject(json);			
			 // getString throws when a key is absent, so a reply without retcode or message ends
			 // in the catch block and reports ERROR.
			 final String retcode = result.getString("retcode");	
			 final String message = result.getString("message");
			 
			 final  Message msg = Message.obtain();
			 msg.obj = retcode;
			 activity.handler.sendMessage(msg);				 
		         
		 } catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(RegistActivity.ERROR);
		 }
	}
}
