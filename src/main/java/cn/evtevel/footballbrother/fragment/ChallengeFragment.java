/*
 * Lists teams that can be challenged, filtered by level, team type, region and a search keyword,
 * with pull-down refresh and pull-up paging. onLoad builds an InviteChallengeProtocol from the
 * current filter fields and pageIndex and stores the result in data. The region popup and
 * updateEmptyView both read that data. A challenge starts with showChallengeDialog collecting a
 * reason; sendChallenge then shows a progress dialog and runs ChallengeRequestThread. loadTeamList
 * gathers the teams the current user captains into parallel name and id arrays.
 */
package cn.evtevel.footballbrother.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.ChallengeBean;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.protocol.InviteChallengeProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ChallengeFragment
 * @Description: 显示可挑战球队的列表，选择筛选条件，搜索球队名字等，点击某一项可以查看列表详情，或者发起挑战，选择自己的球队发起请求，或填写挑战理由发起请求
 */
public class ChallengeFragment extends BaseFragment implements
		View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView> {

	private RelativeLayout levelLayout;
	private RelativeLayout typeLayout;
	RelativeLayout regionLayout;
	private Button searchButton;
	EditText keywordInput;
	private LinearLayout emptyView;
	PullToRefreshListView listView;
	ChallengeListAdapter adapter;
	
	TextView levelText;
	TextView regionText;
	TextView titleText;
	/**
	 * Page number sent to the protocol on each load, starting at 1.
	 */
	int pageIndex=1;
	String sortKey;
	String cityId;
	/**
	 * regionId and typeId start empty and are passed to the protocol unchanged until something
	 * assigns them.
	 */
	String regionId="";
	String typeId="";
	private String cityName;
	/**用户当前所在的城市*/
	private ExistPlaceCity currentCity;
	String keyword;
	/**
	 * 我的球队信息
	 */
	List<TeamGroup> teamGroups;
	String userId;
	String captainId;
	
	/**请求数据协议*/
	InviteChallengeProtocol protocol;
	/**
	 * Public; it holds the most recent bean from onLoad and stays null if a fetch fails.
	 */
	public ChallengeBean data;
	PopupWindow popupWindow;
	int[] location;
	/**弹窗显示位置的纵向偏移*/
	int spinnerOffset;
	/**当前用户是队长的球队名字*/
	CharSequence[] teamNameArray;
	/**当前用户是队长的球队id*/
	CharSequence[] teamIdArray;
	/**是否加载成功*/
	private boolean loaded;
	/**当前用户是球队队长的球队的球队名列表*/
	private List<CharSequence> teamNameList;
	/**当前用户是球队队长的球队的球队id列表*/
	private List<CharSequence> teamIdList;
	/**
	 * 上下拉刷新数据加载引用数据的handler
	 */
	public Handler handler=new ChallengeHandler(this);
	/**
	 * 
	 * @Title: showFilterPopup
	 * @Description: 显示筛选弹窗 
	 * @param view 点击的button,用来获取坐标
	 * @param idList 数据，
	 * @param tag 筛选栏id
	 */
	private void showFilterPopup(View view,List<SpinnerOption> idList,String tag) {
		View contentView = ((LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup, null);
		ListView sectionList=(ListView) contentView.findViewById(R.id.popup_list);	
		sectionList.setAdapter(new ArrayAdapter(mActivity, R.layout.simple_text_view,idList));	
		sectionList.setItemsCanFocus(false);
		sectionList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		sectionList.setOnItemClickListener(new SpinnerOptionClickListener(this,tag));

		WindowManager manager=(WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		int width=manager.getDefaultDisplay().getWidth();
		int height=0;
		// Popup heights by tag: type2 is the region popup, type1 the team type popup and type3 the
		// level popup. Any other tag gets a height of 0.
		if("type2".equals(tag))
		{
			height=(int) getResources().getDimension(R.dimen.spinner_popup_high_small);
		}else if("type1".equals(tag))
		{
			height=(int) getResources().getDimension(R.dimen.spinner_popup_high_small3);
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
		// Positioned like the other filter popups: top-right corner, x offset 0, y offset
		// location[1] plus spinnerOffset.
		popupWindow.showAtLocation(view, Gravity.TOP|Gravity.RIGHT, 0,location[1]+spinnerOffset);

	}
	
	/**
	 * 
	 * @Title: sendChallenge
	 * @Description: 选择我的球队发起请求
	 * @param explain
	 * @param opposingTeamId
	 */
	final void sendChallenge(String explain,String opposingTeamId)
	{	
		// The dialog is stored in the progressDialog field rather than a local, and touching
		// outside it does not close it. It is shown before the request thread starts.
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage("正在发起挑战...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// The thread receives the opposing team id and the reason text, in that order.
		new ChallengeRequestThread(this,opposingTeamId,explain).start();

	}
	/**
	 * ProgressDialog
	 */
	 ProgressDialog progressDialog;


	/*初始化下拉刷新组件的上下拉显示的文字*/
	private void setRefreshLabels() {
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("释放加载更多");// 下来达到一定距离时，显示的提示

	}
	/**
	 * 设置item点击响应
	 */
	private void setItemClickListener() {
		listView.setOnItemClickListener(new ChallengeItemClickListener(this));


	}
	
	/**
	 * 显示发起挑战的对话框
	 */
	void showChallengeDialog(String opposingTeamId)
	{
		DialogBuilder builder=new DialogBuilder(mActivity);
		builder.setTitle("挑战理由");
		builder.setPositiveButton("确定", new ChallengeNameDialogListener(this,builder,opposingTeamId));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		// The dialog is created editable with a default reason already filled in. The positive
		// listener receives the builder and the opposing team id.
		builder.setReadOnly(false).create("我的球队实力也不错，希望和你们切磋交流！！！").show();
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.challenge_button_level:
			// Fixed level choices: an empty id for no limit, then ids 1 to 4.
			List<SpinnerOption> levelOptions=new ArrayList<SpinnerOption>();
			levelOptions.add(new SpinnerOption("", "不限"));
			levelOptions.add(new SpinnerOption("1", "初来乍到"));
			levelOptions.add(new SpinnerOption("2", "出类拔萃"));
			levelOptions.add(new SpinnerOption("3", "战无不胜"));
			levelOptions.add(new SpinnerOption("4", "圈内大咖"));
			showFilterPopup(view, levelOptions, "type3");
			
			break;

		case R.id.challenge_button_type:
			// Team type choices: an empty id for all types, then 1 and 2.
			List<SpinnerOption> typeOptions=new ArrayList<SpinnerOption>();
			typeOptions.add(new SpinnerOption("", "全部类型"));
			typeOptions.add(new SpinnerOption("1", "社会"));
			typeOptions.add(new SpinnerOption("2", "校园"));
			
			showFilterPopup(view, typeOptions, "type1");
			
			break;
			
		case R.id.team_button_region:
			List<SpinnerOption> regionOptions=new ArrayList<SpinnerOption>();
			// Both branches start with the all-regions entry. Regions from the loaded bean are
			// appended only when data and its region list are present.
			if(data==null)
			{
				regionOptions.add(new SpinnerOption("", "全部区域"));
			}else{
				regionOptions.add(new SpinnerOption("", "全部区域"));
				if(data.regions!=null&&data.regions.size()>0)
				{
					for(int i=0;i<data.regions.size();i++)
					{
						regionOptions.add(new SpinnerOption(data.regions.get(i).region_id,data.regions.get(i).region_name));
					}
				}
			}
		
			showFilterPopup(view, regionOptions, "type2");
			break;
		case R.id.challenge_button_search:
			// The box text is copied into keyword at click time, and the data is then reloaded on
			// a LoadDataThread.
			keyword=keywordInput.getText().toString();
			new LoadDataThread(this).start();
			
					break;

		

		default:
			break;
		}

	}
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateSuccessedView() {
		
		View view=ViewUtils.inflate(R.layout.challenge_layout);	

		typeLayout=(RelativeLayout) view.findViewById(R.id.challenge_button_type);		
		regionLayout=(RelativeLayout) view.findViewById(R.id.team_button_region);		
		levelLayout=(RelativeLayout) view.findViewById(R.id.challenge_button_level);
		regionText=(TextView) view.findViewById(R.id.challenge_textview_region);
		titleText=(TextView) view.findViewById(R.id.team_textview_region);
		levelText=(TextView) view.findViewById(R.id.challenge_textview_level);
		location=new int[2];
		regionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));
		
		typeLayout.setOnClickListener(this);
		regionLayout.setOnClickListener(this);
		levelLayout.setOnClickListener(this);
		keywordInput=(EditText) view.findViewById(R.id.challenge_edittext_search);
		keywordInput.setFocusable(true);
		// The search box takes focus as soon as the view is built.
		keywordInput.requestFocus();
		searchButton=(Button) view.findViewById(R.id.challenge_button_search);
		searchButton.setOnClickListener(this);
		// keywordWatcher is declared further down but is a field initializer, so it is already set
		// by the time this runs.
		keywordInput.addTextChangedListener(keywordWatcher);
		
		listView=(PullToRefreshListView) view.findViewById(R.id.teamlist);		
		emptyView=(LinearLayout) view.findViewById(R.id.challenge_textview_empty);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		setRefreshLabels();
		// The fragment is its own refresh listener. In Mode.BOTH, pulling down calls
		// onPullDownToRefresh and pulling up calls onPullUpToRefresh.
		listView.setOnRefreshListener(this);
		adapter=new ChallengeListAdapter(this);
		listView.setAdapter(adapter);
		// updateEmptyView reads data.datas, so data must already be loaded when the view is
		// created.
		updateEmptyView();
		setItemClickListener();
		return view;
	}
	
	/**
	 * 将要请求服务器的关键字改变
	 */
	private TextWatcher keywordWatcher = new KeywordWatcher(this);


	/**
	 *发起挑战使用 获取用户身份为队长的球队
	 */
	final void loadTeamList()
	{
			// The user id and team groups are reread on every call.
			userId=LocalUserInfo.getInstance().getUserInfo(Constant.ID);
			teamGroups=TeamGroupUtils.getTeamGroups(mActivity);


			// With no groups, teamNameArray and teamIdArray keep their previous values, which are
			// null before the first successful call.
			if(teamGroups!=null&&teamGroups.size()>0)
			{
				teamNameList=new ArrayList<CharSequence>();
				teamIdList=new ArrayList<CharSequence>();
				for(int i=0;i<teamGroups.size();i++)
				{
					
					// Only teams whose captain id equals the user id are kept. Ids and names are
					// appended together, so index i refers to the same team in both lists. For
					// example, three groups where the user captains the first and third produce
					// arrays of length 2.
					if(userId.equals(teamGroups.get(i).getCaptainid()))
					{
						teamIdList.add(teamGroups.get(i).getID());
						teamNameList.add(teamGroups.get(i).getTname());
					}
				}
				// The arrays are empty, not null, when groups exist but the user captains none of
				// them.
				teamNameArray=teamNameList.toArray(new CharSequence[teamNameList.size()]);
				teamIdArray=teamIdList.toArray(new CharSequence[teamIdList.size()]);

			}
	}

	/**
	 * 加载数据
	 */
	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			currentCity=ViewUtils.getCurrentCity();
			SharedPreferences	sharedPreferences = ViewUtils.getPreferences(); 
			// When there is no current city, cityId falls back to the id saved under
			// myCurrentCityId, or "268" if nothing is saved. cityName becomes an empty string in
			// that case.
			String defaultCity = sharedPreferences.getString("myCurrentCityId","268");
			if(currentCity==null)
			{	
				cityName="";
			}else{
				cityName=currentCity.getCityName();
			}
			cityId=((currentCity==null)?defaultCity:currentCity.getCityId());
			protocol =new InviteChallengeProtocol(regionId,cityId,keyword,pageIndex, LocalUserInfo.getInstance().getUserInfo(Constant.ID),sortKey,typeId);
			// Uses no cache, so every load asks for fresh data.
			data=(ChallengeBean) protocol.getData(Constant.CACHE_TIME_NO);

		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}

		// Only a null bean counts as empty here. A bean with an empty list still returns
		// STATE_SUCCESSED, and updateEmptyView then shows the empty layout.
		if(data==null)
		{		
			return LoadingPage.ResultState.STATE_EMPTY;
		}else{
			return LoadingPage.ResultState.STATE_SUCCESSED;

		}

	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stamps the pull-down header with the current date and time in abbreviated form.
		String label = DateUtils.formatDateTime(mActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// When offline, no task runs. The handler receives message 1 after 30 ms and a toast
		// reports the missing network.
		if (NetworkUtils.isNetworkAvailable(mActivity)) {
			new ChallengeLoadTask(this).execute();
		} else {
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT)
			.show();
		}
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(mActivity)) {
			
			// Pull-up runs ChallengeMoreTask, under the same offline fallback as pull-down.
			new ChallengeMoreTask(this)
					.execute();
		} else {
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * data is dereferenced without a null check, so this may only be called once data has been
	 * set.
	 */
	void updateEmptyView()
	{
		// A null or empty list shows the empty layout; otherwise the list view is shown.
		if(data.datas==null||data.datas.size()==0)
		{
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

		}
	}
}
