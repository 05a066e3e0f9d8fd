/*
 * Checks a remote endpoint for a newer app version and, if one is found, takes the user through
 * confirming, downloading and installing the package. checkUpdate fetches and parses the remote
 * info into updateInfo, then shows a prompt whose listeners call back into this object. Confirming
 * opens the progress dialog and starts a DownloadThread. That thread sets savePath and progress,
 * reads downloadCancelled, and posts messages to updateHandler, which moves the bar and finally
 * calls installApk. updateInfo must be filled by checkUpdate before any download, because the
 * thread and installApk read its "url" and "name" entries.
 */
package cn.evtevel.footballbrother.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class AppUpdater {
    /**
     * 远程版本信息
     */
    HashMap<String, String> updateInfo;
    /**
     * Set on the UI thread by DownloadCancelListener and read by DownloadThread after each chunk
     * is written.
     */
    boolean downloadCancelled = false;
    ProgressBar progressBar;
    Dialog progressDialog;
    Handler updateHandler; // 定义一个进度条Handler进行下载进度
    /**
     * Percentage computed by the download thread from bytes read over content length;
     * UpdateHandler copies it into the bar on message 1.
     */
    int progress;
    /**
     * Download directory chosen by DownloadThread, ending in a slash; installApk resolves the
     * remote file name against it, and it is set before message 2 is sent.
     */
    String savePath;

    private static final int MSG_PROGRESS = 1;
    private static final int MSG_INSTALL = 2;
    private Context context;
    private String pendingDir = "";
    private String pendingName = "";

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so download messages
     * reach the UI only if this object is built on the main thread.
     */
    public AppUpdater(Context context) {
        updateHandler = new UpdateHandler(this);
        this.context = context;
    }

    /**
     * 获取当前版本号
     * @param context
     * @return
     */
    private int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so any remote version above 0 then counts as
        // newer.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 检测软件版本
     * @return true为需要更新
     */
    private boolean isUpdateAvailable() {
        // 当前版本号
        int currentVersionCode = getVersionCode(context);
        // 远程版本号
        URL url = null;
        try {
            url = new URL(Url.getUpdateAPP);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // 5 * 1000 ms is a five-second limit on connecting only.
        urlConnection.setConnectTimeout(5 * 1000);
        InputStream inputStream = null;
        try {
            inputStream = urlConnection.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        UpdateXmlParser updateXmlParser = new UpdateXmlParser();
        try {
            updateInfo = updateXmlParser.parse(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The comparison is strictly greater, so an equal version reports up to date; for example,
        // local 5 and remote "6" gives true. Integer.valueOf throws NumberFormatException if
        // "version" is absent or not numeric.
        return (updateInfo != null) && (Integer.valueOf(updateInfo.get("version")) > currentVersionCode);
    }

    /**
     * 提示版本新版本信息
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("应用更新");
        builder.setMessage("发现新版本，请更新！");
        // Confirming hands over to showDownloadDialog through UpdateConfirmListener; the negative
        // button only dismisses.
        builder.setPositiveButton("确定更新", new UpdateConfirmListener(this));
        builder.setNegativeButton("稍后更新", new UpdateLaterListener(this));
        builder.create().show();
    }

    /**
     * 显示下载进度
     */
    final void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("更新中...");
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout must contain a ProgressBar with id progress, because UpdateHandler writes
        // progress into it.
        View view = inflater.inflate(R.layout.version_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        builder.setView(view);
        builder.setNegativeButton("取消更新", new DownloadCancelListener(this));
        progressDialog = builder.create();
        progressDialog.show();
        // The download starts only after the dialog exists, so progressDialog is set when the
        // thread dismisses it at the end.
        startDownload();
    }

    private void startDownload() {
        // 发起下载请求，下载apk
        new DownloadThread(this).start();
    }

    final void installApk() {
        // Rebuilds the path from savePath and the remote name, then launches only if the canonical
        // file lies inside the canonical save directory, the same check DownloadThread applies
        // before writing.
        File file = new File(savePath, updateInfo.get("name"));
        if (!file.exists()) {
            return;
        }
        try {
            // The trailing separator stops a sibling such as download2 from matching the prefix
            // download.
            String basePath = new File(savePath).getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 对外提供的接口
     */
    public void checkUpdate() {
        // The network check finishes on the caller's thread before either the dialog or the toast
        // appears.
        if (isUpdateAvailable()) {
            showUpdateDialog();
        } else {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_LONG).show();
        }
    }

}
