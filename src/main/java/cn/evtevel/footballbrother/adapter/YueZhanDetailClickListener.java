/*
 * Opens YuezhanDetailsActivity for the bean's id, sent under that activity's YUEZHANID key. The
 * bean is captured when the listener is built.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.YuezhanDetailsActivity;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;

class YueZhanDetailClickListener implements View.OnClickListener {
    final MyYueZhanAdapter adapter;
    private final YueZhanTuiSongBean.YueZhanListBean bean;

    YueZhanDetailClickListener(MyYueZhanAdapter myYueZhanAdapter, YueZhanTuiSongBean.YueZhanListBean yuezhanbean) {
        adapter = myYueZhanAdapter;
        bean = yuezhanbean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, YuezhanDetailsActivity.class);
        // Only bean.id is placed in the intent; no other bean field is passed to the details
        // screen.
        intent.putExtra(YuezhanDetailsActivity.YUEZHANID, bean.id);
        adapter.activity.startActivity(intent);
    }
}
