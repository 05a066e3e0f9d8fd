/*
 * Area spinner handler for the booking screen: stores the chosen option's id as the fragment's
 * searchKeyword. Once the fragment is in loading mode, it clears the container and reloads so the
 * list reflects the new filter.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.List;

class MyBookingAreaSpinnerListener implements
        android.widget.AdapterView.OnItemSelectedListener {
    final MyBookingFragmengt fragment;
    private final List items;

    MyBookingAreaSpinnerListener(MyBookingFragmengt fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        parent.setVisibility(View.VISIBLE);
        fragment.searchKeyword = ((SpinnerOption) items.get(position)).getId();
        // While isLoading is false the keyword is only stored for the next load; the type spinner
        // listener sets the flag to true.
        if (fragment.isLoading) {
            fragment.containerLayout.removeAllViews();
            fragment.loadView();
        }
    }
}
