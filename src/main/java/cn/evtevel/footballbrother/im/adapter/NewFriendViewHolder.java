package cn.evtevel.footballbrother.im.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds references to the views of a single new-friend invitation row.
 */
class NewFriendViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView reasonText;
    LinearLayout buttonLayout;
    /**
     * Both buttons go to the accept and refuse flows, which disable one and hide the other.
     */
    Button acceptButton;
    Button refuseButton;
}
