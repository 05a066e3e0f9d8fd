/*
 * Home chat tab: a banner carousel of cached or default pictures with page dots and a two-second
 * auto-scroll, shortcut tiles that open other screens, an optional welcome item, and the recent
 * chat conversations sorted newest first. onAttach stores the activity, onCreateView builds the
 * banner and tiles through init, and onActivityCreated loads conversations and picks what is
 * visible from the login state. refresh clears and refills the same list object the adapter holds,
 * so the adapter stays bound. Background helpers (banner loading threads, group sync, auto-scroll)
 * get this fragment passed in and reach back into its fields.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.FriendCircleActivity;
import cn.evtevel.footballbrother.activity.GameConsultActivity;
import cn.evtevel.footballbrother.activity.NearByPeopleActivity;
import cn.evtevel.footballbrother.activity.NearByPlaceActivity;
import cn.evtevel.footballbrother.activity.RealTimeActivity;
import cn.evtevel.footballbrother.activity.WelcomeContentActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.WelcomeItemBean;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.adapter.ConversationAdapter;
import cn.evtevel.footballbrother.im.db.InviteMessgeDao;
import cn.evtevel.footballbrother.im.domain.Image;
import cn.evtevel.footballbrother.im.utils.ImageDataLoader;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.DialogUtils;
import cn.evtevel.footballbrother.utils.ListViewUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 会话列表页面
 */
public class ChatAllHistoryFragment extends Fragment implements View.OnClickListener{

	/** Turns the banner; stopped with the screen. */
	private ScheduledExecutorService bannerScroller;

	/**
	 * Stops the auto-scroll executor so AutoScrollRunnable no longer fires against this fragment;
	 * the null check covers a fragment whose init never ran.
	 */
	@Override
	public void onDestroy() {
		if (bannerScroller != null) {
			bannerScroller.shutdown();
		}
		super.onDestroy();
	}
       /**
        * Inflated in onCreateView and read again in onActivityCreated to find the login hint.
        */
       private View rootView;
       
       private LinearLayout nearByPeopleLayout,nearByPlaceLayout,realTimeLayout,gameConsultLayout,friendCircleLayout;
       //输入法管理器
       private InputMethodManager inputMethodManager;
       //最近联系人列表
       private ListView conversationList;
       //所依附的Activity
       Activity activity;
       //错误的view
       public RelativeLayout errorItem;
       //error字符
       public TextView errorText;
       //未登录的text
       private TextView loginHintText;
       //会话adapter
       ConversationAdapter conversationAdapter;
       //判断frament隐藏或显示
       private boolean hidden;
       //数组，存放多个轮播图的ImageView
       ArrayList<ImageView> bannerImageViews = null;
       //布局，存放多个轮播图本身
       ViewPager viewPager;
       //轮播图标题列表
       List<String> titleList;
       //每个轮播图对应的网络图片
       List<Image> imageList;
       //图片加载
       private KJBitmap bitmapLoader;
       //放轮播图的容器
       private RelativeLayout bannerContainer;
       TextView bannerCaption;
       //标题文本
       TextView titleText = null;
       //用来放一坨小点点的容器
       LinearLayout picIndicatorContainer;
       //一坨小点点的数组
       ArrayList<View> indicatorViews = null;
       //当前图片
       int currentPage = 0;
       //上一个点点指向的位置
       int lastPosition = 0;
       //图片加载的Handler
       Handler picHandler = new ChatAllHistoryHandler(this);
       //轮播图适配器
       ImagePagerAdapter bannerAdapter;
       private int[] pageIndexes;
       //首页默认显示项目
       RelativeLayout welcomeLayout;
       //标题栏
       TextView welcomeTitleText;
       //内容栏
       TextView welcomeSubtitleText;
       //自定义首页显示项目实体类
       WelcomeItemBean welcomeItem;
       //会话列表
       private List<EMConversation> conversations = new ArrayList<EMConversation>();
       
       //首页默认显示项目的长按事件
  	   private View.OnLongClickListener longClickListener = new ConversationLongClickListener(this);

