/*
 * Plain holder for a row's check box, title and subtitle views.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class ItemHolder2 {
	CheckBox checkBox;
	TextView subtitle;
	TextView title;
}
