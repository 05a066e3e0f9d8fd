/*
 * Starts LoginActivity from the fragment's activity, then closes the Util popup.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.utils.Util;

class LoginClickListener implements View.OnClickListener {
    final ChatAllHistoryFragment fragment;

    LoginClickListener(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, LoginActivity.class);
        fragment.startActivity(intent);
        // The popup is dismissed after the activity is started.
        Util.dismissPopDialog();
    }
}
