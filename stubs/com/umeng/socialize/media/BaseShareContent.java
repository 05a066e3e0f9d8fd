// Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize): records what was shared in memory; not the vendor's code.
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

	private String shareContent;
	private String title;
	private UMImage shareImage;
	private String targetUrl;

	public void setShareContent(String s) {
		shareContent = s;
	}

	public void setTitle(String s) {
		title = s;
	}

	public void setShareImage(UMImage image) {
		shareImage = image;
	}

	public void setTargetUrl(String url) {
		targetUrl = url;
	}

	/** Test hook. */
	public String getShareContent() {
		return shareContent;
	}

	/** Test hook. */
	public String getTitle() {
		return title;
	}

	/** Test hook. */
	public UMImage getShareImage() {
		return shareImage;
	}

	/** Test hook. */
	public String getTargetUrl() {
		return targetUrl;
	}
}
