/*
 * Lists judges one per row, showing name, gender, address, phone, experience and fee. Views are
 * found once per new row and cached in a JudgeItemHolder. Each bind reads every field from the
 * judge at that position.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.Judge;

import java.util.List;

public class JudgeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Judge> judges;

    public JudgeListAdapter(Context context,List<Judge> judges) {
        this.context = context;
        // Created once from the context, so each new row inflates without fetching it again.
        this.inflater = LayoutInflater.from(context);
        this.judges = judges;
    }

    @Override
    public int getCount() {
        return judges.size();
    }

    @Override
    public Object getItem(int position) {
        return judges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JudgeItemHolder holder;
        if(convertView == null){
            holder = new JudgeItemHolder(this);
            // No parent is passed, so the row is inflated standalone and then attached by the
            // list.
            convertView = inflater.inflate(R.layout.item_friend_judge,null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.gender = (TextView) convertView.findViewById(R.id.gender);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.experience = (TextView) convertView.findViewById(R.id.experience);
            holder.charge = (TextView) convertView.findViewById(R.id.charge);

            convertView.setTag(holder);
        }else{
            holder = (JudgeItemHolder) convertView.getTag();
        }

        holder.name.setText(judges.get(position).getUname());
        String gender = judges.get(position).getSex();
        // Gender code "0" shows 男, "1" shows 女, and any other code shows 保密. equals is called on
        // the value itself, so it must not be null.
        if(gender.equals("0")){
            holder.gender.setText("男");
        }else if(gender.equals("1")){
            holder.gender.setText("女");
        }else{
            holder.gender.setText("保密");
        }
        holder.address.setText(judges.get(position).getAddr());
        holder.phone.setText(judges.get(position).getPhone());
        holder.experience.setText(judges.get(position).getExperience());
        // The fee gets a yuan sign, so a charge of 80 shows as ¥80.
        holder.charge.setText("¥"+judges.get(position).getCharge());

        return convertView;
    }
}
