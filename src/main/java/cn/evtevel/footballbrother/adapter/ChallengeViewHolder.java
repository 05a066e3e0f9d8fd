/*
 * Caches one row's title TextView and grid so binding can reuse them; its owner is fixed at
 * construction.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

import cn.evtevel.footballbrother.widget.NoScrollGridView;

/**
 * 媒体中间显示
 *
 */
class ChallengeViewHolder {
    TextView titleView;
    NoScrollGridView gridView;

    final AlbumGroupAdapter owner;

    ChallengeViewHolder(AlbumGroupAdapter a) {
        owner = a;
    }
}
