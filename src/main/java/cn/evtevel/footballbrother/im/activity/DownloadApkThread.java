/*
 * Downloads the file at the activity's lastVersion URL into a download folder on external storage
 * and reports progress to the activity's uiHandler. Message 1 follows each read with
 * downloadProgress updated, and message 2 marks the end of the stream. The loop also stops early
 * once the activity's refreshing flag is set. Nothing is fetched when external storage is not
 * mounted, and the download dialog is dismissed after success, an early stop or a caught I/O
 * error.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadApkThread extends Thread {
	final NewMainActivity activity;

	DownloadApkThread(NewMainActivity newMainActivity) {
		this.activity = newMainActivity;
	}

	@Override
	public void run() {
		try {
			// 判断SD卡是否已挂载
			String storageState = Environment.getExternalStorageState();
			if (storageState.equals(Environment.MEDIA_MOUNTED)) {
				String savePath = Environment.getExternalStorageDirectory()
						+ "/";
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					activity.downloadDir = savePath + "download/";
				} else {
					activity.downloadDir = "/udisk/" + "download/";// 假定有U盘
				}
				URL url = new URL(activity.lastVersion);
				// 创建连接
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				// 获取文件大小
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = null;
				try {

				File file = new File(activity.downloadDir);
				if (!file.exists()) {
					// mkdir creates only the last level of the path, so the storage root above it
					// must already exist.
					file.mkdir();
				}
				File apkFile = new File(activity.downloadDir,
						"zqxd");
				fos = new FileOutputStream(apkFile);
				int count = 0;
				// 缓存
				byte buf[] = new byte[1024];
				// 写入到文件中
				do {
					int numread = is.read(buf);
					count += numread;
					// 计算进度条位置
					activity.downloadProgress = (int) (((float) count / length) * 100);
					// 更新进度
					activity.uiHandler.sendEmptyMessage(1);
					// A read of zero or fewer bytes ends the download: message 2 is sent and the
					// loop breaks before anything is written.
					if (numread <= 0) {
						// 下载完成
						activity.uiHandler.sendEmptyMessage(2);
						break;
					}
					// 写入文件
					fos.write(buf, 0, numread);
				} while (!activity.refreshing);// 标志置位时停止下载
				} finally {
					// The file stream, the input stream and the connection are closed here even
					// when a read or write throws.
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
		activity.dismissDownloadDialog();
	}
}
