/*
 * Loads a list of leagues and shows it in a pull-to-refresh list. The base class calls onLoad
 * first, which fetches the list for type "1" without caching into leagueBean. It then calls
 * onCreateSuccessedView, which builds the views, and initView picks between a LeagueAdapter and
 * the empty layout. Pull in both directions is turned on only once an adapter exists. Each inner
 * click listener keeps a row position and reads leagueInfos when clicked, so leagueInfos must
 * still hold that row.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.CompeNoticeActivity;
import cn.evtevel.footballbrother.activity.LeagueMainActivity;
import cn.evtevel.footballbrother.activity.LeagueMediaActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.LeagueBean;
import cn.evtevel.footballbrother.bean.LeagueBean.LeagueInfo;
import cn.evtevel.footballbrother.protocol.LeagueListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LeagueFragment extends BaseFragment{
		
	PullToRefreshListView listView;
	Context context;
	LeagueAdapter adapter=null;
	private LinearLayout emptyLayout;
	private View rootView;
	List<LeagueBean.LeagueInfo> leagueInfos;
	private List<BasicNameValuePair> params;
	private LeagueBean leagueBean;
	LeagueListProtocol leagueProtocol;
	/**
	 * League type sent to LeagueListProtocol on every load; ClickRankList gets its own copy
	 * through its constructor.
	 */
	String leagueType="1";
	private String cityId;
	int page=1;
	public static final int HTTP_REQUEST_SUCCESS = -1;
	public static final int HTTP_REQUEST_ERROR = 0;
	/**
	 * Built when the fragment is constructed and given this fragment, so it can reach the
	 * fragment's fields.
	 */
	public Handler handler=new LeagueHandler(this);
	
	/**
	 * Needs rootView and listView to be set already, and reads the leagueBean left by the last
	 * onLoad. When there is at least one league, the list gets a new adapter and the empty layout
	 * is hidden. When data is null or empty, only the empty layout is shown.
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
		// adapter is a field, so an adapter built by an earlier call is still non-null here even
		// when the current data is empty.
		if(adapter!=null){
			setupPullToRefresh(listView, adapter);
		}else{
			// With no adapter, pulling is turned off, so no refresh can start on an empty screen.
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}
	private void setupPullToRefresh(
			PullToRefreshListView listView,LeagueAdapter adapter) {
		// BOTH turns on pull-down at the header and pull-up at the footer; LeagueRefreshListener
		// gets the fragment and the list.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new LeagueRefreshListener(this,listView));
		 
        listView.setAdapter(adapter);
        
        // 设置下拉刷新的提示文字
  		ILoadingLayout loadingLayoutProxy = listView.getLoadingLayoutProxy(
  				true, false);
  		// The proxy from getLoadingLayoutProxy(true, false) covers only the header, so these pull,
  		// refreshing and release labels apply to pull-down.
  		loadingLayoutProxy.setPullLabel("下拉刷新");
  		loadingLayoutProxy.setRefreshingLabel("正在载入...");
  		loadingLayoutProxy.setReleaseLabel("释放立即刷新");
  		// 设置上拉加载的提示文字
  		ILoadingLayout loadingLayoutProxy2 = listView.getLoadingLayoutProxy(
  				false, true);
  		// The (false, true) proxy covers only the footer, so these labels apply to pull-up
  		// loading.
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
		// listView must be looked up before initView, because initView calls setAdapter or setMode
		// on it.
		listView=(PullToRefreshListView) rootView.findViewById(R.id.pulllist_view);
		
		initView();
		bindItemClick();
		return rootView;
	}


	/**
	 * Runs before the view exists on the first load, so emptyLayout can still be null; on later
	 * loads the placeholder is hidden while the fetch runs.
	 */
	@Override
	public LoadingPage.ResultState onLoad() {
		if(emptyLayout!=null){
			emptyLayout.setVisibility(View.GONE);
		}
		try {
			// Uses the current city when there is one, otherwise the saved "myCurrentCityId"
			// preference, which falls back to "".
			ExistPlaceCity city=ViewUtils.getCurrentCity();
			if(city==null){
				 cityId =ViewUtils.getPreferences().getString("myCurrentCityId", "");
			}else{
				 cityId = city.getCityId();
			}
			leagueProtocol = new LeagueListProtocol(leagueType);
			// CACHE_TIME_NO is passed so each load asks the protocol for fresh data.
			leagueBean=(LeagueBean) leagueProtocol.getData(Constant.CACHE_TIME_NO);

		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		} 
		// An empty result still returns STATE_SUCCESSED, so the view is built and shows the empty
		// layout instead of an error page.
		if(leagueBean==null ||leagueBean.data==null || leagueBean.data.isEmpty()){
			if(emptyLayout!=null){
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
		
	public LeagueFragment(){
		
	}

//跳转到比赛赛程界面
public class ClickGameNotice implements View.OnClickListener{
	final LeagueFragment fragment;
	public int position;
	public boolean flag;
	/**
	 * flag is stored but onClick does not read it.
	 */
	public ClickGameNotice(LeagueFragment fragment, int position, boolean flag) {
		super();
		this.fragment = fragment;
		this.position = position;
		this.flag = flag;
	}
	/**
	 * Shorthand that binds the listener to the enclosing fragment.
	 */
	ClickGameNotice(int position, boolean flag) { this(LeagueFragment.this, position, flag); }
	@Override
	public void onClick(View arg0) {
		// Opens LeagueMainActivity with type "news", plus the row's instruction URL and
		// competition id.
		Intent intent = new Intent(fragment.mActivity,LeagueMainActivity.class);
		intent.putExtra("url", fragment.leagueInfos.get(position).instructionurl);
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		intent.putExtra("type", "news");
		fragment.startActivity(intent);
	}
}

/**
 * Opens the media screen for the league at position, passing only its id as "compeId".
 */
public class ClickLeagueMedia implements View.OnClickListener{
	final LeagueFragment fragment;
	public int position;
	public ClickLeagueMedia(LeagueFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}
	ClickLeagueMedia(int position) { this(LeagueFragment.this, position); }
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.mActivity,LeagueMediaActivity.class);
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		fragment.startActivity(intent);
	}
}

public class ClickRankList implements View.OnClickListener{
	final LeagueFragment fragment;
	public int position;
	public boolean flag;
	public String leagueType ;
	public ClickRankList(LeagueFragment fragment, int position, boolean flag, String leagueType) {
		super();
		this.fragment = fragment;
		this.position = position;
		this.flag = flag;
		this.leagueType = leagueType;
	}
	ClickRankList(int position, boolean flag, String leagueType) { this(LeagueFragment.this, position, flag, leagueType); }
	@Override
	public void onClick(View v) {
		// Same target as ClickGameNotice, but with type "rank" and the leagueType given to the
		// constructor instead of the fragment's field.
		Intent intent = new Intent(fragment.mActivity,LeagueMainActivity.class);
		intent.putExtra("url", fragment.leagueInfos.get(position).instructionurl);
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		intent.putExtra("type", "rank");
		intent.putExtra("leagueType", leagueType);
		fragment.startActivity(intent);
	}
}

//跳转到比赛通知界面
public class ClickSignUp implements View.OnClickListener{
	final LeagueFragment fragment;
	public int position;
	public boolean flag;
	public ClickSignUp(LeagueFragment fragment, int position, boolean flag) {
		super();
		this.fragment = fragment;
		this.position = position;
		this.flag = flag;
	}
	ClickSignUp(int position, boolean flag) { this(LeagueFragment.this, position, flag); }
	@Override
	public void onClick(View arg0) {
		// Opens CompeNoticeActivity with the row's instruction URL and id, and passes flag on as
		// an extra.
		Intent intent = new Intent(fragment.mActivity,CompeNoticeActivity.class);
		intent.putExtra("instructionurl", fragment.leagueInfos.get(position).instructionurl);
		intent.putExtra("compeId", fragment.leagueInfos.get(position).id);
		intent.putExtra("flag", flag);
		fragment.startActivity(intent);
	}
}

/**
 * Holds the views of one league row so an adapter can look them up once and reuse them.
 */
public class ViewHolder{
	 
	public TextView league_name;
	 public TextView league_type;
	 public TextView league_enddate;
	 public ImageView league_place_img;
	 public TextView league_address;
	 public TextView league_info;
	 public TextView signup_text;
	 public TextView signup_num;
	 public ImageView game_notic_normal_img;
	 public ImageView game_sort_normal_img;
	 public ImageView game_enroll_img;
	 public ImageView game_league_media;
	 public Boolean flag;
	 LinearLayout mediaLayout;
	 LinearLayout rankLayout;
	 LinearLayout noticeLayout;
	 LinearLayout signupLayout;
	 final LeagueFragment fragment;

	 public ViewHolder(LeagueFragment fragment) {
		 this.fragment = fragment;
	 }
	 ViewHolder() { this(LeagueFragment.this); }
}
}
