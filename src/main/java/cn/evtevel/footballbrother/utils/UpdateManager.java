/*
 * Runs the app's update flow across package-private helper classes that share this object's
 * fields. checkUpdate posts to the update URL with a VersionCallBack, which stores downloadUrl and
 * calls showUpdateDialog when the server version differs. The confirm button calls
 * showDownloadDialog, which creates progressDialog and progressBar before starting
 * DownloadThread2, so the thread and UpdateHandler2 find them set. The thread writes progress and
 * reads cancelled; UpdateHandler2 applies progress and calls installApk. installApk opens the
 * system installer only for a file whose package name and signatures match the running app.
 */
package cn.evtevel.footballbrother.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.kymjs.aframe.http.KJHttp;

import cn.evtevel.footballbrother.R;

/**
 * app更新下载管理
 */
public class UpdateManager {
	/**
	 * Used for dialogs, layout inflation, toasts in VersionCallBack, package queries and starting
	 * the installer.
	 */
	Context context;

	/**
	 * Created by showDownloadDialog and dismissed by DownloadThread2 when its run ends.
	 */
	Dialog progressDialog;
	/**
	 * 更新下载路径
	 */
	String downloadUrl;
	/** 记录进度条数量 */
	int progress;
	/** 下载保存路径 */
	String downloadDir;
	/** 是否取消更新 */
	boolean cancelled = false;
	/**
	 * Taken from the inflated progress layout in showDownloadDialog; UpdateHandler2 writes
	 * progress into it.
	 */
	ProgressBar progressBar;
	private KJHttp http;
	HashMap<String, String> params;
	@SuppressWarnings("unused")
	private String title = "";
	@SuppressWarnings("unused")
	private String message = "";
	protected static final String TAG = "UpdateManager";
	private static final int MSG_PROGRESS = 0x01;
	private static final int MSG_INSTALL = 0x02;
	@SuppressWarnings("unused")
	private static final int MSG_RETRY = 0x03;
	private int retryCount;

	/**
	 * Created as a field initializer, so it exists before any download; DownloadThread2 posts to
	 * it through manager.handler.
	 */
	Handler handler=new UpdateHandler2(this);
	
	public UpdateManager(Context context) {
		super();
		this.context = context;
		http = new KJHttp();
	}

	/**
	 * 
	 * 获取app的版本号
	 * 
	 */
	private int getVersionCode(Context context) {
		// Returns 0 when the package lookup fails.
		int versionCode = 0;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 
	 * 获取app的版本名字
	 */
	private String getVersionName(Context context) {
		// Returns null when the lookup fails; checkUpdate passes this name to VersionCallBack for
		// the version comparison.
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * 
	 * 提示版本有更新弹窗
	 * 
	 */
	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("应用更新");
		builder.setMessage("发现新版，请更新！");
		// 更新
		builder.setPositiveButton("确定更新", new ConfirmUpdateListener(this));
		// 稍后更新
		builder.setNegativeButton("稍后更新", new LaterClickListener(this));
		Dialog noticeDialog = builder.create();
		noticeDialog.show();
	}

	/**
	 * 显示下载弹窗
	 * 
	 */
	final void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("更新中...");
		// 用户客户端层配置自定义进度条
		final LayoutInflater inflaterDl = LayoutInflater.from(context);
		View view = inflaterDl.inflate(R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		builder.setView(view);
		// 添加取消更新按钮
		builder.setNegativeButton("取消更新", new CancelUpdateListener(this));
		// The dialog and bar are assigned before startDownload, so the thread's first progress
		// message finds progressBar set.
		progressDialog = builder.create();
		progressDialog.show();
		// 下载新版
		startDownload();
	}

	/**
	 * 启动下载
	 * 
	 */
	private void startDownload() {
		new DownloadThread2(this).start();
	}
	 
	/**
	 * 安装版本
	 * 
	 * 
	 */
	final void installApk() {
		// Same directory and file name that DownloadThread2 writes, so this relies on that thread
		// having set downloadDir.
		File apkFile = new File(downloadDir, "TQZX");
		if (apkFile.exists() && hasSameSignature(apkFile)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	/**
	 * 校验安装包与当前应用包名及签名一致
	 */
	private boolean hasSameSignature(File apkFile) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(),
				PackageManager.GET_SIGNATURES);
		// Rejects an archive the package manager cannot parse, one without signatures, and one
		// whose package name differs from this app's.
		if (archive == null || archive.signatures == null
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals requires the same number of signatures, equal element by element and
			// in the same order.
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * 检测更新
	 */
	public void checkUpdate() {
		// 获取当前版本号
		getVersionCode(context);
		// 获取当前版本名字
		final String currentVersion = getVersionName(context);
		// A 10-second timeout is set before the post, and the callback receives the current
		// version name for comparison.
		http.setTimeout(10 * 1000);
		http.post(Url.getUpdateAPP, new VersionCallBack(this,currentVersion));
	}

}
