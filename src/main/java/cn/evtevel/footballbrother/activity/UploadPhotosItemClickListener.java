/*
 * Only a tap on the position equal to photoPaths.size(), one past the last chosen path, opens the
 * image picker. For example, with three paths only position 3 reacts.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.utils.choiseimgs.ImgFileListActivity;

class UploadPhotosItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    UploadPhotosItemClickListener(UploadMyPhotosActivity activity) {
        this.activity=activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if(i == activity.photoPaths.size()) {
            Intent intent = new Intent(activity, ImgFileListActivity.class);
            intent.putExtra("id", "");
            intent.putExtra("album", activity.album);
            intent.putExtra("photoslist", activity.photoPaths);
            intent.setType("people");
            // Request code 11 marks this picker's result when it comes back to the activity. The
            // current path list is sent along with the album.
            activity.startActivityForResult(intent, 11);
        }
    }

    final UploadMyPhotosActivity activity;
}
