/*
 * Handles a tap on an album's delete control by showing a short toast, starting a background
 * thread that runs AlbumDeleteTask for the captured album and position, and closing the dialog
 * held by DialogUtils.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.utils.DialogUtils;

/**
 * 相册删除点击监听
 */
class AlbumDeleteClickListener implements View.OnClickListener {
    private final AlbumListBean.AlbumList album;
    private final int position;
    final NewMyMsgPhotoAdapter adapter;

    AlbumDeleteClickListener(NewMyMsgPhotoAdapter adapter,AlbumListBean.AlbumList album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.activity, "删除", Toast.LENGTH_SHORT).show();
        // The network call runs off the UI thread, and the dialog closes at once without waiting
        // for the outcome, which arrives later through the adapter's handler.
        new Thread(new AlbumDeleteTask(this,album, position)).start();
        DialogUtils.dismissDialog();

    }
}
