/*
 * Handles double taps on a ClipZoomImageView by starting a ZoomAnimator about the tap point,
 * toggling between DOUBLE_TAP_SCALE and the view's initScale.
 */
package cn.evtevel.footballbrother.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ClipZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ClipZoomImageView view;

    ClipZoomGestureListener(ClipZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Taps during a running animation are ignored; isAutoScaling is set below and cleared by
        // ZoomAnimator when it finishes.
        if (view.isAutoScaling) {
            return true;
        }
        float x = e.getX();
        float y = e.getY();
        if (view.getScale() < ClipZoomImageView.DOUBLE_TAP_SCALE) {
            view.postDelayed(new ZoomAnimator(this.view, ClipZoomImageView.DOUBLE_TAP_SCALE, x, y), 16L);
            view.isAutoScaling=true;
        } else {
            view.postDelayed(new ZoomAnimator(this.view, this.view.initScale, x, y), 16L);
            view.isAutoScaling=true;
        }
        return true;
    }
}
