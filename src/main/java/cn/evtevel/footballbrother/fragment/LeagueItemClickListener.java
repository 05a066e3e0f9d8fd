/*
 * Opens LeagueMainActivity for the tapped league and passes its id, type, instruction URL and
 * name, plus a flag when the application deadline has already passed.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evtevel.footballbrother.activity.LeagueMainActivity;
import cn.evtevel.footballbrother.bean.LeagueBean.LeagueInfo;
import cn.evtevel.footballbrother.utils.DateUtils2;

import com.baidu.navisdk.util.common.StringUtils;

import java.util.Date;

class LeagueItemClickListener implements AdapterView.OnItemClickListener {

    final LeagueFragment fragment;

    LeagueItemClickListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // ListView positions count header views, so they are subtracted to index leagueInfos; with
        // one header, the first league row arrives as 1 and maps to 0.
        if (((ListView) fragment.listView.getRefreshableView()).getHeaderViewsCount() > 0) {
            position = position - ((ListView) fragment.listView.getRefreshableView()).getHeaderViewsCount();
        }

        Intent intent = new Intent(fragment.mActivity, LeagueMainActivity.class);
        // Leagues without an apply-end date never get the flag; when the date is set, it is parsed
        // as yyyy-MM-dd and compared with the current time.
        if (StringUtils.isNotEmpty(((LeagueInfo) fragment.leagueInfos.get(position)).applyenddate)) {
            if (DateUtils2.parse(((LeagueInfo) fragment.leagueInfos.get(position)).applyenddate, "yyyy-MM-dd").before(new Date())) {
                intent.putExtra("flag", true);
            }
        }
        // 设置要传输的值:
        intent.putExtra("compeId", ((LeagueInfo) fragment.leagueInfos.get(position)).id);
        intent.putExtra("leagueType", ((LeagueInfo) fragment.leagueInfos.get(position)).compeType);
        intent.putExtra("instructionurl", ((LeagueInfo) fragment.leagueInfos.get(position)).instructionurl);
        intent.putExtra("compeName", ((LeagueInfo) fragment.leagueInfos.get(position)).compeName);

        fragment.startActivity(intent);
    }
}
