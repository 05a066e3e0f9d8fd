/*
 * Lists match results one row per entry, with both teams, their goal counts, the match date and a
 * start-to-end time. On first inflate, each row's seven text views are cached in a
 * LookResultItemHolder. Every bind then refills them from the entry at that position.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.LookResult;

import java.util.List;

public class LookResultAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; the adapter never copies or changes it.
     */
    private List<LookResult.Datas> results;

    /**
     * The inflater is created once here and reused for each new row.
     */
    public LookResultAdapter(Context context,List<LookResult.Datas> results) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LookResultItemHolder holder;
        if(convertView == null){
            holder = new LookResultItemHolder(this);
            // No parent is passed, so the row is inflated standalone and then attached by the
            // list.
            convertView = inflater.inflate(R.layout.item_redpacket_result,null);
            holder.myTeam = (TextView) convertView.findViewById(R.id.redpacket_myTeam);//我方球队
            holder.myTeamNum = (TextView) convertView.findViewById(R.id.redpacket_myTeam_num);//我方进球
            holder.oppTeam = (TextView) convertView.findViewById(R.id.redpacket_oppTeam);//对方球队
            holder.oppTeamNum = (TextView) convertView.findViewById(R.id.redpacket_oppTeam_num);//对方进球
            holder.matchDate = (TextView) convertView.findViewById(R.id.textView10);//比赛日期
            holder.beginTime = (TextView) convertView.findViewById(R.id.textView11);//比赛开始时间
            holder.endTime = (TextView) convertView.findViewById(R.id.textView12);//比赛结束时间

            convertView.setTag(holder);
        }else{
            holder = (LookResultItemHolder) convertView.getTag();
        }

        holder.myTeam.setText(results.get(position).myteam);
        holder.myTeamNum.setText(results.get(position).myteamnum);
        holder.oppTeam.setText(results.get(position).oppteam);
        holder.oppTeamNum.setText(results.get(position).oppteamnum);
        holder.matchDate.setText(results.get(position).pdate);
        // The start time carries a trailing dash and the end time sits in the next view, so 19:00
        // and 21:00 read as 19:00-21:00.
        holder.beginTime.setText(results.get(position).begintime+"-");
        holder.endTime.setText(results.get(position).endtime);
        return convertView;
    }
}
