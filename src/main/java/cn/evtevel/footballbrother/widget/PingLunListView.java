package cn.evtevel.footballbrother.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The comment list inside a list row: as tall as all its comments; it does not scroll. */
public class PingLunListView extends ListView {

	public PingLunListView(Context context) {
		super(context);
	}

	public PingLunListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PingLunListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
