/*
 * Shows cup group-stage points for the competition whose id comes from the hosting activity's
 * "compeId" intent extra. onLoad fetches an IntegralCupBean and returns STATE_ERROR on an
 * exception, STATE_EMPTY when the bean or its data is null or empty, and otherwise
 * STATE_SUCCESSED. onCreateSuccessedView then inflates the list, hides its own empty layout and
 * binds the data to an IntegralCupAdapter. ViewHolder and ViewHolder1 hold the views of standings
 * rows and group-name rows.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.IntegralCupBean;
import cn.evtevel.footballbrother.bean.IntegralCupBean.IntegralCup;
import cn.evtevel.footballbrother.protocol.IntegralCupProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import java.util.List;

/**
 *  杯赛小组赛积分Fragment
 */
public class IntegralRankCupFragment extends BaseFragment {

	private IntegralCupProtocol protocol;//数据请求
	private IntegralCupBean cupBean;
	private List<IntegralCupBean.IntegralCup> cupList; //数据集合
	private View rootView;
	private ListView listView;
	private IntegralCupAdapter adapter;  //适配器

	  /**
	   * Reads cupBean.data directly, so it relies on onLoad having returned STATE_SUCCESSED, which
	   * guarantees a non-empty list.
	   */
	  public void bindData(){

	    	cupList=cupBean.data;
	    	//设置适配器
	    	adapter=new IntegralCupAdapter(this,cupList);
	    	listView.setAdapter(adapter);
	    }

		@Override
		public View onCreateSuccessedView() {

			rootView = ViewUtils.inflate(R.layout.fragment_integralcup);
			listView=(ListView) rootView.findViewById(R.id.integralcup_listview);
			LinearLayout emptyView=(LinearLayout) rootView.findViewById(R.id.integralcup_empty_layout);
			// The in-layout empty view stays hidden, because onLoad already reports the empty case
			// as STATE_EMPTY.
			emptyView.setVisibility(View.GONE);
			bindData();
			return rootView;
		}

		//重写onLoad()方法，为数据加载界面提供加载数据的方法的实现
		@Override
		public LoadingPage.ResultState onLoad() {

			try {
				// The id is passed to the protocol exactly as read from the intent, even if the
				// extra is missing.
				String compeId =mActivity.getIntent().getStringExtra("compeId"); 	
				protocol=new IntegralCupProtocol(compeId);
				 cupBean=protocol.getData(Constant.CACHE_TIME_NO);
			} catch (Exception e) {
				e.printStackTrace();
				return LoadingPage.ResultState.STATE_ERROR;//返回错误状态
			}
			if(cupBean == null || cupBean.data == null || cupBean.data.size()<=0){//判断数据对象为空，数据集合为空，数据array的size()为空都要显示无数据界面
				return LoadingPage.ResultState.STATE_EMPTY;	
			}
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}

public class ViewHolder {
		public TextView integral_rank_tname;
		public TextView integral_rank_winfail;
		public TextView integral_rank_goal;
		public TextView integral_rank_oppgoal;
		public TextView integral_rank_integral;
		public TextView integral_ranking;
		public TextView integral_rank_teamCount;
		public TextView integral_rank_win;
		final IntegralRankCupFragment fragment;

		public ViewHolder(IntegralRankCupFragment fragment) {
			this.fragment = fragment;
		}
		ViewHolder() { this(IntegralRankCupFragment.this); }
	}

/**
 * Holds only the group-name text, separate from the standings row holder.
 */
public class ViewHolder1 {
		public TextView tv_groupname;//组别
		final IntegralRankCupFragment fragment;

		public ViewHolder1(IntegralRankCupFragment fragment) {
			this.fragment = fragment;
		}
		ViewHolder1() { this(IntegralRankCupFragment.this); }
	}
}
