/*
 * Opens a team's detail screen when a row of the team list is tapped. It turns the tapped position
 * into an index into fragment.teamData.datas, reads that team's id, logo, name and group id, and
 * puts them as extras on an Intent that the fragment starts.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evtevel.footballbrother.activity.NewTeamInformationActivity2;
import cn.evtevel.footballbrother.utils.Constant;

class AddTeamItemClickListener implements AdapterView.OnItemClickListener{
    final AddTeamFragment fragment;

    AddTeamItemClickListener(AddTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long id) {
        // The pull-to-refresh list counts header views as positions. With one header, a tap at
        // position 3 maps to data index 2; with no headers the position is used as is.
        int pos = position;
        if(((ListView)fragment.listView.getRefreshableView()).getHeaderViewsCount()>0){
            pos = position - ((ListView)fragment.listView.getRefreshableView()).getHeaderViewsCount();
        }
        String teamId = fragment.teamData.datas.get(pos).id;//点击表格的id
        String teamLogo = fragment.teamData.datas.get(pos).flagurl;//点击表格的logo
        String teamName = fragment.teamData.datas.get(pos).tname;//点击表格的name
        String easegroupid = fragment.teamData.datas.get(pos).easegroupid;//点击表格的group

        Intent intent = new Intent(fragment.mActivity, NewTeamInformationActivity2.class);
        intent.putExtra(Constant.CHAXUN_TEAM_ID, teamId);
        intent.putExtra(Constant.EASEGROUPID, easegroupid);
        intent.putExtra("teamLogo", teamLogo);
        intent.putExtra("teamName", teamName);
        intent.setType("addteam");
        fragment.startActivity(intent);
    }




}
