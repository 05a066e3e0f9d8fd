/*
 * Feeds a list view with one row per album, reusing inflated rows through a view holder kept in
 * each row's tag. Each bind loads the album cover with the shared image loader and writes the name
 * with its photo count and the creation date. The mode string picks between two text controls and
 * an arrow image. The text controls get listener objects built from this adapter and the row's
 * album. confirmDelete opens a confirm dialog whose positive button carries that album and
 * position, while the delete callback and handler sit in fields beside it.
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

public class NewMyMsgPhotoAdapter extends BaseAdapter {
	
	/**
	 * Context for inflating rows and for hosting the confirm dialog.
	 */
	Activity activity;
	/**
	 * Held by reference as passed in, so a null list throws on the first getCount.
	 */
	List<AlbumListBean.AlbumList> albums;
	// 是否需要管理
	private String isManageMode;
	
	/**
	 * Stays null until setDelListener is called.
	 */
	PhotoDeleteCallback delListener;
	
	public static int ERROR = 0x65;
	public static int EMPTY = 0x66;
	
	public NewMyMsgPhotoAdapter(Activity activity,
			List<AlbumListBean.AlbumList> albums, String isManageMode) {
		this.activity = activity;
		this.albums = albums;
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
		PhotoMsgViewHolder holder;
		// Inflates only when no row can be recycled; the holder goes into the tag so later binds
		// skip the view lookups.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.team_msg_photo_item,
					null);
			holder = new PhotoMsgViewHolder(this);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.iv_photo);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.descView = (TextView) convertView.findViewById(R.id.tv_edit);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_delete);
			// The arrow image is the view with id iv_edit, while descView and countView are the
			// tv_edit and tv_delete text views.
			holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_edit);
			convertView.setTag(holder);
		} else {
			holder = (PhotoMsgViewHolder) convertView.getTag();
		}
		AlbumListBean.AlbumList album = albums.get(position);
		ImageLoader.getInstance()
		.displayImage(album.coverimg, holder.photoView, ImageOptions.getDisplayOptions());

		// Matched as literal strings: "false" shows only the arrow and "true" shows only the two
		// text controls. Any other value, including null, changes nothing, so a recycled row keeps
		// its previous visibility.
		if ("false".equals(isManageMode)) {
			
			holder.descView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.VISIBLE);
			
		} else if("true".equals(isManageMode)) {
			holder.descView.setVisibility(View.VISIBLE);
			holder.countView.setVisibility(View.VISIBLE);
			holder.deleteView.setVisibility(View.GONE);
		}
		
		// A name of "Trip" with nums of 12 shows as "Trip(12张)".
		holder.nameView.setText(album.name + "(" + album.nums + "张)");
		holder.timeView.setText(album.createdate);

		// A fresh listener on every bind keeps a recycled row from acting on the album it showed
		// before.
		holder.descView.setOnClickListener(new AlbumEditClickListener(this,album));
		
		holder.countView.setOnClickListener(new AlbumItemClickListener(this, album, position));

		return convertView;
	}
	
	final void confirmDelete(final AlbumListBean.AlbumList album, final int position) {
		// The confirm listener gets the album and position, and the cancel listener gets only this
		// adapter.
		DialogUtils.showDialog(activity, "温馨提示", "是否要删除吗？", "确定", new AlbumDeleteClickListener(this,album, position), "取消", new ClickUtilListener(this));
	}
	
	public void setDelListener(PhotoDeleteCallback delListener) {
		this.delListener = delListener;
	}

	/**
	 * One handler per adapter, built with a reference to it.
	 */
	public Handler handler = new PhotoDeleteHandler(this);

	protected static final int requestCode = 21;

}
