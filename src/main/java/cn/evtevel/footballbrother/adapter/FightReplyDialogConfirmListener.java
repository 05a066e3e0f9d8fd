/*
 * Confirm action for the fight reject dialog. It reads the dialog's input, trims it, and forwards
 * it with the row view and positions to MyYueZhanAdapter's callback before dismissing.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;
import android.view.View;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class FightReplyDialogConfirmListener implements DialogInterface.OnClickListener {
    final MyYueZhanAdapter adapter;
    private final DialogBuilder dialog;
    private final View view;
    private final int index;
    private final int subIndex;

    FightReplyDialogConfirmListener(MyYueZhanAdapter myYueZhanAdapter, DialogBuilder dialogReject, View convertView, int groupPosition, int position) {
        adapter = myYueZhanAdapter;
        dialog = dialogReject;
        view = convertView;
        index = groupPosition;
        subIndex = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A blank entry reaches the callback as an empty string, not null, because the trimmed
        // text is always passed.
        String msg = dialog.getInput().getText().toString().trim();
        //挑战这提交挑战理由
        adapter.callback.onClick(view, index, subIndex, msg);
        dialogInterface.dismiss();
    }
}
