/*
 * Reports the outcome of a photo deletion on the photo viewing screen. Message 11 and any
 * unrecognised reply string show a failure toast, and reply "1" shows a system error toast. Reply
 * "0" returns the viewed photo's position to the caller as the "index" extra and closes the
 * screen.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

class PhotoDeleteHandler extends Handler{
    final PhotoWatchActivity activity;
    PhotoDeleteHandler(PhotoWatchActivity keeper){
        activity=keeper;
    }
    public void handleMessage(Message msg) {
        String msgString=(String) msg.obj;
        if(msg.what==Integer.valueOf(11)){
            Toast.makeText(ViewUtils.getContext(), "照片删除失败，请重试", Toast.LENGTH_SHORT).show();
        }else if(msgString.equals("0")){
            // The position is sent as a string, so position 3 becomes "3", and setResult runs
            // before finish so the caller receives it.
            activity.intent.putExtra("index", activity.position+"");
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
            Toast.makeText(ViewUtils.getContext(), "照片删除成功", Toast.LENGTH_SHORT).show();
        }else if(msgString.equals("1")){
            Toast.makeText(ViewUtils.getContext(), "系统异常", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(ViewUtils.getContext(), "照片删除失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
