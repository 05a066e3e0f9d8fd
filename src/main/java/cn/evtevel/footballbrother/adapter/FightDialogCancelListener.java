/*
 * Cancel action for a fight dialog that only dismisses it; the stored adapter is never read.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

class FightDialogCancelListener implements DialogInterface.OnClickListener {
    final MyYueZhanAdapter adapter;

    FightDialogCancelListener(MyYueZhanAdapter myYueZhanAdapter) {
        adapter = myYueZhanAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
