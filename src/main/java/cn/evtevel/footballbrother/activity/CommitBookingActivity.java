/*
 * Shows the details of one chosen court time slot and sends a booking for it with the user's team.
 * onLoad takes the slot from the application cache and clears the cache; onCreateSuccessedView
 * then builds the views, fills the team spinner, shows the slot details from the slot and the
 * intent extras, and binds listeners. The listener classes and the handler receive this activity
 * and call its methods, such as selectColor and submitBooking. submitBooking checks that teams
 * exist and a team id is set, shows a progress dialog and starts CommitBookingThread with the
 * request parameters. The slot is passed across configuration changes through
 * onRetainCustomNonConfigurationInstance and onCreate.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.ColorGridAdapter;
import cn.evtevel.footballbrother.adapter.TeamGroupSpinnerAdapter;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.DateUtils2;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 提交预订页面,完成对数据的基本验证
 */
@SuppressLint("HandlerLeak")
public class CommitBookingActivity extends BaseActivity
{
	CommitBookingActivity self;
	private View rootView;
	
	// 定义title层中的控件
	private TextView titleText;
	private ImageButton backButton;
	private RelativeLayout titleLayout;
	
	//定义预订基本信息层中的控件
	private TextView placeNameText;// 场馆名称
	private TextView courtTypeText;// 场地类型
	private TextView timeText;// 预订时间
	private TextView addressText;// 地址
	private TextView priceText;// 费用
	
	//定义确认预订控件
	private Spinner teamSpinner;//球队下拉选择
	private TextView colorText;//队服颜色
	private ImageView colorImage;//队服颜色色块
	private GridView gridColor;//颜色数组适配
	private RadioGroup typeGroup;//场地类型
	private RadioButton typeRadioOne,typeRadioTwo;
	private Button submitButton;//提交预订按钮
	
	private TeamGroupSpinnerAdapter teamAdapter;//当前球队选择器的adapter
	private ColorGridAdapter colorAdapter;//颜色选择器的adapter
	
	private List<Integer> colorIds;
	/**
	 * Kept in the same order as colorResIds, so one grid position indexes both arrays.
	 */
	private String[] colorNames={"紫色","绿色","蓝色","橙色","红色","白色","黑色"};
	//定义用户在球队中的颜色
	private int[] colorResIds={R.drawable.color_circle_purple_f02ae6,
			R.drawable.color_circle_green_07bd2c,
			R.drawable.color_circle_blue_0b8edf,
			R.drawable.color_circle_orange_ff5e02,
			R.drawable.color_circle_red_ff1500,
			R.drawable.color_circle_white_ffffff,
			R.drawable.color_circle_black_000000};
	//全场：1   半场:0
	private String colorText_default="全场";
	  
	private String selectedTeamName;//选中的球队名称
	private String environment;
	
	//场地类型：全场为11，半场为10
	int type;
	/**
	 * Initially "0"; submitBooking overwrites it only when type is 11 or 10.
	 */
	String courtType="0";
	/**
	 * Keeps its previous value, "0" at first, when the shown color name matches none of the seven
	 * names.
	 */
	String colorCode="0";
	
	//球场预订的基本信息
	String placeId;
	String placeName;
	String address;
	String price;
	String placeTypeId;
	String placeTimeId;
	String placeType;
	private String placePhone;
	String selectedDate;
	/**
	 * The slot being booked, taken from the application cache in onLoad; showBookingInfo needs it
	 * to be non-null.
	 */
	DetailPlaceBean.PlaceTimeList placeTime;
	
	private List<TeamGroup> teamGroups;
	private List<TeamGroup> teams;
	/**
	 * Read by submitBooking, which needs it non-empty, and not assigned by this class's own
	 * methods.
	 */
	String teamId;// 球队ID
	
	private String userIdDefault=LocalUserInfo.getInstance().getUserInfo(Constant.ID);
	
	private Intent intent;
	//创建一个进度对话框
	ProgressDialog progressDialog;
	/**
	 * The handler gets this activity so it can act on the screen when CommitBookingThread reports
	 * back.
	 */
	public Handler handler = new BookingCommitHandler(this);
	
