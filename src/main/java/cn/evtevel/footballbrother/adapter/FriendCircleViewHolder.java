/*
 * Caches the child views of one friend-circle row so they are looked up once per inflated view.
 * Most fields are package-private, so adapter classes in this package can set and read them
 * directly. Each holder keeps the adapter that built it.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.NoScrollGridView;

public class FriendCircleViewHolder {
    CircleImageView avatar;
    TextView nameView;
    TextView contentView;
    TextView timeView;
    TextView commentCountView;
    TextView moreView;
    EditText commentInput;
    ImageView praiseIcon;
    NoScrollGridView imageGrid;
    private TextView praiseCountView;
    private ListView commentList;
    final FriendCircleAdapter adapter;
    LinearLayout praiseLayout;
    LinearLayout commentLayout;
    TextView commentView;

    public FriendCircleViewHolder(FriendCircleAdapter adapter) {
        this.adapter = adapter;
    }
}
