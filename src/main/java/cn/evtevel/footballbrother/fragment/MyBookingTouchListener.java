/*
 * Returns false for every event, so the view's normal touch handling still runs; the listener
 * changes nothing itself.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.MotionEvent;
import android.view.View;

class MyBookingTouchListener implements View.OnTouchListener{
    final MyBookingFragmengt fragment;

    MyBookingTouchListener(MyBookingFragmengt fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }
}
