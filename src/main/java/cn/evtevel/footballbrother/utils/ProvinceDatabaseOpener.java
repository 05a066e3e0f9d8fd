/*
 * Opens an SQLite database kept on external storage, first copying it from the app's bundled
 * assets when the file is absent. openDatabase checks whether the file exists and copies it in 1
 * KB chunks if needed. It then calls itself once more, so the now-present file takes the open
 * branch.
 */
package cn.evtevel.footballbrother.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProvinceDatabaseOpener {

	SQLiteDatabase db;
	/**
	 * Both paths are fixed when the object is created and depend on the external storage root.
	 */
	String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.datab.cn";// 存放路径
	String jhPath = pathStr + "/china_Province_city_zone.db"; // 存放sqlite文件的路径

	/**
	 * 打开数据库
	 * 
	 * @return 数据库
	 */
	public SQLiteDatabase openDatabase(Context context) {
		// 判断存放sqlite的文件夹中是否已经存在了数据库
		File jhFile = new File(jhPath);
		if (jhFile.exists()) {
			Log.i("test", "存在数据库");
			return SQLiteDatabase.openOrCreateDatabase(jhFile, null); // 存在则打开
		} else {
			// 不存在，则从assets中复制数据库文件到指定目录
			File dirFirstFolder = new File(pathStr);
			Log.i("test", "pathStr=" + dirFirstFolder);
			// mkdir returns false when the folder already exists, so a failure is only logged and
			// the copy still goes ahead.
			if (dirFirstFolder.mkdir()) {
				Log.i("test", "创建成功");
			} else {
				Log.i("test", "创建失败");
			}

			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = context.getAssets().open(
						"china_Province_city_zone.db");
				Log.i("test", is + "");
				fos = new FileOutputStream(jhFile);
				Log.i("test", "fos=" + fos);
				Log.i("test", "jhPath=" + jhFile);
				byte[] buffer = new byte[1024];
				int count = 0;
				// read returns -1 at the end of the asset, which ends the loop.
				while ((count = is.read(buffer)) > 0) {
					Log.i("test", "得到");
					fos.write(buffer, 0, count);
				}

				fos.flush();
				fos.close();
				is.close();

				// 复制完成后再次打开数据库
				return openDatabase(context);
			} catch (IOException e) {
				e.printStackTrace();
				// A partial copy is deleted so the next call does not reach the exists branch and
				// open a truncated file.
				jhFile.delete();
				return null;
			} finally {
				// Releases both streams when an exception skipped the explicit closes above.
				IoUtils.closeQuietly(fos);
				IoUtils.closeQuietly(is);
			}
		}
	}

}
