package cn.evtevel.footballbrother.widget.tools;

/**
 * The items of a {@link WheelView}, as text.
 */
public interface WheelAdapter {

	/** The number of items. */
	int getItemsCount();

	/** The text of the item at index, or null when the index is out of range. */
	String getItem(int index);

	/** The longest item's length, or -1 when there is no limit. */
	int getMaximumLength();
}
