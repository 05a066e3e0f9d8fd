/*
 * Groups the views of one message row so that other classes in the package can reach them.
 * SendProgressUpdater, for one, switches progressBar, percentText and failIcon on and off.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds references to the views of a single message row.
 */
public class MessageViewHolder {
    ImageView imageView;
    /**
     * Shows the send progress as a number followed by a percent sign.
     */
    TextView percentText;
    ProgressBar progressBar;
    ImageView failIcon;
    ImageView avatar;
    TextView nameText;
    ImageView statusIcon;
    TextView timeText;
    TextView dateText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ImageView readIcon;
    TextView contentText;
    TextView locationText;
    TextView durationText;
    TextView voiceLengthText;
    TextView addressText;
}
