package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

/**
 * 对话框取消关闭监听
 */
class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final MyYueZhanAdapter adapter;

    DialogDismissClickListener(MyYueZhanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only closes the dialog; no adapter state changes.
        dialogInterface.dismiss();
    }
}
