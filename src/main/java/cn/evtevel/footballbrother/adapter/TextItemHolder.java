/*
 * Caches one text view for an ImpressionAdapter row, together with the adapter it belongs to.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

class TextItemHolder {
    public TextView text;
    final ImpressionAdapter adapter;

    TextItemHolder(ImpressionAdapter impressionAdapter) {
        adapter = impressionAdapter;
    }
}
