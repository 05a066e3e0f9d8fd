/*
 * Edits a photo album's name, description and cover in "create" or "update" mode, chosen by the
 * intent's "type" extra. onCreate runs initViews, loadAlbum and bindWatchers in that order: the
 * intent is read first, update mode then pre-fills the fields from the serialized "album" extra,
 * and the text watchers are attached after that. On save, the cover is resolved, the cover's
 * Base64 upload data is stored in uploadImagePath, and EditMyPhotosSubmitRunnable runs on the
 * shared thread pool. onLoad and onCreateSuccessedView return null because the layout is set
 * directly in onCreate.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.AlbumListBean.AlbumList;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ImageUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 编辑新建相册
 */
public class EditMyPhotosActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout backLayout;
	private TextView titleText;
	private TextView saveText;
	EditText nameEdit;
	EditText descEdit;
	private ImageView coverView;
	private static final int REQUEST_PHOTO = 3;
	Intent intent;
	AlbumList album;
	String actionType;
	public static int ERROR = 101;
	private String albumDesc;
	private String albumName;
	private String albumInfo;
	private String coverUrl;
	private String photoPath;
	private String unusedText;
	public Handler handler = new EditMyPhotosMessageHandler(this);
	ProgressDialog progressDialog;
	private static final String ALBUM_CREATE_ACTION = "create_album";
	private static final String ALBUM_UPDATE_ACTION = "update_album";
	/**
	 * An empty string means the existing cover is kept; otherwise it holds Base64 image data made
	 * by saveAlbum.
	 */
	String uploadImagePath = "";
	String albumId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_my_photos_edit);
		initViews();
		loadAlbum();
		bindWatchers();
	}

	private void initViews() {
		intent = getIntent();
		// The title shows the "desc" extra, and "id" identifies the album for the submit runnable.
		actionType = intent.getStringExtra("type");
		albumDesc = intent.getStringExtra("desc");
		albumId = intent.getStringExtra("id");

		backLayout = (RelativeLayout) findViewById(R.id.top_back_lay);
		titleText = (TextView) findViewById(R.id.top_title_text);
		titleText.setText(albumDesc);
		saveText = (TextView) findViewById(R.id.top_right_text);
		saveText.setVisibility(View.VISIBLE);
		nameEdit = (EditText) findViewById(R.id.my_photos_name);
		descEdit = (EditText) findViewById(R.id.my_photos_desc);
		coverView = (ImageView) findViewById(R.id.my_photos_cover);
		backLayout.setOnClickListener(this);
		saveText.setOnClickListener(this);
		coverView.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO) {

			photoPath = intent.getStringExtra("photo_path");
			// An empty path is ignored, leaving the current cover image in place.
			if (!NetworkUtils.isEmpty(photoPath)) {
				Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
				coverView.setImageBitmap(bitmap);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_lay:
			finish();
			break;
		case R.id.top_right_text:
			// With an empty name, nothing is saved and no message is shown. Otherwise a new photo
			// path wins over the old cover URL, which in turn wins over "".
			String pendingName = nameEdit.getText().toString().trim();
			String pendingInfo = descEdit.getText().toString().trim();
			String pendingCover = "";

			if (NetworkUtils.isEmpty(pendingName)) {
				// 相册名为空时不保存
			} else {
				if ("create".equals(actionType)) {
					if (NetworkUtils.isEmpty(photoPath)) {
						pendingCover = "";
					} else {
						pendingCover = photoPath;
					}
				} else if (("update".equals(actionType))) {
					if (NetworkUtils.isEmpty(photoPath)) {
						if (NetworkUtils.isEmpty(coverUrl)) {
							pendingCover = "";
						} else {
							pendingCover = coverUrl;
						}
					} else {
						pendingCover = photoPath;
					}

					// Needs albumName, albumInfo and coverUrl to be filled by loadAlbum in update
					// mode. Example: same name and info with no new photo gives pendingCover =
					// coverUrl, so the toast shows and the save is skipped.
					if (albumName.equals(pendingName)
							&& albumInfo.equals(pendingInfo)
							&& coverUrl.equals(pendingCover)) {
						Toast.makeText(this, "相册内容没有进行修改", Toast.LENGTH_SHORT)
								.show();
						break;
					}

				}
				// Back-key presses on the dialog go to EditMyPhotosKeyListener.
				progressDialog = ProgressDialog.show(EditMyPhotosActivity.this,
						null, "正在保存请稍后...");
				progressDialog
						.setOnKeyListener(new EditMyPhotosKeyListener(this));
				saveAlbum(pendingName, pendingInfo, pendingCover, actionType);
			}
			break;
		case R.id.my_photos_cover:
			Intent toPhoto = new Intent(this, SelfClipPhotoActivity.class);
			startActivityForResult(toPhoto, REQUEST_PHOTO);
			break;
		}
	}

	private void saveAlbum(final String name, final String info,
			final String cover, final String type) {
		progressDialog.show();

		// An empty cover, whether in create mode with no photo or in update mode with neither
		// photo nor URL, uploads the bundled logo2 drawable, encoded at quality 100.
		if ("".equals(cover)) {// 新建的时候未选择相册封面，就用默认的
			uploadImagePath = ImageUtils.bitmapToBase64(BitmapFactory
					.decodeResource(getResources(), R.drawable.logo2), 100);
		} else {
			// The old URL equals the cover only when no new photo was chosen, so no image is
			// uploaded.
			if (cover.equals(coverUrl)) {// 修改的时候未修改封面
				uploadImagePath = "";
			} else {
				uploadImagePath = ImageUtils.compressFileToBase64(this, cover,
						100);
			}
		}
		// The runnable receives the name and info directly and the cover through uploadImagePath,
		// so that field must be set before execute.
		ThreadPoolHolder.getThreadPool().execute(
				new EditMyPhotosSubmitRunnable(this, name,info));
	}

	private void loadAlbum() {
		// In create mode the fields stay empty and the original-value fields stay null.
		if ("update".equals(actionType)) {
			album = (AlbumList) intent.getSerializableExtra("album");
			albumName = album.name;
			albumInfo = album.info;
			coverUrl = album.coverimg;
			nameEdit.setText(albumName);
			descEdit.setText(albumInfo);
			ImageLoader.getInstance().displayImage(coverUrl, coverView,
					ImageOptions.getDisplayOptions());
		}
	}

	private void bindWatchers() {
		nameEdit.addTextChangedListener(new EditMyPhotosNameWatcher(this));
		descEdit.addTextChangedListener(new EditMyPhotosInfoWatcher(this));
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
}
