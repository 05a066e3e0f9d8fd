/*
 * Pay button handler. A logged-in user who has ticked the agreement box goes to PayForActivity
 * with the competition's place, name, dates, charge and deposit as extras; without the tick a
 * toast asks for it, and a logged-out user gets a toast and the login screen.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.activity.PayForActivity;

class PayClickListener implements View.OnClickListener{
	final SignUpFragment fragment;
	PayClickListener(SignUpFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		// loggedIn is read once, when the fragment's views are built, so a login made after that
		// is not seen here.
		if(fragment.loggedIn){
			Intent it=new Intent(fragment.mActivity,PayForActivity.class);
			if(fragment.signUpInfo.data!=null){
				it.putExtra("teamPlace",fragment.signUpInfo.data.teamPlace);
				it.putExtra("compeName",fragment.signUpInfo.data.compeName);
				it.putExtra("begin",fragment.signUpInfo.data.gameBeginTime);
				it.putExtra("end", fragment.signUpInfo.data.gameEndTime);
				it.putExtra("charge", fragment.signUpInfo.data.applyCharge);
				it.putExtra("deposit", fragment.signUpInfo.data.deposit);
			}else{
				// Without sign-up data every extra is still sent, as an empty string.
				it.putExtra("teamPlace","");
				it.putExtra("compeName","");
				it.putExtra("begin","");
				it.putExtra("end", "");
				it.putExtra("charge", "");
				it.putExtra("deposit", "");
			}
			
			if(fragment.agreeCheckBox.isChecked()){
				fragment.startActivity(it);
			}else{
				Toast.makeText(fragment.mActivity, "请选择活动须知", Toast.LENGTH_SHORT).show();
			}
			
		}else{
			Toast.makeText(fragment.mActivity, "请登录", Toast.LENGTH_SHORT).show();
			fragment.startActivity(new Intent(fragment.mActivity,LoginActivity.class));
		}	
	}
}
