/*
 * Fetches the user's album list on a background thread and reports the result to the upload
 * activity's handler as a Message. The what values are 0 with the fetched list, 1 when nothing
 * came back and 2 on any exception. The bean and the list are written into the activity's fields
 * from this thread before the message is posted.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.protocol.AlbumListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

class AlbumListLoadThread extends Thread{
	final UploadMyPhotosActivity activity;

	AlbumListLoadThread(UploadMyPhotosActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message message=new Message();
  		 try {
			 AlbumListProtocol p=new AlbumListProtocol(activity.userId);
				activity.albumListBean=(AlbumListBean)p.getData(Constant.CACHE_TIME_NO);
				// A null bean and an empty data list both count as no albums. In that case obj
				// carries the activity's existing list unchanged.
				if(activity.albumListBean==null||activity.albumListBean.data.size()==0){
					message.what=1;
					message.obj=activity.albums;
					activity.handler.sendMessage(message);
				}else{
					activity.albums=(List<AlbumListBean.AlbumList>)activity.albumListBean.data;
					message.what=0;
					message.obj=activity.albums;
					activity.handler.sendMessage(message);
				}
		} catch (Exception e) {
			e.printStackTrace();
			message.what=2;
			message.obj=activity.albums;
			activity.handler.sendMessage(message);
		}
	}
}
