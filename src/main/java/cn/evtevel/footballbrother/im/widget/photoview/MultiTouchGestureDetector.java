/*
 * Adds multi-pointer support to drag and fling tracking: each event updates which pointer is
 * active and its index, then the parent class runs and reads coordinates at that index.
 */
package cn.evtevel.footballbrother.im.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
class MultiTouchGestureDetector extends SingleTouchGestureDetector {

	private static final int INVALID_POINTER_ID = -1;
	private int activePointerId=INVALID_POINTER_ID;
	private int activePointerIndex=0;
	
	public MultiTouchGestureDetector(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction() & MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:
			activePointerId=event.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId=INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			final int pointerIndex=(event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId=event.getPointerId(pointerIndex);
			if(pointerId==activePointerId){
				// When the active pointer lifts, the other remaining pointer takes over and
				// lastX/lastY move to it, so the next drag delta does not jump from one finger to
				// the other.
				final int newPointerIndex=pointerIndex==0?1:0;
				activePointerId=event.getPointerId(newPointerIndex);
				lastX=event.getX(newPointerIndex);
				lastY=event.getY(newPointerIndex);
			}
			break;
		}
		// Set before the parent runs so that its coordinate reads use this event's index; with no
		// active id, pointer id 0 is looked up.
		activePointerIndex=event.findPointerIndex(activePointerId!=INVALID_POINTER_ID? activePointerId :0);
		return super.onTouchEvent(event);
	}
	
	@Override
	float getActiveY(MotionEvent event) {
		// If the indexed read throws, the primary pointer's coordinate is used instead.
		try {
			return event.getY(activePointerIndex);
		} catch (Exception e) {
			return event.getY();
		}
	}

	@Override
	float getActiveX(MotionEvent event) {
		try {
			return event.getX(activePointerIndex);
		} catch (Exception e) {
			return event.getX();
		}
	}
}
