/*
 * Shows a list of team results. onLoad fetches a LookResult through TeamResultListProtocol with
 * the short cache time and maps the outcome to a ResultState. onCreateSuccessedView then inflates
 * the layout and binds result.data to a LookResultAdapter, so it relies on result having been set
 * by a successful onLoad.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.LookResultAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.LookResult;
import cn.evtevel.footballbrother.bean.LookResult.Datas;
import cn.evtevel.footballbrother.protocol.TeamResultListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.List;

public class LookResultActivity extends BaseActivity{
	private View rootView;
	private ListView listView;
	private TextView titleView;
	private RelativeLayout backLayout;
	private TeamResultListProtocol protocol;
	private LookResult result;
	private LookResultAdapter adapter;
	private void initViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.tv_title_left_layout);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		titleView.setText("成绩列表");
		listView = (ListView) rootView.findViewById(R.id.lv_look_result);
		List<Datas> datas = result.data;
		adapter = new LookResultAdapter(LookResultActivity.this, datas);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
	}
	
	private void initListeners() {
		backLayout.setOnClickListener(new LookResultBackListener(this));
		listView.setOnItemClickListener(new LookResultItemClickListener(this));
		
	}
	@Override
	public ResultState onLoad() {
		// A thrown exception yields STATE_ERROR and a null result yields STATE_EMPTY; only a
		// non-null result gives STATE_SUCCESSED.
		try {
			protocol = new  TeamResultListProtocol();
			result = protocol.getData(Constant.CACHE_TIME_SHORT);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		if (result == null) {
			return ResultState.STATE_EMPTY;
		}
		return ResultState.STATE_SUCCESSED;
	}
	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.activity_look_team_result);
		// initViews must run before initListeners, which attaches to the backLayout and listView
		// that initViews assigns.
		initViews();
		initListeners();
		return rootView;
	}

}
