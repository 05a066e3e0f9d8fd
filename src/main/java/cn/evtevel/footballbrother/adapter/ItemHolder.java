/*
 * Holds one row's TextView and a checked flag that starts as false, tied to its owning adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

class ItemHolder {

    final FriendsImpressionAdapter owner;
    TextView textView;
    Boolean checked;

    ItemHolder(FriendsImpressionAdapter a) {
        owner = a;
        checked = false;
    }
}
