/*
 * Runs on a worker thread to delete one album on the server and report the outcome to the
 * adapter's handler. It posts the album id to the delete endpoint and reads retcode from the JSON
 * reply. It then sends a message carrying the list position on success, or an EMPTY or ERROR code
 * otherwise.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Message;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 相册删除任务
 */
class AlbumDeleteTask implements Runnable {
    final AlbumDeleteClickListener parent;
    private final AlbumListBean.AlbumList album;
    private final int position;
    private String cachedId;

    AlbumDeleteTask(AlbumDeleteClickListener parent,AlbumListBean.AlbumList album, int position) {
        this.parent = parent;
        this.album = album;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            List<BasicNameValuePair> list = new ArrayList<>();
            list.add(new BasicNameValuePair("albumId", album.id));
            LogUtils.v("---------albumId--------"+album.id);
            String result = HttpHelper.post(Url.delAlbum, list).getBody();
            JSONObject obj = new JSONObject(result);

            String retcode = obj.getString("retcode");
            if ("0".equals(retcode)) {
                Message msg = Message.obtain();
                // PhotoDeleteHandler treats any message that is neither ERROR nor EMPTY as success
                // and casts obj back to Integer, so the position must travel in obj.
                msg.obj = position;
                parent.adapter.handler.sendMessage(msg);
            } else {
                // Any other retcode is reported as EMPTY, which the handler shows as a system
                // error.
                parent.adapter.handler.sendEmptyMessage(NewMyMsgPhotoAdapter.EMPTY);
            }
            LogUtils.v("----------retcode-------"+retcode);
        } catch (Exception e) {
            // A network failure, a reply that is not JSON or a reply without a retcode key all end
            // here and are reported as ERROR.
            e.printStackTrace();
            parent.adapter.handler.sendEmptyMessage(NewMyMsgPhotoAdapter.ERROR);
        }
    }
}
