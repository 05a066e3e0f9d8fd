/*
 * Downloads the update package named in AppUpdater.updateInfo into a download folder on external
 * storage, on a background thread. It streams the body in 1 KB chunks, stores the percentage in
 * owner.progress and posts message 1 after each read. At end of stream it posts message 2 so
 * UpdateHandler installs the package; the cancel flag ends the loop early without message 2.
 * Nothing is fetched when external storage is not mounted. After the try, including after caught
 * IO errors, the progress dialog is dismissed.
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

class DownloadThread extends Thread {
    DownloadThread(AppUpdater owner) {
        this.owner = owner;
    }


    final AppUpdater owner;

    @Override
    public void run() {
        try {
            // 判断SD卡是否存在，并且是否具有读写权限
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                //获得存储卡的路径
                String sdpath = Environment.getExternalStorageDirectory() + "/";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    owner.savePath = sdpath + "download/";
                } else {
                    owner.savePath = "/udisk/download/";
                }
                // 创建连接
                URL url = new URL(owner.updateInfo.get("url"));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();

                // getContentLength gives -1 when the server sends no length, and the percentage
                // below divides by this value.
                int length = (int) conn.getContentLength(); // 获取文件大小
                InputStream inputStream = conn.getInputStream(); // 创建输入流

                File tmpFile = new File(owner.savePath);
                if (!tmpFile.exists()) { // 判断文件目录是否存在
                    tmpFile.mkdir();
                }
                File file = new File(owner.savePath, owner.updateInfo.get("name"));
                // Rejects names such as ../x that would resolve outside the save directory; the
                // stream is closed here because the finally block below has not been entered yet.
                if (!isInside(tmpFile, file)) {
                    inputStream.close();
                    throw new IOException("Invalid file name: " + owner.updateInfo.get("name"));
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    int count = 0;
                    byte[] buf = new byte[1024];
                    while (true) {
                        int numread = inputStream.read(buf);
                        count += numread;
                        // For a 2048-byte body, reads of 1024 and 1024 give 50 and then 100.
                        owner.progress = (int) (((float) count / length) * 100);
                        owner.updateHandler.sendEmptyMessage(1); // 更新进度
                        // 下载完成
                        if (numread <= 0) {
                            owner.updateHandler.sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buf, 0, numread); // 写入文件
                        // Checked after writing, so a cancel keeps the partial file and sends no
                        // install message.
                        if (owner.downloadCancelled) // 取消下载
                        {
                            break;
                        }
                    }
                } finally {
                    // The nested finally blocks release the stream and the connection even if
                    // closing the file throws.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        try {
                            inputStream.close();
                        } finally {
                            conn.disconnect();
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        owner.progressDialog.dismiss(); // 结束掉进度条对话框
    }

    private static boolean isInside(File base, File file) throws IOException {
        // Appending the separator makes the prefix match respect directory boundaries.
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

}
