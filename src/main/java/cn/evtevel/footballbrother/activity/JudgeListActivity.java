/*
 * Lists referees for the current city in a pull-to-refresh list. onCreate captures the Intent, the
 * current city and an HTTP client. onCreateSuccessedView inflates the layout, starts the first
 * request and binds the back, refresh and item listeners. requestJudgeList posts the city id and
 * hands the response to JudgeListCallBack; updateAdapter rebuilds the adapter from the judges
 * field, and back() or the back key finishes with RESULT_OK.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.JudgeListAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.Judge;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;

/**
 * 执法者列表
 *
 */
public class JudgeListActivity extends BaseActivity {

	private View contentView;
	private RelativeLayout backLayout;
	private TextView titleView;
	private ImageButton titleBackButton;

	PullToRefreshListView listView;//下拉刷新的ListView

	/**
	 * updateAdapter reads this list as it stands when called; null and empty both end up as an
	 * empty list view.
	 */
	List<Judge> judges;
	private JudgeListAdapter adapter;
	private KJHttp http;
	private KJStringParams params;
	Gson gson;


	private ExistPlaceCity city;// 城市信息
	private Intent intent;

	private void bindListeners() {
		backLayout.setOnClickListener(new JudgeListBackListener(this));
		listView.setOnRefreshListener(new JudgeListRefreshListener(this));
		listView.getRefreshableView().setOnItemClickListener(
				new JudgeListItemClickListener(this));
	}

	/**
	 * 加载网络数据
	 */
	private void loadJudges() {
		requestJudgeList();
	}


	/**
	 * 根据cityid,发起请求数据 请求参数
	 */
	final void requestJudgeList() {
		// Without a city no request is sent, so the list stays as it is and no refresh indicator
		// is shown.
		if (city != null) {
			// The label is the current date and time in abbreviated form and becomes the list's
			// last-updated text.
			String label = DateUtils.formatDateTime(JudgeListActivity.this,
					System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
			listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			// The refreshing state is shown before the request is posted.
			listView.setRefreshing();// 触发
			params = new KJStringParams();
			params.put("cityId", city.getCityId());
			// cityId is the only parameter sent; the reply is handled asynchronously by
			// JudgeListCallBack.
			http.post(Url.getJudgeList, params, new JudgeListCallBack(this));
		}
	}

	private void initViews() {
		contentView = ViewUtils.inflate(R.layout.activity_judge_list);
		backLayout = (RelativeLayout) contentView.findViewById(R.id.rl_title_bar);

		titleView = (TextView) contentView.findViewById(R.id.name_tv);
		titleView.setText("裁判");
		titleBackButton = (ImageButton) contentView.findViewById(R.id.iv_title_back);

		listView = (PullToRefreshListView) contentView	.findViewById(R.id.lv_judge_list_data);
	}

	/**
	 * 更新适配器
	 */
	protected void updateAdapter() {
		// Both branches create a fresh adapter and set it on the list, so the previous adapter is
		// dropped on every call.
		if (judges != null && judges.size() > 0) {
			adapter = new JudgeListAdapter(this, judges);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();// 刷新适配器
		} else {
			// 说明无数据的情况下，即为集合中的条目为0，应该显示空
			judges = new ArrayList<Judge>();
			adapter = new JudgeListAdapter(this, judges);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	public void back() {
		setResult(RESULT_OK, intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		// city is private and assigned only here, so it is read once per activity creation.
		city = ViewUtils.getCurrentCity();
		http = new KJHttp();
		gson = new Gson();// 对象化解析
	}

	@Override
	public View onCreateSuccessedView() {

		initViews();
		loadJudges();
		bindListeners();
		return contentView;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下返回键时返回
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}
}
