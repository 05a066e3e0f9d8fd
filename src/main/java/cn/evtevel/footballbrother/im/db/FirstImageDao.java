/*
 * Stores the banner picture list in the first_images table and reads it back in the order it was
 * saved. saveImageList empties the table before writing, so saving an empty list leaves the table
 * empty and getImageList then returns an empty list.
 */
package cn.evtevel.footballbrother.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.evtevel.footballbrother.im.domain.Image;

import java.util.ArrayList;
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
		// Clearing first keeps pictures that are missing from the new list from staying behind.
		db.delete(TABLE_NAME, null, null);
		for (Image image : images) {
			ContentValues values = new ContentValues();
			values.put("id", image.getId());
			values.put("picName", image.getPicName());
			values.put("picUrl", image.getPicUrl());
			values.put("picInfo", image.getPicInfo());
			// replace works on the id key, so a duplicate id in the list keeps only its later
			// entry, at that later position.
			db.replace(TABLE_NAME, null, values);
		}
	}

	/** The kept list, in the order saved. */
	public List<Image> getImageList() {
		List<Image> images = new ArrayList<Image>();
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
				"SELECT id, picName, picUrl, picInfo FROM " + TABLE_NAME + " ORDER BY rowid", null);
		while (cursor.moveToNext()) {
			Image image = new Image();
			image.setId(cursor.getString(0));
			image.setPicName(cursor.getString(1));
			image.setPicUrl(cursor.getString(2));
			image.setPicInfo(cursor.getString(3));
			images.add(image);
		}
		cursor.close();
		return images;
	}
}
