/*
 * On click, finishes the activity that hosts CreateTeamFragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class CreateTeamBackClickListener implements View.OnClickListener {
    final CreateTeamFragment owner;

    CreateTeamBackClickListener(CreateTeamFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.mActivity.finish();

    }
}
