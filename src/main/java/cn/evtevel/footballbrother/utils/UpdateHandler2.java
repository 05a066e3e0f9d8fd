/*
 * Handles DownloadThread2's messages: what 1 copies manager.progress into manager.progressBar,
 * what 2 calls installApk, and any other code is ignored.
 */
package cn.evtevel.footballbrother.utils;

import android.os.Handler;
import android.os.Message;

class UpdateHandler2 extends Handler{
	final  UpdateManager manager;
	UpdateHandler2( UpdateManager manager){
	 this.manager = manager;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 正在下载
		case 1:
			// 设置进度条位置
			manager.progressBar.setProgress(manager.progress);
			break;
		case 2:
			// 安装文件
			manager.installApk();
			break;
		default:
			break;
		}
	}
}
