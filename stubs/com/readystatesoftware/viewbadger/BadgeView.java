// Stand-in for the ViewBadger widget (com.readystatesoftware.viewbadger.BadgeView): a TextView that wraps its target in a
// FrameLayout, sits in one of its corners and shows or hides itself; not the vendor's code.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike ViewBadger, whose show and hide can also fade or slide the badge in and out, these change
 * only its visibility. The target is wrapped in a FrameLayout once it has a ViewGroup parent,
 * either on construction or at a later show().
 */
public class BadgeView extends TextView {

	private final View target;
	private int position = 2;
	private int margin;
	private int backgroundColor = Color.RED;
	private boolean attached;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		int pad = dip(5);
		setPadding(pad, 0, pad, 0);
		margin = dip(5);
		updateBackground();
		setVisibility(View.GONE);
		attach();
	}

	public void setBadgePosition(int p) {
		position = p;
		updateLayoutParams();
	}

	public void setBadgeBackgroundColor(int color) {
		backgroundColor = color;
		updateBackground();
	}

	public void setBadgeMargin(int m) {
		margin = m;
		updateLayoutParams();
	}

	public void show() {
		attach();
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private void attach() {
		if (attached || target == null || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout frame = new FrameLayout(getContext());
		parent.addView(frame, index, lp);
		frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		attached = true;
		updateLayoutParams();
	}

	private void updateLayoutParams() {
		if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
			return;
		}
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		switch (position) {
		case 1:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case 3:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case 4:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case 5:
			lp.gravity = Gravity.CENTER;
			break;
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		lp.setMargins(margin, margin, margin, margin);
		setLayoutParams(lp);
	}

	private void updateBackground() {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(backgroundColor);
		shape.setCornerRadius(dip(8));
		setBackgroundDrawable(shape);
	}

	private int dip(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
