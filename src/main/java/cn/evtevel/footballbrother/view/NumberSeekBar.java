package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that shows its value (progress out of 100) as a number over the thumb.
 */
public class NumberSeekBar extends SeekBar {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int imageOffsetX;
	private int imageOffsetY;
	private int textOffsetX;
	private int textOffsetY;

	public NumberSeekBar(Context context) {
		this(context, null);
	}

	public NumberSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public NumberSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(20);
	}

	/** The number's size in pixels. */
	public void setTextSize(int size) {
		paint.setTextSize(size);
		invalidate();
	}

	public void setTextColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	/** Room around the bar (left, top, right, bottom) for the number. */
	public void setContentPadding(int left, int top, int right, int bottom) {
		setPadding(left, top + (int) paint.getTextSize(), right, bottom);
	}

	/** Moves the thumb's picture by (x, y) from the bar's own place. */
	public void setImageOffset(int x, int y) {
		imageOffsetX = x;
		imageOffsetY = y;
		invalidate();
	}

	/** Moves the number by (x, y) from its place over the thumb. */
	public void setTextOffset(int x, int y) {
		textOffsetX = x;
		textOffsetY = y;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(imageOffsetX, imageOffsetY);
		super.onDraw(canvas);
		canvas.restore();
		String text = String.valueOf(getMax() == 0 ? 0 : getProgress() * 100 / getMax());
		Rect thumb = getThumb() == null ? null : getThumb().getBounds();
		float x = getPaddingLeft() - getThumbOffset() + (thumb == null ? 0 : thumb.centerX());
		float y = getPaddingTop() - 2;
		canvas.drawText(text, x + textOffsetX, y + textOffsetY, paint);
	}
}
