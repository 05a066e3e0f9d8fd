/*
 * Shows the photos of one album. onLoad reads the album and a "type" flag from the launching
 * intent and fetches the photo list through AlbumImgListProtocol. onCreateSuccessedView then
 * builds the cover, the upload button and the list, and it relies on the fields onLoad sets. A
 * type of "true" shows the upload button, "false" hides it, and the value is also passed to every
 * adapter. Uploading adds this activity to the shared Constant.photoActivities list. Leaving
 * finishes everything in that list and clears it, and a deletion result removes the photo at the
 * returned index.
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
import cn.evtevel.footballbrother.protocol.AlbumImgListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ListViewUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.utils.choiseimgs.ImgFileListActivity;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyPhotosListActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Request code that onActivityResult checks before reading a deletion result.
	 */
	protected static final int REQUEST_DELETE_PHOTO = 110;
	/**
	 * Extra key for the deleted photo's position, sent as a decimal string.
	 */
	public static final String DEL_INDEX_PHOTO = "index";
	private TextView titleView;
	private RelativeLayout backLayout;
	private ImageView coverView;
	private Button uploadButton;
	private ListView photoListView;
	private List<AlbumImgListBean.AlbumImgList> photos;
	private AlbumGroupAdapter photoAdapter;
	private Activity activity;
	private AlbumImgListBean photoListData;
	private String type;
	private String deletedIndex;
	private Intent intent;
	private AlbumListBean.AlbumList album;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The index string is parsed and that entry removed: "2" removes the third photo. The
		// adapter is rebuilt over the shortened list, and the list height is recalculated to
		// match.
		if (requestCode == REQUEST_DELETE_PHOTO && resultCode == RESULT_OK) {
			deletedIndex = data.getStringExtra(DEL_INDEX_PHOTO);
			if (!TextUtils.isEmpty(deletedIndex)) {
				int index = Integer.valueOf(deletedIndex);
				photos.remove(index);
				photoAdapter = new AlbumGroupAdapter(activity, photos, type,
						"people");
				photoListView.setAdapter(photoAdapter);
				ListViewUtils.setListViewHeight(photoListView);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.uploadButton:
			// Registering here lets the back handling finish this activity together with the rest
			// of the image-chooser chain.
			Constant.photoActivities.add(this);
			Intent intent = new Intent(this, ImgFileListActivity.class);
			// The chooser gets an empty id, this album, an empty photo list and the type "people".
			intent.putExtra("id", "");
			intent.putExtra("album", album);
			intent.putExtra("photoslist",
					new ArrayList<AlbumImgListBean.AlbumImgList>());
			intent.setType("people");
			startActivity(intent);
			break;
		// Finishes every activity registered in the shared list, then clears it so a later back
		// press does not finish them again.
		case R.id.backLayout:
			if (Constant.photoActivities != null
					|| Constant.photoActivities.size() > 0) {
				for (Activity a : Constant.photoActivities) {
					a.finish();
				}
			}
			Constant.photoActivities.clear();
			finish();
			break;

		}
	}

	@Override
	public View onCreateSuccessedView() {
		View successedView = ViewUtils.inflate(R.layout.activity_photos_list);
		backLayout = (RelativeLayout) successedView
				.findViewById(R.id.backLayout);
		titleView = (TextView) successedView.findViewById(R.id.titleView);
		titleView.setFocusable(true);
		titleView.setFocusableInTouchMode(true);
		// Focus is requested on the title, so the screen opens with focus there rather than on the
		// list below.
		titleView.requestFocus();
		titleView.setText(album.name);
		int screenWidth = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		coverView = (ImageView) successedView.findViewById(R.id.coverView);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.width = screenWidth;
		// The cover spans the screen width and is two thirds as tall, using integer division: a
		// width of 1000 gives 333 × 2 = 666.
		param.height = (screenWidth / 3) * 2;
		coverView.setLayoutParams(param);
		uploadButton = (Button) successedView.findViewById(R.id.uploadButton);
		photoListView = (ListView) successedView
				.findViewById(R.id.photoListView);
		bindAlbumData();
		bindListeners();
		return successedView;
	}

	private void bindAlbumData() {
		activity = this;
		// Any type other than "true" or "false", including null, leaves the upload button as the
		// layout set it.
		if ("true".equals(type)) {
			uploadButton.setVisibility(View.VISIBLE);
		} else if ("false".equals(type)) {
			uploadButton.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().displayImage(album.coverimg, coverView,
				ImageOptions.getDisplayOptions());
		// With no photos the list is hidden, and photos stays unassigned.
		if (photoListData.data == null || photoListData.data.size() == 0) {
			photoListView.setVisibility(View.GONE);
		} else {
			photos = photoListData.data;
			photoListView.setVisibility(View.VISIBLE);
			photoAdapter = new AlbumGroupAdapter(activity, photos, type,
					"people");
			photoListView.setAdapter(photoAdapter);
			ListViewUtils.setListViewHeight(photoListView);
		}
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this screen. The same cleanup as the back row then
		// runs on the shared activity list.
		super.onBackPressed();
		if (Constant.photoActivities != null
				|| Constant.photoActivities.size() > 0) {
			for (Activity a : Constant.photoActivities) {
				a.finish();
			}
		}
		Constant.photoActivities.clear();
		finish();
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// Any exception, such as a missing album extra or a failed fetch, makes the page report an
		// error state.
		try {
			intent = getIntent();
			album = (AlbumListBean.AlbumList) intent.getSerializableExtra("album");
			type = intent.getStringExtra("type");
			AlbumImgListProtocol albumImgListProtocol = new AlbumImgListProtocol(
					album.id);
			// The photo list is fetched with Constant.CACHE_TIME_NO as the cache argument and cast
			// to AlbumImgListBean.
			photoListData = (AlbumImgListBean) albumImgListProtocol
					.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
}
