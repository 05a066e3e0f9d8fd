/*
 * Holds the cover, count and name views of one album row; AlbumGridAdapter fills these fields
 * after inflating a row and stores the holder as the row's tag.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * 当item是相册时的，布局更上所包含图片的ViewHolder
 * 
 * */
class AlbumViewHolder {
    public ImageView imageView;
    public TextView countView;
    public TextView nameView;
    final AlbumGridAdapter adapter;

    AlbumViewHolder(AlbumGridAdapter adapter) {
        this.adapter = adapter;
    }
}
