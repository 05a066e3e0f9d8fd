package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * Crop view: the zoomable picture under a square clip frame (20dp in from each side).
 */
public class ClipImageLayout extends RelativeLayout {

	private final ClipZoomImageView zoomImageView;
	private final ClipImageBorderView clipView;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		zoomImageView = new ClipZoomImageView(context);
		clipView = new ClipImageBorderView(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(zoomImageView, lp);
		addView(clipView, new LayoutParams(lp));
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
				getResources().getDisplayMetrics());
		zoomImageView.setHorizontalPadding(padding);
		clipView.setHorizontalPadding(padding);
	}

	public void setImageBitmap(Bitmap bitmap) {
		zoomImageView.setImageBitmap(bitmap);
	}

	/** The part of the picture inside the frame. */
	public Bitmap clip() {
		return zoomImageView.clip();
	}
}
