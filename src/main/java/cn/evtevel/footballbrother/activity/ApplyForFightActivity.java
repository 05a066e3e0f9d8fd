/*
 * Screen for accepting a match invitation. It shows the venue, date, price and the opponent's
 * badge and kit colour from intent extras, and lets the user pick one of their teams and a kit
 * colour. onCreateSuccessedView inflates the layout, then calls bindViews, readIntent and
 * bindListeners in that order. This order matters because readIntent writes into views that
 * bindViews finds, and bindListeners needs the suitResIds that bindViews builds. The team choice
 * is held in selectedTeamId and flagUrl, first set by setupTeamSpinner. The kit choice is held in
 * selectedSuitIndex, set by onItemClick. ChallengeClickListener is attached to the confirm button.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.ColorGridAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确定应战界面
 */
public class ApplyForFightActivity extends BaseActivity implements OnItemClickListener{

	/** 根视图 */
	private View rootView;
	
	/** 头部布局 */
	private RelativeLayout backLayout;
	
	/** 标题 */
	private TextView titleView;
	
	/** 球衣颜色Grid选择器 */
	private GridView suitGrid;
	/** 球衣颜色预览 */
	private ImageView suitPreview;
	/** 球衣颜色名称 */
	private TextView suitNameView;
	
	/** 场馆名称 */
	private TextView venueNameView;
	/** 球队队徽 */
	CircleImageView flagView;
	/** 球队球衣颜色预览 */
	private ImageView colorIconView;
	/** 邀约球队队徽 */
	private CircleImageView inviteTeamView;
	/** 邀约球队球衣颜色预览 */
	private ImageView suitIconView;
	
	/** 场地类型 */
	private TextView fieldTypeView;
	/** 场地名称 */
	private TextView placeNameView;
	/** 预订日期 */
	private TextView dateTimeView;
	/** 地址 */
	private TextView addressView;
	/** 价格 */
	private TextView priceView;
	
	/** 球队列表 */
	private Spinner teamSpinner;
	/** 球队名称 */
	TextView teamNameView;
	
	/** 确认应战 */
	private Button confirmButton;

	/** 球衣颜色ColorGrid适配器 */
	private ColorGridAdapter suitAdapter;
	
	/** 球衣颜色ColorGrid适配器资源   */
	private List<Integer> suitResIds;
	
	/** 球衣颜色名称 */
	private String[] suitNames = { "紫色", "绿色", "蓝色", "橙色", "红色", "白色",
			"黑色" };
	/** 球衣颜色 它们对应的球衣颜色预览图片资源ID */
	private int[] suitIcons = { R.drawable.suit_obj_purple, 
			R.drawable.suit_obj_green, R.drawable.suit_obj_blue,
			R.drawable.suit_obj_orange, R.drawable.suit_obj_red,
			R.drawable.suit_obj_white, R.drawable.suit_obj_black };
	
	/**
	 * 球衣颜色选择   默认值为 [0]
	 */
	String selectedSuitIndex = "0";
	
