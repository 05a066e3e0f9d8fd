/*
 * Opens EditMyPhotosActivity to edit the tapped album, passing the album plus an update mode flag
 * and a screen title as extras, and starts it for a result under request code 21.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.EditMyPhotosActivity;
import cn.evtevel.footballbrother.bean.AlbumListBean;

/**
 * 相册编辑点击监听
 */
class AlbumEditClickListener implements View.OnClickListener {
    final NewMyMsgPhotoAdapter adapter;
    private final AlbumListBean.AlbumList album;

    AlbumEditClickListener(NewMyMsgPhotoAdapter adapter, AlbumListBean.AlbumList album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                EditMyPhotosActivity.class);
        // The album goes in as an extra, so AlbumList has to be Serializable or Parcelable for
        // this call to compile.
        intent.putExtra("album", album);
        intent.putExtra("type","update");
        intent.putExtra("desc","编辑相册");
        adapter.activity.startActivityForResult(intent, 21);
    }
}
