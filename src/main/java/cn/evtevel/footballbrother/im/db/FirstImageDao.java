package cn.evtevel.footballbrother.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.evtevel.footballbrother.im.domain.Image;

import java.util.List;

/** Keeps the latest list of first-page (banner) pictures. */
public class FirstImageDao {
	public static final String TABLE_NAME = "first_images";
	private final DbOpenHelper dbHelper;

	public FirstImageDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/** Replaces the kept list with this one. */
	public void saveImageList(List<Image> images) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		for (Image image : images) {
			ContentValues values = new ContentValues();
			values.put("id", image.getId());
			values.put("picName", image.getPicName());
			values.put("picUrl", image.getPicUrl());
			values.put("picInfo", image.getPicInfo());
			db.replace(TABLE_NAME, null, values);
		}
	}
}