	/** 球队列表选择器 */
	List<TeamGroup> teamGroups;

	
	/** 绑定控件，从布局文件查找实例。 */
	private void bindViews() {

		// 头部布局
		backLayout = (RelativeLayout) rootView.findViewById(R.id.layout_back);

		// 标题
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		titleView.setText("确认应战");

		// 球衣颜色选择Grid
		suitGrid = (GridView) rootView.findViewById(R.id.gv_suit_selector);
		// 球衣颜色预览
		suitPreview = (ImageView) rootView.findViewById(R.id.iv_active_suit_preview);
		// 球衣颜色名称
		suitNameView = (TextView) rootView.findViewById(R.id.tv_active_suit);

		// 场馆名字
		venueNameView = (TextView) rootView.findViewById(R.id.tv_apply_place_name);
		
		// 自己队徽图片
		flagView = (CircleImageView) rootView.findViewById(R.id.iv_apply_team_preview);
		
		// 自己球衣颜色预览
		colorIconView = (ImageView) rootView.findViewById(R.id.iv_apply_suit_preview);
		
		// 对方队徽
		inviteTeamView = (CircleImageView) rootView.findViewById(R.id.iv_apply_place_preview);
	
		// 对方球衣颜色预览
		suitIconView = (ImageView) rootView.findViewById(R.id.iv_apply_place_suit_preview);

		// 场地类型
		fieldTypeView = (TextView) rootView.findViewById(R.id.tv_apply_place_pitch);
		// 场地名称
		placeNameView = (TextView) rootView.findViewById(R.id.tv_apply_place_place);
		// 预约日期
		dateTimeView = (TextView) rootView.findViewById(R.id.tv_apply_place_date);
		// 地址
		addressView = (TextView) rootView.findViewById(R.id.tv_apply_place_address);
		// 价格
		priceView = (TextView) rootView.findViewById(R.id.tv_apply_place_price);

		// 准备队伍列表
		teamNameView = (TextView) rootView.findViewById(R.id.tv_active_team);
		teamSpinner = (Spinner) rootView.findViewById(R.id.sp_apply_team_list);
		// Must run after flagView and teamNameView are found above, since setupTeamSpinner writes
		// to both.
		setupTeamSpinner();
		
		
		confirmButton = (Button) rootView.findViewById(R.id.btn_combat);

		
		// Copies suitIcons into a list in the same order, so grid position i matches suitNames[i]
		// and suitIcons[i].
		suitResIds = new ArrayList<Integer>();
		for (int i = 0; i < suitIcons.length; i++) {
			suitResIds.add(suitIcons[i]);
		}
	}