	/**
	 * 绑定各个控件的监听器
	 */
	private void bindListeners()
	{
		// Clicking the title bar acts as the back action, since the back button is hidden in
		// initViews.
		titleLayout.setOnClickListener(new CommitBookingBackListener(this));
		
		//绑定颜色选择器的监听
		gridColor.setOnItemClickListener(new CommitBookingItemClickListener(this));
		
		typeGroup.setOnCheckedChangeListener(new CommitBookingCheckedListener(this));
		submitButton.setOnClickListener(new CommitBookingClickListener(this));
	}
	
	
	/**
	 * 显示预订的基本信息并初始化颜色选择框
	 */
	private void showBookingInfo()
	{
		// Filled with the court size label that is added to the court type text.
		String type = "";
		// 获取场馆预订的基本信息
		placeId = intent.getStringExtra("placeId");
		selectedDate = intent.getStringExtra("selectdata");
		placeName = intent.getStringExtra("pname");
		address = intent.getStringExtra("address");
		placePhone = intent.getStringExtra("placephone");
		environment = intent.getStringExtra("envir");
		if ("1".equals("1"))
		{
			type = "全场";
		}
		else
		{
			if("0".equals(colorText_default))
			{
				type = "半场";
			}
		}
		
		// Price, type id, slot id and court size come from the cached slot, not the intent.
		price = placeTime.rental;
		placeTypeId = placeTime.plactypeid;
		placeTimeId = placeTime.ID;
		placeType = placeTime.placetype;
		
		//显示预订的基本信息
		placeNameText.setText(placeName);
		// Only "5", "7" and "11" set a label; any other court size leaves the text as the layout
		// set it.
		if (placeTime.placetype.equals("5"))
		{
			courtTypeText.setText("五人场　" + type);
		}
		else if (placeTime.placetype.equals("7"))
		{
			courtTypeText.setText("七人场　" + type);
		}
		else if (placeTime.placetype.equals("11"))
		{
			courtTypeText.setText("十一人场　" + type);
		}
		
		timeText.setText(selectedDate + "　" + DateUtils2.formatTime(placeTime.begintime) + "-" + DateUtils2.formatTime(placeTime.endtime));
		addressText.setText(address);
		// The price is shown after a fullwidth currency sign.
		priceText.setText("\uffe5" + price);
		/**
		 * 队服颜色选择框数据的填充与适配
		 */
		colorIds=new ArrayList<Integer>();
		// Boxes each drawable id into a list for ColorGridAdapter, keeping the order of
		// colorNames.
		for (int i = 0; i < colorResIds.length; i++)
		{
			colorIds.add(colorResIds[i]);
		}
		//为颜色选择框设置数据
		colorAdapter=new ColorGridAdapter(self, colorIds);
	    gridColor.setAdapter(colorAdapter);
	}
	
