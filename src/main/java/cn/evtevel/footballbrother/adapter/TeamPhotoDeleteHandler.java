/*
 * Turns team-album delete results into toasts on the thread it was created on. ERROR and EMPTY
 * each show their own failure text. Any other message counts as success: its Integer position goes
 * to the adapter's delListener.onSelected, and a success toast follows.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

/**
 * 球队相册删除处理Handler
 */
class TeamPhotoDeleteHandler extends Handler {
    final NewTeamMsgPhotoAdapter adapter;

    TeamPhotoDeleteHandler(NewTeamMsgPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == NewTeamMsgPhotoAdapter.ERROR) {
            Toast.makeText(ViewUtils.getContext(), "相册删除失败，请重试", Toast.LENGTH_SHORT).show();
        } else if (msg.what == NewTeamMsgPhotoAdapter.EMPTY) {
            Toast.makeText(ViewUtils.getContext(), "系统异常", Toast.LENGTH_SHORT).show();
        } else {
            // obj must be an Integer here; a success message without one throws on the cast.
            int position = (Integer) msg.obj;
            if (adapter.delListener != null) {
                adapter.delListener.onSelected(position);
            }
            Toast.makeText(ViewUtils.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        }
    }
}
