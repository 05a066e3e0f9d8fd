/*
 * Holds the text views, labels and hour layout of one order row, plus the OrdersActivity it
 * belongs to. It has no behavior; code outside this class fills its fields.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单列表项的holder
 */
public class OrdersViewHolder {
	TextView orderNumText;
	TextView nameText;
	TextView timeText;
	TextView addressText;
	LinearLayout hourLayout;
	TextView typeText;
	TextView priceText;
	TextView submitTimeText;
	TextView statusText;
	TextView confirmText;
	TextView nameLabel;
	TextView timeLabel;
	TextView addressLabel;
	TextView typeLabel;
	TextView priceLabel;
	final OrdersActivity activity;

	public OrdersViewHolder(OrdersActivity activity) {
		this.activity = activity;
	}
}
