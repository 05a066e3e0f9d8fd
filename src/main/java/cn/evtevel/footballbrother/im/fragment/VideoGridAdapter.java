/*
 * Feeds the video picker grid. Position 0 is a fixed record tile, and each later position shows
 * one video from the fragment's list, shifted by one. Cell height starts unset and is set by the
 * grid's layout listener. After that, new and recycled cells get that height, and thumbnails are
 * loaded asynchronously by the fragment's loader.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.VideoEntity;
import cn.evtevel.footballbrother.im.widget.RecyclingImageView;

import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;

class VideoGridAdapter extends BaseAdapter {
    final VideoGridFragment fragment;
    private final Context context;
    /**
     * Cell height in pixels; 0 until setItemHeight runs.
     */
    private int itemHeight;
    private RelativeLayout.LayoutParams layoutParams;

    public VideoGridAdapter(VideoGridFragment videoGridFragment, Context context) {
        super();
        fragment = videoGridFragment;
        itemHeight = 0;
        this.context = context;
        // -1 is MATCH_PARENT, so until a height is known, thumbnails fill the cell in both
        // directions.
        layoutParams = new RelativeLayout.LayoutParams(-1, -1);
    }

    public void setItemHeight(int height) {
        // An unchanged height is ignored, which avoids rebuilding the params and redrawing the
        // whole grid. A new height also sets the loader's image size, so thumbnails are decoded to
        // the cell size.
        if (height != itemHeight) {
            itemHeight = height;
            layoutParams = new RelativeLayout.LayoutParams(-1, itemHeight);
            fragment.imageWorker.setImageSize(height);
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        // One extra slot is for the record tile; for example, 3 videos give a count of 4.
        return 1 + fragment.videos.size();
    }

    public Object getItem(int i) {
        // Position 0 has no video behind it and returns null; position 2 returns videos.get(1).
        return i != 0 ? fragment.videos.get(i - 1) : null;
    }

    public long getItemId(int i) {
        return (long) i;
    }


    public View getView(int pos, View convertView, ViewGroup container) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.video_grid_item, container, false);
            holder.thumbnail = (RecyclingImageView) view.findViewById(R.id.video_thumb);
            holder.playIcon = (ImageView) view.findViewById(R.id.video_icon);
            holder.durationText = (TextView) view.findViewById(R.id.video_duration);
            holder.sizeText = (TextView) view.findViewById(R.id.video_size);

            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.thumbnail.setLayoutParams(layoutParams);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Recycled cells, or cells built before the height was known, may carry old params, so
        // those are replaced whenever the height differs.
        if (holder.thumbnail.getLayoutParams().height != itemHeight) {
            holder.thumbnail.setLayoutParams(layoutParams);
        }
        String title = fragment.getResources().getString(R.string.Record);
        // The record tile hides the play icon and duration and uses the size text for the record
        // label.
        if (pos == 0) {
            holder.playIcon.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.sizeText.setText(title);
            holder.thumbnail.setImageResource(R.drawable.a_new_recorder);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
            VideoEntity video = fragment.videos.get(pos - 1);
            holder.durationText.setVisibility(View.VISIBLE);
            holder.durationText.setText(DateUtils.toTime(video.duration));
            holder.sizeText.setText(TextFormater.getDataSize(video.size));

            // Setting the stub first keeps a recycled cell from briefly showing another video's
            // thumbnail while the new one loads.
            holder.thumbnail.setImageResource(R.drawable.ic_stub);
            fragment.imageWorker.loadImage(video.filePath, holder.thumbnail);
        }

        return view;
    }
}
