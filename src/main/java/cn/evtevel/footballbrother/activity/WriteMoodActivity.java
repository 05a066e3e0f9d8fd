/*
 * Lets the user write a short text post and publish it. The publish button first checks for a
 * network connection and non-blank text. It then opens a progress dialog and starts
 * MoodSubmitThread with the trimmed content and the stored user id as form pairs. All views are
 * built in onCreateSuccessedView, and onLoad reports success without loading anything.
 * MoodTextWatcher and WriteMoodResultHandler are created as fields and each receives this
 * activity.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**   
 * @Description: 写心情  
 */
public class WriteMoodActivity extends BaseActivity implements OnClickListener{

	 private RelativeLayout backLayout;
	 private TextView titleText;
	 private ImageButton clearButton;
	 private TextView publishText;
	 EditText contentEdit;
	
	 ProgressDialog publishDialog;
	 
	@Override
	public View onCreateSuccessedView() {
		
		View view = ViewUtils.inflate(R.layout.activity_write_mood);
		backLayout = (RelativeLayout) view.findViewById(R.id.activity_back_layout);
        titleText = (TextView) view.findViewById(R.id.activity_title_textview);
        titleText.setText("写说说");
        clearButton = (ImageButton) view.findViewById(R.id.activity_clear_button);
        // INVISIBLE hides the clear button but keeps its space in the title bar.
        clearButton.setVisibility(View.INVISIBLE);
        publishText = (TextView) view.findViewById(R.id.activity_publish_textview);
        publishText.setText(R.string.connect_mood_submit_textview);
        publishText.setVisibility(View.VISIBLE);
        contentEdit = (EditText)view.findViewById(R.id.mood_content_edittext);
        // textWatcher is declared further down, but as a field initializer it is set before this
        // view is built.
        contentEdit.addTextChangedListener(textWatcher);
       
        publishText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        return view;
	}
	
	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

	private TextWatcher textWatcher = new MoodTextWatcher(this);
	public Handler handler = new WriteMoodResultHandler(this);

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.activity_publish_textview://发表
			// The network check comes first, so without a connection neither the dialog nor the
			// thread is started.
			if(!NetworkUtils.isNetworkAvailable(this)){
				Toast.makeText(this, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
				return;
			}
			// The text is trimmed before the check, so input made only of whitespace is rejected
			// as well.
			if(contentEdit.getText().toString().trim().isEmpty()){
				Toast.makeText(this, "亲，写点什么吧~~~", Toast.LENGTH_SHORT).show();
				return;
			}
			publishDialog = new ProgressDialog(this);
			publishDialog.setMessage("正在发表……");
			// Touches outside the dialog do not close it while the post is sent.
			publishDialog.setCanceledOnTouchOutside(false);
			publishDialog.show();			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			BasicNameValuePair com = new BasicNameValuePair("content", contentEdit.getText().toString().trim());
			// The user id is read from LocalUserInfo under the Constant.ID key.
			BasicNameValuePair userId = new BasicNameValuePair("userid",LocalUserInfo.getInstance().getUserInfo(Constant.ID));
			params.add(com);
			params.add(userId);
			// The post is sent off the UI thread by MoodSubmitThread, which receives this activity
			// and the two pairs.
			MoodSubmitThread thread =  new MoodSubmitThread(this,params);
			thread.start();
			
			break;
		case R.id.activity_back_layout:	
			WriteMoodActivity.this.finish();
			break;
		default:	
			break;	
		}
	}
}
