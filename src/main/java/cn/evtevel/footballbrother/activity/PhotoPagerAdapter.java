/*
 * Pager adapter that shows the activity's photoList as zoomable PhotoView pages. Each page is
 * built on demand, its image loaded by Universal Image Loader from the entry's img field, and
 * added to the container; destroyItem removes it again. The page view itself is the key object,
 * which is why isViewFromObject compares by identity.
 */
package cn.evtevel.footballbrother.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.evtevel.footballbrother.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {
	
	/** 外部类引用对象 */
	final ViewPagerPhotoWatchActivity activity;
	
	/** 构造器 */
	PhotoPagerAdapter(ViewPagerPhotoWatchActivity activity) {
		this.activity = activity;//初始化外部类引用
	}

	@Override
	public int getCount() {
		// The count is read live from photoList, so changes to that list need notifyDataSetChanged
		// to reach the pager.
		return activity.photoList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

	public View createPhotoView(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(container.getContext());
		ImageLoader.getInstance().displayImage(
				activity.photoList.get(position).img, photoView, ImageOptions.getOptions());
		// The view is attached here because ViewPager expects instantiateItem to add the page to
		// the container itself.
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		return  createPhotoView(container, position);
	}
}
