package cn.evtevel.footballbrother.im.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.io.File;

/**
 * The main screen. At start it checks once per launch for a newer version of the app; the update
 * is downloaded with a progress dialog and handed to the system's installer.
 */
public class NewMainActivity extends FragmentActivity {
	public static NewMainActivity instanst;
	/** Set when a screen that logs out sends the user to the login screen. */
	public static boolean isHomeCheck;

	/** The selected tab; 0 is the chats (home) tab. */
	public int unusedIndex;
	/** Update check (199 shows the update dialog) and download progress (1 progress, 2 install). */
	Handler handler1 = new MainUpdateHandler(this);
	Handler uiHandler = new MainMessageHandler(this);
	/** The newest version's name, its description, and the address of its package. */
	String apkUrl;
	String newVersionInfo;
	String lastVersion;
	String downloadDir;
	int downloadProgress;
	/** Set to stop a running download. */
	boolean refreshing;
	private Dialog downloadDialog;
	private ProgressBar downloadBar;
	private ImageButton rightBtn;
	private Handler pageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instanst = this;
		setContentView(R.layout.activity_new_main);
		rightBtn = (ImageButton) findViewById(R.id.main_right_btn);
		// The splash sets "showupdate" on every launch, so the version is checked once per launch.
		SharedPreferences prefs = ViewUtils.getPreferences();
		if (prefs.getBoolean("showupdate", false)) {
			prefs.edit().putBoolean("showupdate", false).commit();
			new CheckUpdateThread(this).start();
		}
	}

	@Override
	protected void onDestroy() {
		if (instanst == this) {
			instanst = null;
		}
		super.onDestroy();
	}

	/** The title bar's right button, which a tab may use for its own action. */
	public ImageButton getRightBtn() {
		return rightBtn;
	}

	/** The handler of the page that wants to hear from this screen. */
	public void setHandler(Handler handler) {
		pageHandler = handler;
	}

	String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	void showUpdateDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.update_title).setMessage(newVersionInfo)
				.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						refreshing = false;
						showDownloadDialog();
					}
				}).setNegativeButton(R.string.update_later, null).show();
	}

	/** Shows the download's progress and starts it. */
	void showDownloadDialog() {
		downloadDialog = new Dialog(this);
		downloadDialog.setTitle(R.string.update_downloading);
		downloadDialog.setContentView(R.layout.update_progress);
		downloadDialog.setCancelable(false);
		downloadBar = (ProgressBar) downloadDialog.findViewById(R.id.update_progress);
		downloadDialog.findViewById(R.id.update_cancel).setOnClickListener(new EnableModeClickListener(this));
		downloadDialog.show();
		new DownloadApkThread(this).start();
	}

	/** May be called from the download's thread. */
	void dismissDownloadDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (downloadDialog != null) {
					downloadDialog.dismiss();
				}
			}
		});
	}

	void updateDownloadProgress(int progress) {
		if (downloadBar != null) {
			downloadBar.setProgress(progress);
		}
	}

	/** Hands the downloaded package to the system's installer. */
	void installApk() {
		File apkFile = new File(downloadDir, "zqxd");
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		startActivity(intent);
	}
}
