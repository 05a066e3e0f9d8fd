/*
 * Binds each fight entry in a FightingBean's datas list to an item_fighting row for the owning
 * FightingFragment, showing the opponent's logo, suit image, team name, time, pitch, date, pitch
 * type and rental price. Views are looked up once per inflated row and cached in the fragment's
 * ViewHolder, which is stored as the row's tag. OpponentClickListener reads the bean and fragment
 * fields, and the adapter attaches one to each logo so a tap opens that opponent's team page.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.FightingBean;
import cn.evtevel.footballbrother.bean.FightingBean.PlaceInfo;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class FightingListAdapter extends BaseAdapter {

    /**
     * The same object the loading task keeps as the fragment's bean, so entries that load-more
     * appends to its datas list appear after notifyDataSetChanged.
     */
    FightingBean bean;
    final FightingFragment fightingFragment;
    // Team suit images, indexed by the opponent's suit number
    private int[] imageResIds = new int[]{
            R.drawable.team_dress1,
            R.drawable.team_dress2,
            R.drawable.team_dress3,
            R.drawable.team_dress4,
            R.drawable.team_dress5,
            R.drawable.team_dress6,
            R.drawable.team_dress7
    };

    public FightingListAdapter(FightingFragment fightingFragment, FightingBean bean) {
        this.fightingFragment = fightingFragment;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // A bean without a datas list gives an empty list.
        return bean.datas == null ? 0 : bean.datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FightingFragment.ViewHolder holder = null;
        if (convertView == null) {
            holder = fightingFragment.new ViewHolder();
            convertView = ViewUtils.inflate(R.layout.item_fighting);
            holder.image = (CircleImageView) convertView.findViewById(R.id.histeamlogo);
            holder.oppteamsuit = (ImageView) convertView.findViewById(R.id.oppteamsuit);
            holder.team_name = (TextView) convertView.findViewById(R.id.team_name);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.court = (TextView) convertView.findViewById(R.id.court);
            holder.weekday = (TextView) convertView.findViewById(R.id.weekday);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (FightingFragment.ViewHolder) convertView.getTag();
        }

        PlaceInfo info = bean.datas.get(position);
        ImageLoader.getInstance().displayImage(info.opppicture, holder.image, ImageOptions.getOptions());
        // The suit string is parsed and used as a zero-based index, so it must be "0" to "6"; for
        // example "2" picks team_dress3, and a non-number or a larger value throws.
        holder.oppteamsuit.setImageResource(imageResIds[Integer.parseInt(info.oppteamsuit)]);
        holder.team_name.setText(info.opptname);
        holder.time.setText(info.time);
        holder.court.setText(info.pname);
        holder.weekday.setText(info.pdate);
        Map<String, String> map = new HashMap<String, String>();
        map.put("3", "三人场");
        map.put("7", "七人场");
        map.put("5", "五人场");
        map.put("11", "十一人场");
        // Place types other than "3", "5", "7" and "11" find no label in the map.
        holder.type.setText(map.get(info.placetype));
        holder.price.setText("￥" + info.rental);

        // A new listener is set on every bind, so a recycled row's logo opens the team at the
        // row's current position.
        holder.image.setOnClickListener(new OpponentClickListener(this, position));

        return convertView;
    }

}
