/*
 * Shows knockout-stage points for the competition id taken from the activity's "compeId" intent
 * extra. onLoad fetches an IntegralOutBean and maps an exception to STATE_ERROR, a null bean or
 * null or empty data to STATE_EMPTY, and the rest to STATE_SUCCESSED. onCreateSuccessedView
 * inflates the shared integral-cup layout, hides the empty view and calls bindData. bindData logs
 * each stage's team list and then hands the data to an IntegralOutAdapter.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.IntegralOutBean;
import cn.evtevel.footballbrother.bean.IntegralOutBean.IntegralOut;
import cn.evtevel.footballbrother.protocol.IntegralOutProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import java.util.List;

/**返回淘汰赛 积分数据Fragment
 */
public class IntegralRankOutFragment extends BaseFragment {

	private IntegralOutProtocol protocol; //数据请求
	private IntegralOutBean bean;
	private View rootView;
	private ListView listView;
	private List<IntegralOutBean.IntegralOut> integralList;  //数据集合
	private Context context;
	private IntegralOutAdapter adapter;  //适配器
    

	    public void bindData(){
	    	// bean.data is non-empty here only when onLoad returned STATE_SUCCESSED.
	    	integralList=bean.data;
	    	// Logs each entry's teamList through toString, one line per entry, before the adapter
	    	// is set; this calls toString on every teamList.
	    	for(int i=0;i<integralList.size();i++){
	    		LogUtils.i("lllll=="+integralList.get(i).teamList.toString());
	    	}
	    	//设置适配器
	    	adapter=new IntegralOutAdapter(this,integralList);
	    	listView.setAdapter(adapter);
	    }

		@Override
		public View onCreateSuccessedView() {

			rootView = ViewUtils.inflate(R.layout.fragment_integralcup);
			listView=(ListView) rootView.findViewById(R.id.integralcup_listview);
			LinearLayout emptyView=(LinearLayout) rootView.findViewById(R.id.integralcup_empty_layout);
			// Hidden because the empty case is already handled by onLoad returning STATE_EMPTY.
			emptyView.setVisibility(View.GONE);
			bindData();
			return rootView;
		}

		//重写onLoad()方法，为数据加载界面提供加载数据的方法的实现
		@Override
		public LoadingPage.ResultState onLoad() {

			try {
				String compeId =mActivity.getIntent().getStringExtra("compeId"); 	
				protocol=new IntegralOutProtocol(compeId);
				 bean=protocol.getData(Constant.CACHE_TIME_NO);
			} catch (Exception e) {
				e.printStackTrace();
				return LoadingPage.ResultState.STATE_ERROR;//返回错误状态
			}
			if(bean == null || bean.data == null || bean.data.size()<=0){//判断数据对象为空，数据集合为空，数据array的size()为空都要显示无数据界面
				return LoadingPage.ResultState.STATE_EMPTY;	
			}
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}

/**
 * Row holder with time, team group, team and group-name fields; the no-argument constructor ties
 * it to the enclosing fragment.
 */
public class ViewHolder {
		public TextView integral_out_time;
		public TextView  integral_out_teamgroup;
		public TextView integral_out_team;
		public TextView tv_groupname;
		final IntegralRankOutFragment fragment;

		public ViewHolder(IntegralRankOutFragment fragment) {
			this.fragment = fragment;
		}
		ViewHolder() { this(IntegralRankOutFragment.this); }

	}
}
