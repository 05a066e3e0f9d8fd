/*
 * Shows a pull-to-refresh list of system messages and opens a detail screen when a row is tapped.
 * Rows are drawn from the shared newsBean, and each row's read state is kept as a boolean
 * preference keyed by the item id. onItemClick sets that flag, getView reads it to pick gray or
 * black text, and onStart refreshes the adapter so the new colour shows on return. Loading is
 * handed to a handler and to tasks that are each built with this activity, so they share its
 * fields such as newsBean, listView and adapter.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.XiTongNewsBean;
import cn.evtevel.footballbrother.bean.XiTongNewsBean.NewsListBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class XiTongXiaoXiActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Single data source for the adapter: getCount, getItem and getView all read newsBean.data
	 * directly, so it must be non-null whenever the list queries the adapter.
	 */
	XiTongNewsBean newsBean;
	PullToRefreshListView listView;
	XiTongXiaoXiActivity activity;
	FrameLayout contentLayout;
	int pageIndex = 1;
	String chatUserName;
	XiTongXiaoXiActivity.XiTongAdapter adapter;
	/**
	 * Created in a field initializer on the UI thread, so its messages are handled on the main
	 * looper; loadView posts 999 to it, and the offline refresh paths post 1 after a 30 ms delay.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new XiTongMessageHandler(this);
	/**
	 * 初始化刷新标签
	 */
	final void initRefreshLabels() {
		// The argument pair (true, false) addresses only the header shown on pull-down, and
		// (false, true) only the footer shown on pull-up, so each set of labels applies to one
		// direction.
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("释放加载更多...");// 上拉达到一定距离时，显示的提示
	}
	/**
	 * 将会话中的消息全部标为已读
	 */
	final void markConversationRead() {
		EMChatManager.getInstance().getConversationByType(
				chatUserName, EMConversation.EMConversationType.Chat).markAllMessagesAsRead();
	}

	public void loadView() {
		// The loading page must exist before message 999 is posted, because the handler may run as
		// soon as the main looper is free.
		loadingPage = new XiTongLoadingPage(this, this);
		handler.sendEmptyMessage(999);
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return null;
	}

	@Override
	public View onCreateSuccessedView() {
		
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xitonginfo_activity);
		activity = this;

		RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.head_left);
		TextView tv_title = (TextView) findViewById(R.id.head_title);
		tv_title.setText("系统消息");
		rl_back.setOnClickListener(this);

		contentLayout = (FrameLayout) this.findViewById(R.id.loadedPager);
		// Clears any children from the container so it starts empty before loadView runs.
		contentLayout.removeAllViews();
		loadView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println("点击了条目==========="+position);
		// Going through parent rather than the adapter lets the list account for any header rows
		// it adds before the data rows, so the position maps to the right bean.
		XiTongNewsBean.NewsListBean newsListBean = (XiTongNewsBean.NewsListBean) parent.getItemAtPosition(position);
		// commit writes synchronously, so the flag is stored before the detail screen starts;
		// getView reads the same key to gray the row out.
		ViewUtils.getPreferences().edit().putBoolean(newsListBean.id,true).commit();
		Intent intent =new Intent(this,NewsDetailActivity.class);
		intent.putExtra("tittle", "详情");
		intent.putExtra("newstitle", newsListBean.title);
		intent.putExtra("htmlurl", newsListBean.htmlurl);
		startActivity(intent);
	}
	
	/**
	 * 下拉刷新时的回调
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Keeps the refresh indicator visible while the load task runs.
		listView.setRefreshing();
		if (NetworkUtils.isNetworkAvailable(activity)) {
			new XiTongLoadTask(this).execute();
		}else{
			// No task is started when offline, so this delayed message is the only follow-up to
			// the refresh.
			handler.sendEmptyMessageDelayed(1,30);
			Toast.makeText(activity,"当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 上拉加载的时候回调
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			new XiTongLoadMoreTask(this).execute();
		}else{
			handler.sendEmptyMessageDelayed(1,30);
			Toast.makeText(activity,"当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("onStart====");
		// adapter stays null until data has been loaded; rebinding here re-runs getView, so a row
		// marked read in onItemClick shows gray after the detail screen closes.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

public class XiTongAdapter extends BaseAdapter{
		
		public XiTongAdapter(XiTongXiaoXiActivity xitongxiaoxiActivity) {
			
			this.activity = xitongxiaoxiActivity;
		}
		/**
		 * The no-argument form binds the adapter to its enclosing activity instance.
		 */
		XiTongAdapter() { this(XiTongXiaoXiActivity.this); }

		final XiTongXiaoXiActivity activity;
		@Override
		public int getCount() {
			return activity.newsBean.data.size();
		}

		@Override
		public Object getItem(int position) {
			XiTongNewsBean.NewsListBean newsListBean = activity.newsBean.data.get(position);
			return newsListBean;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so callers must use the position, as onItemClick does, to
			// find the item.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			XiTongXiaoXiActivity.XiTongAdapter.ViewHolder holder = null;
			// A new row is inflated only when no recycled view is offered; recycled rows carry
			// their ViewHolder in the tag, so findViewById runs once per inflated row.
			if(convertView==null){
				holder = new XiTongXiaoXiActivity.XiTongAdapter.ViewHolder(this);
				convertView = ViewUtils.inflate(R.layout.item_xitong_news);

				holder.iv_xitongnews_logo = (ImageView) convertView.findViewById(R.id.iv_xitongnews_logo);
				holder.tv_xitongnews_title = (TextView) convertView.findViewById(R.id.tv_xitongnews_title);
				holder.tv_xitongnews_content = (TextView) convertView.findViewById(R.id.tv_xitongnews_content);
				holder.tv_xitongnews_time = (TextView) convertView.findViewById(R.id.tv_xitongnews_time);
				
				convertView.setTag(holder);
			}else{holder = (XiTongXiaoXiActivity.XiTongAdapter.ViewHolder) convertView.getTag();}
			
			XiTongNewsBean.NewsListBean newsListBean = activity.newsBean.data.get(position);
			//已读，未读分别给值
			String id = newsListBean.id;
			// Defaults to false, so an id never tapped renders in black; a tapped one turns gray.
			boolean read = ViewUtils.getPreferences().getBoolean(id, false);
			if(read){
				System.out.println("===========true");
				holder.tv_xitongnews_title.setTextColor(Color.GRAY);
				holder.tv_xitongnews_content.setTextColor(Color.GRAY);
			}else{
				System.out.println("===========false");
				holder.tv_xitongnews_title.setTextColor(Color.BLACK);
				holder.tv_xitongnews_content.setTextColor(Color.BLACK);
			}
			holder.tv_xitongnews_title.setText(newsListBean.title);
			holder.tv_xitongnews_content.setText(newsListBean.descr);
			holder.tv_xitongnews_time.setText(newsListBean.addtime);

			return convertView;
		}
		

public class ViewHolder {
		public ImageView iv_xitongnews_logo;
		public TextView tv_xitongnews_title;
		public TextView tv_xitongnews_content;
		public TextView tv_xitongnews_time;
		final XiTongXiaoXiActivity.XiTongAdapter adapter;

		public ViewHolder(XiTongXiaoXiActivity.XiTongAdapter adapter) {
			this.adapter = adapter;
		}
	}
	}
}
