/*
 * Caches the single ImageView of a test image row so TestImageAdapter can reuse it.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.ImageView;

class TestImageViewHolder {
    TestImageViewHolder(TestImageAdapter adapter) {
        this.adapter=adapter;
    }

    ImageView image;
    final TestImageAdapter adapter;
}
