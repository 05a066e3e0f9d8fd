package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything outside the clip box and outlines the box. By default the box is the square
 * inset by horizontalPadding and centred vertically; setFrame gives it another place.
 */
public class ClipImageBorderView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int horizontalPadding;
	private int[] frame;

	public ClipImageBorderView(Context context) {
		this(context, null);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
		invalidate();
	}

	/** Puts the clip box at left, top, right, bottom (pixels in this view). */
	public void setFrame(Integer left, Integer top, Integer right, Integer bottom) {
		frame = new int[] { left, top, right, bottom };
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int left, top, right, bottom;
		if (frame != null) {
			left = frame[0];
			top = frame[1];
			right = frame[2];
			bottom = frame[3];
		} else {
			int size = getWidth() - 2 * horizontalPadding;
			left = horizontalPadding;
			top = (getHeight() - size) / 2;
			right = left + size;
			bottom = top + size;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#aa000000"));
		canvas.drawRect(0, 0, getWidth(), top, paint);
		canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);
		canvas.drawRect(0, top, left, bottom, paint);
		canvas.drawRect(right, top, getWidth(), bottom, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
		canvas.drawRect(left, top, right, bottom, paint);
	}
}
