/*
 * Feeds a list view with one row per album of a team, reusing rows through a PhotoViewHolder kept
 * in each row's tag. Each bind loads the cover image and writes the name with its photo count and
 * the creation date. When the mode string is "1" it shows two text controls and hides the arrow,
 * and otherwise the reverse. The text controls get listeners built from this adapter and the row's
 * album, with the position added for one of them. confirmDelete puts up a confirm dialog whose
 * positive button carries the album and position.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.utils.DialogUtils;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewTeamMsgPhotoAdapter extends BaseAdapter {
	
	Activity activity;
	List<AlbumListBean.AlbumList> albums;
	String teamId;
	// 是否需要管理
	private String isManageMode;
	
	/**
	 * Stays null until setDelListener is called.
	 */
	OnIndexSelectedListener delListener;
	
	public static int ERROR = 0x65;
	public static int EMPTY = 0x66;

	public NewTeamMsgPhotoAdapter(Activity activity,
			List<AlbumListBean.AlbumList> albums,
			String teamId, String isManageMode) {
		this.activity = activity;
		this.albums = albums;
		this.teamId = teamId;
		this.isManageMode = isManageMode;
	}
	
	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		// Inflation and view lookups happen only for new rows, and the holder is cached in the tag
		// for reuse.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.team_msg_photo_item,
					null);
			holder = new PhotoViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_title);
			// countText is bound to tv_time and receives the creation date, while timeText is the
			// tv_delete control.
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.descText = (TextView) convertView.findViewById(R.id.tv_edit);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_delete);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_edit);
			convertView.setTag(holder);
			// 如果缓存不为空
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		AlbumListBean.AlbumList album = albums.get(position);
		ImageLoader.getInstance()
		.displayImage(album.coverimg, holder.image, ImageOptions.getDisplayOptions());

		// Only the literal "1" enables management. Any other value, including null or "true",
		// takes the else branch, so every bind sets all three visibilities.
		if ("1".equals(isManageMode)) {
			holder.descText.setVisibility(View.VISIBLE);
			holder.timeText.setVisibility(View.VISIBLE);
			// 隐藏
			holder.arrowImage.setVisibility(View.GONE);
		} else {
			holder.descText.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.arrowImage.setVisibility(View.VISIBLE);
		}
		
		// An album named "Final" with nums 5 reads "Final(5张)".
		holder.nameText.setText(album.name + "(" + album.nums + "张)");
		holder.countText.setText(album.createdate);
		

		// A new listener per bind ties each click to the album currently shown, even on recycled
		// rows.
		holder.descText.setOnClickListener(new EditAlbumClickListener(this,album));
		
		
		// This listener also gets the position, so the album's index in the list travels with it.
		holder.timeText.setOnClickListener(new PhotoItemClickListener(this, album, position));
		return convertView;
	}
	
	public void setDelListener(OnIndexSelectedListener delListener) {
		this.delListener = delListener;
	}

	final void confirmDelete(final AlbumListBean.AlbumList album, final int position) {
		// The confirm listener carries album and position, and the cancel listener gets only the
		// adapter.
		DialogUtils.showDialog(activity, "温馨提示", "是否要删除吗？", "确定", new DeleteAlbumClickListener(this,album, position), "取消", new CloseClickListener(this));
	}

	/**
	 * One handler per adapter, constructed with a reference to it.
	 */
	public Handler handler = new TeamPhotoDeleteHandler(this);

	protected static final int requestCode = 21;

}
