/*
 * Builds the create-team form, checks what the user entered and hands the collected values to a
 * background upload task. When the team has been created, it saves the team locally and opens the
 * team's information page. onLoad fetches the city and region list using the stored city code, and
 * building the view then fills in the first city and its first region as defaults. Each form row
 * opens a picker: popup lists for city and area, a grid dialog for team strength, a wheel popup
 * for the founding date, and contact-picker activities whose results come back through
 * onActivityResult by request code. saveToLocol reads fields that the submit branch of onClick
 * stores, so it depends on a submit having run first.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.NewTeamInformationActivity2;
import cn.evtevel.footballbrother.adapter.SelectableStringAdapter;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean.CityList;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean.ReginList;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.activity.GroupPickContactsActivity;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.protocol.CreatTeamCityProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * The fragment is its own click listener, so every form row that initTeamViews registers with this
 * is dispatched by view id in onClick.
 */
public class CreateTeamFragment extends BaseFragment implements View.OnClickListener{

	protected static final String TAG = "CreateTeamFragment";
	/**
	 * onClick starts the member picker with the literal 101, which equals this constant, so those
	 * results reach the member branch of onActivityResult.
	 */
	protected static final int REQUEST_CODE_MEMBERS = 101;
	public static String picName;
	 private static final int PHOTO_REQUEST_CODE =3;
	/**
	 * Static, so one value is shared by every instance of the fragment and outlives any single
	 * one; onCreateSuccessedView resets it to null.
	 */
	public static String picPath = null; 
	
    private CreateTeamFragment self;
    private RelativeLayout titleBar;
    private TextView titleView;
    private ImageButton backButton;
    private View rootView;
    private LayoutInflater inflater;
    private ImageView teamLogoView;
    private EditText teamNameInput;
	private TextView userNameView;
	PopupWindow spinnerPopup;
	private LinearLayout hiddenLayout;
	private LinearLayout captainLayout;
    private LinearLayout  memberLayout;
    private LinearLayout  typeLayout;
    private LinearLayout  strengthLayout;
    private LinearLayout  dateLayout;
    private TextView memberCountView;
    private TextView ownerNameView;
    private TextView captainNameView;
    TextView strengthView;
    TextView dateView;
    private RadioButton recruitYesButton;
    private RadioButton  recruitNoButton;
    private RadioButton teamTypeOneButton;
    private RadioButton  teamTypeTwoButton;
    EditText descriptionInput;
	private EditText addressInput;
    private Button  submitButton;
    /**
     * Holds the x and y screen position used to place the city and area popups; showSpinnerPopup
     * reads only index 1, the y value.
     */
    int[] popupLocation;
    /**
     * Added to popupLocation[1] when placing the spinner popup; it stays 0 until something assigns
     * it.
     */
    int spinnerOffset;

	private String creatorId;
    private String captainId;
    private String captainName = "";
    
    private String addressText;
    /**
     * Default "1" lets the empty-check in submit pass; submit then recomputes it from the recruit
     * radio button anyway.
     */
    private String recruitFlag = "1";
    private String teamTypeFlag = "1";
    private String teamLogo = "";
    private String savedTeamId = "";
    private String selectedOption = "";
   private List<String> strengthOptions = null;
    String foundedDate="";
    /**
     * Mutable list of picked member ids; submit adds to it and removes from it, so it must never
     * be a fixed-size list.
     */
    private List<String> memberIds;
    String easeGroupId;
    ProgressDialog progressDialog;
    
	private KJBitmap bitmapLoader;
	private TextWatcher descriptionWatcher = new TeamIntroTextWatcher(this);
	private User currentUser;
	private String teamName;
	private String teamDescription;
	/**
	 * 1-based strength choice where 0 means none chosen: values 1 to 4 map in order to the four
	 * options built in onClick, and the number is sent as the skill value.
	 */
	int strengthIndex = 0;
	
