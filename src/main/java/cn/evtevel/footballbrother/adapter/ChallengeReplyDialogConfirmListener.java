/*
 * Confirm button for the reject dialog. It passes the trimmed input text, with the row view and
 * positions, to the adapter's callback, then dismisses the dialog.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;
import android.view.View;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class ChallengeReplyDialogConfirmListener implements DialogInterface.OnClickListener {
    final MyTiaoZhanAdapter adapter;
    private final DialogBuilder dialog;
    private final View view;
    private final int index;
    private final int subIndex;

    ChallengeReplyDialogConfirmListener(MyTiaoZhanAdapter myTiaoZhanAdapter, DialogBuilder dialogReject, View convertView, int groupPosition, int position) {
        adapter = myTiaoZhanAdapter;
        dialog = dialogReject;
        view = convertView;
        index = groupPosition;
        subIndex = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The choice listener passes null here, whereas this passes the typed reason, which may be
        // empty after trimming.
        String msg = dialog.getInput().getText().toString().trim();
        //挑战这提交挑战理由
        adapter.callback.onClick(view, index, subIndex, msg);
        dialogInterface.dismiss();
    }
}
