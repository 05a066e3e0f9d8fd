/*
 * Lets the user pick a video: it lists the device's videos from the media store in a grid whose
 * first tile opens the recorder. Choosing a video, or finishing a recording, puts its path and
 * duration into the host activity's intent as "path" and "dur". It then sets RESULT_OK and
 * finishes that activity. onCreate prepares the list, adapter and thumbnail loader before the view
 * exists. The grid then gets a scroll listener that pauses loading during flings and a layout
 * listener that fixes the cell height once the width is known.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.activity.RecorderVideoActivity;
import cn.evtevel.footballbrother.im.domain.VideoEntity;
import cn.evtevel.footballbrother.im.video.util.ImageCache.ImageCacheParams;
import cn.evtevel.footballbrother.im.video.util.VideoThumbnailLoader;

import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.List;

public class VideoGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "ImageGridFragment";
    /**
     * Thumbnail size and gap in pixels, read from dimension resources in onCreate and used by the
     * layout listener to work out the column count.
     */
    int imageSize, imageSpacing;
    VideoGridAdapter adapter;
    VideoThumbnailLoader imageWorker;
    /**
     * Videos in grid order; grid position n shows element n - 1 because position 0 is the record
     * tile.
     */
    List<VideoEntity> videos;
    private Activity activity;

    /**
     * 从摄像头或者sd卡中获取视频
     */
    private void loadVideos() {
        // A null projection fetches all columns, and rows come back sorted by display name.
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DISPLAY_NAME);
        // A null cursor or an empty result leaves the list empty, so only the record tile shows.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // The size is clamped to fit an int. For example, a 3221225472-byte file becomes
                // 2147483647 instead of wrapping to a negative value.
                int size = (int) Math.min(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)), Integer.MAX_VALUE);

                VideoEntity v = new VideoEntity();
                v.ID = id;
                v.title = title;
                v.filePath = path;
                v.duration = duration;
                v.size = size;
                videos.add(v);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code onItemClick uses when it starts the recorder.
            if (requestCode == 100) {
                // The recorder returns the new video's content uri under "uri", and its path and
                // duration are then looked up from the media store.
                Uri videoUri = data.getParcelableExtra("uri");
                String videoPath = null;
                int duration = 0;

                String[] mediaColumns = {
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION};
                Cursor cursor = getActivity().getContentResolver().query(videoUri, mediaColumns, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    EMLog.d(TAG, "duration:" + duration);
                }
                if (cursor != null) {
                    cursor.close();
                }

                // If the lookup finds no row, the result still goes out with a null path and a
                // duration of 0.
                getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent().putExtra("path", videoPath).putExtra("dur", duration));
                getActivity().finish();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These must be read before the layout listener runs, since it divides the grid width by
        // their sum.
        imageSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        imageSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        // The list must exist before loadVideos fills it and before the adapter reads it.
        videos = new ArrayList<VideoEntity>();
        loadVideos();
        adapter = new VideoGridAdapter(this, getActivity());

        ImageCacheParams cacheParams = new ImageCacheParams();
        cacheParams.setMemCacheSizePercent(0.25f);

        // The loader exists before any view is created; the adapter's setItemHeight later resizes
        // it to the cell height.
        imageWorker = new VideoThumbnailLoader(getActivity(), imageSize);
        imageWorker.setLoadingImage(R.drawable.ic_stub);
        imageWorker.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_grid_fragment, container, false);
        final GridView mGridView = (GridView) v.findViewById(R.id.gridView);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(new GridScrollListener(this));
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, mGridView));

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageWorker.closeCache();
        imageWorker.clearCache();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Any tap pauses loading at once. It stays paused until a scroll-state change clears it,
        // including when the size check below rejects the video.
        imageWorker.setPauseWork(true);
        if (position == 0) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), RecorderVideoActivity.class);
            startActivityForResult(intent, 100);
        } else {
            VideoEntity entity = videos.get(position - 1);
            // The limit is 10 * 1024 * 1024 = 10485760 bytes. For example, a 12000000-byte video
            // shows a toast and the screen stays open.
            if(entity.size > 10 * 1024 * 1024){
                String st = getResources().getString(R.string.The_video_file_is_not_greater_than_10_M);
                Toast.makeText(getActivity(), st, Toast.LENGTH_SHORT).show();
                return;
            }
            // The extras are added to the intent that started the host activity, and that same
            // intent is returned as the result.
            Intent it = getActivity().getIntent().putExtra("path",entity.filePath).putExtra("dur", entity.duration);
            getActivity().setResult(Activity.RESULT_OK, it);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables loading tasks and redraws the grid, so thumbnails are requested again on
        // returning to this screen.
        imageWorker.setExitTasksEarly(false);
        adapter.notifyDataSetChanged();
    }
}
