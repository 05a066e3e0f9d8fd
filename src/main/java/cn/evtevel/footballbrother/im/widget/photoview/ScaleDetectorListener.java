/*
 * Each pinch step's factor and focus point are passed to the listener held by the given detector,
 * and steps whose factor is NaN or infinite are skipped.
 */
package cn.evtevel.footballbrother.im.widget.photoview;

import android.view.ScaleGestureDetector;

/**
 * Hands each pinch step of the platform ScaleGestureDetector on to the detector's listener.
 */
class ScaleDetectorListener implements ScaleGestureDetector.OnScaleGestureListener {

	final ScaleGestureDetectorImpl detector;

	ScaleDetectorListener(ScaleGestureDetectorImpl detector) {
		this.detector = detector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector scaleDetector) {
		float scaleFactor = scaleDetector.getScaleFactor();
		// Returning false means the platform detector does not take this step as its new base, so
		// the next factor is measured from the last accepted step.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			return false;
		}
		detector.listener.onScale(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
		// Returning true lets the gesture go on to onScale calls.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector scaleDetector) {
	}
}
