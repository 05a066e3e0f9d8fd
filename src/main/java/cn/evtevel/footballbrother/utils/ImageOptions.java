package cn.evtevel.footballbrother.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import cn.evtevel.footballbrother.R;

/**
 * Display options for universal-image-loader: cached in memory and on disk, with a placeholder
 * shown while loading, for an empty address and on failure.
 */
public class ImageOptions {

	private static DisplayImageOptions options;
	private static DisplayImageOptions avatarOptions;
	private static DisplayImageOptions logoOptions;
	private static DisplayImageOptions coverOptions;

	private static DisplayImageOptions build(int placeholder) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/** For any picture (team logos, avatars, album covers, photos). */
	public static synchronized DisplayImageOptions getOptions() {
		if (options == null) {
			options = build(R.drawable.default_image);
		}
		return options;
	}

	public static DisplayImageOptions getDisplayOptions() {
		return getOptions();
	}

	public static DisplayImageOptions getDefaultOptions() {
		return getOptions();
	}

	/** For a user's avatar. */
	public static synchronized DisplayImageOptions getAvatarOptions() {
		if (avatarOptions == null) {
			avatarOptions = build(R.drawable.default_avatar);
		}
		return avatarOptions;
	}

	/** For a team's logo (flag). */
	public static synchronized DisplayImageOptions getLogoOptions() {
		if (logoOptions == null) {
			logoOptions = build(R.drawable.team_logo1);
		}
		return logoOptions;
	}

	/** For a news cover picture. */
	public static synchronized DisplayImageOptions getCoverOptions() {
		if (coverOptions == null) {
			coverOptions = build(R.drawable.news_pic_default);
		}
		return coverOptions;
	}
}
