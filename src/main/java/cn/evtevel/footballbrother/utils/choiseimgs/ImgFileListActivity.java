/*
 * Album picker screen: it asks AlbumLoader for the image folders and turns each into a row map of
 * count, cover path and name for AlbumGridAdapter. Tapping a row opens ImgsActivity for that
 * folder. The caller's album, selected paths, id and intent type are read in initViews and passed
 * on unchanged in onItemClick, so they reach the later upload screens. albums and the adapter rows
 * share the same order, which lets one list position index both.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//选择相册页面
public class ImgFileListActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private RelativeLayout titleBar;
    private TextView titleText;
    private ListView listView;
    private AlbumGridAdapter adapter;
    private AlbumLoader albumLoader;
    private AlbumListBean.AlbumList album;
    private List<FileTraversal> albums;
    private Intent intent;
    private String type;
    private ArrayList<String> selectedPhotos;
    private String teamId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageslist);
        initViews();
    }

    private void initViews() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("选择相册");
        intent = getIntent();
        album = (AlbumListBean.AlbumList) intent.getSerializableExtra("album");
        // A missing photoslist extra becomes an empty list, so a non-null list is always passed
        // forward.
        selectedPhotos = (intent.getStringArrayListExtra("photoslist") == null ?
                new ArrayList<String>() : intent.getStringArrayListExtra("photoslist"));
        teamId = intent.getStringExtra("id");
        // The intent's type field carries a mode string that ImgsActivity later compares with
        // "team" and "people".
        type = intent.getType();
        LogUtils.v("----ImgFileListActivity-----teamId--------" + teamId);
        listView = (ListView) findViewById(R.id.lv_photolist);
        albumLoader = new AlbumLoader(this);
        albums = albumLoader.loadAlbums();
        List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        if (albums != null) {
            Bitmap[] bitmaps = new Bitmap[albums.size()];
            for (int i = 0; i < albums.size(); i++) {
                HashMap<String, String> item = new HashMap<String, String>();
                // The count text wraps the number of paths; for example, 12 paths give （12）张.
                item.put("filecount", "（" + albums.get(i).filecontent.size() + "）张");
                // The first path becomes the row's cover, so get(0) needs every loaded album to
                // hold at least one path.
                item.put("imgpath", (albums.get(i).filecontent.get(0) == null ? null
                        : albums.get(i).filecontent.get(0)));
                item.put("filename", albums.get(i).filename);
                items.add(item);
            }
        }
        // With no albums the adapter gets an empty list and the screen shows no rows.
        adapter = new AlbumGridAdapter(ImgFileListActivity.this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        titleBar.setOnClickListener(new BackClickListener(ImgFileListActivity.this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's filename value becomes the title of the next screen.
        String fileName = (String) ((HashMap<String, String>) parent.getItemAtPosition(position)).get("filename");
        // Registers this screen in the shared Constant.photoActivities list before leaving it.
        Constant.photoActivities.add(this);
        Intent intent = new Intent(this, ImgsActivity.class);
        Bundle bundle = new Bundle();
        // The same position indexes albums because the row list was built from it in the same
        // order.
        FileTraversal parcelable = albums.get(position);
        bundle.putParcelable("data", parcelable);
        bundle.putString("filename", fileName);
        intent.putExtra("id", teamId);
        intent.putExtra("album", album);
        intent.putExtra("photoslist", selectedPhotos);
        intent.putExtras(bundle);
        intent.setType(type);
        startActivity(intent);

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
