// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain ViewGroup holding two empty children like the real view's map surface (index 0) and logo
 * (index 1), which callers remove with removeViewAt(1). Each child fills the view.
 */
public class MapView extends ViewGroup {

	private final BaiduMap map;

	public MapView(Context c) {
		this(c, (BaiduMapOptions) null);
	}

	public MapView(Context c, AttributeSet a) {
		super(c, a);
		map = new BaiduMap(null);
		addChildren();
	}

	public MapView(Context c, BaiduMapOptions o) {
		super(c);
		map = new BaiduMap(o == null ? null : o.mapStatus);
		addChildren();
	}

	private void addChildren() {
		addView(new View(getContext()));
		addView(new View(getContext()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, 0, r - l, b - t);
		}
		post(map::onLoaded);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
