/*
 * Runs on the profile screen's handler and applies results from the background tasks. Messages 99
 * and 100 come from UploadHeadImgThread, and message 101 comes from TeamListLoadTask carrying the
 * user's team list.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.utils.Constant;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.util.List;

class MyDetailMessageHandler extends Handler {
    final NewMyDetailMessageActivity2 activity;

    MyDetailMessageHandler(NewMyDetailMessageActivity2 newMyDetailMessageActivity) {
        this.activity = newMyDetailMessageActivity;
    }

    public void handleMessage(Message message) {
        String str;
        switch (message.what) {
            case 99:
                Toast.makeText(activity, "头像上传成功", Toast.LENGTH_SHORT).show();
                // On success, the local photo path is wrapped as a file-scheme URI by the image
                // loader's Scheme and stored as the avatar URL.
                str = Scheme.FILE.wrap(activity.photoPath);
                LocalUserInfo.getInstance().setUserInfo(Constant.TOUXIANGURL, str);
                break;
            case 100:
                Toast.makeText(activity, "系统异常", Toast.LENGTH_SHORT).show();
                break;
            case 101:
                // TeamListLoadTask sends 101 only with a non-empty list, so there is at least one
                // team here.
                activity.teamGroups = (List) message.obj;
                // At most the first three team names are joined with commas: teams A, B, C, D give
                // "A,B,C", and a single team gives "A".
                if (activity.teamGroups.size() < 3) {
                    str = "";
                    for (int i = 0; i < activity.teamGroups.size(); i++) {
                        TeamGroup teamGroup = (TeamGroup) activity.teamGroups.get(i);
                        str =TextUtils.isEmpty(str) ? teamGroup.tname : str + "," + teamGroup.tname;

                    }
                } else {
                    int j = 0;
                    str = "";
                    while (j < 3) {
                        TeamGroup teamGroup = (TeamGroup) activity.teamGroups.get(j);
                        str =TextUtils.isEmpty(str) ? teamGroup.tname : str + "," + teamGroup.tname;
                        j++;
                    }
                }
                // The joined names are stored only when the screen was opened with a non-null
                // intentType.
                if (activity.intentType != null) {
                    LocalUserInfo.getInstance().setUserInfo(Constant.ONE_BELONG_TEAM, str);
                }
                break;
        }
    }
}
