/*
 * Photo-selection screen for one folder: a grid backed by ImgsAdapter shows every path in the
 * FileTraversal received from ImgFileListActivity. The adapter is handed selectionListener, a
 * SelectionToggleListener that toggles a cell's CheckBox and adds or removes a thumbnail built by
 * createThumbnail. selectedPaths, selectedViews, selectedContainer and confirmButton are
 * package-visible so that listener can change them directly. The confirm button checks the
 * selection count and forwards the paths to the team or personal upload screen, chosen by the
 * intent type.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.UploadMyPhotosActivity;
import cn.evtevel.footballbrother.activity.UploadTeamPhotosActivity;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.HashMap;

//选择图片后点击预览界面
public class ImgsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so SelectionToggleListener can look up a path by its grid position.
     */
    FileTraversal traversal;
    private RelativeLayout titleBar, previewLayout;
    private TextView titleText;
    private GridView gridView;
    private ImgsAdapter imgsAdapter;
    private Bundle extras;
    private String fileName, type, teamId;
    private Button button;
    /**
     * Read from the photoslist extra and handed on to the upload screen; ImgFileListActivity
     * always supplies a list, even an empty one.
     */
    ArrayList<String> selectedPaths;
    Button confirmButton;
    /**
     * Maps a grid position to its thumbnail in selectedContainer, so deselecting can remove the
     * right view.
     */
    HashMap<Integer, ImageView> selectedViews;
    private AlbumLoader imageLoader;
    LinearLayout selectedContainer;
    private AlbumListBean.AlbumList album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageschoice);
        initViews();
    }

    private void initViews() {
        extras = getIntent().getExtras();
        traversal = (FileTraversal) extras.getParcelable("data");
        fileName = extras.getString("filename");
        album = (AlbumListBean.AlbumList) getIntent().getSerializableExtra("album");
        selectedPaths = getIntent().getStringArrayListExtra("photoslist");
        teamId = getIntent().getStringExtra("id");
        type = getIntent().getType();
        LogUtils.v("----ImgsActivity-----teamId--------" + teamId);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(fileName);
        gridView = (GridView) findViewById(R.id.gv_choicepics);
        // selectionListener is set by a field initializer, so it already exists when onCreate
        // calls initViews.
        imgsAdapter = new ImgsAdapter(this, traversal.filecontent, selectionListener);
        gridView.setAdapter(imgsAdapter);
        selectedContainer = (LinearLayout) findViewById(R.id.ll_previewpics);
        previewLayout = (RelativeLayout) findViewById(R.id.rl_photospreview);
        button = (Button) findViewById(R.id.btn_preview);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        selectedViews = new HashMap<Integer, ImageView>();
        imageLoader = new AlbumLoader(this);
        titleBar.setOnClickListener(this);
    }

    /**
     * Thumbnail loads only set the Bitmap on the view, without the per-position caching the grid
     * adapters use.
     */
    ImageLoadCallback imageCallback = new ActivityImageCallback(this);
    ImageSelectionListener selectionListener = new SelectionToggleListener(this);

    @SuppressLint("NewApi")
    public ImageView createThumbnail(final String item, final int position, final CheckBox checkBox) {
        // Thumbnails are square and 10 px smaller than the preview strip's measured height; for
        // example, a 120 px strip gives 110×110 px thumbnails.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(previewLayout.getMeasuredHeight() - 10,
                previewLayout.getMeasuredHeight() - 10);
        params.setMargins(4, 4, 4, 4);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.drawable.photo_release_icon_addphoto);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAlpha(100.0f);
        // The background icon shows until AlbumLoader delivers the Bitmap to imageCallback.
        imageLoader.loadImage(imageView, imageCallback, item);
        imageView.setOnClickListener(new ThumbnailClickListener(this, item, checkBox));
        return imageView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Both checks count selectedPaths, so a confirm goes through only with 1 to 10
                // images selected.
                if (selectedPaths.size() == 0) {
                    Toast.makeText(ImgsActivity.this, "请选择要上传的图片", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (selectedPaths.size() > 10) {
                    Toast.makeText(ImgsActivity.this, "一次最多只能选择10张图片进行上传", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Registered in the shared list before opening the upload screen, as
                // ImgFileListActivity does.
                Constant.photoActivities.add(this);
                // Only the team branch forwards teamId; a type other than "team" or "people"
                // starts no screen, although this one is already registered.
                if ("team".equals(type)) {
                    Intent intent = new Intent(this, UploadTeamPhotosActivity.class);
                    intent.putStringArrayListExtra("photoslist", selectedPaths);
                    intent.putExtra("id", teamId);
                    intent.putExtra("album", album);
                    intent.setType(type);
                    startActivity(intent);
                } else if ("people".equals(type)) {
                    Intent intent = new Intent(this, UploadMyPhotosActivity.class);
                    intent.putStringArrayListExtra("photoslist", selectedPaths);
                    intent.putExtra("album", album);
                    intent.setType(type);
                    startActivity(intent);
                }
                break;
            // The title bar acts as a back button.
            case R.id.rl_title:
                this.finish();
                break;
        }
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
