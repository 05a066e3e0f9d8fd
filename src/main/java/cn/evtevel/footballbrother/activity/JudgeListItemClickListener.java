/*
 * Opens JudgeDetailActivity for the tapped judge, passing that Judge as a Serializable extra under
 * "judge".
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 列表项点击事件监听器
 *
 */
class JudgeListItemClickListener implements AdapterView.OnItemClickListener {

    final JudgeListActivity activity;

    JudgeListItemClickListener(JudgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions are shifted by one, so tapping position 3 sends judges.get(2).
        Intent intent = new Intent(activity, JudgeDetailActivity.class);
        // 真正的位置position项目从1开始的
        intent.putExtra("judge", (Serializable) activity.judges.get(position - 1));
        // The detail screen is started for a result, with request code 9.
        activity.startActivityForResult(intent, 9);
    }
}
