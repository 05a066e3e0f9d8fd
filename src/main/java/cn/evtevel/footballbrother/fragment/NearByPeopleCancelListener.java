/*
 * Cancel button of HomeMenuFragment's nearby-people login prompt: a click only dismisses the pop
 * dialog held by Util.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class NearByPeopleCancelListener implements View.OnClickListener {
    final HomeMenuFragment owner;

    NearByPeopleCancelListener(HomeMenuFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Util.dismissPopDialog();
    }
}
