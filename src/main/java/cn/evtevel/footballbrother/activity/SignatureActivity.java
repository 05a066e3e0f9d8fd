/*
 * Builds the signature-editing page inside the BaseActivity loading frame. onLoad reports success
 * at once, so onCreateSuccessedView inflates the layout, finds the views, fills the editor with
 * the stored signature and attaches the text-watcher, back and save listeners. Each listener is
 * given this activity, so it can reach the package-visible fields signatureEdit, userId,
 * pendingSignature, progressDialog and handler.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 签名信息填写类
 */
public class SignatureActivity extends BaseActivity {

	private View rootView;
	private RelativeLayout backLayout;
	private TextView titleText;
	EditText signatureEdit;
	private TextView saveText;
	/**
	 * Created at field initialisation, so the handler exists before any listener or worker can
	 * post to it.
	 */
	public Handler handler = new SignatureHandler(this);
	Intent launchIntent;
	ProgressDialog progressDialog;
	String userId;
	String pendingSignature;

	private void loadSignature() {
		// Stored in a field rather than a local variable so that the save path can read the user's
		// id later.
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
	    String gerdesc= LocalUserInfo.getInstance().getUserInfo(Constant.GERENDESC);
	    signatureEdit.setText(gerdesc);
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// Nothing is fetched for this page, so returning success lets the base class go straight
		// to onCreateSuccessedView.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	private void bindListeners() {
	signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
	
	backLayout.setOnClickListener(new SignatureBackListener(this));

	
	saveText.setOnClickListener(new SignatureSubmitListener(this));
}

	private void initViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.back_layout);
		titleText = (TextView) rootView.findViewById(R.id.title_text);
		titleText.setText("修改签名");
		
		
		signatureEdit = (EditText) rootView.findViewById(R.id.signature_edit);
		signatureEdit.setHint("字数限制(30字)");
		
		saveText = (TextView) rootView.findViewById(R.id.save_text);
		saveText.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.activity_signature);
		launchIntent = getIntent();
		initViews();
		// This order is required: loadSignature needs signatureEdit from initViews. Because it
		// runs before bindListeners, the initial setText does not reach the text watcher.
		loadSignature();
		bindListeners();
		return rootView;
	}
}
