/*
 * Animates a ClipZoomImageView's scale toward targetScale about a fixed focus point, one
 * multiplicative step per run. It reposts itself every 16 ms until the scale reaches or passes the
 * target, then corrects exactly to the target and clears isAutoScaling.
 */
package cn.evtevel.footballbrother.view;

class ZoomAnimator implements Runnable {
    private float targetScale;
    private float focusX;
    private float focusY;
    private float stepScale;
    final ClipZoomImageView view;
    static final float ZOOM_IN_STEP = 1.07f;
    static final float ZOOM_OUT_STEP = 0.93f;

    public ZoomAnimator(ClipZoomImageView view, float targetScale, float focusX, float focusY) {
        this.view = view;
        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;
        // The direction is fixed here; a current scale equal to the target picks the zoom-out
        // step.
        if (view.getScale() < targetScale) {
            stepScale = ZOOM_IN_STEP;
        } else {
            stepScale = ZOOM_OUT_STEP;
        }
    }

    @Override
    public void run() {
    	view.scaleMatrix.postScale(stepScale, stepScale, focusX, focusY);
    	view.checkBounds();
    	view.setImageMatrix(view.scaleMatrix);
    	float currentScale = view.getScale();
        if ((((stepScale > 1f) && (currentScale < this.targetScale)) || ((stepScale < 1f) && (this.targetScale < currentScale)))) {
        	view.postDelayed(this, 16L);
        } else {
            // Cancels the overshoot: with plain 1.07 steps from 1.0 to 2.0, eleven steps reach
            // about 2.105, so the ratio is about 0.95.
            float deltaScale = this.targetScale / currentScale;
            view.scaleMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
            view.checkBounds();
            view.setImageMatrix(view.scaleMatrix);
            view.isAutoScaling=false;
        }
    }
}
