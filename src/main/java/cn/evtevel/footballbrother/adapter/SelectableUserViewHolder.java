package cn.evtevel.footballbrother.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one selectable-user row's container, checkbox, avatar and name views;
 * UserCheckChangeListener reaches the checkbox through it to flip its checked state.
 */
class SelectableUserViewHolder {
    public LinearLayout container;
    public CheckBox checkBox;
    public ImageView avatar;
    public TextView nameView;
    final SelectableUserAdapter adapter;

    SelectableUserViewHolder(SelectableUserAdapter adapter) {
        this.adapter = adapter;
    }
}
