package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

/**
 * Asks to confirm leaving a team group, or, with extra "deleteToast" as its text, dissolving it.
 * Confirming finishes with RESULT_OK.
 */
public class ExitGroupDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		String toast = getIntent().getStringExtra("deleteToast");
		((TextView) findViewById(R.id.alert_message)).setText(toast != null ? toast : getString(R.string.exit_group_prompt));
		findViewById(R.id.alert_cancel).setOnClickListener(new View.OnClickListener() {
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
