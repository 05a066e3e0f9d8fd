/*
 * Shows a news page in a WebView and lets the user share it through the Umeng social SDK.
 * initViews reads the page URL, the header title and the share title from the launching intent,
 * loads the page and calls setupShare. setupShare registers QQ, QZone, WeChat and WeChat circle
 * handlers and gives each one the same title, link and app icon. Tapping the share button opens
 * the share panel, while bindListeners wires the back area and posts NewsWebViewRunnable to the UI
 * thread.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.BitmapUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout backLayout;
	private TextView backText;
	private TextView titleView;
	private ImageButton shareButton;

	private String htmlUrl;
	private View rootView;
	WebView webView;
	private String newsTitle;

	@SuppressLint("NewApi")
	private void initViews() {
		backLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_backlayout_titlebar);
		titleView = (TextView) rootView
				.findViewById(R.id.tv_titlebar_content);
		backText = (TextView) rootView.findViewById(R.id.tv_titlebar_left);
		backText.setText("返回");
		shareButton = (ImageButton) rootView
				.findViewById(R.id.imb_share_titlebar);
		shareButton.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		htmlUrl = intent.getStringExtra("htmlurl");
		newsTitle = intent.getStringExtra("newstitle");
		// The header title and the share title come from separate extras, "tittle" and
		// "newstitle".
		String title = intent.getStringExtra("tittle");
		titleView.setText(title);
		webView = (WebView) rootView.findViewById(R.id.wv_message_show);
		// setLayerType needs API level 11, which is what the NewApi suppression on this method
		// covers.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.loadUrl(htmlUrl);
		// htmlUrl must be read before setupShare, which uses it as the target link for every
		// platform.
		setupShare(newsTitle);
		shareButton.setOnClickListener(this);
		// Turns off the SDK's own toast messages for this service.
		shareService.getConfig().closeToast();
	}

	/**
	 * A single social service under the descriptor "com.umeng.share", created with the activity
	 * and used by initViews, setupShare and onClick.
	 */
	final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Builds share content for each platform from the same title, target URL and icon bitmap.
	 * Platforms removed here, and RENREN and DOUBAN removed later in onClick, are not offered in
	 * the panel. The QZone image goes through BitmapUtils.compressBitmap, while the other
	 * platforms get the bitmap as decoded.
	 */
	private void setupShare(String title) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon);
		shareService.getConfig().removePlatform(SHARE_MEDIA.TENCENT,
				SHARE_MEDIA.SINA, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL);
		shareService.setShareContent(title);
		shareService.setShareMedia(new UMImage(this, bitmap));
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(title);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(new UMImage(this, bitmap));
		qqShareContent.setTargetUrl(htmlUrl);
		shareService.setShareMedia(qqShareContent);
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();
		QZoneShareContent qZoneShareContent = new QZoneShareContent();
		qZoneShareContent.setShareContent(title);
		qZoneShareContent.setTargetUrl(htmlUrl);
		qZoneShareContent.setTitle(title);
		qZoneShareContent.setShareImage(new UMImage(this, BitmapUtils.compressBitmap(bitmap)));
		shareService.setShareMedia(qZoneShareContent);
		UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(title);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(htmlUrl);
		weixinContent.setShareImage(new UMImage(this, bitmap));
		shareService.setShareMedia(weixinContent);

		UMWXHandler wxCircleHandler = new UMWXHandler(this,
				"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(title);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(new UMImage(this, bitmap));
		circleMedia.setTargetUrl(htmlUrl);
		shareService.setShareMedia(circleMedia);
		// The second WeChat handler is marked for circle sharing before it is added to the SDK.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	private void bindListeners() {
		
		runOnUiThread(new NewsWebViewRunnable(this));
		backLayout.setOnClickListener(new NewsCloseClickListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imb_share_titlebar:
			// RENREN and DOUBAN are removed just before the panel opens, on top of the platforms
			// removed in setupShare.
			shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN,
					SHARE_MEDIA.DOUBAN);
			shareService.openShare(NewsDetailActivity.this, false);
			break;
		}
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_newsdetail);
		initViews();
		bindListeners();
		return rootView;
	}

	@Override
	public ResultState onLoad() {
		// Nothing is loaded up front; the WebView fetches the page itself in initViews.
		return ResultState.STATE_SUCCESSED;
	}
}
