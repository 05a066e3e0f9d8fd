/*
 * Sizes the video grid cells once the grid has a measured width. It runs on each global layout
 * pass of the grid, works out a square cell size from the fragment's thumbnail size and spacing,
 * hands that size to the adapter, and then unregisters itself.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import cn.evtevel.footballbrother.im.video.util.VersionUtils;

class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoGridFragment fragment;
    private final GridView gridView;

    GridLayoutListener(VideoGridFragment videoGridFragment, GridView grid) {
        fragment = videoGridFragment;
        gridView = grid;
    }

    @TargetApi(16)
    public void onGlobalLayout() {
        // 根据网格宽度计算列数，并据此设置条目高度
        int columns = (int) Math.floor(gridView.getWidth() / (fragment.imageSize + fragment.imageSpacing));
        // At zero width, columns is 0, so the listener stays registered and tries again on the
        // next layout pass. For example, width 1080, size 100 and spacing 8 give 1080/108 = 10
        // columns and a cell of 1080/10 - 8 = 100.
        if (columns > 0) {
            int columnWidth = gridView.getWidth() / columns - fragment.imageSpacing;
            fragment.adapter.setItemHeight(columnWidth);
            // The non-deprecated removal method exists only from API 16, hence the version check
            // and the TargetApi annotation.
            if (VersionUtils.hasJellyBean())
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            else
                gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
