/*
 * Called by GridItemClickListener on a cell click and by ThumbnailClickListener on a preview
 * click.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.view.View;
import android.widget.CheckBox;

/**
 * 图片选中与取消的回调：position是图片在相册中的位置，checkBox是该图片格子的选择框
 */
public interface ImageSelectionListener {

	void onSelectionToggled(View view, int position, CheckBox checkBox);
}
