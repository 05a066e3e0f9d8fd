/*
 * Caches the three views of one tag row so FriendsTagAdapter can rebind a recycled row without
 * searching its layout again.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendsTagHolder {
        RelativeLayout layout;
        TextView nameView;
        TextView numView;
        final FriendsTagAdapter adapter;

        FriendsTagHolder(FriendsTagAdapter friendsTagAdapter) {
            adapter = friendsTagAdapter;
        }
    }
