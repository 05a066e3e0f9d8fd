/*
 * Lets the user send up to ten chosen pictures, with an optional caption, to one team album on the
 * server. loadIntentData reads the intent extras: the picture paths, the starting album and the
 * team id. Tapping the album row runs TeamAlbumLoadTask on the shared thread pool.
 * showCustomAlbumDialog lists album names and passes a tapped row to TeamAlbumItemClickListener.
 * Tapping submit encodes each picture to Base64, pads the result to ten slots and checks that an
 * album and at least one picture are present. It then posts every field through HttpHelper, with
 * TeamUploadCallback receiving this activity.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.BitmapUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ImageUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**   
 * @Description: 上传球队照片  
 */
public class UploadTeamPhotosActivity extends BaseActivity implements OnClickListener{
	
	private RelativeLayout backLayout;
	private TextView titleText;
	private TextView submitText;
	private EditText infoEdit;
	TextView albumNameText;
	ImageView coverImage;
	
	private static final int requestCode = 11; 
	// 存放用户选择的图片路径
	ArrayList<String> photoPaths;
	String teamId;
	String userId;
	/**
	 * Starts as the id of the album passed in the intent; submit refuses to upload while it is
	 * empty and asks the user to pick an album.
	 */
	String albumId;
	// 相册列表 
	List<AlbumList> albumList;
	AlbumList album;
	ProgressDialog uploadDialog;
	// 图片base64流
	private String[] uploadImages;
	private RelativeLayout albumLayout;
	private GridView photoGrid;
	private TeamPhotoGridAdapter photoGridAdapter;
	protected static final int STATUS_IDLE = 0x00;
	protected static final int STATUS_SELECTING = 0x01;
	protected static final int STATUS_UPLOADING = 0x02;
	protected static final int STATUS_DONE = 0x03;
	protected static final int STATUS_FAILED = 0x04;
	protected static final int STATUS_CANCELLED = 0x05;
	
