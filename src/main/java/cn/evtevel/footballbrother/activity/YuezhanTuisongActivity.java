/*
 * Lists yuezhan entries and lets the user accept or refuse one per row. onCreate sets the title
 * and back button, clears the container and calls loadView. loadView assigns a new
 * YuezhanLoadingPage to the inherited loadingPage field and sends message 999 to
 * YuezhanTuisongHandler. Row buttons come back through OnItemActionListener.onClick, which reads
 * the row from bean.data and starts a FightResponseThread behind a progress dialog. Pull-down and
 * pull-up run YuezhanTuisongTask and YuezhanMoreTask when online; otherwise message 1 is posted
 * after 30 ms.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.MyYueZhanAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.base.OnItemActionListener;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * <p>
 * 约战推送列表
 * 
 * <p>
 * context 上下文
 * 
 * */
public class YuezhanTuisongActivity extends BaseActivity  implements OnClickListener, OnItemClickListener,com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>,OnItemActionListener{

	/**
	 * Set to this in onCreate and used as the Context for dialogs, intents and network checks.
	 */
	YuezhanTuisongActivity context;
	PullToRefreshListView listView;
	public MyYueZhanAdapter adapter;
	int pageIndex = 1;
	/**
	 * These ids and position are overwritten from bean.data on every row action, and they stay in
	 * the fields afterwards.
	 */
	private String yuezhanId;
	String captainId;
	private String applyFightId;
	int position;
	private MyYueZhanAdapter.ViewHolder viewHolder;
	/**
	 * Each accept or refuse creates a new dialog here, so the field holds only the latest one.
	 */
	ProgressDialog progressDialog;

	FrameLayout container;
	
	/**
	 * The lint annotation only silences the non-static Handler warning; the handler is built with
	 * this activity.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new YuezhanTuisongHandler(this);
	
	final void setupLoadingLayout() {
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("释放加载更多...");// 上拉达到一定距离时，显示的提示
	}
	
	private TextView titleView;
	YueZhanTuiSongBean bean;
	String chatId;
	private OnItemActionListener callback;



	/**
	 * Starts a new FightResponseThread for each call and returns at once. The callers below pass
	 * chose as "1" for accept and "2" for refuse.
	 */
	private void sendApplyRequest(String yuezhanId,String applyFightId,String chose,String reason) {
		FightResponseThread fightResponseThread = new FightResponseThread(YuezhanTuisongActivity.this, yuezhanId, applyFightId, chose, reason);
		fightResponseThread.start();
	}



	/**
	 * Looks up the one-to-one Chat conversation for chatId and marks all of its messages read, so
	 * chatId must be set first.
	 */
	final void markConversationRead(){
		EMConversation conversation = EMChatManager.getInstance().getConversationByType(chatId,EMConversationType.Chat);
		conversation.markAllMessagesAsRead();
	}

	/**
	 * Each call builds a fresh loading page and sends message 999 again.
	 */
	public void loadView() {
		loadingPage = new YuezhanLoadingPage(YuezhanTuisongActivity.this, YuezhanTuisongActivity.this);
		handler.sendEmptyMessage(999);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			case R.id.back_btn:
				finish();
				break;
	
			default:
				break;
		}
	}
	
	@Override
	public void onClick(View v, int position, int v_id, String reason) {
		// The view's tag must be a MyYueZhanAdapter.ViewHolder, or the cast throws.
		viewHolder = (MyYueZhanAdapter.ViewHolder)v.getTag();
		this.position = position;
		
		// position indexes bean.data directly, so bean must be loaded and position must be in
		// range when a row button fires.
		captainId = bean.data.get(position).mycaptainid;
		applyFightId = bean.data.get(position).applyfightid;
		yuezhanId = bean.data.get(position).id;
		
		switch (v_id) {
		//约战邀请--接受
		case R.id.ok_button:
			String sendRequestStr_agree = context.getResources().getString(R.string.processing);
			// A user cannot accept their own yuezhan. When the stored user ID equals the captain
			// id, an alert screen shows the refusal text and no request is sent.
			if (LocalUserInfo.getInstance().getUserInfo(Constant.ID).equals(captainId)) {  //是自己发布的约战
				String sendRequestStr = getString(R.string.unallow_attack_yourself);
				Intent intent = new Intent(context,MyAlertDialog.class).putExtra("msg", sendRequestStr);
	        	startActivity(intent);
			}else {
				progressDialog = new ProgressDialog(context);
				progressDialog.setMessage(sendRequestStr_agree);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
				sendApplyRequest(yuezhanId,applyFightId,"1",reason);
			}
			break;
		//约战邀请--拒绝
		case R.id.refuse_button:
			// Refusing has no captain check, so a refusal is sent even for the user's own yuezhan.
			String sendRequestStr_refuse = context.getResources().getString(R.string.processing);
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(sendRequestStr_refuse);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			sendApplyRequest(yuezhanId,applyFightId,"2",reason);
			break;
		default:
			break;
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuezhan_tuisong_list);
		context = this;
		RelativeLayout backbutton = (RelativeLayout) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.titlebar_title);
		titleView.setText("我的约战");
		backbutton.setOnClickListener(this);
		container = (FrameLayout) findViewById(R.id.container);
		container.removeAllViews();
		loadView();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is cast to YueZhanListBean, and its id opens the details screen.
		YueZhanTuiSongBean.YueZhanListBean bean = (YueZhanTuiSongBean.YueZhanListBean) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(context, YuezhanDetailsActivity.class);
		intent.putExtra(YuezhanDetailsActivity.YUEZHANID, bean.id);
		startActivity(intent);
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Unlike the manager list, this also calls setRefreshing before the task starts.
		listView.setRefreshing();
		
		if (NetworkUtils.isNetworkAvailable(context)) {
			new YuezhanTuisongTask(this).execute();
		}else{
			// Offline, message 1 is posted 30 ms later, and the toast's duration 0 equals
			// Toast.LENGTH_SHORT.
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(YuezhanTuisongActivity.this, "当前网络链接不可用..请检查网络..",0).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			new YuezhanMoreTask(this).execute();
		} else {
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(context, "当前网络链接不可用..请检查网络..", 0).show();
		}
	}
}
