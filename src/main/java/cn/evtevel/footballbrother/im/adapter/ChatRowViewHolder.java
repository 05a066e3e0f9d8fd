package cn.evtevel.footballbrother.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds references to the views of a single chat-list row.
 */
class ChatRowViewHolder {
    /**
     * This is a view cache for one chat-list row. Its fields are set and read within this package.
     */
    TextView nameText;
    TextView statusText;
    TextView contentText;
    TextView timeText;
    ImageView avatar;
    View divider;
    RelativeLayout container;
}
