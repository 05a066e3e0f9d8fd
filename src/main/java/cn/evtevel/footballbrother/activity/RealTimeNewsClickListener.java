/*
 * Opens RealTimeNewsDetailActivity for one notice, passing its htmlurl under the "htmlurl" extra.
 * The adapter binds a new instance for each row with media, so a click carries that row's notice.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.bean.EventsNoticeBean.EventsNotice;

class RealTimeNewsClickListener implements View.OnClickListener{
   final RealTimeListAdapter adapter;
   private final EventsNotice notice ;
   
   RealTimeNewsClickListener(RealTimeListAdapter adapter,EventsNotice notice) {
	   this.adapter = adapter;
	   this.notice = notice;
   }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, RealTimeNewsDetailActivity.class);
		intent.putExtra("htmlurl", notice.htmlurl);
		adapter.activity.startActivity(intent);
	}
}
