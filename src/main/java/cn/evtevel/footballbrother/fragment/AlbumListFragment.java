/*
 * Shows a user's photo albums in a list, with an empty-state layout and a create button that is
 * visible only when an editable flag was supplied. Albums are fetched through AlbumListProtocol in
 * two ways. onLoad fills albums on the calling thread, and setupList builds the adapter from
 * whatever albums holds when the view is inflated. onResume starts an AlbumLoadThread that fetches
 * again and posts MSG_LOAD_OK or MSG_LOAD_EMPTY to AlbumListHandler, which rebuilds the adapter.
 * The fields are package-private so that these helper classes and AlbumDeleteListener can read and
 * replace albums, adapter and the views directly.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.EditMyPhotosActivity;
import cn.evtevel.footballbrother.adapter.NewMyMsgPhotoAdapter;
import cn.evtevel.footballbrother.adapter.PhotoDeleteCallback;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.bean.AlbumListBean.AlbumList;
import cn.evtevel.footballbrother.protocol.AlbumListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.List;

public class AlbumListFragment extends BaseFragment implements OnClickListener {

    View contentView = null;

    /**
     * Shared with AlbumLoadThread, AlbumListHandler and AlbumDeleteListener. It stays null until a
     * load finds at least one album.
     */
    List<AlbumList> albums;

    NewMyMsgPhotoAdapter adapter;

    ListView listView;

    LinearLayout emptyLayout;

    AlbumListBean albumList;

    protected static final int MSG_LOAD_OK = 100;

    protected static final int MSG_LOAD_EMPTY = 101;

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that constructs the fragment. AlbumLoadThread posts its results here.
     */
    Handler handler = new AlbumListHandler(this);

    /**
     * A string flag, "true" or "false", set by setupList and handed to each NewMyMsgPhotoAdapter
     * and to MyPhotosListActivity.
     */
    String ownerType;

    String userId;

    private String editable;
    private Button createButton;

    private static final int REQUEST_CREATE_ALBUM = 20;
    private static final int REQUEST_EDIT_ALBUM = 25;

    /**
     * One delete callback is shared by the fragment and reattached each time a new adapter is
     * built.
     */
    PhotoDeleteCallback delListener = new AlbumDeleteListener(this);

    private void setupList() {

        // Only nullness counts here. An editable of "" still yields ownerType "true" and shows the
        // create button.
        if (editable != null) {
            ownerType = "true";
            createButton.setVisibility(View.VISIBLE);
        } else {
            ownerType = "false";
            createButton.setVisibility(View.GONE);
        }
        // albums is null when no load has stored data yet, so the empty layout is shown instead of
        // an empty adapter.
        if (albums != null) {
            adapter = new NewMyMsgPhotoAdapter(getActivity(), albums, ownerType);
            adapter.setDelListener(delListener);
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        listView.setOnItemClickListener(new AlbumItemClickListener(this));
        createButton.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_album:
                Intent intent = new Intent(getActivity(), EditMyPhotosActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("type", "create");
                intent.putExtra("desc", "创建相册");
                // Started on the activity, not the fragment, so the result with request code 20
                // goes to the activity's onActivityResult.
                getActivity().startActivityForResult(intent, REQUEST_CREATE_ALBUM);
                break;
        }
    }

    public AlbumListFragment() {
    }

    public AlbumListFragment(String editable, String userId) {
        this.editable = editable;
        this.userId = userId;
        // Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
        Bundle args = new Bundle();
        args.putString("editable", editable);
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments override the constructor values. getArguments() returns null for an
        // instance built with the no-arg constructor and never given arguments.
        editable = getArguments().getString("editable");
        userId = getArguments().getString("userId");
    }

    @Override
    public View onCreateSuccessedView() {
        // The views must be looked up before setupList runs, because setupList dereferences
        // listView, emptyLayout and createButton.
        contentView = View.inflate(getActivity(), R.layout.fragment_album_list, null);
        listView = (ListView) contentView.findViewById(R.id.my_albums);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_no_albums);
        createButton = (Button) contentView.findViewById(R.id.create_album);
        setupList();
        return contentView;
    }

    @Override
    public ResultState onLoad() {
        // Network type 0 is treated as no connection: the empty layout is shown and null is
        // returned in place of a ResultState.
        if (MiscUtils.getNetworkType(getActivity()) == 0) {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            return null;
        } else {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            try {
                AlbumListProtocol protocol = new AlbumListProtocol(userId);
                // Runs the request on the calling thread with Constant.CACHE_TIME_NO. Any
                // exception thrown here becomes STATE_ERROR.
                albumList = (AlbumListBean) protocol.getData(Constant.CACHE_TIME_NO);
            } catch (Exception e) {
                e.printStackTrace();
                return ResultState.STATE_ERROR;
            }
            // A null or empty data list leaves albums unchanged and still returns STATE_SUCCESSED,
            // with the empty layout shown.
            if (albumList.data != null && albumList.data.size() != 0) {
                albums = albumList.data;
            } else {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            return ResultState.STATE_SUCCESSED;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread is started on every resume, so each return to the fragment fetches the
        // albums again.
        AlbumLoadThread thread = new AlbumLoadThread(this);
        thread.start();
    }
}
