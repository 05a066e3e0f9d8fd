/*
 * Click handler that finishes the notice fragment's host activity; it is attached to both the back
 * area and the back text.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    final ActivityNoticeFragment fragment;

    public FinishClickListener(final ActivityNoticeFragment rulesFragment) {
        fragment = rulesFragment;
    }

    public void onClick(final View v) {
        fragment.mActivity.finish();
    }
}
