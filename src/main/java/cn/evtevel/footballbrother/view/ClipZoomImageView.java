package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * The picture to crop: pinch or double-tap to zoom, drag to move. The picture always covers the
 * square clip box, which is inset by horizontalPadding on the left and right and centred
 * vertically.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	static final float DOUBLE_TAP_SCALE = 2.0f;
	private static final float MAX_SCALE = 4.0f;

	/** Scale at which the picture just covers the clip box. */
	float initScale = 1.0f;
	final Matrix scaleMatrix = new Matrix();
	/** Set while a double-tap ZoomAnimator runs. */
	boolean isAutoScaling;

	private final float[] matrixValues = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private boolean once = true;
	private int horizontalPadding;
	private float lastX;
	private float lastY;
	private int lastPointerCount;

	public ClipZoomImageView(Context context) {
		this(context, null);
	}

	public ClipZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
		gestureDetector = new GestureDetector(context, new ClipZoomGestureListener(this));
		setOnTouchListener(this);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}

	/** Side of the square clip box. */
	private int clipSize() {
		return getWidth() - 2 * horizontalPadding;
	}

	private int clipTop() {
		return (getHeight() - clipSize()) / 2;
	}

	public final float getScale() {
		scaleMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	private RectF getMatrixRect() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			scaleMatrix.mapRect(rect);
		}
		return rect;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		once = true;
		onGlobalLayout();
	}

	/** Once laid out with a picture: scale it to cover the clip box and centre it. */
	@Override
	public void onGlobalLayout() {
		Drawable d = getDrawable();
		if (!once || d == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		if (dw <= 0 || dh <= 0) {
			return;
		}
		float size = clipSize();
		initScale = Math.max(size / dw, size / dh);
		scaleMatrix.reset();
		scaleMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
		scaleMatrix.postScale(initScale, initScale, getWidth() / 2f, getHeight() / 2f);
		setImageMatrix(scaleMatrix);
		once = false;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (getDrawable() == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		if ((scale < initScale * MAX_SCALE && factor > 1.0f) || (scale > initScale && factor < 1.0f)) {
			if (factor * scale < initScale) {
				factor = initScale / scale;
			}
			if (factor * scale > initScale * MAX_SCALE) {
				factor = initScale * MAX_SCALE / scale;
			}
			scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			checkBounds();
			setImageMatrix(scaleMatrix);
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		scaleDetector.onTouchEvent(event);
		// Drag by the centre of all pointers, restarting when a finger goes down or up.
		float x = 0, y = 0;
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= pointerCount;
		y /= pointerCount;
		if (pointerCount != lastPointerCount) {
			lastX = x;
			lastY = y;
		}
		lastPointerCount = pointerCount;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (getDrawable() != null) {
				scaleMatrix.postTranslate(x - lastX, y - lastY);
				checkBounds();
				setImageMatrix(scaleMatrix);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		}
		return true;
	}

	/** Moves the picture back so that it covers the whole clip box. */
	void checkBounds() {
		RectF rect = getMatrixRect();
		float left = horizontalPadding;
		float right = getWidth() - horizontalPadding;
		float top = clipTop();
		float bottom = top + clipSize();
		float dx = 0, dy = 0;
		if (rect.width() >= right - left) {
			if (rect.left > left) {
				dx = left - rect.left;
			}
			if (rect.right < right) {
				dx = right - rect.right;
			}
		}
		if (rect.height() >= bottom - top) {
			if (rect.top > top) {
				dy = top - rect.top;
			}
			if (rect.bottom < bottom) {
				dy = bottom - rect.bottom;
			}
		}
		scaleMatrix.postTranslate(dx, dy);
	}

	/**
	 * The part of the picture inside the clip box, clipSize() pixels square: cut from the picture
	 * itself (the box mapped back through the picture's matrix), not from a drawing of the view.
	 */
	public Bitmap clip() {
		Bitmap picture = ((BitmapDrawable) getDrawable()).getBitmap();
		RectF box = new RectF(horizontalPadding, clipTop(), horizontalPadding + clipSize(), clipTop() + clipSize());
		Matrix toPicture = new Matrix();
		scaleMatrix.invert(toPicture);
		toPicture.postScale(picture.getWidth() / (float) getDrawable().getIntrinsicWidth(),
				picture.getHeight() / (float) getDrawable().getIntrinsicHeight());
		toPicture.mapRect(box);
		Rect part = new Rect();
		box.round(part);
		part.intersect(0, 0, picture.getWidth(), picture.getHeight());
		return Bitmap.createScaledBitmap(Bitmap.createBitmap(picture, part.left, part.top, part.width(), part.height()),
				clipSize(), clipSize(), true);
	}
}
