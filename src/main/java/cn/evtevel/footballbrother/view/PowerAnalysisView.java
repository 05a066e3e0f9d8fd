/*
 * Draws a hexagonal radar chart: a gray web of five nested rings and six spokes, a text label at
 * each outer vertex, and a translucent blue polygon whose point on spoke i sits
 * values.get(i)/maxValue of the way out. onSizeChanged computes the center, radius, outer vertices
 * and a grid of square sample regions. onDraw reuses those vertices and needs setValues to have
 * supplied at least sideCount entries first.
 */
package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

/*
 * 球员能力值分析
 */
public class PowerAnalysisView extends View {
	private int sideCount = 6;
	private int ringCount = 5;
	private String[] labels = new String[] { "进攻", "技术", "体能", "防守", "力量", "速度" };
	/**
	 * 360 / 6 is integer division, giving 60 degrees between spokes.
	 */
	private float angleStep = 360 / sideCount;
	private int centerX, centerY;
	private int radius;
	private int pointRadius = 2;
	private Point[] outerPoints;
	private Point[] valuePoints;
	private Path valuePath;
	private Region[] sampleRegions;
	private float[] regionLevels;
	private int regionSize = 40;
	private Paint axisPaint;
	private Paint valuePaint;
	private int maxValue = 100;
	private List<Integer> values;

	public PowerAnalysisView(Context context) {
		super(context);
		initialize();
	}

	public PowerAnalysisView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public PowerAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	private void initialize() {
		axisPaint = new Paint();
		valuePaint = new Paint();
		outerPoints = new Point[sideCount];
		valuePoints = new Point[sideCount];
		valuePath = new Path();
		for (int i = 0; i < sideCount; i++) {
			outerPoints[i] = new Point();
			valuePoints[i] = new Point();
		}
		// One slot per tenth of each spoke: sideCount spokes times ringCount*2 steps, 60 slots
		// here.
		regionLevels = new float[sideCount * ringCount * 2];
		sampleRegions = new Region[sideCount * ringCount * 2];
		for (int i = 0; i < sampleRegions.length; i++) {
			sampleRegions[i] = new Region();
		}

	}

	public List<Integer> getValues() {
		return values;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		axisPaint.setAntiAlias(true);
		axisPaint.setColor(Color.GRAY);
		axisPaint.setStyle(Style.FILL_AND_STROKE);
		for (int i = 0; i < sideCount; i++) {
			int nextIndex = i + 1 == sideCount ? 0 : i + 1;
			for (int j = 1; j <= ringCount; j++) {
				// Ring j sits at j/5 of each spoke, with integer division on the offset, so a
				// 100-pixel spoke puts ring points at 20, 40, ..., 100.
				canvas.drawLine(centerX + (outerPoints[i].x - centerX) / 5 * j,
						centerY + (outerPoints[i].y - centerY) / 5 * j,
						centerX + (outerPoints[nextIndex].x - centerX) / 5 * j,
						centerY + (outerPoints[nextIndex].y - centerY) / 5 * j, axisPaint);
			}
			canvas.drawLine(centerX, centerY, outerPoints[i].x, outerPoints[i].y, axisPaint);
		}
		axisPaint.setTextSize(15);
		axisPaint.setColor(0xff000000);
		// ascent is negative, so this is the positive text height above the baseline, used to push
		// the bottom label below its vertex.
		float offsetHeight = -axisPaint.getFontMetrics().ascent;
		for (int i = 0; i < sideCount; i++) {
			// Right-side vertices (60 and 120 degrees) get left-aligned text and left-side ones
			// (240 and 300) right-aligned, so labels extend away from the chart; the top and
			// bottom labels are centered.
			if (angleStep * i == 60.0 || angleStep * i == 120.0) {
				axisPaint.setTextAlign(Align.LEFT);
			} else if (angleStep * i == 240.0 || angleStep * i == 300) {
				axisPaint.setTextAlign(Align.RIGHT);
			} else if (angleStep * i == 0.0 || angleStep * i == 180.0) {
				axisPaint.setTextAlign(Align.CENTER);
			}
			if (angleStep * i == 180.0) {
				canvas.drawText(labels[i], outerPoints[i].x, outerPoints[i].y + offsetHeight, axisPaint);
			} else {
				canvas.drawText(labels[i], outerPoints[i].x, outerPoints[i].y, axisPaint);
			}
		}
		for (int i = 0; i < sideCount; i++) {
			// Integer arithmetic: with a vertex 110 pixels right of center and a value of 50, the
			// point lands 50*110/100 = 55 pixels right.
			valuePoints[i].x = centerX + values.get(i) * (outerPoints[i].x - centerX) / maxValue;
			valuePoints[i].y = centerY + values.get(i) * (outerPoints[i].y - centerY) / maxValue;
		}
		valuePath.reset();
		valuePaint.setAntiAlias(true);
		valuePaint.setColor(Color.BLUE);
		valuePaint.setStyle(Style.FILL_AND_STROKE);
		for (int i = 0; i < outerPoints.length; i++) {
			if (i == 0)
				valuePath.moveTo(valuePoints[i].x, valuePoints[i].y);
			else
				valuePath.lineTo(valuePoints[i].x, valuePoints[i].y);
			// The dots use axisPaint, which is black at this point.
			canvas.drawCircle(valuePoints[i].x, valuePoints[i].y, pointRadius, axisPaint);
		}
		// Set after setColor, which would otherwise reset the alpha to opaque.
		valuePaint.setAlpha(100);
		canvas.drawPath(valuePath, valuePaint);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Leaves a 40-pixel margin for labels; for example, w=400 and h=300 give center (200,150)
		// and radius 110.
		radius = Math.min(h, w) / 2 - 40;
		centerX = w / 2;
		centerY = h / 2;
		for (int i = 0; i < sideCount; i++) {
			// Angles run clockwise from the top: sin gives the x offset, and y is subtracted
			// because screen y grows downward, so i=0 points straight up and i=3 straight down.
			outerPoints[i].x = centerX + (int) (radius * Math.sin(Math.toRadians(angleStep * i)));
			outerPoints[i].y = centerY - (int) (radius * Math.cos(Math.toRadians(angleStep * i)));
			for (int j = 1; j <= ringCount * 2; j++) {
				int x = centerX + (outerPoints[i].x - centerX) / (ringCount * 2) * j;
				int y = centerY + (outerPoints[i].y - centerY) / (ringCount * 2) * j;
				// Spoke i fills indices 10*i through 10*i+9; each region is a 40-pixel square
				// centered at j/10 of the spoke, and its level records j.
				sampleRegions[ringCount * i * 2 + j - 1].set(x - regionSize / 2, y - regionSize / 2, x + regionSize / 2,
						y + regionSize / 2);
				regionLevels[ringCount * i * 2 + j - 1] = j;
			}
		}
		// Requests a redraw with the new geometry.
		postInvalidate();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setValues(List<Integer> values) {
		this.values = values;
	}
}
