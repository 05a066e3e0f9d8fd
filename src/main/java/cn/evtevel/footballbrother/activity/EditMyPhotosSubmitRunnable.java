/*
 * Sends the album create or update request off the main thread. actionType picks the id parameter
 * (userId filled from activity.albumId for create, albumId from the album for update) and the URL;
 * name, info and an optional cover image path follow. The handler gets ERROR for a null result, a
 * null body or any exception, and otherwise a message whose obj is the retcode string from the
 * JSON body.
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

class EditMyPhotosSubmitRunnable implements Runnable {
    private final String albumInfo;
    private final String albumName;
    final EditMyPhotosActivity activity;
    private String responseBody;

    EditMyPhotosSubmitRunnable(EditMyPhotosActivity editMyPhotosActivity, String albumName,
            String albumInfo) {
        activity = editMyPhotosActivity;
        this.albumName = albumName;
        this.albumInfo = albumInfo;
    }

    @Override
    public void run() {
        try {
            //请求返回结果  
            HttpResult result = null;
            //请求参数列表，待post请求
            List<BasicNameValuePair> pairList = new ArrayList<BasicNameValuePair>();
            BasicNameValuePair basicPair = null;
            BasicNameValuePair namePair = null;
            BasicNameValuePair infoPair = null;
            // With any other actionType no URL is chosen below, result stays null and ERROR is
            // sent.
            if("create".equals(activity.actionType)){
            	//创建相册
            	basicPair = new BasicNameValuePair("userId", activity.albumId);
            }else if("update".equals(activity.actionType)){
            	//修改相册
            	basicPair = new BasicNameValuePair("albumId", activity.album.id);
            }
            namePair = new BasicNameValuePair("name", albumName);
            infoPair = new BasicNameValuePair("info", albumInfo);
            pairList.add(basicPair);
            pairList.add(namePair);
            pairList.add(infoPair);
            // The cover parameter is added for any path other than the empty string.
            if(!"".equals(activity.uploadImagePath)){
            	pairList.add(new BasicNameValuePair("coverImg", activity.uploadImagePath));
            }
            if ("create".equals(activity.actionType)) {
            	//创建相册的请求url
            	result = HttpHelper.post(Url.createAlbum, pairList);
            } else if ("update".equals(activity.actionType)) {
            	//修改相册的请求url
                result = HttpHelper.post(Url.modifyAlbum, pairList);
            }
            // On this path the dialog is closed before any message is sent, so the handler's
            // toasts appear without it.
            activity.progressDialog.dismiss();
            // what is left at 0, and obj is set only when a body arrives; the handler tells this
            // apart from ERROR and reads obj as the retcode.
            Message photoMessage = Message.obtain();
            if (result == null) {
            	//无返回结果(null)
            	activity.handler.sendEmptyMessage(EditMyPhotosActivity.ERROR);
            } else {
            	//获取返回结果json字符串
            	responseBody = result.getBody();
            	if(responseBody == null){
            		//无返回结果(返回null)
            		activity.handler.sendEmptyMessage(EditMyPhotosActivity.ERROR);
            	}else{
            		//正常返回数据
            		JSONObject json = new JSONObject(responseBody);
            		// getString throws if retcode is missing, and the catch below turns that into
            		// ERROR.
            		photoMessage.obj = json.getString("retcode");
                    activity.handler.sendMessage(photoMessage);
            	}
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(EditMyPhotosActivity.ERROR);
        }
    }
}
