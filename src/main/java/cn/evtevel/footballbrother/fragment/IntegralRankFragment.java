/*
 * Shows the league points table for the competition given by the activity's "compeId" intent
 * extra. onLoad fetches an IntegralBean and maps an exception to STATE_ERROR, a null bean or null
 * or empty data to STATE_EMPTY, and anything else to STATE_SUCCESSED. onCreateSuccessedView
 * inflates the shared integral-cup layout and binds the rows to an IntegralRankAdapter through
 * bindData. ViewHolder adds a team logo image to the text fields of each row.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.IntegralBean;
import cn.evtevel.footballbrother.bean.IntegralBean.Integral;
import cn.evtevel.footballbrother.protocol.IntegralProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class IntegralRankFragment extends BaseFragment {


	private IntegralProtocol protocol; //数据请求
	private IntegralBean bean;
	private View rootView;
	private ListView listView;
	private List<IntegralBean.Integral> integralList;  //数据集合
	private List<BasicNameValuePair> params;
	private Context context;
	private IntegralRankAdapter adapter;  //适配器

	@SuppressWarnings("unused")
	private void initDefaults() {

	}
		public void bindData(){

			// Reads bean.data directly, so it depends on onLoad having returned STATE_SUCCESSED.
			integralList=bean.data;
			adapter= new IntegralRankAdapter(this,context,integralList);
			listView.setAdapter(adapter);
		}

		@Override
		public View onCreateSuccessedView() {

			// Reuses the cup layout and its integralcup_listview id; unlike the cup and knockout
			// fragments, this one leaves the empty layout's visibility unchanged.
			rootView = ViewUtils.inflate(R.layout.fragment_integralcup);
			WindowManager wm = mActivity.getWindowManager();   //获取PHONE资源
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
		     listView=(ListView) rootView.findViewById(R.id.integralcup_listview);
	
			 bindData();
			
			return rootView;
		}

		@Override
		public LoadingPage.ResultState onLoad() {

			try {
				// The competition id comes from the hosting activity's intent, so all points
				// fragments on one screen query the same competition.
				String compeId =mActivity.getIntent().getStringExtra("compeId"); 	
			    protocol=new IntegralProtocol(compeId);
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
 * Holds one table row's views, including the team logo ImageView the other holders lack.
 */
public class ViewHolder {
		public TextView  integral_rank_tname;
		public TextView integral_rank_inoff;
		public TextView integral_rank_winfail;
		public TextView integral_rank_integral;
		public TextView integral_ranking;
		public ImageView integral_rank_tlogo;
		final IntegralRankFragment fragment;

		public ViewHolder(IntegralRankFragment fragment) {
			this.fragment = fragment;
		}
		ViewHolder() { this(IntegralRankFragment.this); }
	}
}
