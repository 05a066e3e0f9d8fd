package cn.evtevel.footballbrother.widget.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Items of a wheel: each is inflated from itemResource and shows getItemText(index) in the
 * TextView itemTextResource (the item view itself when that id is 0). The item at currentIndex is
 * drawn at maxsize, the others at minsize; every text view handed out is kept for getTestViews().
 */
public abstract class AbstractWheelTextAdapter {
	protected final Context context;
	protected final LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;
	private final int currentIndex;
	private final int maxsize;
	private final int minsize;
	private final ArrayList<View> textViews = new ArrayList<View>();

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
			int maxsize, int minsize) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		this.currentIndex = currentIndex;
		this.maxsize = maxsize;
		this.minsize = minsize;
		inflater = LayoutInflater.from(context);
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	/** The text views of every item made so far. */
	public ArrayList<View> getTestViews() {
		return textViews;
	}

	/** The view of item index (reusing convertView when given), or null outside the items. */
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(itemResourceId, parent, false);
		}
		TextView textView = (TextView) (itemTextResourceId == 0 ? convertView
				: convertView.findViewById(itemTextResourceId));
		if (textView != null) {
			if (!textViews.contains(textView)) {
				textViews.add(textView);
			}
			CharSequence text = getItemText(index);
			textView.setText(text == null ? "" : text);
			textView.setTextSize(index == currentIndex ? maxsize : minsize);
		}
		return convertView;
	}
}
