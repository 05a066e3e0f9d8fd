/*
 * On click, dismisses the popup dialog held by Util without changing any fragment state.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class DismissDialogClickListener implements View.OnClickListener {
    final ChatAllHistoryFragment fragment;

    DismissDialogClickListener(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        Util.dismissPopDialog();
    }
}
