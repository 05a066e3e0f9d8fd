/*
 * Displays a web page fetched for a competition. onLoad posts the compeId from the hosting
 * activity's intent to Url.playDay and keeps the page URL from the response. onCreateSuccessedView
 * then inflates the layout, loads that URL and posts a task that installs the chrome client.
 */
package cn.evtevel.footballbrother.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PlayDayFragment extends BaseFragment{
	WebView webView;
	private View rootView;
	private String resultCode;
	private String url;
	private Intent intent;
	/**
	 * The annotation suppresses lint's newer-API check for calls such as setLayerType.
	 */
	@SuppressLint("NewApi")
	private void initWebView() {
		webView = (WebView)rootView.findViewById(R.id.fragment_play_day_webView);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Renders the page with a software layer instead of hardware acceleration.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.loadUrl(url);
	}
	
	// Installs the chrome client on the web view's UI thread
	private void loadWebPageAsync() {
		webView.post(new WebPageLoader(this));
	}
	
	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_play_day);
		initWebView();
		loadWebPageAsync();
		return rootView;
	}

	/**
	 * Maps the response to a page state: retcode "00" stores data as the URL and succeeds, "01"
	 * reports empty, any other code leaves url null and so also reports empty, and any exception,
	 * including JSON parsing errors, reports error.
	 */
	@Override
	public ResultState onLoad() {
		try {
			intent = mActivity.getIntent();
			String compeId = intent.getStringExtra("compeId");
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("compeId", compeId));
			HttpResult httpResult = HttpHelper.post(Url.playDay, nameValuePairs);
			JSONObject jsonObject = new JSONObject(httpResult.getBody());
			resultCode = jsonObject.getString("retcode");
			if ("00".equals(resultCode)) {
				url = jsonObject.getString("data");
			} else if ("01".equals(resultCode)) {
				return ResultState.STATE_EMPTY;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		return this.url==null?ResultState.STATE_EMPTY:ResultState.STATE_SUCCESSED;
	}
}
