/*
 * Shows a window of item views from an AbstractWheelTextAdapter in a vertical LinearLayout and
 * moves that window as the user drags. setCurrentItem clamps the index, rebuilds the window
 * through showItems and tells the changing listeners. onTouchEvent turns the dragged distance into
 * whole-item steps and reports the start and end of each drag to the scrolling listeners. Views
 * taken down are kept in recycled and handed back to the adapter.
 */
package cn.evtevel.footballbrother.widget.wheel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.evtevel.footballbrother.widget.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows visibleItems items of its adapter centred on the current one. Dragging
 * up or down by one item's height moves the current item by one; changes are reported to the
 * changing listeners, drags to the scrolling listeners.
 */
public class WheelView extends LinearLayout {
	private AbstractWheelTextAdapter viewAdapter;
	private int currentItem;
	private int visibleItems = 5;
	private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();
	private final List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();
	/**
	 * Children removed by showItems, given back to the adapter as convertView on the next rebuild.
	 */
	private final List<View> recycled = new ArrayList<View>();
	private float lastY;
	/**
	 * Drag distance in pixels not yet turned into steps; positive means the finger moved up.
	 */
	private float dragged;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		showItems();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		viewAdapter = adapter;
		// Views made by the previous adapter are dropped, not reused, since they may not fit the
		// new adapter's layout.
		recycled.clear();
		removeAllViews();
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index (kept inside the items) and tells the changing listeners. */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		// Clamped, not wrapped: with 10 items, 12 becomes 9 and -3 becomes 0.
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		int old = currentItem;
		currentItem = index;
		showItems();
		if (old != index) {
			for (WheelChangedListener l : new ArrayList<WheelChangedListener>(changingListeners)) {
				l.onChanged(this, old, index);
			}
		}
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private void showItems() {
		for (int i = 0; i < getChildCount(); i++) {
			recycled.add(getChildAt(i));
		}
		removeAllViews();
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int half = visibleItems / 2;
		// The window starts half the visible count above the current item: with 5 visible and
		// current 1, indices -1 to 3.
		for (int i = currentItem - half; i < currentItem - half + visibleItems; i++) {
			boolean inside = i >= 0 && i < viewAdapter.getItemsCount();
			View convert = recycled.isEmpty() ? null : recycled.remove(0);
			// Slots outside the items still get a view, built from item 0 and kept INVISIBLE, so
			// the current item stays in the middle.
			View item = viewAdapter.getItem(inside ? i : 0, convert, this);
			item.setVisibility(inside ? VISIBLE : INVISIBLE);
			addView(item);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every touch goes to the wheel itself, so the item views never see drags.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (viewAdapter == null || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			for (WheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			dragged += lastY - event.getY();
			lastY = event.getY();
			// The first child's height, or, before layout, the wheel's height split by the visible
			// count; at least 1, so the loop below ends.
			int itemHeight = getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight()
					: Math.max(1, getHeight() / Math.max(1, visibleItems));
			// With item height 40, a 95px drag upward gives two steps forward and leaves 15px for
			// the next move.
			while (Math.abs(dragged) >= itemHeight) {
				setCurrentItem(currentItem + (dragged > 0 ? 1 : -1));
				dragged -= dragged > 0 ? itemHeight : -itemHeight;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (WheelScrollListener l : scrollingListeners) {
				l.onScrollingFinished(this);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
