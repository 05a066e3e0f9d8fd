package cn.evtevel.footballbrother.im.utils;

import android.content.Context;

import java.util.List;

import cn.evtevel.footballbrother.im.db.FirstImageDao;
import cn.evtevel.footballbrother.im.domain.Image;

/** Reads the first-page (banner) pictures kept by the splash screen. */
public class ImageDataLoader {

	/** The kept pictures; empty when none were kept yet. */
	public static List<Image> getImageList(Context context) {
		return new FirstImageDao(context).getImageList();
	}
}
