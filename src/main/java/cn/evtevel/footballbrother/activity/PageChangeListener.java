/*
 * Keeps the tab cursor of NewMyDetailMessageActivity2 in step with the ViewPager by asking the
 * activity to animate the cursor to the page that was selected.
 */
package cn.evtevel.footballbrother.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewMyDetailMessageActivity2 activity;

    PageChangeListener(NewMyDetailMessageActivity2 newMyDetailMessageActivity) {
        this.activity = newMyDetailMessageActivity;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * 当新的页面被选中时调用
     */
    public void onPageSelected(int arg0) {
        // Only pages 0 to 2 move the cursor, and only when the page differs from currentTab; any
        // other index is ignored.
        switch (arg0) {
            case 0:
                if (activity.currentTab != 0) {
                    activity.animateCursorTo(0);
                }
                break;
            case 1:
                if (activity.currentTab != 1) {
                    activity.animateCursorTo(1);
                }
                break;
            case 2:
                if (activity.currentTab != 2) {
                    activity.animateCursorTo(2);
                }
                break;
        }
    }
}