    File photoFile;
	private ArrayAdapter<String> typeAdapter;
	private List<String> recruitItems;
	private List<String> ageItems;
    private List<String> cityItems;
	private List<String> areaItems;
	private ArrayAdapter<String> cityAdapter;
	private ArrayAdapter<String> areaAdapter;
	
	RelativeLayout areaLayout;  
    private RelativeLayout cityLayout;
	private List<SpinnerOption> typeOptions; 
	private List<SpinnerOption> areaOptions; 
	private List<SpinnerOption> cityOptions; 
    String cityId;
    String areaId;
    List<ReginList> districts;

	SelectableStringAdapter strengthAdapter;  

	private View wheelView;
	private Button wheelOkButton,wheelCancelButton;
	/**
	 * Passed to WheelMain as its item count when the date wheel is built.
	 */
	private int wheelItemCount = 3;
	PopupWindow wheelPopup;
	private int pickYear,pickMonth,pickDay;
	private int pickMonthDay,pickHour,pickMinute; 
	
    WheelMain wheelMain; 
    
    private Vibrator vibrator;
    CreatTeamCityBean cityData;
	/**
	 * Builds the page once loading has succeeded. initTeamViews reads cityData, which onLoad must
	 * already have filled. initTeamViews also has to run before bindClickListeners, because the
	 * back button and title bar are only looked up there. picPath is cleared so that a photo from
	 * an earlier visit is not reused.
	 */
	@Override
	public View onCreateSuccessedView() {
		self = this;
		picPath = null;
		rootView = ViewUtils.inflate(R.layout.activity_newteam);
		userNameView = (TextView)rootView.findViewById(R.id.username);
		userNameView.setText(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
	
		bitmapLoader = KJBitmap.create();
		memberIds = new ArrayList<String>();
		initTeamViews();
		bindClickListeners();	
		return rootView;
	}
	
	/**
	 * Both views are assigned in initTeamViews, so calling this earlier would dereference null
	 * fields.
	 */
	private void bindClickListeners() {
	    backButton.setOnClickListener(new SelectPhotoClickListener(self));
	    titleBar.setOnClickListener(new CreateTeamBackClickListener(self));
	}
	
	
	
	/**
	 * Shows a list of options in a popup anchored to the tapped row. The type string is passed to
	 * the item click listener so that it can tell a city pick ("type1") from an area pick
	 * ("type2"). A new adapter and a new PopupWindow are created on every call.
	 */
	private void showSpinnerPopup(View anchor, List<SpinnerOption> options, String type) {
		LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.spinner_popup, null);

		ListView lv = (ListView)popupView.findViewById(R.id.spinner_popup_list);
		
		ArrayAdapter<SpinnerOption> adapter = new ArrayAdapter<SpinnerOption>(
				mActivity, R.layout.textview,  options);
		
	
		
		lv.setAdapter(adapter);
		lv.setItemsCanFocus(false);
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv.setOnItemClickListener(new SpinnerItemClickListener(self, type));
		
		// The popup spans the full display width, and its height comes from a dimension resource
		// rather than from the number of items.
		int width = ((WindowManager)mActivity.getSystemService(
			Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		
		int height = (int)getResources().getDimension(R.dimen.spinner_popup_height);
		
		spinnerPopup = new PopupWindow(popupView, width, height);
		spinnerPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_nc));
		spinnerPopup.setFocusable(true);
		spinnerPopup.setOutsideTouchable(false);
		spinnerPopup.update();
		LogUtils.v("locations[1]+spinnerHeight=="+popupLocation[1]+"==="+spinnerOffset);
		// With RIGHT and TOP gravity and x 0, the popup hugs the right edge; its y is
		// popupLocation[1] plus spinnerOffset, for example 400 plus 0 places it 400 pixels from
		// the top.
		spinnerPopup.showAtLocation(anchor, Gravity.RIGHT|Gravity.TOP, 0, popupLocation[1]+spinnerOffset);
	}
	
	
	

