/*
 * Screen for publishing a new match challenge or editing an existing one, chosen by the TAG extra:
 * "editor" means edit, and any other value means a new post. readIntent runs first so that the
 * codes, time and place text it copies are in place before initViews pre-fills the form in edit
 * mode. The four type codes live in fightType, placeType, feeType and refereeType. The option
 * dialogs write them through setSelectedType, and the team picker writes teamId through
 * onActivityResult. The save click reads them all back, checks each is present, and starts
 * PublishFightThread with this activity and the form text.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MatchDatePicker;
import cn.evtevel.footballbrother.utils.StringUtils2;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;

public class PublishYuezhanActivity extends BaseActivity implements android.view.View.OnClickListener {

	
	private View contentView;
	private RelativeLayout backLayout;
	private TextView titleText,saveText;
	private RelativeLayout teamLayout;
	private TextView teamNameView;
	private ImageView teamLogoView;
	private TextView teamTypeView;
	private TextView captainView;
	private TextView teamNumberView;
	private RelativeLayout yuezhanLayout;
	private TextView yuezhanTypeView;
	private RelativeLayout placeLayout;
	private TextView placeTypeView;
	private RelativeLayout feeLayout;
	private TextView feeTypeView;
	private RelativeLayout refereeLayout;
	private TextView refereeTypeView;
	private RelativeLayout timeLayout;
	private TextView timeView;
	/****约站类型****/
	public static final String YUEZHAN="yuezhan";
	public static final String CHANGDI="changdi";
	public static final String FEIYONG="feiyong";
	public static final String REFEREE="referee";
	private EditText addressEdit;
	private EditText declarationEdit;
	private EditText placeNameEdit;
	PublishYuezhanActivity activity;
	String defaultValue="1";//默认选择
	/**
	 * Raw value of the fighttime extra; it may be null after readIntent, and initViews puts it
	 * into timeView as it is.
	 */
	private String fightTime="";
	private String formattedTime;
	/**
	 * Time in the 年/月/日 form that MatchDatePicker opens on; derived from the intent when it has a
	 * time, otherwise built from the clock in onCreateSuccessedView.
	 */
	private String fightTimeDisplay="";
	String teamId;//队伍id
	/**
	 * Each type code is a string such as "1" or "2"; while it is empty or null, the save click
	 * refuses to publish.
	 */
	String fightType;//约战类型
	String placeType;//场地类型
	String feeType;//费用类型
	String refereeType;//是否裁判
	/**
	 * Reassigned by both fetchData and the save click, so only the most recently shown dialog is
	 * held here.
	 */
	ProgressDialog progressDialog;
	String action;//发帖动作编辑或者保存
	String matchId;
	private String placeName;
	private String address;
	private String declaration;
	/**发帖动作editor  save*/
	public static String TAG="tag";
	/**
	 * Reads the intent before inflating so that action can pick the title and button text, then
	 * builds a default display time from the clock, binds the views and calls fetchData.
	 */
	@Override
	public View onCreateSuccessedView() {
		activity=this;
		readIntent();
		//判断是编辑还是保存
		contentView=ViewUtils.inflate(R.layout.activity_publishyuezhan);
		backLayout=(RelativeLayout)contentView.findViewById(R.id.backLayout);
		titleText=(TextView)contentView.findViewById(R.id.titleText);
		saveText=(TextView)contentView.findViewById(R.id.saveText);
		saveText.setVisibility(View.VISIBLE);
		if("editor".equals(action)){//表示编辑修改
			saveText.setText("修改");
			titleText.setText("修改约战");
		}else{//默认保存
			titleText.setText("发布约战");
			saveText.setText("保存");
		}
		backLayout.setOnClickListener(this);
		saveText.setOnClickListener(this);
	
		//得到当前系统的时间
		Calendar rightNow = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so one is added to show the first month as 1.
		int month=rightNow.get(Calendar.MONTH)+1;
		int day=rightNow.get(Calendar.DAY_OF_MONTH);
		int hour=rightNow.get(Calendar.HOUR_OF_DAY);
		int minute=rightNow.get(Calendar.MINUTE);
		int year=rightNow.get(Calendar.YEAR);
		String hourString="";
		String minuteString="";
		// Hours and minutes below ten get a leading zero, e.g. hour 9 and minute 5 give "09:05";
		// month and day are not padded.
		if(hour<10){
			hourString="0"+hour;
		}else{
			hourString=hour+"";
		}
		if(minute<10){
			minuteString="0"+minute;		
		}else{
			minuteString=minute+"";
		}
		
		// The clock value is only a fallback, used when readIntent did not already derive a
		// display time from the fighttime extra.
		if(TextUtils.isEmpty(fightTimeDisplay)){
			fightTimeDisplay=year+"年 "+month+"月 "+day+"日  "+hourString+":"+minuteString;
		}
		formattedTime=year+"- "+month+"- "+day+" "+hourString+":"+minuteString;
		initViews();
		fetchData();
		return contentView;
	}
	
	/**
	 * Copies each intent extra into a field; extras that are absent leave their field null.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		 action=intent.getStringExtra(TAG);
		 matchId=intent.getStringExtra("id");
		 teamId=intent.getStringExtra("teamid");
		 fightType=intent.getStringExtra("fighttype");
		 placeType=intent.getStringExtra("placetype");
		 feeType=intent.getStringExtra("feetype");
		 refereeType=intent.getStringExtra("judgment");
		 fightTime=intent.getStringExtra("fighttime");
		if(!TextUtils.isEmpty(fightTime)){
			String[] split3 = null;
			// Accepts both "- " and "-" as the date separator; the "- " form is the one
			// onCreateSuccessedView writes into formattedTime.
			if(fightTime.contains("- ")){
				split3 = fightTime.split("- ");
			}else{
				 split3 = fightTime.split("-");
			}
			// Expects year, month and a day-plus-time piece in that order; the third piece is
			// split on a space into day and time, then the time on a colon into hour and minute.
			// The rebuilt text keeps each part as given, with no padding.
			String year3=split3[0];
			String month3=split3[1];
			String[] split4 = split3[2].split(" ");
			String day3=split4[0];
			String[] split5 = split4[1].split(":");
			String hour3 = split5[0];
			String minute3 = split5[1];
			fightTimeDisplay=year3+"年 "+month3+"月 "+day3+"日  "+hour3+":"+minute3;
		}
		 placeName=intent.getStringExtra("place");
		 address=intent.getStringExtra("address");
		 declaration=intent.getStringExtra("declaration");
		
	}
	/**
	 * Must run after contentView is inflated. It routes every row's click to onClick and, only in
	 * edit mode, pre-fills the labels from the codes readIntent stored.
	 */
	private void initViews() {
		teamLayout=(RelativeLayout)contentView.findViewById(R.id.teamLayout);
		teamNameView=(TextView)contentView.findViewById(R.id.teamNameView);
		teamLogoView=(ImageView)contentView.findViewById(R.id.teamLogoView);
		teamTypeView=(TextView)contentView.findViewById(R.id.teamTypeView);
		captainView=(TextView)contentView.findViewById(R.id.captainView);
		teamNumberView=(TextView)contentView.findViewById(R.id.teamNumberView);
		yuezhanLayout=(RelativeLayout)contentView.findViewById(R.id.yuezhanLayout);
		yuezhanTypeView=(TextView)contentView.findViewById(R.id.yuezhanTypeView);
		placeLayout=(RelativeLayout)contentView.findViewById(R.id.placeLayout);
		placeTypeView=(TextView)contentView.findViewById(R.id.placeTypeView);
		feeLayout=(RelativeLayout)contentView.findViewById(R.id.feeLayout);
		feeTypeView=(TextView)contentView.findViewById(R.id.feeTypeView);
		refereeLayout=(RelativeLayout)contentView.findViewById(R.id.refereeLayout);
		refereeTypeView=(TextView)contentView.findViewById(R.id.refereeTypeView);
		timeLayout=(RelativeLayout)contentView.findViewById(R.id.timeLayout);
		timeView=(TextView)contentView.findViewById(R.id.timeView);
		placeNameEdit=(EditText)contentView.findViewById(R.id.placeNameEdit);
		addressEdit=(EditText)contentView.findViewById(R.id.addressEdit);
		declarationEdit=(EditText)contentView.findViewById(R.id.declarationEdit);
		teamLayout.setOnClickListener(this);
		teamLogoView.setOnClickListener(this);
		yuezhanLayout.setOnClickListener(this);
		placeLayout.setOnClickListener(this);
		feeLayout.setOnClickListener(this);
		refereeLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		//赋值
		timeView.setText(fightTime);
		if("editor".equals(action)){
			String string1="";	
			
			// A code outside the known set leaves its label empty. The same code-to-text tables
			// are repeated in setSelectedType, so both places must change together.
			if("1".equals(fightType)){
					string1 = "5 V 5";
				}else if("2".equals(fightType)){
					string1 = "7 V 7";
				}else if("3".equals(fightType)){
					string1 = "11 V 11";
				}
				yuezhanTypeView.setText(string1);
			
			String string2="";	
			if("1".equals(placeType)){
					string2 = "天然草皮";
				}else if("2".equals(placeType)){
					string2 = "人工草皮";
				}else if("3".equals(placeType)){
					string2 = "室内球场";
				}else if("4".equals(placeType)){
					string2 = "沙土场地";
				}
				placeTypeView.setText(string2);
				
			String string3="";	
			if("1".equals(feeType)){
					string3 = "AA制";
				}else if("2".equals(feeType)){
					string3 = "主队承包";
				}
				feeTypeView.setText(string3);
				
				
			String string4="";	
			if("1".equals(refereeType)){
				string4 = "有裁判";
			}else if("2".equals(refereeType)){
				string4 = "无裁判";					
			}
			refereeTypeView.setText(string4);
			
			placeNameEdit.setText(placeName);
			addressEdit.setText(address);
			declarationEdit.setText(declaration);
			/** 根据teamid查出球队信息 **/	
			System.out.println("查询的球队信息teamid==="+teamId);
			// Looks up the stored team by teamId and passes its name, flag URL, type, captain and
			// member count straight into showTeamInfo.
			TeamGroup teamInformationByTeamId = TeamGroupUtils.getTeamGroup(activity, teamId);
			System.out.println("查询的球队信息==="+teamInformationByTeamId);
			showTeamInfo(teamInformationByTeamId.tname, teamInformationByTeamId.flagurl, teamInformationByTeamId.teamtype,
					teamInformationByTeamId.captainname, teamInformationByTeamId.teamNum);
		}
		
	}

	/**
	 * Shows a loading dialog that a touch outside won't close, then starts TeamSyncThread with
	 * this activity. It runs on every screen build, in both new and edit mode.
	 */
	void fetchData(){
		progressDialog=new ProgressDialog(activity);
		progressDialog.setMessage("正在加载，请稍候！");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new TeamSyncThread(this).start();
	}
	/**
	 * Always returns STATE_SUCCESSED; this screen does no loading at this step.
	 */
	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}
	public Handler handler=new PublishResultHandler(this);
	/***
	 * 展示球队信息
	 */
	private void showTeamInfo(String teamName,String teamLogoUrl,String teamType,String captainName,String teamNumber){
		// Shared by the edit-mode lookup and the picker result, so the team row is filled the same
		// way from either source. Team type "1" shows 社会, "2" shows 校园, and any other value leaves
		// the label empty; 人 is appended to the member count.
		teamNameView.setText(teamName);
		teamNameView.setTextColor(Color.parseColor("#000000"));
		ImageLoader.getInstance().displayImage(teamLogoUrl, teamLogoView, 
				ImageOptions.getOptions());
		String teamTypeDisplay=null;
		if("1".equals(teamType)){
			teamTypeDisplay="社会";
		}else if("2".equals(teamType)){
			teamTypeDisplay="校园";
		}
		teamTypeView.setText(teamTypeDisplay);
		captainView.setText(captainName);
		teamNumberView.setText(teamNumber+"人");
		
	}
	
	/**
	 * Handles only request code 11, the one the team row uses to start SelectTeamActivity. A null
	 * result intent changes nothing, so the previous team stays selected.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(11==requestCode){
			if(data!=null){
				teamId=data.getStringExtra(SelectTeamActivity.TEAMID);
				showTeamInfo(data.getStringExtra(SelectTeamActivity.TEAMNAME), 
						data.getStringExtra(SelectTeamActivity.TEAMLOGO), 
						data.getStringExtra(SelectTeamActivity.TEAMTYPE), 
						data.getStringExtra(SelectTeamActivity.CAPTAINNAME), 
						data.getStringExtra(SelectTeamActivity.TEAMNUMBER));
				
			}
		}
	}
	/**
	 * One handler for every clickable view; the team logo click only logs.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backLayout:
			finish();
			break;
		case R.id.teamLayout://我的球队
			LogUtils.v("我的球队===");
			Intent intent = new Intent(PublishYuezhanActivity.this,SelectTeamActivity.class);
			startActivityForResult(intent, 11);
			break;
		case R.id.teamLogoView://球队logo
			LogUtils.v("球队logo===");
			break;
		case R.id.yuezhanLayout://点击了约战类型
			LogUtils.v("点击了约战类型===");
			// Each button passes the codes for the dialog's four slots, with null where a slot has
			// none. Match type uses 1, 2 and 3; pitch type uses 1 to 4; fee and referee put 1 and
			// 2 in the first and third slots.
			String title="约战类型";
			showYuezhanOptions(title,YUEZHAN,"1","2","3",null);
			break;
		case R.id.placeLayout://点击了场地类型
			LogUtils.v("点击了场地类型===");
			title="场地类型";
			showYuezhanOptions(title,CHANGDI,"1","2","3","4");
			break;
		case R.id.feeLayout://点击了费用类型
			LogUtils.v("点击了费用类型===");
			title="费用类型";
			showYuezhanOptions(title,FEIYONG,"1",null,"2",null);
			break;
		case R.id.refereeLayout://点击了裁判
			LogUtils.v("点击了裁判===");
			title="是否需要裁判";
			showYuezhanOptions(title,REFEREE,"1",null,"2",null);
			break;
		case R.id.timeLayout://约战时间
			LogUtils.v("点击了约战时间==="+fightTimeDisplay);
			// The picker opens on fightTimeDisplay and receives timeView, whose text the save
			// click later reads as the match time.
			MatchDatePicker picker = new MatchDatePicker(activity,fightTimeDisplay);
			picker.show(timeView);
			break;
		case R.id.saveText:
			String userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
			// This local shadows the fightTime field; the time sent is whatever timeView shows at
			// the moment of the click.
			String fightTime = timeView.getText().toString();
			String place = placeNameEdit.getText().toString();
			String address = addressEdit.getText().toString();
			String declaration = declarationEdit.getText().toString();
			LogUtils.v("userId=="+userId+"点击了保存===teamid"+teamId+"yuezhanType=="+fightType+"changdiType==" 
					+placeType+"feiyongType=="+feeType+"refereeType=="+refereeType);
			LogUtils.v("fightTime"+fightTime+"place=="+place+"address=="+address+"declaration=="+declaration);
			// Checks run in a fixed order and stop at the first missing value with a toast. The
			// declaration is not checked, so it may be empty.
			if(StringUtils2.isEmpty(teamId)){
				Toast.makeText(activity, "您为选择球队，请选择", Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtils2.isEmpty(fightType)){
				Toast.makeText(activity, "请选择约战类型", Toast.LENGTH_SHORT).show();
				return;
			}if(StringUtils2.isEmpty(placeType)){
				Toast.makeText(activity, "请选择场地类型", Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtils2.isEmpty(feeType)){
				Toast.makeText(activity, "请选择费用类型", Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtils2.isEmpty(refereeType)){
				Toast.makeText(activity, "请选择是否需要裁判", Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtils2.isEmpty(fightTime)){
				Toast.makeText(activity, "请选择约战时间", Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtils2.isEmpty(place)){
				Toast.makeText(activity, "请填写对战场地", Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtils2.isEmpty(address)){
				Toast.makeText(activity, "请填写对战场地地址", Toast.LENGTH_SHORT).show();
				return;
			}
			// Reached only after every check passes. PublishFightThread gets the user id and form
			// text as arguments, while teamId and the type codes are left on this activity, which
			// it also receives.
			progressDialog=new ProgressDialog(activity);
			progressDialog.setMessage("正在发布,请稍候！");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			new PublishFightThread(this,userId,fightTime,place,address,declaration).start();
			
			break;

		default:
			break;
		}
	}
	/**
	 * 根据约战选项类型弹出选择对话框
	 * @param title 对话框标题
	 * @param tag 选项类型：yuezhan、changdi、feiyong、referee
	 */
	void showYuezhanOptions(String title,String tag,String commit,String dismiss,String one,String two){
		// Builds the dialog with one listener per slot, each bound to that slot's code, plus a
		// dismiss listener and a confirm listener keyed by tag. showYuezhanDialog takes no
		// arguments, so it shows the dialog built by the call just before it.
		Util.getYuezhanDialog(activity, title,tag,  commit, dismiss,one,two,
				new DismissYuezhanDialogClickListener(this), 
				new ConfirmTypeClickListener(this,tag)
				, new ShowViewOneClickListener(this,commit),
				new ShowViewTwoClickListener(this,dismiss),
				new ShowViewThreeClickListener(this,one),
				new ShowViewFourClickListener(this,two));
		Util.showYuezhanDialog();
	}
	/**
	 * 按选项类型显示选中的文字并记录选中的值
	 */
	final void setSelectedType(String tag,String value){
		// The label and the stored code are always set together, so the code sent on save matches
		// what is shown. An unknown code is still stored but gets an empty label; an unknown tag
		// changes nothing.
		if(YUEZHAN.equals(tag)){
			String text="";
			if("1".equals(value)){
				text = "5 V 5";
			}else if("2".equals(value)){
				text = "7 V 7";
			}else if("3".equals(value)){
				text = "11 V 11";
			}
			yuezhanTypeView.setText(text);
			fightType=value;
		}else if(CHANGDI.equals(tag)){
			String text="";
			if("1".equals(value)){
				text = "天然草皮";
			}else if("2".equals(value)){
				text = "人工草皮";
			}else if("3".equals(value)){
				text = "室内球场";
			}else if("4".equals(value)){
				text = "沙土场地";
			}
			placeTypeView.setText(text);
			placeType=value;
		}else if(FEIYONG.equals(tag)){
			String text="";
			if("1".equals(value)){
				text = "AA制";
			}else if("2".equals(value)){
				text = "主队承包";
			}
			feeTypeView.setText(text);
			feeType=value;
		}else if(REFEREE.equals(tag)){
			String text="";
			if("1".equals(value)){
				text = "有裁判";
			}else if("2".equals(value)){
				text = "无裁判";
			}
			refereeTypeView.setText(text);
			refereeType=value;
		}
	}
	
}
