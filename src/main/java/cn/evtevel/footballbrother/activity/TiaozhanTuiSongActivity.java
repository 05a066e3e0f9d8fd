/*
 * Lists challenge pushes the user has received and lets them accept or refuse each one. onCreate
 * sets the title, empties contentLayout and calls loadView, which builds a
 * ChallengePushLoadingPage and queues message 999 to ChallengePushHandler. When the network is
 * available, pull-down runs ChallengePushLoadTask and pull-up runs ChallengePushLoadMoreTask.
 * Otherwise each of them queues message 1 after 30 ms and shows a toast. The item action callback
 * records the tapped row, reads its ids from challengeBean and starts a ChallengeOperateThread
 * with operate code "2" for refuse or "1" for accept, with a progress dialog shown meanwhile.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.MyTiaoZhanAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.base.OnItemActionListener;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** 
 * 文件描述：接收到的挑战推送 
 */

public class TiaozhanTuiSongActivity extends BaseActivity implements OnClickListener,OnItemActionListener,OnRefreshListener2<ListView>{
	private RelativeLayout backLayout;
	private TextView titleView;
	/**
	 * Same object as this; used wherever a Context is needed inside the callbacks.
	 */
	TiaozhanTuiSongActivity activity;
	public MyTiaoZhanAdapter adapter;
	PullToRefreshListView refreshListView;
	FrameLayout contentLayout;
	private OnItemActionListener listener;
	private MyTiaoZhanAdapter.ViewHolder holder;
	int pageIndex = 1;
	int position;
	/**
	 * captainId and throwChallengeId are filled from the tapped row in the item action callback.
	 * The conversationId field is what markConversationRead reads; the callback's parameter of the
	 * same name does not assign it.
	 */
	String conversationId,captainId,throwChallengeId;
	/**
	 * Must already hold the loaded rows before any accept or refuse tap, because the callback
	 * indexes data by position.
	 */
	TiaoZhanTuiSongBean challengeBean;
	/**
	 * A new dialog is created and shown on each refuse tap, and on each accept tap that passes the
	 * captain check.
	 */
	ProgressDialog progressDialog;
	@SuppressLint("HandlerLeak")
	public Handler handler = new ChallengePushHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiaozhantuisong_activity);
		activity = this;
		backLayout = (RelativeLayout)findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.tv_toolbar_title);
		
		titleView.setText("我的挑战");
		backLayout.setOnClickListener(this);
		LogUtils.v("约战=====");
		contentLayout = (FrameLayout)findViewById(R.id.contentLayout);
		contentLayout.removeAllViews();
		loadView();
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return null;
	}
	
	@SuppressWarnings("unused")
	final void setLoadingLabels() {
		ILoadingLayout startLabels = refreshListView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下拉达到一定距离时，显示的提示

		// 设置上拉加载Label
		ILoadingLayout endLabels = refreshListView.getLoadingLayoutProxy(
				false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 加载时
		endLabels.setReleaseLabel("释放加载更多...");// 上拉达到一定距离时，显示的提示
	}
	
	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Puts the list into its refreshing state before the reload starts.
		refreshListView.setRefreshing();
		
		// Online, the full reload task runs for this activity. Offline, message 1 goes out after
		// 30 ms with a short toast (duration 0 is Toast.LENGTH_SHORT).
		if(NetworkUtils.isNetworkAvailable(activity)){
			new ChallengePushLoadTask(this).execute();			
		}else{
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", 0).show();
		}			
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Same network check as pull-down, but it runs the load-more task instead of the full
		// reload.
		if(NetworkUtils.isNetworkAvailable(activity)){
			new ChallengePushLoadMoreTask(this).execute();			
		}else{
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(activity, "当前网络链接不可用..请检查网络..", 0).show();
		}			
		
	}

	@Override
	public void onClick(View v) {
		// Only layout_back is handled; any other id does nothing.
		switch (v.getId()) {
		case R.id.layout_back:
			LogUtils.v("返回按钮====");
			finish();
			break;
		}
	}
	
	/**
	 * Runs the request on a new ChallengeOperateThread, off the UI thread. The callers below pass
	 * "1" for accept and "2" for refuse.
	 */
	private void sendChallengeAction(String operate,String conversationId){
		new ChallengeOperateThread(this,operate,conversationId).start();
	}
	
	/**
	 * Uses the conversationId field, not a parameter, to look up the single-chat conversation from
	 * the EMChatManager singleton, then marks all of its messages read.
	 */
	final void markConversationRead(){
		//设置此聊天为已读 
		EMConversation conversation_ = EMChatManager
				.getInstance().getConversationByType(conversationId, EMConversationType.Chat);
		conversation_.markAllMessagesAsRead(); 
	}
	
	public void loadView(){
		loadingPage = new ChallengePushLoadingPage(this,this);
		// loadingPage is assigned before message 999 is queued, so the handler sees it when the
		// message is processed.
		handler.sendEmptyMessage(999);
	}

	@Override
	public void onClick(View v, int position, int action, String conversationId) {
		this.holder = (MyTiaoZhanAdapter.ViewHolder) v.getTag();
		this.position = position;
		switch (action) {
		case R.id.btnRefuse:
			//拒绝
			String test = getResources().getString(R.string.waitting);
			// Refuse shows the waiting dialog, which cannot be closed by touching outside it. It
			// then takes the challenge id from row position and sends operate "2".
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(test);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			throwChallengeId = challengeBean.data.get(position).throwchallengid;
			sendChallengeAction("2",conversationId);
			break;

		case R.id.btnAccept:
			//接受
			captainId = challengeBean.data.get(position).mycaptainid;
			throwChallengeId = challengeBean.data.get(position).throwchallengid;
			String test_ = getResources().getString(R.string.waitting);
			String msg = getString(R.string.lbl_team_myteam_only);
			// Accept is blocked when the current user's id equals the row's mycaptainid. In that
			// case a MyAlertDialog activity opens with the lbl_team_myteam_only text and no
			// request is sent. Otherwise the waiting dialog shows and operate "1" is sent.
			if(LocalUserInfo.getInstance().getUserInfo(Constant.ID).equals(captainId)){
				startActivity(new Intent(activity,MyAlertDialog.class).putExtra("msg", msg));
			}else{
				progressDialog = new ProgressDialog(activity);
				progressDialog.setMessage(test_);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();				
				sendChallengeAction("1",conversationId);					
			}
			break;

		default:
			break;
		}		
	}
	
}
