/*
 * Shows a pull-to-refresh list of teams the user can add, with popup filters for region and level
 * and a keyword search box. onLoad resolves the city, fetches an AddTeamBean through
 * AddTeamProtocol and posts it to teamData on the handler. The region popup is later built from
 * that bean's regions. onCreateSuccessedView wires the views and passes this fragment to the
 * adapter and to the refresh, item-click, layout and option-click listener classes, which can then
 * reach its package-visible fields. showFilterPopup reads the location array that
 * onCreateSuccessedView allocates, so it can only run after the view is created.
 */
package cn.evtevel.footballbrother.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.AddTeamBean;
import cn.evtevel.footballbrother.bean.AddTeamBean.Regions;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.protocol.AddTeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment handles clicks on the region, level and search buttons itself. Refresh, item
 * clicks, layout changes and popup option clicks are handled by separate classes that are given
 * this instance.
 */
public class AddTeamFragment extends BaseFragment implements View.OnClickListener {

	private Spinner typeSpinner;
	private EditText searchInput;

	/**列表view*/

	PullToRefreshListView listView;
	/**列表适配器*/
	AddTeamAdapter adapter;
	/**服务器需要的分页页码,默认第一页*/
	int pageIndex = 1;

	//--------------------------------
	/**列表数据*/
	AddTeamBean teamData;
	/**从服务器获取该页面数据封装在此*/
	AddTeamProtocol protocol;
	/**
	 * Read from LocalUserInfo when the view is created. onLoad reads the user id again on its own
	 * rather than using this field.
	 */
	String userId;
	/**当前查找的球队名称*/
	String searchName = "";

	/**请求的球队名字*/
	String teamName = "";
	/**排序类型*/
	String sortType = "1";
	//---------------------------------

	String cityId;
	/**用户当前所在的城市*/
	private ExistPlaceCity currentCity;
	RelativeLayout regionButton;
	private 	RelativeLayout typeButton;
	private RelativeLayout searchButton;

	TextView regionText;
	TextView typeText;
	/**
	 * Replaced by a new PopupWindow every time a filter popup opens.
	 */
	PopupWindow popupWindow;
	/**
	 * Two-element array allocated in onCreateSuccessedView. Only index 1 is read, where it is
	 * added to spinnerOffset to give the popup's vertical offset.
	 */
	int[] location;
	/**
	 * Set from the search box only when the search button is clicked, then passed to
	 * AddTeamProtocol by onLoad. It is null until the first search.
	 */
	String keyword;
	/**页面是否显示成功*/
	private boolean loaded;
	/**弹窗显示位置的纵向偏移*/
	int spinnerOffset;
	/**
	 * 加载更多或下拉刷新后通知的handler 
	 */
	public Handler handler=new AddTeamHandler(this);


	/**
	 * 将要请求服务器的关键字改变
	 */
	private TextWatcher keywordWatcher = new FragmentHolder(this);


	/*初始化下拉刷新组件的上下拉显示的文字*/
	private void setRefreshLabels() {
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("释放加载更多...");// 下来达到一定距离时，显示的提示
	}

	/**
	 * 显示筛选的弹窗
	 * @param view 点击Spinner的按钮
	 * @param idList 数据
	 * @param tag 筛选栏标识
	 */
	private void showFilterPopup(View view,List<SpinnerOption> idList,String tag) {
		// The popup's list shows each SpinnerOption through an ArrayAdapter. Clicks go to
		// SpinnerItemClickListener2, which receives the tag so it can tell the region popup from
		// the level popup.
		View contentView = ((LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup, null);
		ListView sectionList=(ListView) contentView.findViewById(R.id.popup_list);	
		sectionList.setAdapter(new ArrayAdapter(mActivity, R.layout.simple_text_view,idList));	
		sectionList.setItemsCanFocus(false);
		sectionList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		sectionList.setOnItemClickListener(new SpinnerItemClickListener2(this,tag));

		WindowManager manager=(WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		// The popup spans the full display width.
		int width=manager.getDefaultDisplay().getWidth();
		// The height stays 0 for any tag other than type2 (region) and type3 (level).
		int height=0;
		if("type2".equals(tag))
		{
			height=(int) getResources().getDimension(R.dimen.spinner_popup_high_small);
		}else if("type3".equals(tag))
		{
			height=(int) getResources().getDimension(R.dimen.spinner_popup_high_small2);
		}
		popupWindow = new PopupWindow(contentView, width,height);

		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners2));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.update();

		LogUtils.v("locations[1]+spinnerHeight=="+location[1]+"==="+spinnerOffset);
		// The popup is anchored to the top-right corner with an x offset of 0. The y offset is
		// location[1] plus spinnerOffset; for example, 200 and 96 place it 296 px from the top.
		popupWindow.showAtLocation(view, Gravity.TOP|Gravity.RIGHT, 0,location[1]+spinnerOffset);

	}

	/**
	 * 添加刷新监听
	 */
	private void setRefreshListener()
	{
		listView.setOnRefreshListener(new AddTeamRefreshListener(this));
	}
	
