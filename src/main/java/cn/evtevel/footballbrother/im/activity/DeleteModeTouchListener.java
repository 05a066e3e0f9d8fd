/*
 * When the member grid is in delete mode, a press on the watched view leaves delete mode, redraws
 * the members adapter memberLoader and consumes the event. In every other case the listener
 * returns false, so normal touch handling continues.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class DeleteModeTouchListener implements OnTouchListener {
    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Only ACTION_DOWN is checked, so the mode ends as soon as a finger touches the view.
            if (adapter.activity.isInDeleteMode) {
                adapter.activity.isInDeleteMode = false;
                adapter.activity.memberLoader.notifyDataSetChanged();
                return true;
            }
            break;
        default:
            break;
        }
        return false;
    }
    
    /**
     * 定义一个构造方法，并将外部类的实例作为参数进行传递
     * @param adapter
     */
    DeleteModeTouchListener(GroupMembersAdapter adapter){
    	this.adapter=adapter;
    }
    final GroupMembersAdapter adapter;
};
