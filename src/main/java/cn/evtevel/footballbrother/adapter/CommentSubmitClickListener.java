package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

/**
 * 评论提交确定按钮监听
 */
class CommentSubmitClickListener implements DialogInterface.OnClickListener {
    final MyYueZhanAdapter adapter;
    private final DialogBuilder inputDialog;
    private final String targetId;
    private final String replyUserId;
    private final String fightId;

    CommentSubmitClickListener(MyYueZhanAdapter adapter, DialogBuilder inputDialog, String fightId, String targetId, String replyUserId) {
        this.adapter = adapter;
        this.inputDialog = inputDialog;
        this.fightId = fightId;
        this.targetId = targetId;
        this.replyUserId = replyUserId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The input is trimmed before it is submitted. Empty or whitespace-only input still
        // reaches pinglun as an empty string.
        String pinglunnr = inputDialog.getInput().getText()
                .toString().trim();
        adapter.pinglun(fightId, targetId, replyUserId, pinglunnr);
        // The dialog closes as soon as pinglun returns.
        dialogInterface.dismiss();
    }
}
