/*
 * Binds order entries from an Orders object to list rows, reusing row views through a holder
 * stored as the view tag. Each row's labels and fields are switched by the order number prefix.
 * "DC" rows show venue booking details with payment and review states, and "BM" rows show league
 * registration fees and payment state. Labels and visibility are set again on every bind because a
 * recycled row keeps whatever the previous order left on it.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.Orders;
import cn.evtevel.footballbrother.bean.Orders.DataList;

/**
 * 订单:ListView的适配器
 */
public class OrdersAdapter extends BaseAdapter {
    final OrdersActivity activity;
    private Context context;
    /**
     * OrdersLoadTask and OrdersLoadingPage pass the same Orders object they store in
     * activity.orders. OrdersMoreLoadTask therefore adds pages to this list and only calls
     * notifyDataSetChanged.
     */
    private Orders orders;
    public OrdersAdapter(OrdersActivity ordersActivity,Context context, Orders orders) {
        activity=ordersActivity;
        this.context = context;
        this.orders = orders;

    }

    @Override
    public int getCount() {

        // A null data list counts as zero rows. getItem and getView still assume data is non-null
        // whenever getCount is above zero.
        return null == orders.data ? 0 : orders.data.size();
    }

    @Override
    public Object getItem(int position) {

        return orders.data.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row position doubles as the item id.
        return position;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrdersViewHolder holder=null;
        // A null convertView means a fresh row, so the layout is inflated once and its views are
        // cached in the holder. Otherwise the holder is read back from the tag, which skips every
        // findViewById lookup.
        if(null==convertView){
            holder=new OrdersViewHolder(activity);
            convertView=activity.getLayoutInflater().inflate(R.layout.order_item, null);
            holder.orderNumText = (TextView) convertView.findViewById(R.id.order_num_tv);
            holder.nameText = (TextView) convertView.findViewById(R.id.orders_name);//场地名称--联赛名称
            holder.timeText = (TextView) convertView.findViewById(R.id.order_time_tv );//场地时间
            holder.addressText = (TextView) convertView.findViewById(R.id.order_yaoqiu_tv );//场地地址
            holder.hourLayout = (LinearLayout) convertView.findViewById(R.id.hour_layout);
            holder.typeText = (TextView) convertView.findViewById(R.id.hourt);                    //场地类型--报名费
            holder.priceText = (TextView) convertView.findViewById(R.id.order_price_tv );   //场地费用--保证金
            holder.submitTimeText = (TextView) convertView.findViewById(R.id.order_susmitTime_tv );//场地提交时间
            holder.statusText = (TextView) convertView.findViewById(R.id.Que);//订单状态
            holder.confirmText = (TextView) convertView.findViewById(R.id.jinzhong);//审核状态
            holder.nameLabel = (TextView) convertView.findViewById(R.id.ChangdiName_tv);//场地名称--联赛名称
            holder.timeLabel = (TextView) convertView.findViewById(R.id.CHANGDI_TIME_TV);//场地预约时间--联赛时间
            holder.addressLabel = (TextView) convertView.findViewById(R.id.CHANGDI_ADDRESS_TV);//场地地址--隐藏联赛地址
            holder.typeLabel = (TextView) convertView.findViewById(R.id.CHANGDI_TYPE_TV);//场地类型--报名费
            holder.priceLabel = (TextView) convertView.findViewById(R.id.CHANGDI_PRICE_TV);//场地花费--保证金

            // Storing the holder in the tag is what lets the else branch recover it for recycled
            // rows.
            convertView.setTag(holder);
        }else{
            holder = (OrdersViewHolder) convertView.getTag();
        }
        DataList item=orders.data.get(position);//获取条目对象
        String status=item.status;//获取订单状态
        String indentnum=item.indentnum;//获取订单编号
        holder.orderNumText.setText(indentnum);
        holder.nameText.setText(item.pname);
        // placedate and time are joined with a single space; a null part prints as "null" through
        // string concatenation.
        holder.timeText.setText(item.placedate+" "+item.time);
        holder.submitTimeText.setText(item.indenttime);


        // Order numbers starting with "DC" take the venue booking layout. A number starting with
        // neither "DC" nor "BM" keeps the labels and visibility left by the last order that used
        // this row.
        if(indentnum.startsWith("DC")){// 1.1场地预订
            //场地类型
            holder.nameLabel.setText("场地名称：");
            holder.timeLabel.setText("场地时间：");
            holder.addressLabel.setText("场地地址：");
            holder.typeLabel.setText("场地类型：");
            holder.priceLabel.setText("场地费用：");

            // Address and hour layout are made visible again here because a "BM" row reusing this
            // view hides them.
            holder.addressText.setText(item.address);
            holder.addressLabel.setVisibility(View.VISIBLE);
            holder.hourLayout.setVisibility(View.VISIBLE);
            holder.addressText.setVisibility(View.VISIBLE);
            // For example, a moneynum of "200" shows as "200元".
            holder.priceText.setText(item.moneynum+"元");

            if(item.placetype!=null&&item.placetype!=""){
                // A placetype of "5" shows "5人场", while a null placetype shows only "人场".
                holder.typeText.setText(item.placetype+"人场");}
            else {
                holder.typeText.setText("人场");
            }
            //待付款0，1已付款，2退款
            if("0".equals(status)){
                // Both texts are shown for status "0" and "1" so that the review text can follow
                // the payment text. Other status values leave visibility as last set.
                holder.statusText.setVisibility(View.VISIBLE);
                holder.confirmText.setVisibility(View.VISIBLE);
                holder.statusText.setText("待付款");
                holder.statusText.setTextColor(Color.RED);
            }else if("1".equals(status)){
                holder.statusText.setVisibility(View.VISIBLE);
                holder.confirmText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已付款");
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.green));
            }
            //付款后的状态：审核状态0待定，1正常，2失效
            String ifconfirm= item. ifconfirm;
            // The review state is applied after the payment state and can override it: ifconfirm
            // "2" hides statusText and shows only "订单已失效".
            if("0".equals(ifconfirm)){
                holder.statusText.setVisibility(View.VISIBLE);
                holder.confirmText.setVisibility(View.VISIBLE);
                holder.confirmText.setText("，待审核");
                holder.confirmText.setTextColor(Color.RED);
            }else if("1".equals(ifconfirm)){
                holder.statusText.setVisibility(View.VISIBLE);
                holder.confirmText.setVisibility(View.VISIBLE);
                holder.confirmText.setText("，已审核");
                holder.confirmText.setTextColor(activity.getResources().getColor(R.color.green));
            }else if("2".equals(ifconfirm)){

                holder.confirmText.setText("订单已失效");
                holder.statusText.setVisibility(View.GONE);
                holder.confirmText.setVisibility(View.VISIBLE);
                holder.confirmText.setTextColor(Color.RED);
            }