	/**
	 * Runs after onCreateView, so welcomeLayout and rootView already exist here; it fills the
	 * conversation list and chooses which of the list, the login hint and the welcome item is
	 * shown.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When the saved state marks an account conflict nothing below runs, so
		// conversationAdapter stays null; refresh checks for that before notifying.
		if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict",false))
			return;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		errorItem = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
		errorText = (TextView) errorItem.findViewById(R.id.tv_connect_errormsg);
		// Fills the same list object the adapter receives below; refresh later clears and refills
		// it rather than replacing it.
		conversations.addAll(loadConversations());
		conversationList = (ListView) getView().findViewById(R.id.list);
		loginHintText=(TextView) rootView.findViewById(R.id.hint_textview);
		//判断用户登录情况
		if (!ViewUtils.isLogin()) {
			conversationList.setVisibility(View.GONE);
			loginHintText.setVisibility(View.VISIBLE);
			welcomeLayout.setVisibility(View.GONE);
			
		}else {
			String hide=LocalUserInfo.getInstance().getUserInfo(Constant.IS_HIDE_WELCOME_ITEM);
			String hideWelcomeId= LocalUserInfo.getInstance().getUserInfo(Constant.HIDE_USER_WELCOME_ITEM);
			String myId= LocalUserInfo.getInstance().getUserInfo(Constant.ID);
			// The welcome item is hidden only when the stored hide flag was saved for the current
			// user and is neither empty nor "false"; for example flag "true" saved for id 42 hides
			// it while logged in as 42, but shows it while logged in as 7.
			if (myId.equals(hideWelcomeId)) {
				if ("".equals(hide)||"false".equals(hide)) {
					welcomeLayout.setVisibility(View.VISIBLE);
				}else{
					welcomeLayout.setVisibility(View.GONE);
				}
			}else{
				welcomeLayout.setVisibility(View.VISIBLE);
			}
		}
    	
    		conversationAdapter = new ConversationAdapter(
	                activity, 1, conversations);
    		 conversationList.setAdapter(conversationAdapter);
              ListViewUtils.setListViewHeight(conversationList); 
    		    final String chatweb = getResources().getString(R.string.chatTabWebGroup_title);
    		    conversationList.setOnItemClickListener(new ConversationClickListener(this, chatweb));
    		    
    		    // 注册上下文菜单
    		    registerForContextMenu(conversationList);
                //触摸列表时隐藏键盘
                conversationList.setOnTouchListener(new View.OnTouchListener() {
        			@Override
        			public boolean onTouch(View v, MotionEvent event) {
        				hideKeyboard();
        				// Returning false lets the list still handle the touch for scrolling and
        				// item clicks after the keyboard is hidden.
        				return false;
        			}
        		});
		   
	}
	
	/**
	 * Keeps the activity for the other callbacks; onAttach runs before onCreateView, where init
	 * already needs it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only one key is written, and a conflict wins over a removed account; onActivityCreated
		// reads only isConflict.
		if (((NewMainActivity)activity).isConflict) {
			outState.putBoolean("isConflict", true);
		}else if(((NewMainActivity)activity).getCurrentAccountRemoved()){
			outState.putBoolean("account_removed", true);
		}
		
	}
	
	/**
	 * Builds the header: finds the views, wires clicks to onClick and the long press to the delete
	 * confirmation, then calls init, which needs activity, titleText, viewPager and
	 * picIndicatorContainer to be set already.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView= inflater.inflate(R.layout.fragment_allchathis, container, false);
		bitmapLoader=KJBitmap.create();
		
        nearByPeopleLayout=(LinearLayout)rootView.findViewById(R.id.nearby_people_layout);
        nearByPlaceLayout=(LinearLayout)rootView.findViewById(R.id.nearby_place_layout);
        realTimeLayout=(LinearLayout)rootView.findViewById(R.id.realtime_layout);
        gameConsultLayout=(LinearLayout)rootView.findViewById(R.id.game_consult_layout);
        friendCircleLayout=(LinearLayout)rootView.findViewById(R.id.friend_circle_layout);
        
        bannerContainer = (RelativeLayout) rootView.findViewById(R.id.banner);
    	titleText = (TextView) rootView.findViewById(R.id.main_title_tv);
    	
    	viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
    	picIndicatorContainer = (LinearLayout) rootView.findViewById(R.id.indicatior_layout);
    	welcomeLayout=(RelativeLayout)rootView.findViewById(R.id.welcome_item_layout);
    	welcomeTitleText=(TextView)rootView.findViewById(R.id.welcome_title_text);
    	welcomeSubtitleText=(TextView)rootView.findViewById(R.id.welcome_subtitle_text);
		 
		//让首页默认显示项目获取焦点
		welcomeLayout.setFocusable(true);
		welcomeLayout.setFocusableInTouchMode(true);
		welcomeLayout.requestFocus();
   
        //设置点击事件
        nearByPeopleLayout.setOnClickListener(this);
        nearByPlaceLayout.setOnClickListener(this);
        realTimeLayout.setOnClickListener(this);
        gameConsultLayout.setOnClickListener(this);
        friendCircleLayout.setOnClickListener(this);
        welcomeLayout.setOnClickListener(this);
        
        //添加一个长按事件
        welcomeLayout.setOnLongClickListener(longClickListener);
		
	     //初始化图片
		 init();
		return rootView;
	}
	
	/**
	 * Records visibility for onResume and reloads the conversations each time the tab is shown
	 * again.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			refresh();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Skips reloading while hidden or during an account conflict; onHiddenChanged covers the
		// moment the tab reappears.
		if (!hidden && !((NewMainActivity)activity).isConflict) {
			refresh();
		}
	}
	
	/**
	 * 刷新会话列表
	 */
	public void refresh() {
		// Clearing first makes a conversation deleted elsewhere disappear; the null check covers
		// the case where onActivityCreated returned early.
		conversations.clear();
		conversations.addAll(loadConversations());
		if (conversationAdapter != null) {
			conversationAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Builds the list shown: it takes every SDK conversation with at least one message, drops
	 * group chats whose team group no longer exists, sorts by last message time, then filters out
	 * one fixed user name.
	 */
	@SuppressWarnings("unchecked")
	private List<EMConversation> loadConversations(){
		
		
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> sortItems = new ArrayList<Pair<Long, EMConversation>>();
		List<EMConversation> items = new ArrayList<EMConversation>();
		synchronized (conversations) {
		    try
		    {
				// Iterates over a copy of the values because deleteConversation below changes the
				// table while the loop runs; holding the table's own lock blocks its methods on
				// other threads until the loop ends.
				for (EMConversation conversation : new ArrayList<EMConversation>(conversations.values())) {
					if (conversation.getAllMessages().size() != 0) {
						//群组会话对应的小组不存在时删除该会话
						if(conversation.getType() == EMConversationType.GroupChat) {
							// A group conversation is kept only when TeamGroupUtils finds a name
							// for it; otherwise the conversation and its messages are deleted and
							// a group sync is queued, once per deleted conversation.
							String teamGroupName = TeamGroupUtils.getGroupName(activity, conversation.getUserName());
							if(teamGroupName != null) {
								sortItems.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
							}else {
								EMChatManager.getInstance().deleteConversation(conversation.getUserName(), true, true);
								scheduleConversationRefresh();
							}
						}else {
							sortItems.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
						}
					}
				}
		    }
		    catch(Exception e) {
		    	e.printStackTrace();
		    }
		}
		// Sorting is guarded separately, so a failure there still returns the collected items,
		// unsorted.
		try {
			sortConversations(sortItems);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (Pair<Long, EMConversation> sortItem : sortItems) {
				//排除固定的群组会话
				if(!"19921099".equals(sortItem.second.getUserName()))
				items.add(sortItem.second);
		}
		
		return items;
	}
	
	/**
	 * 根据最后一条消息的时间排序
	 */
	private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
		// Sorts newest first: for last-message times 100 and 200, compare(100, 200) returns 1, so
		// the conversation at 200 goes ahead; equal times return 0 and keep their order, since
		// Collections.sort is stable.
		Collections.sort(conversationList,new Comparator<Pair<Long, EMConversation>>() {
			@Override
			public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
				if (con1.first.longValue() == con2.first.longValue()) {
					return 0;
				} else if (con2.first > con1.first) {
					return 1;
				} else {
					return -1;
				}
			}
		});
	}
	
	/**
	 * 加载首页的图片信息
	 */
	final void loadFirstPagePics() {
		// Fetches the banner picture list over HTTP on the calling thread, so it must run off the
		// main thread, and hands the raw body to picHandler as message 101 for the handler's
		// thread; a null result or any exception sends nothing.
		HttpResult result = null;
		try {
			result = HttpHelper.post(Url.getFistPagePicList, null);
			if (result != null) {
				//获取图片相关数据
				String body = result.getBody();
				Message picMessage = Message.obtain();
				picMessage.obj = body;
				picMessage.what = 101;
				picHandler.sendMessage(picMessage);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * 启动首页默认显示项目的加载线程
	 */
	private void startPicLoading() {
			new WelcomeItemThread(this).start();
	}
	

	
	/**
	 * 隐藏软键盘
	 */
	void hideKeyboard() {
	    // Hides the keyboard only if the window is not already set to a hidden soft input state
	    // and some view has focus, since the window token comes from that focused view.
	    if(activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
	        if(activity.getCurrentFocus()!=null)
	        	inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	}
	
	
	/**
	 * Runs TeamGroupSyncRunnable on the shared thread pool instead of the caller's thread.
	 */
	void scheduleConversationRefresh(){
		ThreadPoolHolder.getThreadPool().execute(new TeamGroupSyncRunnable(this));
	}
	
	@Override
	public void onClick(View v) {
	  switch (v.getId()) {
	
	   case R.id.nearby_people_layout:
		   startActivity(new Intent(activity,NearByPeopleActivity.class));
		   break;
	   case R.id.nearby_place_layout:
		   startActivity(new Intent(activity, NearByPlaceActivity.class));
		   break;
	   case R.id.friend_circle_layout:
		   /**
		    * 判断是否登录
		    */
		   if (ViewUtils.isLogin()) {
			   startActivity(new Intent(activity,FriendCircleActivity.class));
		   }else {
			   // The friend circle needs a login; otherwise a popup offers to log in, with
			   // LoginClickListener and DismissDialogClickListener handling its two buttons.
			   Util.getPopDialog(activity, "温馨提示", "您还未登录,是否前往登录?",new LoginClickListener(this),new DismissDialogClickListener(this));
			   Util.showPopDialog();
		   }
		   break;
	   case R.id.realtime_layout:
		   startActivity(new Intent(activity,RealTimeActivity.class));
		   break;
	   case R.id.game_consult_layout:
		   startActivity(new Intent(activity,GameConsultActivity.class));
		   break;/* 首页默认显示项目 */
	    case R.id.welcome_item_layout:
	    	// welcomeItem stays null until the loading thread fills it, so taps before then do
	    	// nothing; the target address is Url.url, a slash, then the item's relative url.
	    	if (welcomeItem!=null) {
	    		//跳转到内容所在的地址
				final String welcomeurl=Url.url+"/"+welcomeItem.data.url;
				LogUtils.v("--------"+welcomeurl);
				Intent intent = new Intent(getActivity(),WelcomeContentActivity.class);
				intent.putExtra("welcomeurl", welcomeurl);
				getActivity().startActivity(intent);
			}
	    	
	      break; 
		  
	   default:
		break;
	  }

  }
	

	/**
	 * Prepares the banner: reads cached images, falls back to one placeholder image, builds the
	 * image views and dots, starts loading when online, then binds the pager and starts the
	 * auto-scroll.
	 */
	public void init() {
		imageList = ImageDataLoader.getImageList(activity);
		
		titleList=new ArrayList<String>();
			bannerImageViews = new ArrayList<ImageView>();
			
		//没有缓存图片时使用默认图片
        if (imageList==null||imageList.size()==0) {
        	// Guarantees at least one entry so the first title below exists; a HistoryLoadThread
        	// is started only in this empty case.
        	if (imageList == null) {
        		imageList = new ArrayList<Image>();
        	}
        	Image image=new Image();
        	image.setId("0");
        	image.setPicName("足球兄弟");
        	image.setPicUrl("");
        	image.setPicInfo("000");
        	imageList.add(image);
        	
        	new HistoryLoadThread(this).start();
		}
		
		// Must run before titleList.get(0) below, because this call is what fills titleList.
		initImageResource();
        
        //获取网络状态
        if (MiscUtils.getNetworkType(getActivity()) == 0) {
			// Type 0 is treated as no network: only a toast is shown and the welcome item thread
			// is not started.
			Toast.makeText(getActivity(), "网络连接错误，请检查...", 0).show();
		}else {
			this.startPicLoading();
		}

		titleText.setText(titleList.get(0));
		bannerAdapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(bannerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// 图片自动轮播
		bannerScroller = Executors.newSingleThreadScheduledExecutor();
		bannerScroller.scheduleAtFixedRate(
				new AutoScrollRunnable(this), 2, 2, TimeUnit.SECONDS);

	}

	/**
	 * 初始化轮播图片和指示点
	 */
	public void initImageResource(){
		
		// Each image gets one ImageView and one indicator dot, added in the same order, so page i,
		// dot i and title i line up.
		for (int i = 0; i < imageList.size(); i++) {
			ImageView imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			DisplayImageOptions  options=new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.meitu_4).showImageForEmptyUri(R.drawable.meitu_4) 
			.showImageOnFail(R.drawable.meitu_4).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(100)).build();
			
			LogUtils.v("imageList.get(i).getPicUrl()==="+imageList.get(i).getPicUrl());
			
			// A missing or failed image shows the meitu_4 drawable, and loaded images are cached
			// in memory and on disk.
			ImageLoader.getInstance().displayImage(imageList.get(i).getPicUrl(),imageView, options);
			
			bannerImageViews.add(imageView);
			
			ImageView indicator = new ImageView(activity);
			indicator.setBackgroundResource(R.drawable.bg_indicator);
			// Only the first dot starts enabled, matching page 0 shown at start.
			if(i == 0) {
				indicator.setEnabled(true);
			}else {
				indicator.setEnabled(false);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin=20;
			picIndicatorContainer.addView(indicator, params);
			// 设置标题
			titleList.add(imageList.get(i).getPicName());

		}
	}
	
	
	
	/**
	 * Confirmation dialog opened by a long press on the welcome item, with separate listeners for
	 * its confirm and cancel buttons.
	 */
	final void showDeleteConfirm() {
		DialogUtils.showDialog(getActivity(), "温馨提示", "是否要删除吗？", "确定", new cn.evtevel.footballbrother.im.fragment.WelcomeHideClickListener(this),
                "取消", new cn.evtevel.footballbrother.im.fragment.WelcomeShowClickListener(this));
	}

	
	
	/**
	 * 隐藏或显示首页默认显示项目的业务类
	 * 
	 */
	class WelcomeHideClickListener implements DialogInterface.OnClickListener {
		 
		final ChatAllHistoryFragment fragment;

		private WelcomeHideClickListener(ChatAllHistoryFragment fragment) {
			this.fragment= fragment;
		}
			/**
			 * 隐藏
			 */
	
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Saves the hide flag together with the current user id, so onActivityCreated keeps
			// the item hidden only for this user; it then broadcasts Constant.WEL and hides the
			// item at once.
			LocalUserInfo.getInstance().setUserInfo(Constant.IS_HIDE_WELCOME_ITEM,"true");
			LocalUserInfo.getInstance().setUserInfo(Constant.HIDE_USER_WELCOME_ITEM,
					LocalUserInfo.getInstance().getUserInfo(Constant.ID));
			Intent intent = new Intent(Constant.WEL);
			getActivity().sendBroadcast(intent);
			welcomeLayout.setVisibility(View.GONE);
		}

		
	}
	
	
	/**
	 * 显示
	 * 
	 */
	class WelcomeShowClickListener implements DialogInterface.OnClickListener {
		 
		final ChatAllHistoryFragment fragment;

		private WelcomeShowClickListener(ChatAllHistoryFragment fragment) {
			this.fragment= fragment;
			
		}
			/**
			 * 显示
			 */
	
		@Override
		public void onClick(DialogInterface dialog, int which) {

		}

		
	}
	
	
	//删除会话的上下文菜单
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		activity.getMenuInflater().inflate(R.menu.chat_swipe_list, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

	    boolean deleteMessage = false;
	    boolean tag = false;

	    // delete_message also deletes the stored messages; delete_conversation removes the
	    // conversation and passes false, keeping them.
	    if (item.getItemId() == R.id.delete_message) {
	        deleteMessage = true;
	        tag = true;
	    } else if (item.getItemId() == R.id.delete_conversation) {
	        deleteMessage = false;
	        tag = true;
	    }

	    // The menu info gives the long-pressed row's position, which indexes the adapter because
	    // the menu was registered on this list.
	    AdapterView.AdapterContextMenuInfo deleteInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	    EMConversation tobeDeleteCons = conversationAdapter.getItem(deleteInfo.position);
	    EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), deleteMessage);
	    // Invitation records stored under the same user name are removed too, then the row leaves
	    // the adapter without a full reload.
	    InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(activity);
	    inviteMessgeDao.deleteMessage(tobeDeleteCons.getUserName());
	    conversationAdapter.remove(tobeDeleteCons);
	    conversationAdapter.notifyDataSetChanged();
	    // true marks the two delete items as handled; any other item goes to the default handling.
	    if(tag){
	    	return true;
	    }else {
	    	return super.onContextItemSelected(item);
	    }
	    
	}
	
}
