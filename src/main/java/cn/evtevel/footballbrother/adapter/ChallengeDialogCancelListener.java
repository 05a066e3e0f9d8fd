/*
 * Cancel button for a challenge dialog. Clicking only dismisses the dialog; the adapter reference
 * is kept but never read.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

class ChallengeDialogCancelListener implements DialogInterface.OnClickListener {
    final MyTiaoZhanAdapter adapter;

    ChallengeDialogCancelListener(MyTiaoZhanAdapter myTiaoZhanAdapter) {
        adapter = myTiaoZhanAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
