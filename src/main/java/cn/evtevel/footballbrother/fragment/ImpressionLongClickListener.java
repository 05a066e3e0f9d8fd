/*
 * On a long press of an impression, records its position in the fragment and opens a confirm
 * dialog whose buttons either start the delete or just close.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ImpressionLongClickListener implements AdapterView.OnItemLongClickListener {
    final PlayerInfoFragment fragment;
    private final String userId;

    ImpressionLongClickListener(PlayerInfoFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the user answers; EditResultHandler later removes the impression at this
        // index once the server confirms the delete.
        fragment.selectedIndex = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mActivity);
        builder.setTitle("是否删除印象？");
        builder.setPositiveButton("确定", new ImpressionDeleteConfirmListener(this, userId, position));
        builder.setNegativeButton("取消", new ImpressionDeleteCancelListener(this));
        builder.create().show();
        return false;
    }
}
