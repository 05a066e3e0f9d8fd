/*
 * Cancel button of HomeMenuFragment's create-team login prompt: a click only dismisses the pop
 * dialog held by Util.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

/**
 * 创建球队
 */
class CreateTeamCancelListener implements View.OnClickListener {

    final HomeMenuFragment owner;

    CreateTeamCancelListener(HomeMenuFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Util.dismissPopDialog();
    }
}
