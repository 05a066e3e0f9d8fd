/*
 * Dispatches the team upload screen's background results on the handler's thread.
 * TeamAlbumLoadTask sends what 0, 1 or 2 for the album list fetch, and TeamUploadCallback sends
 * what 3 with the server's retcode. what 5 shows an upload failure toast, and other values are
 * ignored. After a successful upload the activity is added to Constant.photoActivities and the
 * team photo list opens for the same team and album.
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

class UploadTeamPhotosHandler extends Handler {
	final UploadTeamPhotosActivity activity;

	UploadTeamPhotosHandler(UploadTeamPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:

			List<AlbumListBean.AlbumList> albumslist = (List<AlbumListBean.AlbumList>) msg.obj;
			activity.albumList=albumslist;

			// The received list replaces activity.albumList. items holds each album name at the
			// same index, so TeamAlbumItemClickListener can map a tapped row back to its album id.
			String[] items = new String[albumslist.size()];
			for (int i = 0; i < activity.albumList.size(); i++) {
				items[i] = activity.albumList.get(i).name;
			}
			activity.showCustomAlbumDialog(items, "album");
			Toast.makeText(activity,
					"相册列表", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity,
					"暂无相册列表", Toast.LENGTH_SHORT).show();

			break;
		case 2:
			Toast.makeText(activity,
					"网络请求失败，请重试", Toast.LENGTH_SHORT).show();

			break;
		case 3:

			String retcode = (String) msg.obj;

			if (msg.what == 4) {
				Toast.makeText(ViewUtils.getContext(), "照片上传失败，请重试",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// Calling equals on the "0" constant also covers a null retcode from an unparsable
			// response, which falls through to the failure toast.
			if ("0".equals(retcode)) {
				Constant.photoActivities.add(activity);
				Intent intent=new Intent(activity,TeamPhotosListActivity.class);
				intent.putExtra("id",activity.teamId);
				intent.putExtra("album", activity.album);
				intent.putExtra("role", "1");
				activity.startActivity(intent);
				Toast.makeText(ViewUtils.getContext(), "照片上传成功",
						Toast.LENGTH_SHORT).show();
			} else if ("1".equals(retcode)) {
				Toast.makeText(ViewUtils.getContext(), "系统异常",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ViewUtils.getContext(), "照片上传失败，请重试",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case 5:
			Toast.makeText(activity,
					"照片上传失败，请重试", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
}
