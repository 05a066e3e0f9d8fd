/*
 * Click handler that finishes the given ImgFileListActivity; it is attached to the title bar, so
 * tapping the bar acts as back.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.view.View;

/**
 * 返回按钮点击事件监听类
 * 
 */
class BackClickListener implements View.OnClickListener {

    final ImgFileListActivity activity;

    BackClickListener(ImgFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
