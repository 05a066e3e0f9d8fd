/*
 * Handles the registration reply on the main thread, always dismissing the progress dialog first.
 * An ERROR message, or any retcode other than "00", shows a failure toast. The "00" code saves the
 * role as "identity" in preferences, then opens LoginActivity with the phone and a true "flag"
 * extra and finishes this screen.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

class RegistResultHandler extends Handler {    
	final RegistActivity activity;
	RegistResultHandler(final RegistActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		
		String code = (String) msg.obj;

		if (msg.what == RegistActivity.ERROR) {
			Toast.makeText(ViewUtils.getContext(), "注册失败，请重试" , Toast.LENGTH_SHORT).show();
		} else{
			if (code.equals("00")) {
				Toast.makeText(ViewUtils.getContext(), "注册成功", Toast.LENGTH_SHORT).show();
				activity.editor.putString("identity", activity.roleType);
				activity.editor.commit(); 
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("phone", activity.phone);
				intent.putExtra("flag", true);
				activity.startActivity(intent);
				activity.finish();
			} else {
				Toast.makeText(ViewUtils.getContext(), "注册失败，请重试", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
