/*
 * Uploads up to ten chosen photos, with a text description, into one of the user's albums.
 * initData reads the photo paths, the target album and the MIME type from the launching intent,
 * shows the album's name and cover, and preselects its id. Tapping the album row starts
 * AlbumListLoadThread, and showAlbumPicker lists album names in a dialog whose item listener
 * handles the choice. Submit encodes each photo to Base64, pads the result to ten slots, checks
 * that an album and at least one image are present, and posts everything to Url.uploadImgs, with
 * UploadMyPhotosCallback handling the reply. Back, by button or by key, finishes every activity in
 * Constant.photoActivities and then this one.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.bean.AlbumListBean.AlbumList;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.BitmapUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ImageUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：上传照片界面
 */
public class UploadMyPhotosActivity extends BaseActivity implements OnClickListener{
	
	private EditText infoInput; //相片描述
	protected static final int STATE_INIT = 0;
	protected static final int STATE_LOADING = 1;
	protected static final int STATE_SUCCESS = 2;
	protected static final int STATE_ERROR = 3;
	protected static final int STATE_EMPTY = 4;
	protected static final int STATE_NO_NETWORK = 5;
	
	private GridView photoGrid;
	private RelativeLayout backLayout;
	private TextView titleView;
	private PhotoGridAdapter photoAdapter;
	ArrayList<String> photoPaths;
	ImageView coverView;
	ProgressDialog progressDialog;
	AlbumListBean albumListBean;
	List<AlbumList> albums;
	String albumId; //所属相册
	TextView albumNameView;  //相册名字
	private RelativeLayout albumLayout;
	private TextView submitView;
	String userId;
	private Intent launchIntent;
	/**
	 * Always sized to ten, one entry for each img1 to img10 request field.
	 */
	private String[] encodedImages;   //编码后的图片
	AlbumList album;
	private TextView hintView;   //显示剩余可以选择的图片的数量
	Handler handler =new UploadPhotosHandler(this);
	private String mimeType;
	
	private static final int PHOTO_REQUEST_CODE = 11;  
	
	private void initViews(){
		backLayout = (RelativeLayout)findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.tv_toolbar_title);
		
		titleView.setText(R.string.lbl_my_photos);
		submitView = (TextView) findViewById(R.id.submit);
		submitView.setVisibility(View.VISIBLE);
		infoInput = (EditText) findViewById(R.id.et_photo_info);
		
		albumNameView = (TextView) findViewById(R.id.tv_album_name);
		coverView = (ImageView) findViewById(R.id.iv_cover);
		hintView = (TextView) findViewById(R.id.tv_hint);
		photoGrid = (GridView) findViewById(R.id.gv_photos);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		this.albumLayout = (RelativeLayout) findViewById(R.id.layout_album);
		
