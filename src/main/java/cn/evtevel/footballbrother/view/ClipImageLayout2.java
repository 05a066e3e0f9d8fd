/*
 * Stacks a ClipZoomImageView under a ClipImageBorderView, both filling the layout. No padding is
 * set, so the border shows a full-width, vertically centred square until setFrame is called on
 * clipView.
 */
package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Crop view whose frame is placed from outside (FrameUpdater calls clipView.setFrame).
 */
public class ClipImageLayout2 extends RelativeLayout {

	final ClipImageBorderView clipView;

	public ClipImageLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		clipView = new ClipImageBorderView(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(new ClipZoomImageView(context), lp);
		addView(clipView, new LayoutParams(lp));
	}
}
