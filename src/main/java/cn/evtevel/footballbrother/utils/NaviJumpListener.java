/*
 * Callback for the navigation SDK. When navigation starts, it opens BNavigatorActivity with the
 * SDK's configuration bundle as intent extras. The downloader callback does nothing.
 */
package cn.evtevel.footballbrother.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.evtevel.footballbrother.activity.BNavigatorActivity;

import com.baidu.navisdk.BaiduNaviManager.OnStartNavigationListener;

/**
 * 配置跳转路由
 */
class NaviJumpListener implements OnStartNavigationListener {
    private final Context context;
    NaviJumpListener(Context context) {
        this.context=context;
    }
    @Override
    public void onJumpToNavigator(Bundle configParams) {
        Intent intent = new Intent(context,BNavigatorActivity.class);
		intent.putExtras(configParams);
		context.startActivity(intent);
    }
    @Override
    public void onJumpToDownloader() {
	}
}
