/*
 * Reports the outcome of the team album create or update request on the main thread, using
 * activity.type ("create" or "update") to choose the messages. ERROR shows a failure toast.
 * Otherwise obj is the server retcode: "0" sets RESULT_OK with a succeed flag on the activity's
 * intent and finishes, "1" shows a system error, and anything else a failure.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

class EditTeamPhotosMessageHandler extends Handler {
    final EditTeamPhotosActivity activity;

    EditTeamPhotosMessageHandler(EditTeamPhotosActivity editTeamPhotosActivity) {
        activity = editTeamPhotosActivity;
    }

    @Override
    public void handleMessage(Message editTeamPhotosMessage) {
        // ERROR messages carry no obj, so this is null for them; str is only used in the non-error
        // branch.
        String str = (String) editTeamPhotosMessage.obj;
        if (editTeamPhotosMessage.what == EditTeamPhotosActivity.ERROR) {
        	//有异常,根据不同操作进行不同提示
            if ("create".equals(activity.type)) {
            	Toast.makeText(ViewUtils.getContext(), "相册创建失败，请重试",0).show();
            }else if("update".equals(activity.type)){
            	Toast.makeText(ViewUtils.getContext(), "相册信息修改失败，请重试",0).show();
            }
        }else{
        	//无异常
        	if ("create".equals(activity.type)) {
            	// Any non-ERROR message is expected to hold a retcode string, otherwise str is
            	// null here.
            	if (str.equals("0")) {
            		//传回参数
                    activity.intent.putExtra("create_album", "succeed");
                    // Called before finish so the flagged intent reaches the calling screen as its
                    // result.
                    activity.setResult(Activity.RESULT_OK, activity.intent);
                    //创建成功，finish当前页
                    activity.finish();
                    Toast.makeText(ViewUtils.getContext(), "创建成功",0).show();
                } else if (str.equals("1")) {
                	Toast.makeText(ViewUtils.getContext(), "系统异常",0).show();
                } else {
                	Toast.makeText(ViewUtils.getContext(), "创建失败，请重试",0).show();
                }
            }else if("update".equals(activity.type)){
            	if (str.equals("0")) {
            		//传回参数
                    activity.intent.putExtra("update_album", "succeed");
                    activity.setResult(Activity.RESULT_OK, activity.intent);
                    //修改成功，finish当前页
                    activity.finish();
                    Toast.makeText(ViewUtils.getContext(), "相册信息修改成功",0).show();
                } else if (str.equals("1")) {
                	Toast.makeText(ViewUtils.getContext(), "系统异常",0).show();
                } else {
                	Toast.makeText(ViewUtils.getContext(), "相册信息修改失败，请重试",0).show();
                }
            }
        }
    }
}
