/*
 * Shows a photo list as date groups. A row whose photo starts a run of consecutive photos with the
 * same formatted creation date shows that date and a grid of the whole run; every other row
 * collapses to nothing. Each getView call rescans the full list to rebuild the group bounds, then
 * builds a fresh grid adapter for the run. Taps in a grid go to AlbumPhotoClickListener, which
 * reads activity, photos, role and type from this adapter and opens a full viewer under
 * REQUEST_CODE_PHOTO.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.AlbumImgListBean;
import cn.evtevel.footballbrother.utils.DateUtils2;
import cn.evtevel.footballbrother.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class AlbumGroupAdapter extends BaseAdapter {
	/**
	 * Index of the first photo of each group, paired by index with groupEnds and rebuilt on every
	 * getView call.
	 */
	private List<Integer> groupStarts;
	private List<Integer> groupEnds;
	private List<AlbumImgListBean.AlbumImgList> currentGroup;
	Activity activity;
	/**
	 * 照片列表
	 */
	List<AlbumImgListBean.AlbumImgList> photos;
	/**
	 * 身份
	 */
	String role;
	String type;
	protected static final int REQUEST_CODE_PHOTO = 110;

	public AlbumGroupAdapter(Activity activity, List<AlbumImgListBean.AlbumImgList> photos,
			String role, String type) {
		this.activity = activity;
		this.photos = photos;
		this.role = role;
		this.type = type;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		groupStarts = new ArrayList<Integer>();
		groupEnds = new ArrayList<Integer>();
		ChallengeViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_team_album, null);
			holder = new ChallengeViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.group_title);
			holder.gridView = (NoScrollGridView) convertView
					.findViewById(R.id.group_photos);
			convertView.setTag(holder);
		} else {
			holder = (ChallengeViewHolder) convertView.getTag();
		}

		AlbumImgListBean.AlbumImgList photo = photos.get(position);

		currentGroup = new ArrayList<AlbumImgListBean.AlbumImgList>();
		// Only adjacent photos are compared, so the list must already be ordered by date; a date
		// that reappears later starts a new group. Example: dates A,A,B,B,B,C give groupEnds
		// [2,5,6] once the final size is added, and groupStarts [0,2,5].
		for (int i = 0; i < photos.size(); i++) {
			if (i > 0) {
				if (!DateUtils2.formatDate(photos.get(i).createdate).equals(
						DateUtils2.formatDate((photos.get(i - 1).createdate)))) {
					groupEnds.add(i);
				}
			}
		}
		groupEnds.add(photos.size());
		groupStarts.add(0);

		groupStarts.addAll(groupEnds);
		// Drops the copied list size so that starts and ends pair up by index.
		groupStarts.remove(groupStarts.size() - 1);

		if (groupStarts.contains(position)) {
			String date = DateUtils2.formatDate(photo.createdate);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.gridView.setVisibility(View.VISIBLE);
			holder.titleView.setText(date);
			// j pairs this start with its end. At position 2 in the example, j is 1, so photos 2
			// to 4 fill the grid.
			int j = groupStarts.indexOf(position);
			for (int i = position; i < groupEnds.get(j); i++) {
				currentGroup.add(photos.get(i));
			}

			AlbumPhotoAdapter photoAdapter = new AlbumPhotoAdapter(activity,
					currentGroup);
			holder.gridView.setAdapter(photoAdapter);
		} else {
			// Hidden rows still count in getCount, so the list keeps one entry per photo.
			holder.titleView.setVisibility(View.GONE);
			holder.gridView.setVisibility(View.GONE);
		}

		// The row's position is the group start, which the listener adds to the tapped grid index.
		holder.gridView.setOnItemClickListener(new AlbumPhotoClickListener(
				this, position));

		return convertView;
	}
}
