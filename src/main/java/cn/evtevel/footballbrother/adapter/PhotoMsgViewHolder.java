/*
 * Caches an album row's picture, delete button and text views so the photo adapter can rebind
 * recycled rows without lookups.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 相册消息视图持有者
 */
class PhotoMsgViewHolder {
    final NewMyMsgPhotoAdapter adapter;
    ImageView photoView;
    ImageView deleteView;
    TextView nameView;
    TextView timeView;
    TextView countView;
    TextView descView;

    PhotoMsgViewHolder(NewMyMsgPhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
