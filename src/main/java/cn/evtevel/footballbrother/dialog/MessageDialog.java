/*
 * Dialog with a title, a message, a close icon and two buttons, all inflated from one layout. The
 * constructor finds the views and sets the layout as content. Callers fill in the text with
 * setTitle and setMessage and add behavior through the listener setters. No button dismisses the
 * dialog on its own, so each listener decides whether to call dismiss.
 */
package cn.evtevel.footballbrother.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

public class MessageDialog extends Dialog {

	private LayoutInflater inflater;

	private View view;

	private TextView titleView, messageView;

	private ImageButton closeButton;

	private Button firstButton, secondButton;

	public MessageDialog(Context context) {
		super(context, R.style.dialog);

		inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.dialog_type_sd, null);

		titleView = (TextView) view.findViewById(R.id.title_tv);
		messageView = (TextView) view.findViewById(R.id.text_tv);

		closeButton = (ImageButton) view.findViewById(R.id.close_btn);
		firstButton = (Button) view.findViewById(R.id.first_btn);
		secondButton = (Button) view.findViewById(R.id.second_btn);

		setContentView(view);
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
	}

	public void setCloseListener(android.view.View.OnClickListener l) {
		closeButton.setOnClickListener(l);
	}

	public void setFirstButtonListener(android.view.View.OnClickListener l) {
		firstButton.setOnClickListener(l);
	}

	public void setSecondButtonListener(android.view.View.OnClickListener l) {
		secondButton.setOnClickListener(l);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
	}

	/**
	 * Sets the layout's title view rather than the window's title bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	@Override
	public void show() {
		super.show();
	}

}
