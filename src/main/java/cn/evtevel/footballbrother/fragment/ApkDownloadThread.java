/*
 * Downloads a file from fragment.apkUrl into a download folder on external storage on a background
 * thread, and reports progress through fragment.downloadHandler. The directory path, the
 * percentage and the cancel flag autoCheck live in fields shared with the fragment, so the
 * download dialog and the cancel buttons act on the same state. When storage is not mounted
 * nothing is fetched, and the dialog is dismissed at the end of the run.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//线程下载app
    class ApkDownloadThread extends Thread {
        /**
         * Owning fragment: supplies apkUrl and autoCheck, and receives downloadDir and
         * downloadProgress.
         */
        final MyInformationFragment fragment;

        ApkDownloadThread(MyInformationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            try {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                	String sdpath = Environment.getExternalStorageDirectory()
                			+ "/";
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                    	fragment.downloadDir = sdpath + "download/";
                    } else {
                    	fragment.downloadDir = "/udisk/download/";
                    }
                    URL url = new URL(fragment.apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // Total size, used as the denominator of the percentage below.
                    int length = conn.getContentLength();
                    InputStream ins = conn.getInputStream();
                    FileOutputStream fos = null;
                    try {
                        File file = new File(fragment.downloadDir);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        File apkFile = new File(fragment.downloadDir, "zqxd");
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte buf[] = new byte[1024];
                        // The loop repeats until the stream ends or autoCheck becomes true, which
                        // the cancel and dismiss listeners set. A cancelled download stops without
                        // sending message 2.
                        do {
                            int numRead = ins.read(buf);
                            count += numRead;
                            // Percentage from the bytes read so far; for example, 5120 of 10240
                            // bytes gives 50. Message 1 asks the handler to redraw the progress
                            // bar from this shared value.
                            fragment.downloadProgress = (int) (((float) count / length) * 100);
                            // 更新进度
                            fragment.downloadHandler.sendEmptyMessage(1);
                            // read returns -1 at end of stream, so this sends message 2 (install)
                            // and leaves the loop before anything more is written.
                            if (numRead <= 0) {
                                // 下载完成通知安装
                                fragment.downloadHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buf, 0, numRead);
                        } while (!fragment.autoCheck);
                    } finally {
                        // The nested finally closes the input stream even if closing the file
                        // stream throws.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } finally {
                            ins.close();
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Reached after a completed, cancelled or failed download and when storage is not
            // mounted, so the dialog is closed in each of these cases.
            fragment.dismissDownloadDialog();
        }
    }
