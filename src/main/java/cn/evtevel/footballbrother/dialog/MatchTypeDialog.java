/*
 * Dialog offering up to four check boxes, a title, a close button and a confirm button, all
 * inflated from one layout. Both constructors find the same views. The first then applies a fixed
 * two-option set, and the second chooses labels and visibility from a matchType key. The check
 * methods keep one box checked and clear the rest, but nothing here calls them on a click. Callers
 * attach listeners through the setter methods and decide which check method runs.
 */
package cn.evtevel.footballbrother.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

public class MatchTypeDialog extends Dialog {

	private LayoutInflater inflater;
	/**
	 * Root of the inflated layout; each constructor labels the boxes first and then makes it the
	 * content view.
	 */
	private View view;

	private TextView titleView;// 标题
	private ImageButton closeButton;// 关闭
	private Button confirmButton;// 确定
	private CheckBox firstBox, secondBox, thirdBox, fourthBox;// 选项
	/**
	 * Shown only for the "changdi" key; every other branch of setStyle, and defaultOptions, hides
	 * it with GONE.
	 */
	private LinearLayout extraOptions;// 更多信息

	public MatchTypeDialog(Context context, String matchType, String price) {
		super(context, R.style.dialog);

		inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.dialog_matchtype, null);

		titleView = (TextView) view.findViewById(R.id.matchtype_tv_title);
		closeButton = (ImageButton) view.findViewById(R.id.close_btn);
		confirmButton = (Button) view.findViewById(R.id.matchtype_btn_confirm);
		firstBox = (CheckBox) view.findViewById(R.id.matchtype_cb_first); // 天然草皮
																			// \\5v5

		secondBox = (CheckBox) view.findViewById(R.id.matchtype_cb_second);// 人工草皮
																			// \\7v7
		thirdBox = (CheckBox) view.findViewById(R.id.matchtype_cb_third);// 室内球场
																			// \\11v11
		fourthBox = (CheckBox) view.findViewById(R.id.matchtype_cb_fourth);// 沙土场地

