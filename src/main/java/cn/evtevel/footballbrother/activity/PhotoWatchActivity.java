/*
 * Displays album photos passed in the intent in a full-screen switcher, starting at a given
 * position, and lets the user swipe between them and delete the current one. onCreate sets the
 * layout, then initViews looks up the views before initData uses them. initData reads the extras,
 * builds the URL list, loads the first image with a LoadBitmapTask and wires the listeners.
 * onTouch turns horizontal swipes into position changes that reload the image and its info text. A
 * tap toggles the delete button, whose click opens a confirmation dialog carrying the current
 * photo's id.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.AlbumImgListBean.AlbumImgList;
import cn.evtevel.footballbrother.utils.DialogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoWatchActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener, ViewSwitcher.ViewFactory {

	Intent intent;
	ImageSwitcher imageSwitcher;
	private List<AlbumImgList> photoList;
	private List<String> imageUrls;
	private float touchStartX;
	int position;
	private HashMap<Integer, ImageView> imageViewCache;
	private int selectedIndex = -1;
	private int counter = 0;

	private LinearLayout toolsLayout;
	private TextView infoText;
	private ImageView deleteButton;
	private boolean toolsVisible = false;

	private String role;
	String dataType;

	protected static final int REQUEST_CODE = 11;
	private int unusedPosition;

	public final static String DEL_INDEX_PHOTO = "index";

	private void initViews() {
		imageSwitcher = (ImageSwitcher) findViewById(R.id.photo_switcher);
		// Setting the factory makes ImageSwitcher call makeView for its two child views, so it
		// must happen before any image is loaded into the switcher.
		imageSwitcher.setFactory(this);
		infoText = (TextView) findViewById(R.id.photo_info);
		deleteButton = (ImageView) findViewById(R.id.btn_delete_photo);
		toolsLayout = (LinearLayout) findViewById(R.id.photo_tools_layout);

	}

	private void confirmDelete(final String imgid) {
		DialogUtils.showDialog(this, "温馨提示", "是否要删除吗？", "确定", new DeleteImageClickListener(this, imgid),
				"取消", new DismissDialogClickListener(this));
	}

	private void initData() {
		intent = getIntent();
		// The photolist extra must be present, because a null list makes the loop below throw
		// NullPointerException.
		photoList = (List<AlbumImgList>) intent.getSerializableExtra("photolist");
		role = intent.getStringExtra("role");
		dataType = intent.getType();

		// imageUrls holds one URL per photo in the same order, so one index refers to the same
		// photo in both lists.
		imageUrls = new ArrayList<String>();
		for (AlbumImgList img : photoList) {
			imageUrls.add(img.img);
		}
		// position arrives as a string. A missing or non-numeric value throws
		// NumberFormatException, and an index outside 0 to size-1 makes the get calls throw.
		position = Integer.valueOf(intent.getStringExtra("position"));
		new LoadBitmapTask(this, this).execute(imageUrls.get(position));

		System.out.println("---photoList-----currentPosition---------"
				+ photoList.get(position).toString());

		infoText.setText(photoList.get(position).info);

		// For "team" data, only role "1" shows the tools. For "people" data, "true" shows them and
		// "false" hides them. Any other combination keeps the visibility set by the layout.
		if ("team".equals(dataType)) {
			if ("1".equals(role)) {
				// 显示球队管理按钮
				toolsLayout.setVisibility(View.VISIBLE);
			} else {
				// 没有球队管理按钮
				toolsLayout.setVisibility(View.GONE);
			}
		} else if ("people".equals(dataType)) {
			if ("true".equals(role)) {
				// 显示球员资料按钮
				toolsLayout.setVisibility(View.VISIBLE);
			} else if ("false".equals(role)) {
				// 没有球员资料按钮
				toolsLayout.setVisibility(View.GONE);
			}
		}

		imageSwitcher.setOnTouchListener(this);
		imageSwitcher.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	@Override
	public View makeView() {
		// Each child is a full-size image view on an opaque black background, scaled to fit the
		// view while keeping its aspect ratio.
		ImageView iView = new ImageView(this);

		iView.setBackgroundColor(0xff000000);
		iView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iView.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return iView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_switcher:
			// toolsVisible starts false, so the first tap shows the delete button and the next tap
			// hides it.
			toolsVisible = !toolsVisible;
			if (toolsVisible)
				deleteButton.setVisibility(View.VISIBLE);
			else
				deleteButton.setVisibility(View.GONE);

			break;
		case R.id.btn_delete_photo:
			// Deletes by the id of the photo currently shown, since position always tracks the
			// displayed image.
			confirmDelete(photoList.get(position).id);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.photo_watch_activity);
		initViews();
		initData();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	public Handler handler = new PhotoDeleteHandler(this);

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the x of the touch-down is stored; the swipe decision is made at touch-up.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchStartX = event.getX();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			// A rightward move of more than 100 pixels goes back one photo. For example, down at
			// x=120 and up at x=260 is a move of 140, so position drops by one unless it is
			// already 0.
			if (x - touchStartX > 100) {
				if (position > 0) {
					imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(
							this.getApplication(), R.anim.slide_right_in));
					imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
							this.getApplication(), R.anim.slide_right_out));
					position--;
					new LoadBitmapTask(this, this).execute(imageUrls.get(position));
					infoText.setText(photoList.get(position).info);
				} else {
					Toast.makeText(this.getApplication(),
							"已经是第一张", Toast.LENGTH_SHORT)
							.show();
				}
				// Returning true consumes the up event, so the switcher does not also treat the
				// swipe as a click.
				return true;
			}
			// A leftward move of more than 100 pixels goes forward. For example, down at 300 and
			// up at 150 is a move of 150, so position rises unless it is already the last index.
			if (touchStartX - x > 100) {
				if (position < imageUrls.size() - 1) {
					imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(
							this.getApplication(), R.anim.slide_left_in));
					imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
							this.getApplication(), R.anim.slide_left_out));
					position++;
					new LoadBitmapTask(this, this).execute(imageUrls.get(position));
					infoText.setText(photoList.get(position).info);
				} else {
					Toast.makeText(this.getApplication(), "已经是最后一张",
							Toast.LENGTH_SHORT).show();
				}
				return true;
			}
		}
		// Shorter moves and all other events return false, so the switcher's own handling runs and
		// a plain tap reaches onClick.
		return false;
	}

}
