package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.utils.DialogUtils;

/**
 * 工具类点击监听
 */
class ClickUtilListener implements View.OnClickListener {
    final NewMyMsgPhotoAdapter adapter;

    ClickUtilListener(NewMyMsgPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog shown through DialogUtils.
        DialogUtils.dismissDialog();
    }
}
