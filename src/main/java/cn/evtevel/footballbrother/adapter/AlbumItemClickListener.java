/*
 * Forwards a tap on an album row to the adapter's confirmDelete, using the album and position
 * captured when the row was bound, so the tap leads into the delete confirmation step.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.bean.AlbumListBean;

/**
 * 相册条目点击监听
 */
class AlbumItemClickListener implements View.OnClickListener {
    private final AlbumListBean.AlbumList album;
    final NewMyMsgPhotoAdapter adapter;
    private final int position;

    AlbumItemClickListener(NewMyMsgPhotoAdapter adapter,AlbumListBean.AlbumList album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(album, position);

    }
}
