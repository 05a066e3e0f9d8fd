/*
 * Shows a list of Enter items fetched through GetRecordDataListProtocol, with the work split
 * across two base-class hooks. onLoad fetches an EnterResult and reports an error, empty or
 * success state. onCreateSuccessedView inflates the layout and binds result.data to an
 * EnterListAdapter. It also attaches back and item-click listeners, each of which receives this
 * activity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.EnterListAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.EnterResult;
import cn.evtevel.footballbrother.bean.EnterResult.Enter;
import cn.evtevel.footballbrother.protocol.GetRecordDataListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.List;

public class EnterResultActivity extends BaseActivity{
	
	private View contentView;
	private RelativeLayout backLayout;
	private TextView titleView;
	private ListView listView;
	
	private EnterListAdapter resultAdapter;
	
	private GetRecordDataListProtocol resultProtocol;
	private EnterResult result;
	List<Enter> enters;
	
	
	/**
	 * 初始化控件与数据
	 */
	private void initViews(){
		backLayout = (RelativeLayout) contentView.findViewById(R.id.back_layout);
		titleView = (TextView) contentView.findViewById(R.id.center_title_view);
		titleView.setText("\u5f55\u5165\u6210\u7ee9");
		listView = (ListView) contentView.findViewById(R.id.result_list_view);
		
		// Reads result.data, so onLoad must have stored a non-null result before this view is
		// built.
		enters = result.data;
		resultAdapter = new EnterListAdapter(this, enters);
		listView.setAdapter(resultAdapter);
		resultAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 绑定监听
	 */
	private void initListeners(){
		backLayout.setOnClickListener(new EnterResultBackListener(this));
		listView.setOnItemClickListener(new EnterResultItemClickListener(this));
	}
	
	
	@Override
	public View onCreateSuccessedView() {
		contentView = ViewUtils.inflate(R.layout.activity_enter_result);
		initViews();
		initListeners();
		return contentView;
	}

	@Override
	public ResultState onLoad() {
		ResultState resultState = null;
		try {
			resultProtocol = new GetRecordDataListProtocol();
			// Any exception maps to STATE_ERROR and a null result to STATE_EMPTY; a result whose
			// data list is empty still counts as success.
			result = (EnterResult) resultProtocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			resultState = ResultState.STATE_ERROR;
			return resultState;
		}
		if(result == null){
			resultState = ResultState.STATE_EMPTY;
			return resultState;
		}
		return ResultState.STATE_SUCCESSED;
	}
}
