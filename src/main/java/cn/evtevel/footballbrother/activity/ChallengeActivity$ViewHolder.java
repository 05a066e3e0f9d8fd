package cn.evtevel.footballbrother.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one list row's views so the adapter can reuse them.
 */
public class ChallengeActivity$ViewHolder {
	
	public ImageView image;

	public TextView desc;

	public TextView team_name;

	final ChallengeActivity activity;
	
	public ChallengeActivity$ViewHolder(ChallengeActivity activityy){
		activity = activityy;
	}

}
