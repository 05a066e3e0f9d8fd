/*
 * Turns one pointer's events into drag and fling callbacks, with the platform touch slop and
 * minimum fling velocity as thresholds; a VelocityTracker lives from down to up or cancel, and
 * subclasses override getActiveX and getActiveY to pick which pointer is read.
 */
package cn.evtevel.footballbrother.im.widget.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class SingleTouchGestureDetector extends BaseGestureDetector {
	
	final float touchSlop;
	final float minFlingVelocity;
	
	float lastX;
	float lastY;
	private VelocityTracker velocityTracker;
	private boolean isDragging;

	public SingleTouchGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean isScaling() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The action is not masked, so pointer-down and pointer-up codes match no case here.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			velocityTracker=VelocityTracker.obtain();
			velocityTracker.addMovement(event);
			lastX=getActiveX(event);
			lastY=getActiveY(event);
			isDragging=false;
			break;
		case MotionEvent.ACTION_MOVE:
			final float x=getActiveX(event);
			final float y=getActiveY(event);
			final float dx=x-lastX;
			final float dy=y-lastY;
			// lastX/lastY stay at the down point until dragging starts, so the slop test measures
			// total travel: with dx 3 and dy 4 the distance is 5, which is below a slop of 8.
			if(!isDragging){
				isDragging=(float) Math.sqrt(dx*dx+dy*dy)>=touchSlop;
			}
			if(isDragging){
				listener.onDrag(dx, dy);
				lastX=x;
				lastY=y;
				if(velocityTracker!=null){
					velocityTracker.addMovement(event);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if(velocityTracker!=null){
				velocityTracker.recycle();
				velocityTracker=null;
			}
			break;
		case MotionEvent.ACTION_UP:
			if(isDragging){
				if(velocityTracker!=null){
					lastX=getActiveX(event);
					lastY=getActiveY(event);
					velocityTracker.addMovement(event);
					// Units of 1000 give pixels per second; the fling fires when either axis
					// reaches the minimum, and the velocity is passed to the listener negated.
					velocityTracker.computeCurrentVelocity(1000);
					final float vX=velocityTracker.getXVelocity();
					final float vY=velocityTracker.getYVelocity();
					if(Math.max(Math.abs(vX), Math.abs(vY))>=minFlingVelocity){
						listener.onFling(lastX, lastY, -vX, -vY);
					}
				}
			}
			if(velocityTracker!=null){
				velocityTracker.recycle();
				velocityTracker=null;
			}
			break;
		}
		return true;
	}

	float getActiveY(MotionEvent event) {
		return event.getY();
	}

	float getActiveX(MotionEvent event) {
		return event.getX();
	}

}
