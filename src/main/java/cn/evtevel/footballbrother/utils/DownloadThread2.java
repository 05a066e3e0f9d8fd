/*
 * Downloads the update file in the background. When external storage reports mounted, it streams
 * manager.downloadUrl into a file named "TQZX" under download/ on that storage, 1 KB per read.
 * After each read it stores a percentage in manager.progress and posts message 1, so
 * UpdateHandler2 moves the bar; at end of stream it posts message 2, which triggers installApk.
 * Setting manager.cancelled ends the loop after the current write without posting 2. The progress
 * dialog is dismissed after the download ends or a URL or I/O error is caught.
 */
package cn.evtevel.footballbrother.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread2 extends Thread {
	  final  UpdateManager manager;
	DownloadThread2( UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			// 判断SD卡是否存在，并且是否具有读写权限
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {    // 获得存储卡的路径
				String sdpath = Environment.getExternalStorageDirectory() + "/";
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 
					// 存储卡下载目录 download/
					manager.downloadDir = sdpath + "download/"; 
				} else { 
					// 备用下载目录 /udisk/download/
					manager.downloadDir = "/udisk" + "/download/"; 
				} 
				URL url = new URL(manager.downloadUrl);
				// 创建连接
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				// 获取文件大小
				int length = conn.getContentLength();
				// 创建输入流
				InputStream is = conn.getInputStream();
				FileOutputStream fos = null;
				try {

				File file = new File(manager.downloadDir);
				// 判断文件目录是否存在
				if (!file.exists()) {
					file.mkdir();
				}
				File apkFile = new File(manager.downloadDir, "TQZX");
				fos = new FileOutputStream(apkFile);
				int count = 0;
				// 缓存
				byte buf[] = new byte[1024];
				// 写入到文件中
				do {
					int numread = is.read(buf);
					// For example, 512,000 of 2,048,000 bytes gives (512000 / 2048000) * 100 = 25.
					count += numread;
					// 计算进度条位置
					manager.progress = (int) (((float) count / length) * 100);
					// 更新进度
					manager.handler.sendEmptyMessage(1);
					if (numread <= 0) {
						// 下载完成通知安装
						manager.handler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, numread);
				} while (!manager.cancelled);// 点击取消就停止下载.
				} finally {
					if (fos != null) {
						fos.close();
					}
					is.close();
					conn.disconnect();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 取消下载对话框显示
		manager.progressDialog.dismiss();
	}
}