	/**
	 * 设置页面布局
	 */
	@SuppressLint("NewApi")
	@Override
	public View onCreateSuccessedView() {
		View view=ViewUtils.inflate(R.layout.addteam_layout);	
		typeSpinner=(Spinner) view.findViewById(R.id.spinner_type);
		regionButton=(RelativeLayout) view.findViewById(R.id.team_button_region);
		typeButton=(RelativeLayout) view.findViewById(R.id.team_button_type);
		regionText=(TextView) view.findViewById(R.id.team_textview_region);
		typeText=(TextView) view.findViewById(R.id.team_textview_type);
		regionButton.setOnClickListener(this);		
		typeButton.setOnClickListener(this);
		// The array must exist before any filter popup opens, because showFilterPopup indexes it.
		// The global-layout listener registered next is also given this fragment.
		location=new int[2];
		regionButton.getViewTreeObserver().addOnGlobalLayoutListener(new AddTeamViewSizeListener(this));
		
		searchButton=(RelativeLayout) view.findViewById(R.id.team_button_search);
		searchButton.setOnClickListener(this);
		searchInput=(EditText) view.findViewById(R.id.team_edittext_search);
		searchInput.addTextChangedListener(keywordWatcher);
		listView=(PullToRefreshListView) view.findViewById(R.id.teamlist);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		setRefreshLabels();
		adapter=new AddTeamAdapter(this);
		setRefreshListener();
		listView.setAdapter(adapter);
		setItemClickListener();	
		userId=LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		return view;
	}

	/**
	 * 添加ItemClick监听
	 */
	private void setItemClickListener()
	{
		listView.setOnItemClickListener(new AddTeamItemClickListener(this));
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.team_button_region:
			// The first entry has an empty id and the all-regions label, followed by each region
			// of the last loaded bean in order. With no regions, only the first entry is offered.
			List<SpinnerOption> regionOptions=new ArrayList<SpinnerOption>();
			// teamData is whatever onLoad last posted, including null if the fetch returned
			// nothing.
			List<AddTeamBean.Regions> regions=teamData.regions;
			regionOptions.add(new SpinnerOption("", "全部区域"));
			if(regions!=null&&regions.size()>0)
			{
				for(int i=0;i<regions.size();i++)
				{

					regionOptions.add(new SpinnerOption(regions.get(i).region_id,regions.get(i).region_name));
				}
			}
			showFilterPopup(view, regionOptions, "type2");
			break;
			
		case R.id.team_button_type:
			// Fixed level choices: an empty id for no limit, then ids 1 to 4.
			List<SpinnerOption> typeOptions=new ArrayList<SpinnerOption>();
			typeOptions.add(new SpinnerOption("", "不限"));
			typeOptions.add(new SpinnerOption("1", "初来乍到"));
			typeOptions.add(new SpinnerOption("2", "出类拔萃"));
			typeOptions.add(new SpinnerOption("3", "战无不胜"));
			typeOptions.add(new SpinnerOption("4", "圈内大咖"));
			showFilterPopup(view, typeOptions, "type3");
			
			break;

		case R.id.team_button_search:
			// The box text is copied into keyword at the moment of the click, and the data is then
			// reloaded on a new AddTeamLoadThread.
			keyword=searchInput.getText().toString();
			new AddTeamLoadThread(this).start();
			break;
		default:
			break;
		}

	}

	/**
	 * 加载界面数据
	 */
	@Override
	public LoadingPage.ResultState onLoad() {
		final AddTeamBean data;
		try {
			currentCity=ViewUtils.getCurrentCity();	
			// Without a current city, the code falls back to the id saved under myCurrentCityId,
			// or "00" if nothing is saved.
			if(currentCity==null)
			{	
				SharedPreferences	sharedPreferences = ViewUtils.getPreferences(); 
				cityId=sharedPreferences.getString("myCurrentCityId", "00");
			}else{
				cityId=currentCity.getCityId();
			}

			// A new protocol is built on every load so that it carries the current searchName,
			// cityId, keyword, sortType and teamName.
			protocol=new AddTeamProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID), searchName, cityId,keyword,sortType,teamName);

			// Uses the short cache time, so a recent response may be reused instead of refetched.
			data=(AddTeamBean) protocol.getData(Constant.CACHE_TIME_SHORT);
			// The list reads the rows on the main thread, so they are handed to it there.
			handler.post(new Runnable() {
				@Override
				public void run() {
					teamData=data;
				}
			});

		} catch (Exception e) {
			// Any exception while resolving the city or fetching returns STATE_ERROR before
			// anything is posted to teamData.
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}

		// A bean whose datas list is null or empty counts as empty, even though it has still been
		// posted to teamData.
		if(data==null||data.datas==null||data.datas.isEmpty())
		{		
			return LoadingPage.ResultState.STATE_EMPTY;
		}else{
			return LoadingPage.ResultState.STATE_SUCCESSED;

		}

	}

/**列表项的控件*/
public class ViewHolder {
	/**描述*/
	public TextView desc;
	/**图标*/
	public CircleImageView image;
	/**球队名字*/
	public TextView team_name;
	final AddTeamFragment fragment;

	public ViewHolder(AddTeamFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * The no-argument constructor binds the holder to the enclosing fragment instance.
	 */
	ViewHolder() { this(AddTeamFragment.this); }
}
}
