package cn.evtevel.footballbrother.utils.choiseimgs;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片异步加载的回调监听类
 * 
 * 在进行UI显示的处理中实现此接口，在回调方法中
 * 执行图片设置操作即可
 * 
 */
public interface ImageLoadCallback {

	/**
	 * 图片加载完成时的回调方法
	 * 
	 * @param icon
	 *            ImageView
	 * @param bitmap
	 *            加载到的Bitmap对象
	 */
	void onImageLoaded(ImageView icon, Bitmap bitmap);
}
