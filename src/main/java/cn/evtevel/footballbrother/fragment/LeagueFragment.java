package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.LeagueBean;
import cn.evtevel.footballbrother.bean.LeagueBean$LeagueInfo;
import cn.evtevel.footballbrother.protocol.LeagueListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage$ResultState;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase$Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Shows the league list: onLoad fetches leagues of leagueType, and initView builds the rows once
 * the view exists.
 */
public class LeagueFragment extends BaseFragment{
		
	PullToRefreshListView listView;
	Context context;
	LeagueAdapter adapter=null;
	private LinearLayout emptyLayout;
	private View rootView;
	List<LeagueBean$LeagueInfo> leagueInfos;
	private List<BasicNameValuePair> params;
	private LeagueBean leagueBean;
	LeagueListProtocol leagueProtocol;
	String leagueType="1";
	private String cityId;
	int page=1;
	public static final int HTTP_REQUEST_SUCCESS = -1;
	public static final int HTTP_REQUEST_ERROR = 0;
	public Handler handler=new LeagueHandler(this);
	
	/**
	 * Needs rootView and listView set first. With null or empty data it shows emptyLayout and
	 * leaves adapter null.
	 */
	public void initView(){
		emptyLayout=(LinearLayout) rootView.findViewById(R.id.empty_layout);
		if(leagueBean !=null && leagueBean.data!=null && !leagueBean.data.isEmpty()){
			leagueInfos=leagueBean.data; 
			emptyLayout.setVisibility(View.GONE);
			adapter = new LeagueAdapter(this, context, leagueInfos);
			listView.setAdapter(adapter);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
		}
		// Without an adapter, pulling is turned off in both directions, so an empty list can only
		// refresh through another onLoad.
		if(adapter!=null){
			setupPullToRefresh(listView, adapter);
		}else{
			listView.setMode(PullToRefreshBase$Mode.DISABLED);
		}
	}
	/**
	 * Mode BOTH enables pull-down and pull-up. The proxy (true, false) is the header and (false,
	 * true) is the footer, so each gets its own labels.
	 */
	private void setupPullToRefresh(
			PullToRefreshListView listView,LeagueAdapter adapter) {
		listView.setMode(PullToRefreshBase$Mode.BOTH);
		listView.setOnRefreshListener(new LeagueRefreshListener(this,listView));
		 
        listView.setAdapter(adapter);
        
        // 设置下拉刷新的提示文字
  		ILoadingLayout loadingLayoutProxy = listView.getLoadingLayoutProxy(
  				true, false);
  		loadingLayoutProxy.setPullLabel("下拉刷新");
  		loadingLayoutProxy.setRefreshingLabel("正在载入...");
  		loadingLayoutProxy.setReleaseLabel("释放立即刷新");
  		// 设置上拉加载的提示文字
  		ILoadingLayout loadingLayoutProxy2 = listView.getLoadingLayoutProxy(
  				false, true);
  		loadingLayoutProxy2.setPullLabel("上拉加载更多");
  		loadingLayoutProxy2.setRefreshingLabel("正在加载...");
  		loadingLayoutProxy2.setReleaseLabel("释放加载更多...");
	}
	
	private void bindItemClick() {
		listView.setOnItemClickListener(new LeagueItemClickListener(this));
	}
	@Override
	public View onCreateSuccessedView() {
		rootView=ViewUtils.inflate(R.layout.fragment_league);
		DisplayMetrics outMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);		
		// listView must be assigned before initView, which reads it.
		listView=(PullToRefreshListView) rootView.findViewById(R.id.pulllist_view);
		
		initView();
		bindItemClick();
		return rootView;
	}


	@Override
	public LoadingPage$ResultState onLoad() {
		// emptyLayout is null on the first load because the view is not built until after onLoad.
		if(emptyLayout!=null){
			emptyLayout.setVisibility(View.GONE);
		}
		try {
			// A selected city wins; otherwise it falls back to the stored current-city id.
			ExistPlaceCity city=ViewUtils.getSelectedCity();
			if(city==null){
				 cityId =ViewUtils.getSharedPreferences().getString("myCurrentCityId", "");
			}else{
				 cityId = city.getCityId();
			}
			leagueProtocol = new LeagueListProtocol(leagueType);
			leagueBean=(LeagueBean) leagueProtocol.getData(Constant.CACHE_TIME_NO);

		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage$ResultState.STATE_ERROR;
		} 
		// Empty data still returns STATE_SUCCESSED, so the built view shows emptyLayout instead of
		// failing.
		if(leagueBean==null ||leagueBean.data==null || leagueBean.data.isEmpty()){
			if(emptyLayout!=null){
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
		return LoadingPage$ResultState.STATE_SUCCESSED;
	}
		
	public LeagueFragment(){
		
	}
}
