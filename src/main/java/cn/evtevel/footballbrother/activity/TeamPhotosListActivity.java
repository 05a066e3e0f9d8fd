/*
 * Lists the photos of one team album. onLoad reads the album, role and team id from the Intent and
 * fetches the photo list with TeamAlbumImgListProtocol. onCreateSuccessedView then builds the
 * header, a cover sized from the screen width, and the photo list. Role "1" shows an add button,
 * which registers this activity in Constant.photoActivities and opens ImgFileListActivity; both
 * back paths finish every registered activity. A result for request 110 that carries an index
 * removes that photo and rebuilds the adapter.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.AlbumGroupAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.AlbumImgListBean;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.protocol.TeamAlbumImgListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ListViewUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.utils.choiseimgs.ImgFileListActivity;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队相册照片列表页
 */
public class TeamPhotosListActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The request code that onActivityResult handles; other codes are ignored.
	 */
	protected static final int ROLE_PHOTO_LIST_REQUEST = 110;
	private RelativeLayout backLayout;
	private TextView titleText;
	private AlbumListBean.AlbumList albumInfo;
	private ImageView coverImageView;
	private Button addPhotoButton;
	private ListView photoListView;
	private String role;
	private AlbumImgListBean photoListBean;
	private List<AlbumImgListBean.AlbumImgList> photoList;
	private AlbumGroupAdapter photoAdapter;
	private Intent launchIntent;
	private String teamId;
	private Activity activity;
	/**
	 * The extra key under which a returned result carries the deleted photo's position as a
	 * string.
	 */
	public static final String DEL_INDEX_PHOTO = "index";
	private String deletedIndex;

	@Override
	public View onCreateSuccessedView() {
		View view = ViewUtils.inflate(R.layout.teamalbum_photolist_group);
		backLayout = (RelativeLayout) view.findViewById(R.id.back_layout);
		titleText = (TextView) view.findViewById(R.id.title_text);
		titleText.setFocusable(true);
		titleText.setFocusableInTouchMode(true);
		titleText.requestFocus();
		// albumInfo is filled in onLoad; building this view assumes it is already set.
		titleText.setText(albumInfo.name);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		coverImageView = (ImageView) view
				.findViewById(R.id.teamalbum_cover_plist);

		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		linearParams.width = width;
		// The cover is two thirds of the screen width, with the division done first. A width of
		// 1080 gives 360 × 2 = 720; a width of 1000 gives 333 × 2 = 666.
		linearParams.height = width / 3 * 2;
		coverImageView.setLayoutParams(linearParams);
		addPhotoButton = (Button) view
				.findViewById(R.id.teamalbum_photo_add_btn);

		photoListView = (ListView) view
				.findViewById(R.id.teamalbum_photolist_photos_list);
		loadPhotos();
		bindListeners();
		return view;
	}

	private void loadPhotos() {
		activity = this;
		// Only role "1" can add photos. The role is also passed to the adapter.
		if ("1".equals(role)) {
			addPhotoButton.setVisibility(View.VISIBLE);
		} else {
			addPhotoButton.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().displayImage(albumInfo.coverimg,
				coverImageView, ImageOptions.getOptions());
		// If there is no data or the list is empty, the list view is hidden and photoList stays
		// unset.
		if (null != photoListBean.data && photoListBean.data.size() != 0) {

			photoList = photoListBean.data;
			photoListView.setVisibility(View.VISIBLE);
			photoAdapter = new AlbumGroupAdapter(activity, photoList, role,
					"team");
			photoListView.setAdapter(photoAdapter);
			// Called after the adapter is set, here and again after a removal, so it works on the
			// current items.
			ListViewUtils.setListViewHeight(photoListView);
		} else {
			photoListView.setVisibility(View.GONE);
		}
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			launchIntent = getIntent();
			albumInfo = (AlbumListBean.AlbumList) launchIntent
					.getSerializableExtra("album");
			role = launchIntent.getStringExtra("role");
			teamId = launchIntent.getStringExtra("id");
			LogUtils.v("-----TeamPhotosListActivity----teamId--------" + teamId);
			photoListBean = (AlbumImgListBean) new TeamAlbumImgListProtocol(
					albumInfo.id, teamId).getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ROLE_PHOTO_LIST_REQUEST:
			switch (resultCode) {
			case RESULT_OK:
				// The index comes back as a string; an empty or missing value leaves the list
				// untouched.
				deletedIndex = data.getStringExtra(DEL_INDEX_PHOTO);
				if (!TextUtils.isEmpty(deletedIndex)) {
					int index = Integer.valueOf(deletedIndex);
					// Removes the item at that position and builds a new adapter rather than
					// updating the old one. For example, "2" removes the third photo.
					photoList.remove(index);
					photoAdapter = new AlbumGroupAdapter(activity, photoList,
							role, "team");
					photoListView.setAdapter(photoAdapter);
					ListViewUtils.setListViewHeight(photoListView);
				}

				break;

			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, every activity registered in Constant.photoActivities
		// is finished; the list itself is not cleared here.
		if (null != Constant.photoActivities
				&& Constant.photoActivities.size() > 0) {
			for (Activity activity : Constant.photoActivities) {
				activity.finish();
			}
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			if (null != Constant.photoActivities
					&& Constant.photoActivities.size() > 0) {
				for (Activity activity : Constant.photoActivities) {
					activity.finish();
				}
			}
			finish();
			break;
		case R.id.teamalbum_photo_add_btn:
			// This page is registered before the picker starts, so a later back from this page
			// also closes the picker chain.
			Constant.photoActivities.add(this);
			Intent fileList = new Intent(this, ImgFileListActivity.class);
			fileList.putExtra("album", albumInfo);
			fileList.putExtra("id", teamId);
			// An empty photo list is passed, and setType stores "team" as the Intent's type.
			fileList.putExtra("photoslist",
					new ArrayList<AlbumImgListBean.AlbumImgList>());
			fileList.setType("team");
			startActivity(fileList);
			break;

		default:
			break;
		}

	}
}
