/*
 * Shows one image per URL in the activity's imageUrls and loads each one through Universal Image
 * Loader with the default options. The row count is the size of that list.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

public class TestImageAdapter extends BaseAdapter {
    public TestImageAdapter(TestActivity activity) {
        super();
        this.activity=activity;
    }
    public int getCount() {
        return activity.imageUrls.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    /**
     * Recycled rows reuse the ImageView cached in the holder. displayImage is called on every
     * bind, so a reused row gets the URL for its new position instead of keeping its old image.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        TestImageViewHolder vh = null;
        if(view == null) {
            view = ViewUtils.inflate(R.layout.item_test_image);
            vh = new TestImageViewHolder(this);
            vh.image = (ImageView)view.findViewById(R.id.test_image);
            view.setTag(vh);
        } else {
            vh = (TestImageViewHolder)view.getTag();
        }
        ImageLoader.getInstance().displayImage(activity.imageUrls.get(i), vh.image, ImageOptions.getDefaultOptions());
        return view;
    }

    final TestActivity activity;
}
