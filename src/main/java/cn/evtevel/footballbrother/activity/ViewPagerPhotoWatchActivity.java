/*
 * Full-screen pager over the album photos passed in the "photolist" extra. It opens at the
 * "position" extra and shows each photo's caption beneath it. The "type" and "role" extras decide
 * whether a delete button appears. Tapping that button opens a progress dialog and a confirmation
 * dialog, and PhotoDeleteClickListener receives the chosen photo id. PhotoPagerAdapter,
 * PhotoPageChangeListener and PhotoDeleteHandler2 all receive this activity, which owns the
 * photoList, photoUrls and position fields.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.AlbumImgListBean.AlbumImgList;
import cn.evtevel.footballbrother.utils.DialogUtils;
import cn.evtevel.footballbrother.view.HackyViewPager;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**   
 * @Description: 查看图片activity  
 */
public class ViewPagerPhotoWatchActivity extends BaseActivity implements OnClickListener{

	private HashMap<Integer, ImageView> imageViews;
	private HackyViewPager photoPager;
	// 图片地址
	private List<String> photoUrls;	
	// 关闭按钮
	private RelativeLayout backLayout;
	// 删除按钮
	private ImageView deleteButton;
	// 底部按钮
	private RelativeLayout bottomLayout;
	// 当前图片位置
	int currentPosition;

	private PhotoPagerAdapter pagerAdapter;
	public static final String DEL_INDEX_PHOTO = "index";
	
	// 相册列表
	List<AlbumImgList> photoList;
	// 界面类型
	String type;
	// 用户身份
	private String role;
	Intent intent;
	// 页码
	int pageIndex = 0;
	// 请求码
	protected static final int requestCode = 11; 
	TextView infoText;
	
	/**
	 * Opened by confirmDelete together with the confirmation dialog, so both are on screen at
	 * once.
	 */
	ProgressDialog deleteDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager_photoshow);
		// initViews must come first, because loadIntentData sets the adapter on photoPager and
		// writes to infoText and deleteButton.
		initViews();
		loadIntentData();
		
	}
	
	/**
	 * @Description: 初始化UI 
	 */
	private void initViews(){
		photoPager = (HackyViewPager)findViewById(R.id.photo_viewpager);
		backLayout = (RelativeLayout)findViewById(R.id.photo_back_layout);
		deleteButton = (ImageView)findViewById(R.id.photo_complete_button);
		bottomLayout = (RelativeLayout)findViewById(R.id.photo_watch_info_layout);
		infoText = (TextView) findViewById(R.id.photo_watch_info_textview);
		pagerAdapter = new PhotoPagerAdapter(this);
		// pageChangeListener is declared further down, but as a field initializer it is already
		// set when onCreate runs.
		photoPager.setOnPageChangeListener(pageChangeListener);
		backLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
	}
	
	private OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
	
	/**
	 * @Description:删除照片确认    
	 */
	private void confirmDelete(final String imgId){
		
		// This progress dialog appears at once, before the user has answered the confirmation.
		deleteDialog = ProgressDialog.show(this, null, "正在删除，请稍后...");
			
		// The confirm button goes to PhotoDeleteClickListener with the photo id; the cancel button
		// goes to CloseClickListener3.
		DialogUtils.showDialog(this, "温馨提示", "是否要删除吗？", "确定", new PhotoDeleteClickListener(this,imgId), "取消", new CloseClickListener3(this));
		
	}
	/**
	 * 加载传递来的数据
	 */
	private void loadIntentData(){
		intent = getIntent();
		// The extra is required, because the loop below walks the list without a null check.
		photoList = (List<AlbumImgList>)intent.getSerializableExtra("photolist");	
		role = intent.getStringExtra("role");	
		type = intent.getType();
		photoUrls = new ArrayList<String>();
		// photoUrls is kept in the same order as photoList, so an index means the same photo in
		// both.
		for(AlbumImgList al : photoList){
			photoUrls.add(al.img);
		}
		// The adapter counts photoList, so it is set only once the list is read.
		photoPager.setAdapter(pagerAdapter);
		// With type "team", only role "1" shows the delete button. With type "people", "true"
		// shows it and "false" hides it. Any other role under "people", or any other type, leaves
		// the layout's default visibility.
		if("team".equals(type)){
			if("1".equals(role)){
				deleteButton.setVisibility(View.VISIBLE);
			}else {
				deleteButton.setVisibility(View.GONE);
			}
		}else if("people".equals(type)){//people
			if("true".equals(role)){
				deleteButton.setVisibility(View.VISIBLE);
			}else if("false".equals(role)){
				deleteButton.setVisibility(View.GONE);
			}
		}
		
		// The position arrives as a string and is parsed, so "2" opens the third photo. It must be
		// numeric and a valid index into photoList.
		currentPosition = Integer.valueOf(intent.getStringExtra("position"));
		
		photoPager.setCurrentItem(currentPosition);
		infoText.setText(photoList.get(currentPosition).info+"");
		System.out.println("---photoList-----currentPosition---------"+photoList.get(currentPosition).toString());
		
	}
	
	@Override
	public View onCreateSuccessedView() {
		
		return null;
	}

	@Override
	public ResultState onLoad() {
		
		return null;
	}
	private boolean initialized = false; 
    /**
     * Opens the URL, decodes the stream into a Drawable and closes the stream in finally. Any
     * IOException is printed and null is returned. The download blocks the calling thread, so this
     * must not run on the main thread.
     */
    public static Drawable getDrawable(String imageUrl) {
        
        URL url = null;
    
        Drawable draw = null;
        
        try {
        	
        	url = new URL(imageUrl);
        	
            URLConnection conn = url.openConnection();

            conn.connect();
            
            InputStream is = conn.getInputStream();

            try {
                // The second argument only names the source for the decoder.
                draw = Drawable.createFromStream(is, "background.jpg");
            } finally {
                is.close();
            }
            
            return draw;
    
        } catch (IOException e) {
        		
            e.printStackTrace();
        }
    
        return draw;
    }
    
    public Handler handler = new PhotoDeleteHandler2(this);
    /**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.photo_complete_button:
			
				// The photo id is taken from the photoList entry at pageIndex.
				confirmDelete(photoList.get(pageIndex).id);
			
			break;
			
		case R.id.photo_back_layout:
		// Both the back row and the caption bar close the viewer.
		case R.id.photo_watch_info_layout:
			finish();
			break;
		default:
			break;
			
		}
	}
}