	/** 准备队列Spinner， 若该用户没有队伍则无法选择队伍 */
	private void setupTeamSpinner() {
		teamGroups = TeamGroupUtils.getTeamGroups(this);
		// With at least one team, one entry is built from each team's id and name and the first is
		// preselected. Otherwise a single disabled placeholder with id "0" is shown, and
		// selectedTeamId and flagUrl stay null.
		if(teamGroups!=null&&teamGroups.size()>0){
			List<SpinnerOption> options = new ArrayList<SpinnerOption>();
			for(int i = 0;i<teamGroups.size();i++){
				options.add(new SpinnerOption(teamGroups.get(i).getID(), teamGroups.get(i).getTname()));
		}
		ArrayAdapter<SpinnerOption> spinnerAdapter = new ArrayAdapter<SpinnerOption>(this, android.R.layout.simple_spinner_item, options);
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_list);
		teamSpinner.setAdapter(spinnerAdapter);
		teamSpinner.setSelection(0, true);
		
		// 显示队列LOGO + 设置选中的球队编号
				flagUrl = teamGroups.get(0).getFlagurl();
				DisplayImageOptions options1 = ImageOptions.getOptions();
				ImageLoader.getInstance().displayImage(flagUrl, flagView,
						options1);
				teamNameView.setText(options.get(0).getText());
				selectedTeamId = options.get(0).getId();
		// 监听选中的模式
		teamSpinner.setOnItemSelectedListener(new ApplyForFightSpinnerListener(this, options));

		}else{
			
			
			List<SpinnerOption> options = new ArrayList<SpinnerOption>();
			
			options.add(new SpinnerOption("0","没有球队"));
			ArrayAdapter<SpinnerOption> spinnerAdapter = new ArrayAdapter<SpinnerOption>(this, android.R.layout.simple_spinner_item, options);
			spinnerAdapter.setDropDownViewResource(R.layout.spinner_list);
			teamSpinner.setAdapter(spinnerAdapter);
			// Disabled so the placeholder cannot be chosen or changed.
			teamSpinner.setEnabled(false);
		}
		
	}

	private Intent intent;
	
	/**
	 * 从intent中拿到数据
	 */
	String inviteId ;

	/**
	 * 场馆的名称
	 */
	String venueName;

	String placeType;

	String date;

	String time;

	/**
	 * 场馆的预约价格
	 */
	String rental;
	/**
	 * 场馆地址
	 */
	String address;

	/**
	 * 场地名称
	 */
	String placeName;

	private String lightType;

	String pictureUrl;

	/**
	 * Opponent's kit index, used to index suitIcons; it must lie between 0 and 6 for the seven
	 * colours.
	 */
	int suitIndex;

	/**
	 * 从intent拿到的球队ID
	 */
	String teamId;

	/**
	 * 通过spinner选择的队伍ID
	 */
	String selectedTeamId;
	/**
	 * 拿到队徽的Url
	 */
	String flagUrl;
	
	/**
	 * 从intent拿到保存的数据
	 */
	private void readIntent() {
		intent = getIntent();
		// 获取邀约ID
		inviteId = intent.getStringExtra("inviteId");
		
		
		// 场馆名字
		venueName = intent.getStringExtra("ptname");
		// 场地类型
		placeType = intent.getStringExtra("placetype");
		// 预约日期
		date = intent.getStringExtra("pdate");
		// 预约时间
		time = intent.getStringExtra("time");
		// 价格
		rental = intent.getStringExtra("rental");
		// 地址
		address = intent.getStringExtra("placeAddress");
		// 场地名称
		placeName = intent.getStringExtra("pname");
		// 是否有灯光
		lightType = intent.getStringExtra("placelight");

		// 对手队徽
		pictureUrl = intent.getStringExtra("picture");

		// 对手颜色位置
		suitIndex = intent.getIntExtra("poppteamsuit", suitIndex);
		
		teamId = intent.getStringExtra("pteamid");
		
		venueNameView.setText(venueName);

		placeNameView.setText(placeName);

		dateTimeView.setText(date + "  " + time);

		Map<String,String> placeTypes = new HashMap<String, String>();
		placeTypes.put("7","七人场");
		placeTypes.put("5","五人场");
		placeTypes.put("11","十一人场");
		// Only "5", "7" and "11" have labels; any other placeType maps to null, which TextView
		// shows as empty text.
		fieldTypeView.setText(placeTypes.get(placeType));

		addressView.setText(address);
		
		priceView.setText("￥"+rental);
		
		// 自身队徽
		ImageLoader.getInstance().displayImage(flagUrl, flagView);
		
		// 设定对方球衣颜色的值
		suitIconView.setImageResource(suitIcons[suitIndex]);
		
	}

	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		
		// 头部后退
		backLayout.setOnClickListener(new ApplyFinishListener(this));
		
		// 设定其上的ColorGridAdapter
		suitAdapter = new ColorGridAdapter(this, 
				suitResIds);
		suitGrid.setAdapter(suitAdapter);
		suitGrid.setOnItemClickListener(this);
		// setSelection does not fire onItemClick, so the preview and name views keep their layout
		// defaults and selectedSuitIndex stays "0" until the user taps a colour.
		suitGrid.setSelection(0);
		
		
		// 确认应战
		confirmButton.setOnClickListener(new ChallengeClickListener(this));
		
		// 对方球队点击查看详情
		inviteTeamView
				.setOnClickListener(new ApplyForFightClickListener(this));
		
	}

	
	
	
	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.apply_for_fight);
		
		bindViews();
		
		readIntent();
		
		bindListeners();
		
		
		
		return rootView;
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// 设置颜色编号和对应名称
		suitNameView.setText(suitNames[position]);
		// Stored as a string: position 3, for example, gives "3" with the name 橙色 and
		// suit_obj_orange.
		selectedSuitIndex = position + "";
		// 设置大图预览
		suitPreview.setImageResource(suitIcons[position]);
		// The own-kit icon in the match summary mirrors the large preview, so both always show the
		// last colour tapped.
		colorIconView.setImageResource(suitIcons[position]);
	}

}
