package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

/**
 * A prompt shown as a dialog: the message in extra "msg", a cancel button when "cancel" is true,
 * no title when "titleIsCancel" is true. Confirming finishes with RESULT_OK.
 */
public class MyAlertDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		if (getIntent().getBooleanExtra("titleIsCancel", false)) {
			findViewById(R.id.alert_title).setVisibility(View.GONE);
		}
		View cancel = findViewById(R.id.alert_cancel);
		cancel.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.alert_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