	/**
	 * 初始化球队选择框的相关数据
	 */
	private void loadTeams(){
		// May yield null or an empty list, and both cases leave the spinner without an adapter.
		teamGroups = TeamGroupUtils.getTeamGroups(self);
	}
	/**
	 * 初始化球队选择框的相关控件
	 */
	private void initTeamSpinner(){
		// 填充数据
		loadTeams();
		if(teamGroups != null && teamGroups.size() > 0){
			ArrayList<SpinnerOption> options = new ArrayList<SpinnerOption>();
	        // Each option pairs a team id with its name, in the order of teamGroups, so position i
	        // is team i.
	        for(int i=0;i<teamGroups.size();i++){
		         options.add(new SpinnerOption(teamGroups.get(i).getID(), teamGroups.get(i).getTname()));
	        }
	        // 创建ArrayAdapter对象
	        ArrayAdapter<SpinnerOption> adapter = new ArrayAdapter<SpinnerOption>(self, android.R.layout.simple_spinner_item, options);
	        //设置下拉样式
	        adapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown);
	        //为下拉列表设置Adapter	        
	        teamSpinner.setAdapter(adapter);   
	        // The listener gets the same options list, so a selected position leads to that team's
	        // id.
	        teamSpinner.setOnItemSelectedListener(new CommitBookingSpinnerListener(this,options));
		}
	}
	
	/**
	 * 初始化各个组件的数据
	 */
	private void initViews()
	{
		// title层的控件
		titleLayout=(RelativeLayout) rootView.findViewById(R.id.title_layout);
		backButton=(ImageButton) rootView.findViewById(R.id.title_action_btn);
		titleText=(TextView) rootView.findViewById(R.id.title_text);
		titleText.setText("场地预订");
		// Hidden because the whole title bar handles the back click.
		backButton.setVisibility(View.GONE);
		
		//预订基本信息层控件
		placeNameText=(TextView) rootView.findViewById(R.id.place_name_text);
		courtTypeText=(TextView) rootView.findViewById(R.id.court_type_text);
		addressText=(TextView) rootView.findViewById(R.id.address_text);
		timeText=(TextView) rootView.findViewById(R.id.time_text);
		priceText=(TextView) rootView.findViewById(R.id.price_text);
		
		//球队选择框
		teamSpinner=(Spinner) rootView.findViewById(R.id.team_spinner);
		//颜色选择
		colorText=(TextView) rootView.findViewById(R.id.color_text);
		colorImage=(ImageView) rootView.findViewById(R.id.color_image);
		gridColor=(GridView) rootView.findViewById(R.id.color_grid);
		//类型选择
		typeGroup=(RadioGroup) rootView.findViewById(R.id.radioGroup);
		typeRadioOne=(RadioButton) rootView.findViewById(R.id.radio0);
		typeRadioTwo=(RadioButton) rootView.findViewById(R.id.radio1);
		
		//默认为全场（11）
		type=11;
		
		//提交预订按钮
		submitButton=(Button) rootView.findViewById(R.id.submit_button);
		
		//初始化球队选择框
		initTeamSpinner();
	}
	
	/**
	 * 提交预订
	 */
	protected void submitBooking()
	{
		// With no teams the user is told to create one and nothing is sent.
		if(teamGroups != null && teamGroups.size() > 0){
			//获取球场的类型
			if(type==11)
			{
				// Only 11 and 10 change courtType; any other value keeps the earlier one.
				courtType="1";
			}
			else if(type==10)
			{
				courtType="0";
			}
			//获取颜色代码
			String color=colorText.getText().toString();
			if(color.equals("紫色"))
			{
				colorCode="0";
			}
			else if(color.equals("绿色"))
			{
				colorCode="1";
			}
			else if(color.equals("蓝色"))
			{
				colorCode="2";
			}
			else if(color.equals("橙色"))
			{
				colorCode="3";
			}
			else if(color.equals("红色"))
			{
				colorCode="4";
			}
			else if(color.equals("黑色"))
			{
				colorCode="5";
			}
			else if(color.equals("白色"))
			{
				colorCode="6";
			}
			
			// An empty or null team id shows a toast instead of sending.
			if(teamId != null && !teamId.equals("")){
				//执行网络访问，并验证结果
				// 创建ProgressDialog对象
		        progressDialog=new ProgressDialog(self);
		        // 设置ProgressDialog提示信息
		        progressDialog.setMessage("提交订单");
		        // The dialog cannot be closed by a tap outside while the booking is being sent.
		        progressDialog.setCanceledOnTouchOutside(false);
		        // 让ProgressDialog显示
		        progressDialog.show();
		        
		        //进行网络访问提交请求
		        List<BasicNameValuePair> parms=new ArrayList<BasicNameValuePair>();
		        // The user id is read from local user info at send time, not from a field.
		        BasicNameValuePair nValuePair1=new BasicNameValuePair("userId", LocalUserInfo.getInstance().getUserInfo(Constant.ID));
		        BasicNameValuePair nValuePair2=new BasicNameValuePair("placeTimeId", placeTimeId);
		        BasicNameValuePair nValuePair3=new BasicNameValuePair("placeTypeId", placeTypeId);
		        BasicNameValuePair nValuePair4=new BasicNameValuePair("placeId", placeId);
		        BasicNameValuePair nValuePair5=new BasicNameValuePair("teamId", teamId);
		        parms.add(nValuePair1);
		        parms.add(nValuePair2);
		        parms.add(nValuePair3);
		        parms.add(nValuePair4);
		        parms.add(nValuePair5);
		        
		        CommitBookingThread commitBookingThread = new CommitBookingThread(self,parms);
		        // The request runs on its own thread and results come back through the handler.
		        commitBookingThread.start();
	       }else{
	    	   Util.ToastShort(self, "您还没有球队");
	       }
		}else{
			Toast.makeText(self, "你还没有任何球队，请创建球队", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * 选择队服颜色
	 */
	protected void selectColor(int position)
	{
		// position must be 0 to 6, the length of both arrays.
		colorText.setText(colorNames[position]);
		colorImage.setBackgroundResource(colorResIds[position]);
	}
	
	
	/**
	 * 用球队列表刷新球队选择框
	 */
	protected void refreshTeamAdapter() {
		// Replaces the spinner's adapter only when a non-empty team list was set.
		if (teams != null && teams.size() > 0) {
			teamAdapter = new TeamGroupSpinnerAdapter(self, teams);
			// 设置下拉样式
			teamAdapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown);
			// 为下拉列表设置Adapter
			teamSpinner.setAdapter(teamAdapter);
			teamAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 实现点击返回事件
	 */
	public void back()
	{
		// Returns RESULT_OK with the intent that started this screen, then plays a fade
		// transition.
		setResult(RESULT_OK, getIntent());
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	    finish();
	}
	
	@Override
	public View onCreateSuccessedView()
	{
		rootView = ViewUtils.inflate(R.layout.activity_commit);
		// self and intent must be set before showBookingInfo reads the extras.
		self = this;
		intent = getIntent();
		initViews();
		// Runs after initViews because it writes into the text views and grid found there.
		showBookingInfo();
		bindListeners();
		return rootView;
	}
	
	/**
	 * 重写物理按键事件，实现回退功能
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back-key event is handled; repeats from a held key go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			back();
		    return true;
		}
		else
		{
		    return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public LoadingPage.ResultState onLoad()
	{
		//获取从上一页传递过来的参数
		placeTime=(DetailPlaceBean.PlaceTimeList) ((BaseApplication)getApplication()).cache;
		((BaseApplication)getApplication()).cache=null;
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	/**
	 * A screen recreated after a configuration change gets the time it was opened for back through
	 * the cache that onLoad reads.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (getLastCustomNonConfigurationInstance() != null) {
			((BaseApplication)getApplication()).cache = getLastCustomNonConfigurationInstance();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// Hands the slot to the recreated instance, whose onCreate puts it back into the cache.
		return placeTime;
	}
}
