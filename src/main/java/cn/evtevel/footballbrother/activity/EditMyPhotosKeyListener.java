/*
 * Lets the back key close a dialog on the edit-album screen. Back dismisses the dialog and reports
 * the key as handled; any other key is left to default handling.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class EditMyPhotosKeyListener implements DialogInterface.OnKeyListener {
    final EditMyPhotosActivity activity;

    EditMyPhotosKeyListener(EditMyPhotosActivity editMyPhotosActivity) {
        activity = editMyPhotosActivity;
    }

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		//屏蔽返回键,返回键消失
		boolean result = false;
		// onKey receives both the down and the up event of a key, so dismiss may be called for
		// each.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			dialog.dismiss();
            result = true;
		}
		return result;
	}
}
