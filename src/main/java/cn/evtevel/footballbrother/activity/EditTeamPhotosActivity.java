/*
 * Lets the user create or edit a team album. initViews reads the mode ("create" or "update"), the
 * title text and the album id from the starting intent. In update mode, initData fills the fields
 * from the passed album. Tapping the cover opens a clipping screen, and the path it returns is
 * previewed. On submit, onClick checks the input and compares it with the stored values. saveAlbum
 * then encodes the cover to Base64 into compressedCover and starts a TeamAlbumSaveTask on a new
 * thread while a progress dialog shows.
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
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.AlbumListBean.AlbumList;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ImageUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 创建|编辑球队相册
 */
public class EditTeamPhotosActivity extends BaseActivity implements
		android.view.View.OnClickListener{
	

	/*
	 * 选取相册封面
	 */
	private  static final int REQUEST_SELECT_PHOTO = 3;

	/*
	 * 创建，更新相册key
	 */
	private static final String CREATE_ALBUM_KEY = "create_album";
	private static final String UPDATE_ALBUM_KEY = "update_album";
	
	/*
	 * 标题栏
	 */
	private RelativeLayout backLayout;
	private TextView titleView;
	private TextView submitView;
	/*
	 * 输入栏
	 */
	EditText nameEdit;
	EditText descEdit;
	private ImageView coverImage;
	
	/*
	 * 需要传递的参数
	 */
	Intent intent;
	AlbumList album;
	String type;
	private String description;//标题栏描述
	private String albumName;
	private String albumInfo;
	/**
	 * Cover URL of the album being edited. It stays null in create mode, and saveAlbum compares
	 * the submitted cover against it to detect an unchanged cover.
	 */
	private String coverUrl;
	/**
	 * Local path of a newly picked cover. It is null until a photo is returned, and once set it
	 * takes priority over coverUrl on submit.
	 */
	private String photoPath;//图片路径
	String userId;
	String albumId;
	
	/*
	 * 加载数据
	 */
	ProgressDialog progressDialog;
	/**
	 * Set by saveAlbum just before the save thread starts; it is an empty string when an update
	 * keeps the existing cover.
	 */
	String compressedCover = "";//压缩图片
	
	public static int ERROR = 0x0065;
	
	public Handler handler = new EditTeamPhotosMessageHandler(this);

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_team_photos);
		// initViews must run first: it stores the intent, the type and the edit views that
		// initData reads and writes.
		initViews();
		initData();
		initListeners();
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews(){
		intent = getIntent();
		type = intent.getStringExtra("type");
		description = intent.getStringExtra("desc");
		albumId = intent.getStringExtra("id");
		
		backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		titleView = (TextView) findViewById(R.id.center_title_view);
		titleView.setText(description);
		submitView = (TextView) findViewById(R.id.remember_layout);
		submitView.setVisibility(View.VISIBLE);
		
		nameEdit = (EditText)findViewById(R.id.team_photos_name_edit);
		descEdit = (EditText)findViewById(R.id.team_photos_desc_edit);
		coverImage = (ImageView)findViewById(R.id.team_photos_select_album_cover);
		
		backLayout.setOnClickListener(this);
		submitView.setOnClickListener(this);
		coverImage.setOnClickListener(this);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		
		// Only update mode fills the fields; in create mode albumName, albumInfo and coverUrl stay
		// null.
		if("update".equals(type)){//更新相册
			album = (AlbumList) intent.getSerializableExtra("album");
			albumName = album.name;
			albumInfo = album.info;
			coverUrl = album.coverimg;
			nameEdit.setText(albumName);
			descEdit.setText(albumInfo);
			ImageLoader.getInstance().displayImage(coverUrl, coverImage, ImageOptions.getDisplayOptions());
		}
	}
	
	/**
	 * 绑定监听
	 */
	private void initListeners(){
		nameEdit.addTextChangedListener(new EditTeamPhotosNameWatcher(this));
		descEdit.addTextChangedListener(new EditTeamPhotosInfoWatcher(this));
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(RESULT_OK == resultCode){
			switch (requestCode) {
			case REQUEST_SELECT_PHOTO:
				// The path is kept for submit; the bitmap is decoded at full size only to preview
				// it.
				photoPath = data.getStringExtra("photo_path");
				if(!NetworkUtils.isEmpty(photoPath)){
					LogUtils.v("-------------\u9009\u62e9\u56fe\u7247\u8def\u5f84imageUrl-------------" + photoPath);
					Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
					coverImage.setImageBitmap(bitmap);
				}
				break;

			default:
				break;
			}
		}
	}
		
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.team_photos_select_album_cover://选取相册封面
			intent = new Intent(this, SelfClipPhotoActivity.class);
			startActivityForResult(intent, REQUEST_SELECT_PHOTO);
			break;
		case R.id.back_layout:
			finish();
			break;
		case R.id.remember_layout:
			String albumName = nameEdit.getText().toString().trim();
			String albumInfo = descEdit.getText().toString().trim();
			String coverUrl = "";

			if(NetworkUtils.isEmpty(albumName)){
				Toast.makeText(this, "\u8bf7\u8f93\u5165\u76f8\u518c\u540d\u79f0", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if("create".equals(type)){//创建相册
				coverUrl = NetworkUtils.isEmpty(photoPath)?"":photoPath;
			}else if("update".equals(type)){//更新相册
				// A new photo wins, otherwise the old cover URL, otherwise "". Example: with no
				// new photo and an old cover of "a.jpg", coverUrl becomes "a.jpg"; if the name and
				// info also match the stored values, nothing is saved.
				coverUrl = NetworkUtils.isEmpty(photoPath)?NetworkUtils.isEmpty(this.coverUrl)?"":this.coverUrl:photoPath;
				//判断相册是否有修改
				if(this.albumName.equals(albumName)&&this.albumInfo.equals(albumInfo)&&(this.coverUrl.equals(coverUrl))){
					Toast.makeText(this, "\u76f8\u518c\u5185\u5bb9\u6ca1\u6709\u8fdb\u884c\u4fee\u6539", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Shown before saveAlbum, which decodes and encodes the cover on the UI thread before
			// the save thread starts.
			progressDialog = ProgressDialog.show(this, null, "\u6b63\u5728\u4fdd\u5b58\u8bf7\u7a0d\u540e...");
			progressDialog.setOnKeyListener(new EditTeamPhotosKeyListener(this));
			saveAlbum(albumName, albumInfo, coverUrl, type);
			break;

		default:
			break;
		}
	}

	/**
	 * 保存相册
	 * @param albumName
	 * @param albumInfo
	 * @param coverUrl
	 * @param type
	 */
	private void saveAlbum(String albumName, String albumInfo, String coverUrl, String type){
			
		// An empty path uploads the launcher icon as the cover. A path equal to the stored cover
		// URL sends an empty cover. Anything else is compressed from the file. In create mode
		// this.coverUrl is null, so the second case cannot match there.
		if("".equals(coverUrl)){//默认图片
			compressedCover = ImageUtils.bitmapToBase64(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher), 100);
		}else if(coverUrl.equals(this.coverUrl)){//更新时封面没有修改
			compressedCover = "";
		}else{//更新或创建相册封面
			compressedCover = ImageUtils.compressFileToBase64(this, coverUrl, 100);
		}
		
		progressDialog.show();
		
		// The cover is not passed to the task; it is left in compressedCover on this activity,
		// which the task receives along with the name and info.
		new Thread(new TeamAlbumSaveTask(this, albumName, albumInfo)).start();
	}

	
}
