/*
 * Callbacks the detectors use to report drag deltas, flings and pinch scaling.
 */
package cn.evtevel.footballbrother.im.widget.photoview;

public interface OnGestureListener {
	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX,
			float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);
}