            // The refund status is checked last, so it wins over the review branch and hides
            // confirmText. For example, status "2" with ifconfirm "1" shows only "退款".
            if("2".equals(status)){
                holder.statusText.setVisibility(View.VISIBLE);
                holder.confirmText.setVisibility(View.GONE);
                holder.statusText.setText("退款");
                holder.statusText.setTextColor(Color.RED);
            }
        }

        if(indentnum.startsWith("BM")){// 1.2联赛报名

            holder.nameLabel.setText("联赛名称：");
            holder.timeLabel.setText("联赛时间：");

            holder.addressLabel.setVisibility(View.GONE);
            holder.hourLayout.setVisibility(View.GONE);
            holder.typeLabel.setText("报名费：");
            holder.priceLabel.setText("保证金：");

            // Registration rows reuse the venue columns. typeText shows the sign-up fee from
            // fullhalf and priceText shows the deposit from ifcheckindent, each followed by "元".
            holder.typeText.setText(item.fullhalf+"元");
            holder.priceText.setText(item.ifcheckindent+"元");
            holder.addressText.setVisibility(View.GONE);
            // confirmText is hidden because registration rows show no review state, so only the
            // payment status remains.
            holder.confirmText.setVisibility(View.GONE);

            //待付款0，1已付款，2退款
            if("0".equals(status)){//待付款
                // Status values other than "0", "1" or "2" leave statusText as the recycled row
                // had it.
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("待付款");
                holder.statusText.setTextColor(Color.RED);
            }else if("1".equals(status)){//已付款
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已付款");
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.green));
            }else if ("2".equals(status)){
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("退款");
                holder.statusText.setTextColor(Color.RED);
            }

        }
        return convertView;
    }
}
