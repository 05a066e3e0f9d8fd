/*
 * Toggles the current user's like on one post when its like control is tapped. With network
 * available, it adds or removes the user ID in the post's likers set and mirrors the new state in
 * the adapter's shared liked flag. It then restyles the icon and two text views found inside the
 * clicked view, shows the new count, and calls the adapter's showPointDialog. Without network it
 * only shows a toast, and the set stays unchanged.
 */
package cn.evtevel.footballbrother.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendCirclBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.Set;

class LikeClickListener implements View.OnClickListener {
    final FriendCircleAdapter adapter;
    private final FriendCirclBean.UserMessageData userMessage;
    /**
     * Raw Set of user-ID strings. Because it is a set, one user counts at most once.
     */
    private final Set likers;

    LikeClickListener(FriendCircleAdapter adapter, Set likers, FriendCirclBean.UserMessageData userMessage) {
        this.adapter = adapter;
        this.likers = likers;
        this.userMessage = userMessage;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {
            // Whether this post is liked is read from its own likers set; the adapter's flag is
            // then set to match the result of the toggle.
            if (likers.contains(LocalUserInfo.getInstance().getUserInfo(Constant.ID))) {
                adapter.liked = false;
                likers.remove(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
            } else {
                adapter.liked = true;
                likers.add(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
            }

            // All three views are looked up under v, so the listener must be attached to the
            // container that holds txt, liketxt and img.
            TextView like = (TextView) v.findViewById(R.id.txt);
            TextView liketxt = (TextView) v.findViewById(R.id.liketxt);
            ImageView img = (ImageView) v.findViewById(R.id.img);
            if (!adapter.liked) {
                img.setBackgroundResource(R.drawable.ico_praise_n);
                like.setTextColor(Color.BLACK);
                liketxt.setTextColor(Color.BLACK);
            } else {
                img.setBackgroundResource(R.drawable.ico_praise_o);
                liketxt.setTextColor(adapter.context.getResources().getColor(R.color.red));
                like.setTextColor(adapter.context.getResources().getColor(R.color.red));
            }
            // The count is the set size after the toggle. For example, three other likers plus
            // this user's new like gives "(4)", and unliking again gives "(3)".
            liketxt.setText("(" + likers.size() + ")");
            // Called on both like and unlike, with the post id, the local nickname and the post's
            // pointgoodList.
            adapter.showPointDialog(userMessage.id, LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG), userMessage.pointgoodList);
        } else {
            Toast.makeText(adapter.context, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
        }
    }
}
