/*
 * Submit button: captures the edited signature into pendingSignature, shows a progress dialog that
 * outside touches cannot close, and starts SignatureSubmitTask on a new thread; SignatureHandler
 * later closes the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.view.View;

class SignatureSubmitListener implements View.OnClickListener {
	final SignatureActivity activity;

	SignatureSubmitListener(SignatureActivity signatureactivity) {
		activity = signatureactivity;
	}

	@Override
	public void onClick(View v) {
		activity.pendingSignature = activity.signatureEdit.getText().toString();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("正在提交……");
		activity.progressDialog.show();
		new Thread(new SignatureSubmitTask(this)).start();
	}
}
