/*
 * Back-button click listener for the media detail screen; a click calls finish on
 * MediaDetailActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * 视频详情页面返回按钮监听器
 *
 */
class MediaDetailBackListener implements View.OnClickListener {
    final MediaDetailActivity activity;

    MediaDetailBackListener(MediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