		backLayout.setOnClickListener(this);
		submitView.setOnClickListener(this);
		albumLayout.setOnClickListener(this);
	}
	
	/**
	 * Builds a title-less dialog that lists items with the platform simple_list_item_1 row layout.
	 * The item listener receives this activity, the albumId argument, the names and the dialog
	 * itself.
	 */
	final void showAlbumPicker(final String[] items,final String albumId){
		Dialog dialogAlbum = new Dialog(UploadMyPhotosActivity.this);
		dialogAlbum.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View viewAlbum = View.inflate(UploadMyPhotosActivity.this, R.layout.dialog_album,null);
		ListView listViewAlbum = (ListView)viewAlbum.findViewById(R.id.lv_album);
		ArrayAdapter<String> adapterAlbum = new ArrayAdapter<String>(UploadMyPhotosActivity.this, android.R.layout.simple_list_item_1, items);
		listViewAlbum.setAdapter(adapterAlbum);
		dialogAlbum.setContentView(viewAlbum);
		dialogAlbum.show();
		
		listViewAlbum.setOnItemClickListener(new AlbumItemClickListener(this,albumId,items,dialogAlbum));
	}
		
	/**
	 * The intent must carry a non-null "album" extra. photoGrid must already exist, so initViews
	 * has to run first. album.id becomes the default albumId.
	 */
	private void initData(){
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		launchIntent = getIntent();
		photoPaths = launchIntent.getStringArrayListExtra("photoslist");
		album = (AlbumList) launchIntent.getSerializableExtra("album");
		mimeType = launchIntent.getType();
		photoAdapter = new PhotoGridAdapter(this);
		photoGrid.setAdapter(photoAdapter);
		
		albumNameView.setText(album.name);
		ImageLoader.getInstance().displayImage(album.coverimg,coverView,ImageOptions.getDisplayOptions());
		
		this.albumId = album.id;
	}
	
	private void bindListeners(){
		photoGrid.setOnItemClickListener(new UploadPhotosItemClickListener(this));
	}
	 	
	@Override
	public void onBackPressed() {
		// Finishes every activity held in the static Constant.photoActivities list before
		// finishing itself; the toolbar back button repeats the same steps.
		super.onBackPressed();
		
		if(Constant.photoActivities != null
				&& Constant.photoActivities.size() > 0){
			for(Activity a : Constant.photoActivities){
				a.finish();
			}
		}

		finish();
	}
	
	@Override
	public LoadingPage.ResultState onLoad() {
		
		return null;
	}
	
	@Override
	public View onCreateSuccessedView() {
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_photo);
		// Order matters: initData sets an adapter on the photoGrid that initViews finds, and
		// bindListeners attaches a listener to that same grid.
		initViews();
		initData();
		bindListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_album:
				// Loads the album list on a newly started thread given this activity.
				new AlbumListLoadThread(this).start();
				break;
				
			case R.id.layout_back:
				if(Constant.photoActivities != null
						&& Constant.photoActivities.size() > 0){
					for(Activity a : Constant.photoActivities){
						a.finish();
					}
				}
				finish();
				break;
				
			case R.id.submit:
				// ProgressDialog.show already displays the dialog. The key listener is attached
				// afterwards.
				progressDialog = ProgressDialog.show(this, null, "正在上传请稍后...");
				progressDialog.setOnKeyListener(new BackKeyDismissListener(this));
				progressDialog.show();
				
				final String textDesc = infoInput.getText().toString().trim();
				
				// photoPaths must be non-null and hold at most ten paths, because slot i receives
				// path i. Each bitmap is loaded from its file and encoded as Base64 at quality 70.
				encodedImages = new String[10];
				for(int i = 0; i < photoPaths.size(); i++){
					Bitmap photoBitmap = BitmapUtils.loadBitmapFromFile(photoPaths.get(i));
					encodedImages[i]  = ImageUtils.bitmapToBase64(photoBitmap, 70);
				}
				
				// Pads the unused slots with "" so that every imgN field gets a value. For
				// example, three paths fill slots 0 to 2, and slots 3 to 9 become empty strings.
				if(photoPaths.size() < 10){
					for(int i = photoPaths.size(); i < 10; i++){
						encodedImages[i] = "";
					}
				}
				
				//计算图片总长度
				int photosLength = 0;
				for(String s : encodedImages){
					photosLength += MiscUtils.getByteLength(s);  
				}
				
				//检查是否有图片需要上传
				boolean hasEmptyPhotos = true;;
				for(String s : encodedImages){
					if(!TextUtils.isEmpty(s)){
						hasEmptyPhotos = false;
					}
				}
					
				// The album check runs first. Each failed check shows a toast and dismisses the
				// progress dialog without sending anything.
				if("".equals(albumId)){
					Toast.makeText(this, "请选择要上传到的相册", Toast.LENGTH_SHORT).show();
					progressDialog.dismiss();
				}else if(hasEmptyPhotos){          //检查是否有图片需要上传
					Toast.makeText(this, "请选择要上传的图片", Toast.LENGTH_SHORT).show();
					progressDialog.dismiss();
				}else{
						LogUtils.v("----------albumId-------"+albumId);
						LogUtils.v("----------info-------"+textDesc);
						
						//上传照片
						RequestParams params = new RequestParams();
						params.addBodyParameter("albumId", albumId);
						params.addBodyParameter("info", textDesc);
						params.addBodyParameter("img1", encodedImages[0]);
						params.addBodyParameter("img2", encodedImages[1]);
						params.addBodyParameter("img3", encodedImages[2]);
						params.addBodyParameter("img4", encodedImages[3]);
						params.addBodyParameter("img5", encodedImages[4]);
						params.addBodyParameter("img6", encodedImages[5]);
						params.addBodyParameter("img7", encodedImages[6]);
						params.addBodyParameter("img8", encodedImages[7]);
						params.addBodyParameter("img9", encodedImages[8]);
						params.addBodyParameter("img10", encodedImages[9]);
						
						// The reply goes to UploadMyPhotosCallback, which is given this activity.
						HttpHelper httpHelper = new HttpHelper();
						httpHelper.getDatafromNet(Url.uploadImgs,
								params, new UploadMyPhotosCallback(this));
				}
				
				break;
		}
	}

}
