/*
 * Sign-up screen for one competition. onLoad reads compeId from the activity's intent, fetches the
 * sign-up information and reports error, empty or success; onCreateSuccessedView then inflates the
 * layout, fills the texts from that result and attaches the pay handler. PayClickListener reads
 * signUpInfo, agreeCheckBox and loggedIn when the pay button is pressed.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.SignUpInformation;
import cn.evtevel.footballbrother.protocol.SignUpInformationProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.baidu.navisdk.util.common.StringUtils;

/**
 * 报名
 */
public class SignUpFragment extends BaseFragment{
	private View view;
	private TextView compeNameView;
	private TextView teamPlaceView;
	private TextView timeView;
	private TextView chargeView;
	private TextView depositView;
	private Button payButton;
	SignUpInformation signUpInfo;
	private Intent intent;
	CheckBox agreeCheckBox;
	private TextView headerView;
	/**
	 * 是否登录过
	 */
	boolean loggedIn;
	
	

	/**
	 * Requires signUpInfo to be non-null; when its data part is null, every field shows 无.
	 */
	public void initViews() {
		loggedIn=ViewUtils.isLogin();
		compeNameView=(TextView)view.findViewById(R.id.signup_compeName);
		teamPlaceView=(TextView)view.findViewById(R.id.signup_teamPlace);
		timeView=(TextView)view.findViewById(R.id.siginup_time);
		payButton=(Button)view.findViewById(R.id.signup_pay);
		chargeView=(TextView)view.findViewById(R.id.signup_charge);
		depositView=(TextView)view.findViewById(R.id.signup_deposit);
		if(signUpInfo.data!=null){
			compeNameView.setText(signUpInfo.data.compeName);
			teamPlaceView.setText("球场："+signUpInfo.data.teamPlace);
			// Only the first ten characters of each time are kept, and the bean field itself is
			// overwritten, so the pay screen receives the shortened values too.
			if(StringUtils.isNotEmpty(signUpInfo.data.gameBeginTime)){
				signUpInfo.data.gameBeginTime=signUpInfo.data.gameBeginTime.substring(0, 10);
			}
			if(StringUtils.isNotEmpty(signUpInfo.data.gameEndTime)){
				signUpInfo.data.gameEndTime=signUpInfo.data.gameEndTime.substring(0,10);
			}
			timeView.setText("时间:"+signUpInfo.data.gameBeginTime+"至"+signUpInfo.data.gameEndTime);
			chargeView.setText("报名费:"+signUpInfo.data.applyCharge);
			depositView.setText("保证金:"+signUpInfo.data.deposit);
		}else{
			compeNameView.setText("无");
			teamPlaceView.setText("球场：无");
			timeView.setText("时间:无");
			chargeView.setText("报名费:无");
			depositView.setText("保证金:无");
		}
		
		// Looked up here so that it exists before the pay handler can read it.
		agreeCheckBox=(CheckBox)view.findViewById(R.id.signup_agreement);
	}

	public void bindListeners() {
		
		payButton.setOnClickListener(new PayClickListener(this));
		
	}
	private SignUpInformationProtocol signUpProtocol;
	@Override
	public View onCreateSuccessedView() {
		view=ViewUtils.inflate(R.layout.activity_signup);
		
		initViews();
		bindListeners();
		
		return view;
	}

	@Override
	public ResultState onLoad() {
		intent=mActivity.getIntent();
		String compeId = intent.getStringExtra("compeId");		
		// With an empty compeId no new protocol is made and the one from an earlier load is
		// reused; if there is none, the call below throws and the catch returns STATE_ERROR.
		if(StringUtils.isNotEmpty(compeId)){
			signUpProtocol=new SignUpInformationProtocol(compeId);
		}
		try {
			signUpInfo=(SignUpInformation) signUpProtocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			return ResultState.STATE_ERROR;
		}
		return signUpInfo==null?ResultState.STATE_EMPTY:ResultState.STATE_SUCCESSED;
	}

}
