/*
 * Stateless helpers for image aspect scaling, a numeric network-type code, dp/px conversion by
 * display density and a string's byte length.
 */
package cn.evtevel.footballbrother.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 
 * MiscUtils
 * 
 * 
 */
public class MiscUtils {

	/**
	 * calculate the height of an image with the specific width and the ratio
	 * of the image.
	 * 
	 * @param targetWidth
	 * @param bitmap
	 * @return
	 */
	public static int scaleHeight(int targetWidth, Bitmap bitmap) {
		int imgWidth = bitmap.getWidth();
		int imgHeight = bitmap.getHeight();

		// Multiplying before dividing keeps integer precision: an 800x600 image with target width
		// 400 gives 600 * 400 / 800 = 300. A bitmap of width 0 makes this division throw
		// ArithmeticException.
		int targetHeight = imgHeight * targetWidth / imgWidth;
		return targetHeight;
	}
	
	 /** 
     * 获取当前网络环境状态 
     */  
    public static int getNetworkType(Context context) {  
        // Returns 0 when no listed network is connected, 1 for Wi-Fi, 2 for mobile whose extra
        // info matches either name tested below, and 3 for any other mobile. The first connected
        // Wi-Fi or mobile entry in array order decides; connected networks of other types are
        // skipped.
        int netType = 0;  
        ConnectivityManager connectMgr = (ConnectivityManager) context  
                .getSystemService(Context.CONNECTIVITY_SERVICE);  
        if (connectMgr != null) {  
            NetworkInfo[] info = connectMgr.getAllNetworkInfo();  
            if (info != null) {  
                for (int i = 0; i < info.length; i++) {  
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {  
                        if (info[i].getType() == ConnectivityManager.TYPE_WIFI) {  
                            netType = 1;  
                            break;  
                        } else if (info[i].getType() == ConnectivityManager.TYPE_MOBILE) {  
                            String netMode = info[i].getExtraInfo();  
                            if ("cmwap".equalsIgnoreCase(netMode)  
                                    || "cmwap:gsm".equalsIgnoreCase(netMode)) {  
                                netType = 2;  
                            } else {  
                                netType = 3;  
                            }  
                            break;  
                        }  
                    }  
                }  
            }  
        }  
        return netType;  
    } 
    
    public static int dpToPx(Context context,float dp){
    	float my_density = context.getResources().getDisplayMetrics().density;
    	// Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
    	return (int)(dp * my_density + 0.5f);
    }
    public static int pxToDp(Context context,float px){
    	float my_density = context.getResources().getDisplayMetrics().density;
    	// For example, 5 px at density 1.5 gives 3.33 + 0.5, which truncates to 3.
    	return (int)(px / my_density + 0.5f);
    }
	/**
     * 获取字符串默认编码下所占的字节数 
     * @param str
     * @return 
     */
    public static int getByteLength(String str) {
        // getBytes uses the platform default charset, so the count depends on it. The length is
        // also printed to standard output.
        int charCount = str.getBytes().length;
        System.out.println("----------str占内存大小---------" + str.getBytes().length);
        return charCount;
    }


}
