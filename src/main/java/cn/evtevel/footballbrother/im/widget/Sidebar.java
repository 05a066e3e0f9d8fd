/*
 * The strip is drawn as 28 equal-height cells, one label per cell. A touch-down or move maps the
 * finger's y to a cell and scrolls the ListView given through setListView. The top cell jumps to
 * row 0. A letter is looked up among the SectionIndexer's sections, with a header wrapper removed
 * first.
 */
package cn.evtevel.footballbrother.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The A-Z strip beside a contact list: touching a letter scrolls the list to the first entry of
 * that section (the list's adapter must be a SectionIndexer whose sections are the letters).
 */
public class Sidebar extends View {
	/**
	 * 28 entries; this order fixes both where labels are drawn and which label a touch picks.
	 */
	private static final String[] SECTIONS = { "↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;

	public Sidebar(Context context) {
		super(context);
		init();
	}

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		// Ten scaled pixels, so the labels follow the user's font size setting.
		paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With a height of 560, cell is 20, and label i sits on baseline 20*(i+1)-5, a quarter
		// cell above its cell's bottom.
		float cell = getHeight() / (float) SECTIONS.length;
		for (int i = 0; i < SECTIONS.length; i++) {
			canvas.drawText(SECTIONS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// With a height of 560 and y at 45, this gives 45/20 = 2.25, so index 2, which is "B".
			// The clamp handles a finger that moves above or below the view.
			int index = (int) (event.getY() / (getHeight() / (float) SECTIONS.length));
			index = Math.max(0, Math.min(SECTIONS.length - 1, index));
			scrollTo(SECTIONS[index]);
			// Returning true on ACTION_DOWN keeps the following move events coming to this view.
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void scrollTo(String letter) {
		if (listView == null) {
			return;
		}
		if ("↑".equals(letter)) {
			listView.setSelection(0);
			return;
		}
		ListAdapter adapter = listView.getAdapter();
		// A ListView with headers or footers wraps its adapter, so it is unwrapped to reach the
		// SectionIndexer.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (!(adapter instanceof SectionIndexer)) {
			return;
		}
		SectionIndexer indexer = (SectionIndexer) adapter;
		Object[] sections = indexer.getSections();
		// Sections are compared as text, so any section object whose string is the letter matches;
		// a letter with no section leaves the list where it is.
		for (int i = sections.length - 1; i >= 0; i--) {
			if (letter.equals(String.valueOf(sections[i]))) {
				listView.setSelection(indexer.getPositionForSection(i));
				return;
			}
		}
	}
}
