/*
 * Creates or updates a team photo album for EditTeamPhotosActivity, with the mode chosen by the
 * activity's type field. run builds the form fields for that mode and posts them to the matching
 * URL. It then hands the outcome to the activity's handler: the response's retcode string as the
 * message's obj, or ERROR when there is no result, no body or any exception.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class TeamAlbumSaveTask implements Runnable {

	final EditTeamPhotosActivity activity;
	private final String albumInfo;
	private final String albumName;
	private String label;

	TeamAlbumSaveTask(EditTeamPhotosActivity activity,
			String name, String info) {
		this.activity = activity;
		this.albumName = name;
		this.albumInfo = info;
	}

	public void run() {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair teamId;
			BasicNameValuePair userId;
			BasicNameValuePair albumId;
			BasicNameValuePair albumNameData;
			BasicNameValuePair albumName;
			BasicNameValuePair albumInfo;
			// Create sends teamId (taken from activity.albumId), userId, name and info. Update
			// sends albumId from activity.album, name and info. In both modes coverImg is added
			// only when compressedCover differs from the empty string.
			if ("create".equals(activity.type)) {
				teamId = new BasicNameValuePair("teamId", activity.albumId);
				userId = new BasicNameValuePair("userId", activity.userId);
				albumName = new BasicNameValuePair("name", this.albumName);
				albumInfo = new BasicNameValuePair("info", this.albumInfo);
				params.add(teamId);
				params.add(userId);
				params.add(albumName);
				params.add(albumInfo);
				if (!"".equals(activity.compressedCover)) {
					params.add(new BasicNameValuePair("coverImg",
							activity.compressedCover));
				}
			} else if ("update".equals(activity.type)) {
				albumId = new BasicNameValuePair("albumId", activity.album.id);
				albumNameData = new BasicNameValuePair("name",
						this.albumName);
				albumName = new BasicNameValuePair("info", this.albumInfo);
				params.add(albumId);
				params.add(albumNameData);
				params.add(albumName);
				if (!"".equals(activity.compressedCover)) {
					params.add(new BasicNameValuePair("coverImg",
							activity.compressedCover));
				}
			}

			// If type is neither "create" nor "update", params stay empty and no request is sent.
			// httpResult then stays null, so ERROR is posted.
			HttpResult httpResult = null;
			if ("create".equals(this.activity.type)) {
				httpResult = HttpHelper.post(Url.createTeamAlbum, params);
			} else if ("update".equals(this.activity.type)) {
				httpResult = HttpHelper.post(Url.modifyTeamAlbum, params);
			}

			java.lang.String str = null;
			Message message = Message.obtain();
			if (httpResult != null) {
				// The progress dialog is dismissed here only, on the path where a result came
				// back.
				activity.progressDialog.dismiss();
				str = httpResult.getBody();
				if (str != null) {
					// The retcode is carried in obj rather than in what, so the handler has to
					// read obj to tell success from failure.
					message.obj = new JSONObject(str)
							.getString("retcode");
					activity.handler.sendMessage(message);
				} else {
					activity.handler.sendEmptyMessage(EditTeamPhotosActivity.ERROR);
				}
			} else {
				activity.handler.sendEmptyMessage(EditTeamPhotosActivity.ERROR);
			}

		} catch (Exception exception) {
			exception.printStackTrace();
			activity.handler.sendEmptyMessage(EditTeamPhotosActivity.ERROR);
		}
	}
}
