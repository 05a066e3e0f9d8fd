/*
 * Login button of the prompt HomeMenuFragment shows before creating a team when the user is not
 * logged in: starts LoginActivity from the fragment, then dismisses the pop dialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.utils.Util;

/**
 * HomeMenuFragment中 创建球队 跳转
 */
class CreateTeamLoginListener implements View.OnClickListener {
    final HomeMenuFragment owner;

    CreateTeamLoginListener(HomeMenuFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.mActivity, LoginActivity.class);
        owner.startActivity(intent);
        Util.dismissPopDialog();
    }
}
