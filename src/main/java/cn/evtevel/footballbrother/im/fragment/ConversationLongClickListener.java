/*
 * Long-press handler for the welcome item that opens the fragment's delete confirmation; returning
 * false marks the long click as not consumed.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.View;

class ConversationLongClickListener implements View.OnLongClickListener {

	  final ChatAllHistoryFragment fragment;

	  ConversationLongClickListener(ChatAllHistoryFragment fragment){
	    this.fragment = fragment;
	  }

	  @Override
	  public boolean onLongClick(View v) {
		  //长按弹出删除确认框
		  fragment.showDeleteConfirm();
		return false;
	}

}