	/**
	 * Opens a dialog with a grid of strength options and marks the current choice. The confirm
	 * listener receives both the option list and the dialog, so it can read the choice and close
	 * the dialog; the cancel listener receives only the dialog.
	 */
	private void showStrengthDialog( List<String> strengthOptions, String string) {
		strengthAdapter = new SelectableStringAdapter(getActivity(), strengthOptions);
		// strengthIndex is 1-based and adapter positions are 0-based, so strengthIndex 2 selects
		// grid position 1, the second option; 0 means nothing is marked.
		if (strengthIndex != 0) {
			strengthAdapter.setSelectedPosition(strengthIndex-1);
			strengthAdapter.notifyDataSetChanged();
		}

		// A plain Dialog with no title bar; its whole content is the inflated layout set just
		// before show.
		final Dialog dialog = new Dialog(getActivity(), R.style.SplashTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View parent = View.inflate(getActivity(), R.layout.dialog_group_suit, null);
		TextView headerText = (TextView)parent.findViewById(R.id.suit_dialog_header);
		GridView sportsList = (GridView)parent.findViewById(R.id.suit_dialog_list);
		Button teamspirit_cancel = (Button)parent.findViewById(R.id.teamspirit_cancel);
		Button teamspirit_select = (Button)parent.findViewById(R.id.teamspirit_select);

		headerText.setText("\u7403\u961f\u5b9e\u529b");
		
		sportsList.setVisibility(View.VISIBLE);
		sportsList.setAdapter(strengthAdapter);
		sportsList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		sportsList.setOnItemClickListener(new TeamSuitItemClickListener(self));
		teamspirit_select.setOnClickListener(new PickerConfirmListener(self,strengthOptions,dialog));
		teamspirit_cancel.setOnClickListener(new DialogCancelListener(self,dialog));

		dialog.setContentView(parent);
		dialog.show();
		}

	
	/**
	 * Looks up every form view, registers the click handlers and fills in the defaults. It
	 * dereferences cityData directly, so cityData must be non-null here.
	 */
	@SuppressWarnings("deprecation")
	private void initTeamViews() {
        	inflater = (LayoutInflater) getActivity().getSystemService(
        			Context.LAYOUT_INFLATER_SERVICE);
        	titleBar = (RelativeLayout)rootView.findViewById(R.id.title_bar);
        	titleView = (TextView)rootView.findViewById(R.id.header_title);
        	titleView.setText("\u521b\u5efa\u7403\u961f");

        	hiddenLayout = (LinearLayout)rootView.findViewById(R.id.newmember);
        	hiddenLayout.setVisibility(View.GONE);
        	cityLayout = (RelativeLayout)rootView.findViewById(R.id.layout_city);
        	areaLayout = (RelativeLayout)rootView.findViewById(R.id.layout_area);
        	cityLayout.setOnClickListener(this);
        	areaLayout.setOnClickListener(this);
        
        	cityNameView = (TextView) rootView.findViewById(R.id.city_name);
        	areaNameView = (TextView) rootView.findViewById(R.id.area_name);
     
        	
        	
        	popupLocation = new int[2];
        	// The global layout listener is handed this fragment, so it runs once the area row has
        	// been laid out, after which its real position is known.
        	areaLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            		new CreateTeamViewSizeListener(self));
        
        
        	 // Copies the server city list into popup options, then selects the first city and its
        	 // first region as defaults. cityData.data and that city's regins must each hold at
        	 // least one entry, otherwise get(0) throws.
        	 List<CityList> cityList = cityData.data;
        	 cityOptions = new ArrayList<SpinnerOption>();
        	 for(int j=0;j<cityList.size();j++){
        		 cityOptions.add(j, new SpinnerOption(cityList.get(j).city_id, cityList.get(j).city_name));
        	 }
        	 cityId = cityList.get(0).city_id;
        	 cityNameView.setText(cityList.get(0).city_name);
        	 // districts always belongs to the selected city; the area popup in onClick builds its
        	 // options from this list.
        	 districts = cityData.data.get(0).regins;
        	 areaId = districts.get(0).id;
        	 areaNameView.setText(districts.get(0).data);
        	recruitItems = new ArrayList<String>();
        	ageItems = new ArrayList<String>();
        	cityItems = new ArrayList<String>();
        	areaItems = new ArrayList<String>();
            
        	backButton = (ImageButton)rootView.findViewById(R.id.back_btn);
        	teamLogoView = (ImageView)rootView.findViewById(R.id.team_logo);
        	teamNameInput = (EditText)rootView.findViewById(R.id.team_name);
        	addressInput = (EditText) rootView.findViewById(R.id.team_info_address);
        	submitButton = (Button)rootView.findViewById(R.id.submit);
        	memberLayout = (LinearLayout)rootView.findViewById(R.id.layout_member);
        	typeLayout = (LinearLayout)rootView.findViewById(R.id.layout_type);
        	captainLayout = (LinearLayout)rootView.findViewById(R.id.layout_captain);
        	strengthLayout = (LinearLayout)rootView.findViewById(R.id.layout_strength);
        	dateLayout = (LinearLayout)rootView.findViewById(R.id.layout_found);
        	
        	descriptionInput = (EditText)rootView.findViewById(R.id.description);
        	descriptionInput.addTextChangedListener(descriptionWatcher);
        	recruitYesButton = (RadioButton)rootView.findViewById(R.id.recruit_yes);
        	recruitNoButton = (RadioButton)rootView.findViewById(R.id.recruit_no);
        	teamTypeTwoButton = (RadioButton)rootView.findViewById(R.id.type_7);
        	teamTypeOneButton = (RadioButton)rootView.findViewById(R.id.type_11);
        	
        	memberCountView = (TextView)rootView.findViewById(R.id.member_count);
        	ownerNameView = (TextView)rootView.findViewById(R.id.owner_name);
        	captainNameView = (TextView)rootView.findViewById(R.id.captain_name);
        	strengthView = (TextView)rootView.findViewById(R.id.strength);
        	// Matches the default text set on the next line: index 1 is the first strength option,
        	// so a user who never opens the dialog still passes the strength check.
        	strengthIndex = 1;
        	strengthView.setText("\u521d\u6765\u4e4d\u5230");
        	dateView = (TextView)rootView.findViewById(R.id.founded_date);
        	memberLayout.setOnClickListener(this);
        	typeLayout.setOnClickListener(this);
        	captainLayout.setOnClickListener(this);
        	submitButton.setOnClickListener(this);
        	strengthLayout.setOnClickListener(this);
        	dateLayout.setOnClickListener(this);
	
	}
	/**
	 * Wraps the freshly inflated wheelView in a popup. It must run after wheelView is inflated in
	 * onClick and before bindWheelListeners, which uses the two buttons found here.
	 */
	private void initPopupWindow() {
		 wheelOkButton = (Button) wheelView.findViewById(R.id.btn_ok);
		 wheelCancelButton = (Button) wheelView.findViewById(R.id.btn_cancel);
		 
		
		// -1 and -2 are the platform values MATCH_PARENT and WRAP_CONTENT: the popup takes the
		// full width and only the height it needs.
		wheelPopup = new PopupWindow(wheelView, -1,  -2); 
		wheelPopup.setFocusable(true);
		wheelPopup.update();
		// On older platform versions a PopupWindow handles outside touches and the back key only
		// when it has a background, so a drawable with an empty bitmap is set.
		wheelPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		wheelPopup.setOutsideTouchable(true);
	}

