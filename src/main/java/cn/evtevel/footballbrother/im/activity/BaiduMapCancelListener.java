/*
 * Handles cancelling the map activity's progress dialog. It closes the dialog if it is still
 * showing, logs the cancellation and finishes the activity, so backing out of the location wait
 * leaves the screen.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.util.Log;

class BaiduMapCancelListener implements OnCancelListener {

	    @Override
	    public void onCancel(DialogInterface dialog) {
	    	if(activity.progressDialog.isShowing())
	    		activity.progressDialog.dismiss();
	    	Log.d("map", "cancel retrieve location");
	        activity.finish();
	    }
	    
	    /**
	     * 定义一个构造方法，并将外部类的实例作为参数进行传递
	     * @param activity
	     */
	    BaiduMapCancelListener(BaiduMapActivity activity){
	    	this.activity=activity;
	    }
	    final BaiduMapActivity activity;
	    
	}
