/*
 * Shows a team's players in item_team_player rows for NewTeamPlayersRoleOtherFragment: avatar,
 * nicheng, number, and shanchangwz only when it matches one of the fragment's known position
 * names. Rows are recycled through the fragment's ViewHolder, and each bind attaches a
 * PlayerItemClickListener that opens that player's detail page.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean.TeamPlayerInfo;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

 class RoleOtherPlayersAdapter extends BaseAdapter {
  final NewTeamPlayersRoleOtherFragment fragment;
     List<TeamPlayerInfo> items;

     public RoleOtherPlayersAdapter(NewTeamPlayersRoleOtherFragment fragment, List mDatas) {
      this.fragment = fragment;
         this.items = mDatas;
         // Each construction appends these four names to the fragment's positionNames; getView
         // only tests membership with contains, so repeated entries do not change what is shown.
         fragment.positionNames.add("前锋");
         fragment.positionNames.add("中场");
         fragment.positionNames.add("后卫");
         fragment.positionNames.add("门将");
     }

     public int getCount() {

         // There is no null check here, so the list passed in must be non-null.
         return items.size();
     }

     public Object getItem(int position) {
         return items.get(position);
     }

     public long getItemId(int position) {
         return position;
     }

     public View getView(int position, View convertView, ViewGroup parent) {
        NewTeamPlayersRoleOtherFragment.ViewHolder holder;
      if(convertView == null){
        holder = new NewTeamPlayersRoleOtherFragment.ViewHolder(fragment);
        convertView=ViewUtils.inflate(R.layout.item_team_player);
        holder.rl_item=(RelativeLayout) convertView.findViewById(R.id.rl_team_item);
        holder.item_logo=(CircleImageView) convertView.findViewById(R.id.iv_team_item_logo);
        holder.item_name=(TextView) convertView.findViewById(R.id.tv_team_item_name);
        holder.item_position=(TextView) convertView.findViewById(R.id.tv_team_item_position);
        holder.item_number=(TextView) convertView.findViewById(R.id.tv_team_item_number);
        holder.add_icon=(ImageView) convertView.findViewById(R.id.iv_team_add);
        convertView.setTag(holder);
      }else{
        holder = (NewTeamPlayersRoleOtherFragment.ViewHolder)convertView.getTag();
      }
      ImageLoader.getInstance().displayImage(items.get(position).touxiangURL, holder.item_logo, ImageOptions.getAvatarOptions());
      holder.item_name.setText(items.get(position).nicheng);

      // A null or unlisted position shows an empty string, e.g. "前锋" is shown but any value
      // outside the four names is blanked; setting text in every branch clears what a recycled row
      // showed.
      if(items.get(position).shanchangwz!=null){
        if(fragment.positionNames.contains(items.get(position).shanchangwz))
        holder.item_position.setText(items.get(position).shanchangwz);
        else
        holder.item_position.setText("");
      }
      else{
        holder.item_position.setText("");
      }
      holder.item_number.setText(items.get(position).number);
      // A new listener is attached on each bind so a recycled row opens the player now at this
      // position, not the one it showed before.
      holder.rl_item.setOnClickListener(new PlayerItemClickListener(this,position));
      return convertView;
    }
}
