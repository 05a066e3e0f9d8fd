// Stand-in for the GifView widget (com.ant.liao.GifView): a View that draws the given drawable resource (first frame only); not the vendor's code.
package com.ant.liao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

	public enum GifImageType {
		COVER
	}

	private Drawable image;
	private GifImageType imageType = GifImageType.COVER;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		// Resources decode a GIF as one still bitmap, so only its first frame shows, whereas the
		// real widget plays the animation.
		image = getContext().getResources().getDrawable(resId);
		requestLayout();
		invalidate();
	}

	public void setGifImageType(GifImageType type) {
		imageType = type;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = image == null ? 0 : Math.max(image.getIntrinsicWidth(), 0);
		int h = image == null ? 0 : Math.max(image.getIntrinsicHeight(), 0);
		w += getPaddingLeft() + getPaddingRight();
		h += getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
				resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (image == null) {
			return;
		}
		image.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		image.draw(canvas);
	}
}
