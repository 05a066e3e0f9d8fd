/*
 * Click handler for one player row that opens NewMyDetailMessageActivity2 for the player at a
 * fixed position, passing their ID, nicheng and touxiangURL.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.utils.Constant;

class PlayerItemClickListener implements View.OnClickListener {
    final RoleOtherPlayersAdapter adapter;
    private final int position;

    /**
     * The position is fixed at creation; the adapter makes a new listener on each bind, so it
     * matches the row's current item.
     */
    PlayerItemClickListener( RoleOtherPlayersAdapter adapter,int position) {
        this.adapter = adapter;
        this.position=position;
    }

    public void onClick(View v) {
        adapter.fragment.intent = new Intent(adapter.fragment.mActivity, NewMyDetailMessageActivity2.class);
        adapter.fragment.intent.putExtra(Constant.CHAXUN_ID, adapter.items.get(position).ID);
        adapter.fragment.intent.putExtra("nicheng", adapter.items.get(position).nicheng);
        adapter.fragment.intent.putExtra("touxiangurl", adapter.items.get(position).touxiangURL);
        adapter.fragment.mActivity.startActivity(adapter.fragment.intent);
    }
}
