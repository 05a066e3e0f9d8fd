/*
 * Cancel button for the comment dialog. It only dismisses the dialog and never reads the stored
 * adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

class ChallengeCommentDialogCancelListener implements DialogInterface.OnClickListener {
    final MyTiaoZhanAdapter adapter;

    ChallengeCommentDialogCancelListener(MyTiaoZhanAdapter myTiaoZhanAdapter) {
        adapter = myTiaoZhanAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
