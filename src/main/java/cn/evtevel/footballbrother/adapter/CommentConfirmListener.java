/*
 * Confirms a comment typed into a DialogBuilder input. It appends a local entry to the post's
 * comment list, rebinds the adapter's shared comment ListView to a new FavourListAdapter over that
 * list, and passes the text to the adapter's pinglun method. The dialog closes after these steps.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.bean.FriendCirclBean;
import cn.evtevel.footballbrother.dialog.DialogBuilder;

import java.util.List;

class CommentConfirmListener implements DialogInterface.OnClickListener {
    final FriendCircleAdapter adapter;
    private final DialogBuilder commentInput;
    private final String diaryId;
    private final List favourList;
    private final String replyUserId;

    CommentConfirmListener(FriendCircleAdapter adapter, DialogBuilder commentInput, String diaryId, List favourList, String replyUserId) {
        this.adapter = adapter;
        this.commentInput = commentInput;
        this.diaryId = diaryId;
        this.favourList = favourList;
        this.replyUserId = replyUserId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String replyContent = commentInput.getInput().getText().toString().trim();
        // The entry is added before any server reply, so the comment shows at once. Only the
        // content and diaryId slots are filled; the other four are empty strings.
        FriendCirclBean.FavourList favour = new FriendCirclBean.FavourList("", "", replyContent, diaryId, "", "");
        favourList.add(favour);
        // A new FavourListAdapter is set on the adapter's single pingLunList field, so whichever
        // list view that field holds at click time is the one rebound.
        adapter.favourAdapter = new FavourListAdapter(adapter.context, favourList);
        adapter.pingLunList.setAdapter(adapter.favourAdapter);
        adapter.pinglun(replyUserId, replyContent, diaryId, favourList);
        dialog.dismiss();
    }
}
