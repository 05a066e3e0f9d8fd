/*
 * Adapter that shows the fragment's videos, one row per VideoBean.Video with title, indented
 * description and thumbnail. Rows are inflated from lv_medialist_item and reused through a
 * MediaListFragment.ViewHolder kept in the view tag. Taps on the thumbnail, its frame or the play
 * icon go to a ClickMedia listener for that row's position.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.VideoBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.baidu.navisdk.util.common.StringUtils;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 视频列表的Adapter
 */
class MediaListAdapter extends BaseAdapter{
        /**
         * Owning fragment, needed to create its inner ViewHolder and ClickMedia instances.
         */
        final MediaListFragment fragment;
        private Context context;
        /**
         * Held by reference as passed in, so changes made to that list show up after
         * notifyDataSetChanged.
         */
        private List<VideoBean.Video> videos;
        public MediaListAdapter(MediaListFragment fragment, Context context, List videos){
            this.fragment=fragment;
            this.context=context;
            this.videos=videos;
        }
        @Override
        public int getCount() {
            // A null list shows as zero rows instead of failing.
            return videos==null?0:videos.size();
        }

        @Override
        public Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MediaListFragment.ViewHolder holder = null;
            // A null convertView means no recycled row is available. Otherwise the holder saved in
            // the tag spares the findViewById lookups.
            if(convertView==null){
                holder = fragment.new ViewHolder();
                convertView=ViewUtils.inflate(R.layout.lv_medialist_item);
                holder.tv_title=(TextView)convertView.findViewById(R.id.media_title);
                holder.iv_img=(ImageView)convertView.findViewById(R.id.media_thumbnail);
                holder.iv_img_fl=(FrameLayout)convertView.findViewById(R.id.frame_layout_media);
                holder.tv_content=(TextView)convertView.findViewById(R.id.media_description);
                holder.iv_img_media=(ImageView)convertView.findViewById(R.id.play_video);
                convertView.setTag(holder);
            }else{
                holder=(MediaListFragment.ViewHolder)convertView.getTag();
            }

            // The thumbnail URL is only loaded when it is not empty.
            if(StringUtils.isNotEmpty(videos.get(position).titleimage)){
                KJBitmap.create().display(holder.iv_img, videos.get(position).titleimage);
            }
            holder.tv_title.setText(videos.get(position).newstitle);
            holder.tv_content.setText("    "+videos.get(position).content);
            // New listeners are bound on every call, replacing those from the row's previous
            // position when a view is recycled.
            holder.iv_img.setOnClickListener(fragment.new ClickMedia(position));
            holder.iv_img_fl.setOnClickListener(fragment.new ClickMedia(position));
            holder.iv_img_media.setOnClickListener(fragment.new ClickMedia(position));
            return convertView;
        }
    }