	private TextView hintText;
	private Intent intent;
	private String intentType;
	AlbumListBean albumListBean;
	/**
	 * A field initializer, so the handler already exists before onCreate runs.
	 */
	Handler handler = new UploadTeamPhotosHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_team_photos);
		initViews();
		// Must follow initViews, because it fills photoGrid, albumNameText and coverImage; the
		// grid listener is attached only after the adapter is set.
		loadIntentData();
		setListeners();
	}
	
	private void initViews(){
		backLayout = (RelativeLayout)findViewById(R.id.activity_back_layout);
		titleText = (TextView)findViewById(R.id.activity_title_textview);
		titleText.setText(R.string.upload_activity_title);
		submitText = (TextView)findViewById(R.id.activity_submit_textview);
		submitText.setVisibility(View.VISIBLE);
		infoEdit = (EditText)findViewById(R.id.team_photo_upload_edittext);
		albumNameText = (TextView)findViewById(R.id.team_photo_name_textview);
		coverImage = (ImageView)findViewById(R.id.team_photo_imageview);
		hintText = (TextView)findViewById(R.id.team_photo_hint_textview);
		photoGrid = (GridView)findViewById(R.id.team_photo_gridview);
		// A fully transparent selector, so tapped grid cells show no highlight.
		photoGrid.setSelector(new ColorDrawable(0));
		albumLayout = (RelativeLayout)findViewById(R.id.team_photo_album_layout);
		backLayout.setOnClickListener(this);
		submitText.setOnClickListener(this);
		albumLayout.setOnClickListener(this);
	}
	
	/**
	 * @Description:加载传递来的数据    
	 */
	private void loadIntentData(){
		userId = LocalUserInfo.getInstance().getUserInfo("UserId");
		intent = getIntent();
		// Paths of the chosen pictures; submit encodes them in this order into the slots img1,
		// img2 and so on.
		photoPaths = intent.getStringArrayListExtra("photoslist");
		// The album extra is required: its name, cover URL and id are read a few lines below
		// without a check.
		album = (AlbumList)intent.getSerializableExtra("album");
		teamId = intent.getStringExtra("id");
		intentType = intent.getType();
		photoGridAdapter = new TeamPhotoGridAdapter(this);
		photoGrid.setAdapter(photoGridAdapter);
		albumNameText.setText(album.name);
		// The cover is fetched and shown asynchronously by Universal Image Loader with the app's
		// default options.
		ImageLoader.getInstance().displayImage(album.coverimg, coverImage, ImageOptions.getDefaultOptions());
		albumId = album.id;
		
	}

	private void setListeners(){
		photoGrid.setOnItemClickListener(new TeamPhotoItemClickListener(this));
	}
	
	/**
	 * 返回按钮
	 */
	@Override
	public void onBackPressed() {
		// Besides the normal back handling, this finishes every activity recorded in
		// Constant.photoActivities, so the whole photo-picking flow closes together.
		super.onBackPressed();
		if(Constant.photoActivities!=null || Constant.photoActivities.size()>0){
			for(Activity ac : Constant.photoActivities){
				ac.finish();
			}
		}
		finish();
	}
	
	/**
	 * @Description:选择相册  
	 * @param imageurls
	 * @param albumData
	 */
	final void showCustomAlbumDialog(final String[] imageurls, final String albumData) {
		final String[] names = imageurls;

		final Dialog customDialog = new Dialog(this);
		// Window features must be requested before content is set, so this call has to stay ahead
		// of setContentView.
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View root = View.inflate(this, R.layout.photo_alert_dialog, null);
		// 相册列表
		final ListView imglist = (ListView)root.findViewById(R.id.photo_alert_dialog_listview);
		
		// 填充相册名称数组
		imglist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		
		customDialog.setContentView(root);
		customDialog.show();
		
		// 列表点击事件，点击选择相册
		imglist.setOnItemClickListener(new TeamAlbumItemClickListener(this,albumData,imageurls,customDialog));
		
	}
	
	/**
	 * The layout is built with setContentView in onCreate, not through this loading-page hook.
	 */
	@Override
	public View onCreateSuccessedView() {
		
		return null;
	}

	@Override
	public ResultState onLoad() {
		
		return null;
	}

	/**
	 * 点击事件 
	 */
	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		case R.id.activity_back_layout:
			if(Constant.photoActivities!=null || Constant.photoActivities.size()>0){
				for(Activity ac : Constant.photoActivities){
					ac.finish();
				}
			}
			finish();
			break;
		// The album list is fetched on a pool thread, keeping the network call off the UI thread.
		case R.id.team_photo_album_layout:
			// 新线程获取相册列表
			ThreadPoolHolder.getThreadPool().execute(new TeamAlbumLoadTask(this));
			
			break;
		case R.id.activity_submit_textview:
			// ProgressDialog.show already displays the dialog; the key listener is attached
			// afterwards.
			uploadDialog = ProgressDialog.show(this, null, "正在上传请稍后...");
			uploadDialog.setOnKeyListener(new TeamBackKeyDismissListener(this));
			uploadDialog.show();			
			// The trimmed caption may be empty and is still sent.
			final String info = infoEdit.getText().toString().trim();	
			// 图片数组，共10个位置
	        uploadImages = new String[10];
	        
	        // 转换bitmap图片为base64流
	        for(int i=0;i<photoPaths.size();i++){
	        		// Each picture is loaded from its file and compressed at quality 70 before
	        		// Base64 encoding. With three paths, slots 0 to 2 get data and slots 3 to 9
	        		// are set to empty strings just below.
	        		Bitmap bitmap = BitmapUtils.loadBitmapFromFile(photoPaths.get(i));
	        		String bitmapStr = ImageUtils.bitmapToBase64(bitmap, 70);
	        		uploadImages[i] = bitmapStr;			
	        }
			
	        // 其余位置填充为""
	        if(photoPaths.size()<10){
	        		for(int i=photoPaths.size();i<10;i++){
	        			uploadImages[i] = "";
	        		}
	        }
	      
	        int total = 0;
	        for(String data : uploadImages){
	        		total += MiscUtils.getByteLength(data);
	        }
	        
	        // 是否全部为空
	        boolean isEmpty = true;
	        // isEmpty stays true only when all ten slots are null or empty, because
	        // TextUtils.isEmpty counts both as empty.
	        for(String data : uploadImages){
	        		if(!TextUtils.isEmpty(data)){
	        			isEmpty = false;
	        		}
	        }
	                             
	       // The checks run in order: a missing album first, then no pictures. Each branch
	       // dismisses the progress dialog before showing its toast, so the dialog never stays up
	       // after a rejected submit.
	       if("".equals(albumId)){
	        	
	        		uploadDialog.dismiss();
	        		Toast.makeText(UploadTeamPhotosActivity.this, "请选择要上传到的相册", Toast.LENGTH_SHORT).show();
	        	
	        }else if(isEmpty){
	        		uploadDialog.dismiss();
	        		Toast.makeText(UploadTeamPhotosActivity.this, "请选择要上传的图片", Toast.LENGTH_SHORT).show();
	        	
	        }else{
	        		LogUtils.v("---------teamId--------"+teamId);
	        		LogUtils.v("----------albumId-------"+albumId);
	        		LogUtils.v("----------info-------"+info);
	        		// The body always carries albumId, info and all ten fields img1 to img10.
	        		// Unused slots are sent as empty strings, so the server always receives ten
	        		// image fields.
	        		RequestParams params = new RequestParams();
				// 给请求参数赋值
				params.addBodyParameter("albumId", albumId);
				params.addBodyParameter("info",info);
				params.addBodyParameter("img1",uploadImages[0]);
				params.addBodyParameter("img2",uploadImages[1]);
				params.addBodyParameter("img3",uploadImages[2]);
				params.addBodyParameter("img4",uploadImages[3]);
				params.addBodyParameter("img5",uploadImages[4]);
				params.addBodyParameter("img6",uploadImages[5]);
				params.addBodyParameter("img7",uploadImages[6]);
				params.addBodyParameter("img8",uploadImages[7]);
				params.addBodyParameter("img9",uploadImages[8]);
				params.addBodyParameter("img10",uploadImages[9]);
				
				new HttpHelper();
				// getDatafromNet is called statically; the response goes to TeamUploadCallback,
				// which holds this activity.
				HttpHelper.getDatafromNet(Url.uploadTeamImgs, params, new TeamUploadCallback(this));
	        }
			break;

		default:
			break;
		}
	}
	
}