		extraOptions = (LinearLayout) view.findViewById(R.id.matchtype_ll_more);
		defaultOptions(matchType, price);
		setContentView(view);
	}

	public MatchTypeDialog(Context context, String matchType, String first,
			String second, String third, String fourth) {
		super(context, R.style.dialog);

		inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.dialog_matchtype, null);

		titleView = (TextView) view.findViewById(R.id.matchtype_tv_title);
		closeButton = (ImageButton) view.findViewById(R.id.close_btn);
		confirmButton = (Button) view.findViewById(R.id.matchtype_btn_confirm);
		firstBox = (CheckBox) view.findViewById(R.id.matchtype_cb_first); // 天然草皮
																			// \\5v5

		secondBox = (CheckBox) view.findViewById(R.id.matchtype_cb_second);// 人工草皮
																			// \\7v7
		thirdBox = (CheckBox) view.findViewById(R.id.matchtype_cb_third);// 室内球场
																			// \\11v11
		fourthBox = (CheckBox) view.findViewById(R.id.matchtype_cb_fourth);// 沙土场地

		extraOptions = (LinearLayout) view.findViewById(R.id.matchtype_ll_more);
		setStyle(matchType, first, second, third, fourth);
		setContentView(view);
	}

	/**
	 * Shows the first and third boxes only. The second is INVISIBLE, which keeps its space so the
	 * other two stay in place, and the extra row is GONE. The fourth box's visibility is left as
	 * the layout sets it.
	 */
	private void defaultOptions(String matchType, String price) {
		firstBox.setVisibility(View.VISIBLE);
		secondBox.setVisibility(View.INVISIBLE);
		thirdBox.setVisibility(View.VISIBLE);
		extraOptions.setVisibility(View.GONE);

		firstBox.setText("社会");
		thirdBox.setText("校园");
	}

	/**
	 * Keys are compared by calling equals on the literal, so a null or unknown matchType matches
	 * no branch and leaves the layout's own labels and visibility. "yuezhan" shows three boxes,
	 * "changdi" shows three boxes plus the extra row and labels the fourth box, and "feiyong" and
	 * "referee" show two boxes with the second kept INVISIBLE.
	 */
	private void setStyle(String matchType, String first, String second,
			String third, String fourth) {

		if ("yuezhan".equals(matchType)) {// 5v5///7v7///11v11
			firstBox.setVisibility(View.VISIBLE);
			secondBox.setVisibility(View.VISIBLE);
			thirdBox.setVisibility(View.VISIBLE);
			extraOptions.setVisibility(View.GONE);

			firstBox.setText("5 V 5");
			secondBox.setText("7 V 7");
			thirdBox.setText("11 V 11");
		} else if ("changdi".equals(matchType)) {// 场地
			firstBox.setVisibility(View.VISIBLE);
			secondBox.setVisibility(View.VISIBLE);
			thirdBox.setVisibility(View.VISIBLE);
			extraOptions.setVisibility(View.VISIBLE);

			firstBox.setText("天然草皮");
			secondBox.setText("人工草皮");
			thirdBox.setText("室内球场");
			fourthBox.setText("沙土场地");
		} else if ("feiyong".equals(matchType)) {// 费用
			firstBox.setVisibility(View.VISIBLE);
			secondBox.setVisibility(View.INVISIBLE);
			thirdBox.setVisibility(View.VISIBLE);
			extraOptions.setVisibility(View.GONE);

			firstBox.setText("AA制");
			thirdBox.setText("主队承包");
		} else if ("referee".equals(matchType)) {// /裁判
			firstBox.setVisibility(View.VISIBLE);
			secondBox.setVisibility(View.INVISIBLE);
			thirdBox.setVisibility(View.VISIBLE);
			extraOptions.setVisibility(View.GONE);

			firstBox.setText("有裁判");
			thirdBox.setText("无裁判");
		}
	}

	/**
	 * Single choice is kept by hand: each check method sets exactly one of the four boxes and
	 * clears the other three. Calling the matching one from a box's listener keeps one box
	 * checked.
	 */
	public void checkFirst() {
		firstBox.setChecked(true);
		secondBox.setChecked(false);
		thirdBox.setChecked(false);
		fourthBox.setChecked(false);
	}

	/**
	 * Replaces the box's click listener. A CheckBox toggles its own checked state before the
	 * listener runs, so the listener sees the toggled state.
	 */
	public void setFirstListener(android.view.View.OnClickListener l) {
		firstBox.setOnClickListener(l);
	}

	public void checkSecond() {
		firstBox.setChecked(false);
		secondBox.setChecked(true);
		thirdBox.setChecked(false);
		fourthBox.setChecked(false);
	}

	public void setSecondListener(android.view.View.OnClickListener l) {
		secondBox.setOnClickListener(l);
	}

	public void checkThird() {
		firstBox.setChecked(false);
		secondBox.setChecked(false);
		thirdBox.setChecked(true);
		fourthBox.setChecked(false);
	}

	public void setThirdListener(android.view.View.OnClickListener l) {
		thirdBox.setOnClickListener(l);
	}

	public void checkFourth() {
		firstBox.setChecked(false);
		secondBox.setChecked(false);
		thirdBox.setChecked(false);
		fourthBox.setChecked(true);
	}

	public void setFourthListener(android.view.View.OnClickListener l) {
		fourthBox.setOnClickListener(l);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Neither confirm nor close dismisses the dialog by itself, so dismissing is left to the
	 * listeners passed here.
	 */
	public void setConfirmListener(android.view.View.OnClickListener l) {
		confirmButton.setOnClickListener(l);
	}

	public void setCloseListener(android.view.View.OnClickListener l) {
		closeButton.setOnClickListener(l);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
	}

	/**
	 * Writes into the layout's own title text view, not the window's title bar.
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
