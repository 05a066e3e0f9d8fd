/*
 * Confirm button for the reply dialog. It reads the typed text and hands it, with three ids, to
 * the adapter's pinglun method, then dismisses the dialog.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class ChallengeCommentDialogConfirmListener implements DialogInterface.OnClickListener {
    final  MyTiaoZhanAdapter adapter;
    private final DialogBuilder dialog;
    private final String commentId;
    private final String targetId;
    private final String parentId;

    /**
     * The parameters map in order: replyId to commentId, replyTeamId to targetId, and
     * commentCaptId to parentId.
     */
    ChallengeCommentDialogConfirmListener(MyTiaoZhanAdapter myTiaoZhanAdapter, DialogBuilder dialogReply, String replyId, String replyTeamId, String commentCaptId) {
        adapter = myTiaoZhanAdapter;
        dialog = dialogReply;
        commentId = replyId;
        targetId = replyTeamId;
        parentId = commentCaptId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The text is trimmed, so input of only spaces reaches pinglun as an empty string; no
        // emptiness check is made here.
        String msg = dialog.getInput().getText().toString().trim();
        //去评论
        adapter.pinglun(commentId,targetId,parentId,msg);
        //关闭当前dialog
        dialogInterface.dismiss();
    }
}
