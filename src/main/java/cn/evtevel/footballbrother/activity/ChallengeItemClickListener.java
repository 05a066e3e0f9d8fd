/*
 * Opens TeamInformationActivity for the tapped row, passing its team id as "teamid". The click
 * position indexes data.datas directly, so rows and that list must stay in the same order.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChallengeItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChallengeActivity activity;
	
	ChallengeItemClickListener(ChallengeActivity activity) {
		super();
		this.activity = activity;
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.activity,
				TeamInformationActivity.class);
		intent.putExtra("teamid", this.activity.data.datas.get(position).teamid);
		this.activity.startActivity(intent);
	}
}
