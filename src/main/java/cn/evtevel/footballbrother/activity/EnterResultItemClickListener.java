/*
 * Opens SubmitEnterResultActivity for the tapped row of EnterResultActivity. It copies that row's
 * game id, place, place type, place time and both team ids into intent extras.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.EnterResult;

class EnterResultItemClickListener implements AdapterView.OnItemClickListener {

	final EnterResultActivity activity;

	EnterResultItemClickListener(EnterResultActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes activity.enters directly, so that list must match the order of the
		// adapter's rows. Each extra reads the same entry again.
		Intent intent = new Intent(this.activity,
				SubmitEnterResultActivity.class);
		intent.putExtra("inviteGameId",
				((EnterResult.Enter) this.activity.enters.get(position)).id);
		intent.putExtra("placeId",
				((EnterResult.Enter) this.activity.enters.get(position)).placeid);
		intent.putExtra("placeTypeId",
				((EnterResult.Enter) this.activity.enters.get(position)).placetypeid);
		intent.putExtra("placeTimeId",
				((EnterResult.Enter) this.activity.enters.get(position)).placetimeid);
		intent.putExtra("myTeamId",
				((EnterResult.Enter) this.activity.enters.get(position)).myteamid);
		intent.putExtra("appTeamId",
				((EnterResult.Enter) this.activity.enters.get(position)).oppteamid);
		// recordUserId is always sent as the fixed string "1111" and is not read from the entry.
		intent.putExtra("recordUserId", "1111");
		this.activity.startActivity(intent);
	}
}
