/*
 * Builds the touch detector suited to the platform level and gives it the listener for drag, fling
 * and scale callbacks; callers then feed it every MotionEvent.
 */
package cn.evtevel.footballbrother.im.widget.photoview;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
	
	// Picks the detector that the running API level supports
	public static BaseGestureDetector create(Context context,
			OnGestureListener listener) {
		BaseGestureDetector detector;
		if (Build.VERSION.SDK_INT < 5) {
			detector = new SingleTouchGestureDetector(context);
		} else if (Build.VERSION.SDK_INT < 8) {
			detector = new MultiTouchGestureDetector(context);
		} else {
			detector = new ScaleGestureDetectorImpl(context);
		}
		// The constructors never set the listener, so it is assigned here, before the detector can
		// receive any event.
		detector.listener = listener;
		return detector;
	}
	
	static final String TAG="VersionedGestureDetector";
	
	OnGestureListener listener;
	
	public abstract boolean isScaling();
	
	public abstract boolean onTouchEvent(MotionEvent event);

}
