/*
 * Turns worker results on the photo upload screen into UI actions, keyed by message code. Code 0
 * carries the album list and opens the album picker. Code 3 carries the upload retcode as a
 * String. Codes 1, 2 and 5 only show a toast.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

class UploadPhotosHandler extends Handler {
    UploadPhotosHandler(UploadMyPhotosActivity activity) {
        super();
        this.activity=activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // message.obj must be a List of AlbumList here. The names array keeps the same
                // order as that list, so name i matches activity.albums.get(i).
                activity.albums = (List<AlbumListBean.AlbumList>) message.obj;
                String[] albums = new String[activity.albums.size()];
                for (int i=0;i<activity.albums.size();i++){
                    albums[i] = activity.albums.get(i).name;
                }
                activity.showAlbumPicker(albums,"album");
                Toast.makeText(activity,"相册列表",0).show();
                break;
            case 1:
                Toast.makeText(activity,"暂无相册列表",0).show();
                break;
            case 2:
                Toast.makeText(activity,"网络请求失败，请重试",0).show();
                break;
            case 3:
                // For code 3, message.obj must be a String retcode. "0" records this activity in
                // Constant.photoActivities and opens MyPhotosListActivity for the same album with
                // type "true". "1" reports a system error. Any other value, including null,
                // reports an upload failure.
                String retCode = (String) message.obj;
                if (message.what == 4){
                    Toast.makeText(ViewUtils.getContext(), "照片上传失败，请重试", 0).show();
                }else if("0".equals(retCode)){//更新同步其他相册的页面
                    Constant.photoActivities.add(activity);
                    Intent intent = new Intent(activity,MyPhotosListActivity.class);
                    intent.putExtra("album",activity.album);
                    intent.putExtra("type","true");
                    activity.startActivity(intent);
                    Toast.makeText(ViewUtils.getContext(), "照片上传成功", 0).show();
                }else if("1".equals(retCode)){
                    Toast.makeText(ViewUtils.getContext(), "系统异常", 0).show();
                }else{
                    Toast.makeText(ViewUtils.getContext(), "照片上传失败，请重试", 0).show();
                }
                break;
            case 5:
                Toast.makeText(activity,"照片上传失败，请重试",0).show();
                break;
        }
    }

    final UploadMyPhotosActivity activity;
}
