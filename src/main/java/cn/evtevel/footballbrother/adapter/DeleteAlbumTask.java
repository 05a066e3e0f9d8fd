/*
 * Background task that asks the server to delete one album by its id and reports the outcome to
 * the photo adapter's handler. The position goes with a success message so the handler knows which
 * row to drop.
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

class DeleteAlbumTask implements Runnable {
	final DeleteAlbumClickListener parent;
	private final AlbumListBean.AlbumList album;
	private final int position;
	private String text;

	DeleteAlbumTask(final DeleteAlbumClickListener parent, final AlbumListBean.AlbumList album, final int position) {
		this.parent = parent;
		this.album = album;
		this.position = position;
	}

	@Override
	public void run() {
		try {
			List params= new ArrayList();
			params.add(new BasicNameValuePair("albumId", this.album.id));
			LogUtils.v("---------albumId--------"+this.album.id);
			// The response body is kept in a field and parsed as JSON below. Any network or parse
			// failure falls through to the catch block.
			text= HttpHelper.post(Url.delTeamAlbum, (List<BasicNameValuePair>) params).getBody();
			JSONObject json= new JSONObject(text);
			String retcode= json.getString("retcode");
			// A retcode of "0" counts as success. Message.obtain leaves what at 0, so the handler
			// tells this message apart by what and reads the row index from obj.
			if ("0".equals(retcode)) {
				Message msg= Message.obtain();
				msg.obj= position;
				this.parent.adapter.handler.sendMessage(msg);
			} else {
				this.parent.adapter.handler.sendEmptyMessage(NewTeamMsgPhotoAdapter.EMPTY);
			}

			LogUtils.v("----------retcode-------"+retcode);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing retcode key, sends ERROR.
			this.parent.adapter.handler.sendEmptyMessage(NewTeamMsgPhotoAdapter.ERROR);
		}
	}
}
