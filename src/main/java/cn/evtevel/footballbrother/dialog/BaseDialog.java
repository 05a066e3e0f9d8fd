package cn.evtevel.footballbrother.dialog;

import android.app.Dialog;
import android.content.Context;

/** The app's dialog window; DialogBuilder fills it and gives it the custom_dialog style. */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
