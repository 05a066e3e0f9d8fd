/*
 * Caches one row's child views; they are looked up once on inflation and reused through the view
 * tag when the row is recycled.
 */
package cn.evtevel.footballbrother.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class ChallengeViewHolder {

    final ChallengeFragment owner;

    public ChallengeViewHolder(ChallengeFragment owner) {
        this.owner = owner;
    }

    ImageView logo;

    TextView name;

    TextView intro;

    TextView type;

    TextView teamNum;

    TextView challengeButton;
}
