/*
 * Shows league standings with one row per team in list order: rank, logo, name, win-draw-loss
 * record, goals for and against, and points. Row views are cached in the fragment's ViewHolder.
 * The top three rows get the R.color.sold text colour on rank and points, and the rest keep the
 * layout's own colours. Logos are loaded by URL through KJBitmap.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.IntegralBean.Integral;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

class IntegralRankAdapter extends BaseAdapter {
    /**
     * List order is taken as the standings order; the adapter does no sorting.
     */
    private List<Integral> integrals;
    private Context context;
    final IntegralRankFragment fragment;

    public IntegralRankAdapter(IntegralRankFragment fragment, Context context, List<Integral> integrals) {
        this.fragment = fragment;
        this.context = context;
        this.integrals = integrals;
    }

    public int getCount() {
        return integrals == null ? 0 : integrals.size();
    }

    public Object getItem(int position) {
        return integrals.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralRankFragment.ViewHolder viewHolder = null;
        if (convertView == null) {
            // The holder is an inner class of the fragment, so it is created through the fragment
            // instance.
            viewHolder = fragment.new ViewHolder();
            convertView = ViewUtils.inflate(R.layout.item_integral_rank);
            viewHolder.integral_ranking = (TextView) convertView.findViewById(R.id.integral_ranking);
            viewHolder.integral_rank_tname = (TextView) convertView.findViewById(R.id.integral_rank_tname);
            viewHolder.integral_rank_winfail = (TextView) convertView.findViewById(R.id.integral_rank_winfail);
            viewHolder.integral_rank_inoff = (TextView) convertView.findViewById(R.id.integral_rank_inoff);
            viewHolder.integral_rank_integral = (TextView) convertView.findViewById(R.id.integral_rank_integral);
            viewHolder.integral_rank_tlogo = (ImageView) convertView.findViewById(R.id.integral_rank_tlogo);
            // The layout's default ColorStateLists are saved in the views' tags at inflation so a
            // recycled row can be put back to them.
            viewHolder.integral_ranking.setTag(viewHolder.integral_ranking.getTextColors());
            viewHolder.integral_rank_integral.setTag(viewHolder.integral_rank_integral.getTextColors());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IntegralRankFragment.ViewHolder) convertView.getTag();
        }

        // Positions 0, 1 and 2 are highlighted. Other rows must restore the saved colours, or a
        // view reused from a top-three row would stay highlighted.
        if (position < 3) {
            viewHolder.integral_ranking.setTextColor(fragment.getResources().getColor(R.color.sold));
            viewHolder.integral_rank_integral.setTextColor(fragment.getResources().getColor(R.color.sold));
        } else {
            viewHolder.integral_ranking.setTextColor((ColorStateList) viewHolder.integral_ranking.getTag());
            viewHolder.integral_rank_integral.setTextColor((ColorStateList) viewHolder.integral_rank_integral.getTag());
        }
        // Ranks start at 1, so position 0 shows 1.
        int sequence = position + 1;

        KJBitmap kjb = KJBitmap.create();
        kjb.display(viewHolder.integral_rank_tlogo, integrals.get(position).getFlagurl());

        viewHolder.integral_ranking.setText(sequence + "");
        viewHolder.integral_rank_tname.setText(integrals.get(position).getTname());
        // The record reads win-draw-fail, for example "5-2-1".
        viewHolder.integral_rank_winfail.setText(integrals.get(position).getWin() + "-" + integrals.get(position).getDraw() + "-" + integrals.get(position).getFail() + "");
        // Goals for and against, shown as "goal/oppgoal", for example "12/7".
        viewHolder.integral_rank_inoff.setText(integrals.get(position).getGoal() + "/" + integrals.get(position).getOppgoal());
        viewHolder.integral_rank_integral.setText(integrals.get(position).getIntenum());
        return convertView;
    }
}
