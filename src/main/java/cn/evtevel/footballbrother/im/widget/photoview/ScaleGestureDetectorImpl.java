/*
 * Adds pinch scaling on top of multi-pointer drag and fling: every event goes to the platform
 * ScaleGestureDetector first, then to the parent handling.
 */
package cn.evtevel.footballbrother.im.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleGestureDetectorImpl extends MultiTouchGestureDetector {

	private final ScaleGestureDetector scaleDetector;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when it
	 * is handed to the ScaleGestureDetector.
	 */
	private final ScaleGestureDetector.OnScaleGestureListener scaleListener=new ScaleDetectorListener(this);

	public ScaleGestureDetectorImpl(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	@Override
	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	

}
