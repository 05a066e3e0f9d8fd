/*
 * Fetches the album list for the activity's team and user and reports to the team upload
 * activity's handler. The what values are 0 with the list, which UploadTeamPhotosHandler turns
 * into an album picker, 1 for no albums and 2 for any exception.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.protocol.TeamAlbumListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

class TeamAlbumLoadTask implements Runnable{
	final UploadTeamPhotosActivity activity;

	TeamAlbumLoadTask(UploadTeamPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message=new Message();
 		 try {
			 TeamAlbumListProtocol p=new TeamAlbumListProtocol(activity.teamId,activity.userId);
			  
				activity.albumListBean=(AlbumListBean)p.getData(Constant.CACHE_TIME_NO);
				// A null bean and an empty data list both count as no albums. obj then keeps the
				// activity's previous list, which the handler does not read for what 1 or 2.
				if(activity.albumListBean==null||activity.albumListBean.data.size()==0){
					message.what=1;
					message.obj=activity.albumList;
					activity.handler.sendMessage(message);
				}else{
					activity.albumList=(List<AlbumListBean.AlbumList>)activity.albumListBean.data;
					
					message.what=0;
					message.obj=activity.albumList;
					activity.handler.sendMessage(message);
				}
		
		} catch (Exception e) {
			e.printStackTrace();
			message.what=2;
			message.obj=activity.albumList;
			activity.handler.sendMessage(message);
		}
	}
}
