/*
 * Holds one grid cell's child views and is stored as the cell's tag, so a recycled cell skips
 * repeated view lookups.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.im.widget.RecyclingImageView;

class ViewHolder {
    TextView durationText;
    RecyclingImageView thumbnail;
    ImageView playIcon;
    TextView sizeText;

    final VideoGridAdapter adapter;

    ViewHolder(VideoGridAdapter videoGridAdapter) {
        adapter = videoGridAdapter;
    }

}
