/*
 * Shows a splash screen that fades in, sets launch flags in shared preferences, and starts a
 * background task each time the activity starts. loadFirstPageImages makes a blocking HTTP request
 * for a JSON image list, builds Image objects from its "data" array and stores them all at once
 * through FirstImageDao.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.im.db.FirstImageDao;
import cn.evtevel.footballbrother.im.domain.Image;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Read from "isFirst"; it is true when that key has never been written.
     */
    boolean isFirstLaunch;
    private SharedPreferences prefs;
    static final int splashDurationMs = 2000;
    private RelativeLayout splashLayout;

    /**
     * Returns the package versionName, or the app_name string if the package lookup fails.
     */
    private String getVersionName() {
        String activityName = getResources().getString(R.string.app_name);
        PackageManager packageManager = this.getPackageManager();
        try {
            activityName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return activityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
        splashLayout = (RelativeLayout) findViewById(R.id.splash_layout);

        prefs = ViewUtils.getPreferences();
        // Set to true on every creation; commit writes it synchronously before the rest of
        // onCreate runs.
        prefs.edit().putBoolean("showupdate", true).commit();

        isFirstLaunch = prefs.getBoolean("isFirst", true);
        //渐变展示启动屏
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
        // Fades from 30% to full opacity over 1.5 seconds.
        aa.setDuration(1500);
        splashLayout.startAnimation(aa);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new thread is started on every onStart, so returning to this activity starts another
        // one.
        Thread startupThread = new Thread(new StartupTask(this));
        startupThread.start();
    }

    void loadFirstPageImages() {
        HttpResult result;
        JSONObject jsonObj;
        JSONArray ary;
        try {
            // The result is returned directly, so this call blocks the calling thread.
            result = HttpHelper.post(Url.getFistPagePicList, null);
            List<Image> imageList = new ArrayList<Image>();
            if (result != null) {
                String body = result.getBody();
                if (body != null) {
                    jsonObj = new JSONObject(body);// 将json字符串转换为json对象
                    ary = jsonObj.getJSONArray("data");// 获取json对象中的data数组
                    // An empty array skips saveImageList, leaving stored images unchanged.
                    if (ary.length() > 0) {
                        for (int i = 0; i < ary.length(); i++) {
                            Image img = new Image();
                            // A missing key throws JSONException and ends the load before saving,
                            // so if the third of five elements lacks "picInfo", none are stored.
                            img.setId(ary.getJSONObject(i).getString("id"));
                            img.setPicName(ary.getJSONObject(i).getString("picName"));
                            img.setPicUrl(ary.getJSONObject(i).getString("picUrl"));
                            img.setPicInfo(ary.getJSONObject(i).getString("picInfo"));
                            imageList.add(img);
                        }
                        FirstImageDao firstImageDao = new FirstImageDao(this);
                        firstImageDao.saveImageList(imageList);
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSON errors are caught here; other exceptions reach the caller's thread.
            e.printStackTrace();
        }
    }
}
