/*
 * Entry screen for match features with two tappable rows: one opens RealTimeActivity and the other
 * opens GameConsultActivity. onLoad needs no data and reports success at once.
 * onCreateSuccessedView then inflates the layout and makes the fragment itself the click listener
 * for both rows, so onClick has to tell the rows apart by view id.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.GameConsultActivity;
import cn.evtevel.footballbrother.activity.RealTimeActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 赛程--赛事入口
 */
public class MatchEntryFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private RelativeLayout realTimeLayout, consultLayout;

    private void initViews() {
        realTimeLayout = (RelativeLayout) rootView.findViewById(R.id.real_time_layout);
        consultLayout = (RelativeLayout) rootView.findViewById(R.id.consult_layout);
        realTimeLayout.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
    }

    @Override
    public LoadingPage.ResultState onLoad() {
        return LoadingPage.ResultState.STATE_SUCCESSED;
    }

    @Override
    public View onCreateSuccessedView() {
        rootView = ViewUtils.inflate(R.layout.item_forecast);
        initViews();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Any other id falls to default and does nothing, so a new row needs its own case here as
        // well as a setOnClickListener call in initViews.
        switch (v.getId()) {
            case R.id.real_time_layout:
                startActivity(new Intent(mActivity, RealTimeActivity.class));
                break;

            case R.id.consult_layout:
                startActivity(new Intent(mActivity, GameConsultActivity.class));
                break;

            default:
                break;
        }
    }

}
