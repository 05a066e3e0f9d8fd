/*
 * Keeps the view visible on every focus change, whether it gains or loses focus, and does nothing
 * else.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class MyBookingEditFocusListener implements View.OnFocusChangeListener{
    final MyBookingFragmengt fragment;

    MyBookingEditFocusListener(MyBookingFragmengt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setVisibility(View.VISIBLE);
    }
}