	/**
	 * Attaches the confirm and cancel handlers to the wheel buttons; both listeners receive this
	 * fragment.
	 */
	private void bindWheelListeners() {
		wheelOkButton.setOnClickListener(new DatePickConfirmListener(self));
		wheelCancelButton.setOnClickListener(new DialogDismissListener2(self));
	}
	  
	
	TextView cityNameView;
	TextView areaNameView;
	/**
	 * Sends each returned result to the field it fills, based on the request code. Apart from the
	 * 999 branch, a branch runs only on RESULT_OK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.w("NewMainActivity.instanst=="+requestCode+"==="+resultCode);
		// The photo screen returns its file path in the photo_path extra. The image view is
		// cleared first so that the old logo does not show while KJBitmap loads the new one.
		if (resultCode == Activity.RESULT_OK&&requestCode == PHOTO_REQUEST_CODE) {
	  		teamLogoView.setImageBitmap(null);
	   		picPath = data.getStringExtra("photo_path");
	   		bitmapLoader.display(teamLogoView,
	   				picPath);

       }else if((resultCode == Activity.RESULT_OK) && (requestCode == 102)){
    	   // The picker returns the chosen ids in newmembers; exactly one id is accepted, more
    	   // than one opens an alert and none shows a toast. The accepted id itself is read from
    	   // the separate userid extra.
    	   String[] newmembers = data.getStringArrayExtra("newmembers");
    	   if(newmembers.length>1){
    		   Intent intent=new Intent(mActivity,MyAlertDialog.class);
    		   intent.putExtra("msg","\u53ea\u80fd\u9009\u4e00\u4f4d\u961f\u957f\uff01");
    		   startActivity(intent);    

    	   }else if(newmembers.length==0){
    		   Toast.makeText(mActivity, "\u4f60\u6ca1\u6709\u9009\u961f\u957f", Toast.LENGTH_SHORT).show();
    	   }else{
    		 creatorId = data.getStringExtra("userid");
     		ownerNameView.setText(ChatSessionUtils.getUser(mActivity, 
   					creatorId).getNick());

    	   }
    	   
    	   
       }else if((resultCode == Activity.RESULT_OK) && (requestCode == 103)){
    	   
    	   String[] newmembers = data.getStringArrayExtra("newmembers");
    	   if(newmembers.length>1){
    		   Intent intent=new Intent(mActivity,MyAlertDialog.class);
    		   intent.putExtra("msg","\u53ea\u80fd\u9009\u4e00\u4f4d\u9886\u961f\uff01");
    		   startActivity(intent);    

    	   }else if(newmembers.length==0){
    		   Toast.makeText(mActivity, "\u4f60\u6ca1\u6709\u9009\u9886\u961f", Toast.LENGTH_SHORT).show();
    	   }else{
    		   captainId = data.getStringExtra("userid");
    		   captainNameView.setText(ChatSessionUtils.getUser(mActivity, 
					captainId).getNick());	   
    	     }
    	   
       }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MEMBERS) {
			// Replaces any earlier selection instead of adding to it. Arrays.asList gives a
			// fixed-size list, so it is copied into an ArrayList that the later add and remove
			// calls in submit can change.
			selectedMembers = data.getStringArrayExtra("newmembers");
			memberIds = new ArrayList<String>(Arrays.asList(selectedMembers));
			// The label shows the array length followed by a suffix, for example three picked ids
			// give "3" plus that suffix.
			memberCountView.setText(selectedMembers.length+"\u4eba");
			
		}else if(requestCode == 999) {
			// This branch does not check resultCode, so it runs for request 999 whatever the
			// result, and it does nothing if no NewMainActivity instance is set.
			LogUtils.w("NewMainActivity.instanst=="+NewMainActivity.instanst);
			if (NewMainActivity.instanst != null) {
				  NewMainActivity.instanst.changeCreateTeam();
			}
	     }
	}
	
	
	
	
	private String[] selectedMembers = null;
	/**
	 * Dispatches by the id of the clicked row. The submit case checks the form and, only if every
	 * check passes, builds the request and starts the upload; any failed check stops with a
	 * message.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.layout_member:
		            startActivityForResult(new Intent(mActivity,
					GroupPickContactsActivity.class),101);
			break;
		case R.id.layout_city:	
			
			showSpinnerPopup(v,cityOptions, "type1");
			break;
		case R.id.layout_area:	
			// The area options are rebuilt from districts on every tap, so they always follow the
			// city currently stored in districts.
			List<SpinnerOption> areaOptions = new ArrayList<SpinnerOption>();
			for(int j=0;j<districts.size();j++){
				areaOptions.add(j, new SpinnerOption(districts.get(j).id, districts.get(j).data));
	        	 }
			showSpinnerPopup(v,areaOptions,"type2" );
			break;
		case R.id.layout_captain:
			startActivityForResult(new Intent(mActivity,
					GroupPickContactsActivity.class),103);
			break;
		case R.id.layout_strength:
			// A new list is built on each tap. Its order defines what strengthIndex means, so
			// reordering these entries changes which skill value is sent.
			strengthOptions = new ArrayList<String>();
			strengthOptions.add("\u521d\u6765\u4e4d\u5230");
			strengthOptions.add("\u51fa\u7c7b\u62d4\u8403");
			strengthOptions.add("\u6218\u65e0\u4e0d\u80dc");
			strengthOptions.add("\u5708\u5185\u5927\u5496");
			showStrengthDialog(strengthOptions,"");
		       
			break;
		case R.id.layout_found:	
			// A Time in the named zone, set to now, supplies the starting year, month and day of
			// the wheel.
			Time time = new Time("GMT+8");
			time.setToNow();
			pickYear = time.year;
			// android.text.format.Time counts months from 0, so March is stored here as 2; the
			// value is passed to WheelMain unchanged.
			pickMonth = time.month;
			pickMonthDay = time.monthDay;
			 
			// Each tap inflates a new wheel layout and builds a new popup around it, so no state
			// from an earlier picker remains.
			wheelView=inflater.inflate(R.layout.datetime_wheel,null);
			initPopupWindow() ;
			ScreenInfo screenInfo1 = new ScreenInfo(getActivity());
			wheelMain = new WheelMain (wheelView,wheelItemCount);
			wheelMain.screenheight = screenInfo1.getHeight();
			wheelMain.initDateTimePicker(pickYear,pickMonth,pickDay,pickMonthDay,pickHour,pickMinute);
			if(wheelPopup!=null){
				wheelPopup.showAtLocation((View) getActivity().findViewById(R.id.founded_date),  Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			bindWheelListeners();
			break;
		case R.id.submit:
			
			// The name is trimmed before it is checked, so input made only of spaces counts as
			// empty.
			teamName = teamNameInput.getText().toString().trim();
			System.out.println("groupName===="+teamName.length());
			addressText = addressInput.getText().toString().trim();
			if (TextUtils.isEmpty(teamName)) {
						Intent intent=new Intent(mActivity,MyAlertDialog.class);
						intent.putExtra("msg",ViewUtils.getString(R.string.Name_cannot_be_empty));
					    startActivity(intent);
			          break;
			}else if(teamName.length()>=12){
				// The limit is inclusive: a trimmed name of 11 characters passes, and one of 12 or
				// more is rejected.
				Toast.makeText(mActivity, "\u7403\u961f\u540d\u5b57\u8d85\u51fa\u9650\u5236\uff0c\u8bf7\u63a7\u5236\u572812\u4e2a\u5b57\u7b26\u5185", Toast.LENGTH_SHORT).show();
				break;
			}else {
				
					// The creator is always the locally stored user id, whatever was chosen
					// earlier.
					creatorId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
			
				 if (TextUtils.isEmpty(captainId)) {
					 captainId = "";
				}

				if (TextUtils.isEmpty(recruitFlag)) {
				Toast.makeText(getActivity(), "\u8bf7\u9009\u62e9\u62db\u52df\u7c7b\u578b", Toast.LENGTH_SHORT).show();
				break;
				}
				// strengthIndex is 0 only when no choice exists; initTeamViews sets it to 1, so
				// this fires only if something resets it.
				if (strengthIndex==0) {
					Toast.makeText(getActivity(), "\u8bf7\u9009\u62e9\u7403\u961f\u5b9e\u529b", Toast.LENGTH_SHORT).show();
					break;
				}
						
				// foundedDate starts empty, so submit stops here until a founding date has been
				// stored in it.
				if(TextUtils.isEmpty(foundedDate)) {
							Toast.makeText(getActivity(), "\u8bf7\u9009\u62e9\u6210\u7acb\u65f6\u95f4", Toast.LENGTH_SHORT).show();
							break;
				}

				// The flags are read from the radio buttons only after the checks above: recruit
				// yes gives "1", anything else "0"; the type_7 button gives "2", otherwise "1".
				recruitFlag = recruitYesButton.isChecked()?"1":"0";
				teamTypeFlag = teamTypeTwoButton.isChecked()?"2":"1";
				creatorId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
				teamDescription = descriptionInput.getText().toString();
			
				String st5 = getResources().getString(R.string.Is_to_create_a_team);
				getResources().getString(R.string.Create_a_team_failure);
				progressDialog = new ProgressDialog(mActivity);
				
				progressDialog.setMessage(st5);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
				// Keys the upload request by the server's field names. City, area, name, recruit
				// flag and team type are always set, while address, description, date and creator
				// are added only when they are non-empty.
				Map<String, String> saveInfoMap = new HashMap<String, String>();
				saveInfoMap.put("tcity", cityId);
				saveInfoMap.put("tarea",  areaId);
				saveInfoMap.put("tname",  teamName);
				saveInfoMap.put("isrecruit", recruitFlag);
				saveInfoMap.put("teamtype", teamTypeFlag);
			
				if(!TextUtils.isEmpty(addressText)) {
					saveInfoMap.put("teamaddr", addressText);
				}
				if(!TextUtils.isEmpty(teamDescription)) {
					saveInfoMap.put("teamdesc", teamDescription);
				}
			
				if(!TextUtils.isEmpty(foundedDate)) {
					saveInfoMap.put("fdate", foundedDate);
					System.out.println("selectTime-------"+foundedDate);
				}
				if(!TextUtils.isEmpty(creatorId)) {
					saveInfoMap.put("creator", creatorId);
				}
			
				// The creator is also captain and team leader
				if (creatorId != null || creatorId != "") {
					saveInfoMap.put("captainid", creatorId);
					saveInfoMap.put("teamleaderid", creatorId);
					memberIds.add(creatorId);
					memberIds.add(creatorId);
				}
			
				// The index is sent as text, for example strengthIndex 3 becomes "3".
				if (strengthIndex!=0) {
					saveInfoMap.put("skill", strengthIndex+"");
				}
		
				// List.remove(Object) drops only the first entry equal to the local user id; any
				// other equal entries stay in the list.
				memberIds.remove(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
				// Comma-joined member ids; the result is not used
				memberIds.toString().substring(1, memberIds.toString().length() - 1).replaceAll(" ", "");
				
				// picPath is static and cleared when the page is built, so only a photo picked here
				// is sent. photoFile is only assigned when a path exists.
				if (picPath!=null) {
					 photoFile = new File(picPath);
				}
				LogUtils.v("------tcity----------"+cityId);
				LogUtils.v("------tarea----------"+areaId);
				LogUtils.v("------tname----------"+teamName);
				LogUtils.v("------isrecruit----------"+recruitFlag);
				LogUtils.v("------teamtype----------"+teamTypeFlag);
				LogUtils.v("------teamaddr----------"+addressText);
				LogUtils.v("------teamdesc----------"+teamDescription);
				LogUtils.v("------fdate----------"+foundedDate);
				LogUtils.v("------captainid----------"+creatorId);
				LogUtils.v("------teamleaderid----------"+creatorId);
				LogUtils.v("------skill----------"+strengthIndex);
				LogUtils.v("------creator----------"+LocalUserInfo.getInstance().getUserInfo(Constant.ID));
				LogUtils.v(saveInfoMap+"'");
				
				// The upload runs off the main thread. It receives this fragment together with the
				// finished map, so the map must be complete before this call.
				new Thread(new CreateTeamUploadTask(self, saveInfoMap)).start();	
			}
			
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Stores the newly created team in the local team table, then opens its information page. It
	 * combines the ids and logo passed in with the values that submit left in fields, and it calls
	 * dismiss on the progress dialog that submit created, so it must not run before a submit.
	 */
	public void saveToLocol(String result, String easeGroupId, String teamId,String teamLogo,String avgage){
		this.easeGroupId = easeGroupId;
	
		TeamGroup teamGroup = new TeamGroup();
		teamGroup.setID(teamId);
		teamGroup.setEasegroupid(easeGroupId);
		teamGroup.setTname(teamName);
		teamGroup.setFlagurl(teamLogo);
		teamGroup.setTeamtype(teamTypeFlag);
		teamGroup.setSkill(strengthIndex+"");
	
		teamGroup.setIsrecruit(recruitFlag);
		teamGroup.setFdate(foundedDate);
		teamGroup.setTcity(cityId);
		// City and area names are read from the labels, so they match whatever the user last saw
		// selected.
		teamGroup.setCityname(cityNameView.getText().toString().trim());
		teamGroup.setTarea(areaId);
		teamGroup.setAreaname(areaNameView.getText().toString().trim());
		// The creator is stored as captain and team leader as well, and all three names are the
		// local user's nickname.
		teamGroup.setCaptainid(creatorId);
		teamGroup.setTeamleaderid(creatorId);
		teamGroup.setCreator(creatorId);
		teamGroup.setTeamdesc(descriptionInput.getText().toString());
	
		teamGroup.setAvgAge(avgage);
		teamGroup.setCreatorname(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
		teamGroup.setCaptainname(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
		teamGroup.setTeamleadername(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
		
		TeamGroupDao dao2 = new TeamGroupDao(mActivity);
		dao2.saveTeamGroup(teamGroup);
		// The progress dialog is closed only after the team has been written locally.
		progressDialog.dismiss();
		
		Intent intent=new Intent(mActivity,NewTeamInformationActivity2.class);
		intent.putExtra(Constant.EASEGROUPID, easeGroupId);
		intent.putExtra(Constant.CHAXUN_TEAM_ID, teamId);
		intent.putExtra("teamLogo", teamLogo);
		intent.putExtra("teamName", teamName);
		// Marks the Intent with the type "myteam" and passes the group id, team id, logo and name
		// to the information page.
		intent.setType("myteam");
	    startActivity(intent);
	    
	}
	
	/**
	 * Loads the city and region data that initTeamViews needs. Any exception gives STATE_ERROR and
	 * a null result gives STATE_EMPTY; a result whose lists are empty still counts as success.
	 */
	@Override
	public LoadingPage.ResultState onLoad() {

		try {
			
			SharedPreferences mySharedPreferences = ViewUtils.getPreferences();
			// Falls back to "000" when no city code has been saved.
			String cityCode = mySharedPreferences.getString("cityCode", "000");
			CreatTeamCityProtocol groupProtocol = new CreatTeamCityProtocol(cityCode);
			cityData = (CreatTeamCityBean) groupProtocol.getData(60);
		
		} catch (Exception e) {
			e.printStackTrace();	
			return LoadingPage.ResultState.STATE_ERROR;
		}
				
		if (cityData == null) {
			return LoadingPage.ResultState.STATE_EMPTY;
		}
	
		
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
	
	
	/**
	 * Created when the fragment object is constructed, so it exists before any view is built; it
	 * receives this fragment.
	 */
	public Handler handler = new TeamCreateHandler(this);
	
}
