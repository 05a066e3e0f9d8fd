/*
 * Shows one user's profile, taken from an object that the previous screen left in the
 * application-wide `cache` field. The "tag" intent extra picks which bean type that object is cast
 * to: "findbyid", "fingbynear" or "newfriendmsg". onCreateSuccessedView runs initViews first and
 * then fillData, so every view exists before fillData writes to it. fillData also clears the cache
 * and decides whether the action button reads add-friend, greet or send-message. onClick later
 * uses the `contacts` and `userId` state that fillData set to open either ChatActivity or
 * AddFriendActivity. A tap on the root layout or a first press of back returns RESULT_OK through
 * back().
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendUserInfoBean;
import cn.evtevel.footballbrother.bean.NearByPeopleBean;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

/**
 * 好友或者附近人的详情页
 */
public class NearByPeopleDetailActivity extends BaseActivity implements
		OnClickListener {

	private View contentView;
	private RelativeLayout rootLayout;
	private TextView titleView;
	private TextView nicknameView;
	private TextView signatureView;
	private TextView genderView;
	private TextView hometownView;
	private TextView ticketTimeView;
	private TextView statusView;
	private CircleImageView avatarView;
	private Button actionButton;
	private String nickname;
	/**
	 * Stays null when the cache held nothing, and the action button's visibility depends on that.
	 */
	private String userId;
	/**
	 * Contact list keyed by user id, loaded only in the "findbyid" and "fingbynear" branches.
	 * onClick reads it, and it can do so safely because the "newfriendmsg" branch hides the
	 * button.
	 */
	private Map<String, User> contacts;

	/**
	 * 填充界面数据
	 */
	private void fillData() {
		// The sender must have stored an object in `cache` whose type matches this tag, or the
		// cast in the chosen branch fails.
		String tagString = getIntent().getStringExtra("tag");
		if (tagString.equals("findbyid")) {// 按ID查找到的用户
			// The cache is cleared right after reading, so the object is consumed once and is not
			// held by the application afterward.
			FriendUserInfoBean.UserInfoListBean info = (FriendUserInfoBean.UserInfoListBean) (((BaseApplication) getApplication()).cache);
			((BaseApplication) getApplication()).cache = null;// 释放缓存
			// When the cache is empty, userId stays null, and the action button is hidden below.
			if (info != null) {
				this.userId = info.ID;// 更新UserId的全局变量
				this.nickname = info.nicheng;
				nicknameView.setText(nickname);// 显示昵称
				// 头像
				ImageLoader.getInstance().displayImage(info.touxiangURL,
						avatarView, ImageOptions.getDefaultOptions());
				// When the viewed id equals the logged-in user's id, gender and signature come
				// from LocalUserInfo instead of from the bean.
				String gender = "";
				String signature = "";
				// 如果是本人，从本地用户信息获取数据
				if (LocalUserInfo.getInstance().getUserInfo(Constant.ID)
						.equals(userId)) {
					gender = LocalUserInfo.getInstance().getUserInfo(
							Constant.SEX);
					signature = LocalUserInfo.getInstance().getUserInfo(
							Constant.GERENDESC);
				} else {// 不是本人，从缓存的实体类中获取
					gender = info.sex;
					signature = info.gerendesc;
				}

				// 显示性别
				if (!TextUtils.isEmpty(gender) && "1".equals(gender)) {
					// Any value other than "1" or "0", including null or empty, falls through to
					// 保密.
					genderView.setText("女");// 1是女生，0是男生，需要转换
				} else if (!TextUtils.isEmpty(gender) && "0".equals(gender)) {
					genderView.setText("男");
				} else {
					genderView.setText("保密");
				}

				// 签名
				if (!TextUtils.isEmpty(signature)) {
					signatureView.setText(signature);
				} else {
					// A null or empty signature gets this placeholder text.
					signatureView.setText("该家伙很懒，什么也没有留下。");
				}

				// 家乡
				if (!TextUtils.isEmpty(info.jiaxiang)) {
					// In this branch, hometown and play time always come from the bean, even for
					// the user's own profile, unlike the other two branches.
					hometownView.setText(info.jiaxiang);
				} else {
					hometownView.setText("未知");
				}

				// 踢球时间
				if (!TextUtils.isEmpty(info.tiqiutime)) {
					ticketTimeView.setText(info.tiqiutime);
				} else {
					ticketTimeView.setText("未知");
				}

				String status = info.shenfen;// 身份0是学生，1是社会人士
				if (!TextUtils.isEmpty(status) && "0".equals(status)) {
					statusView.setText("学生");
				} else if (!TextUtils.isEmpty(status) && "1".equals(status)) {
					statusView.setText("社会人士");
				} else {
					// Values other than "0" or "1", including null, show 保密.
					statusView.setText("保密");
				}

			}

			// The button is shown only when an id was read. For example, an empty cache leaves
			// userId null and hides the button.
			actionButton.setVisibility(userId != null ? View.VISIBLE : View.GONE);
			actionButton.setText("加好友");
			// The contacts are re-read from the chat session store on each fill, so a newly added
			// friend changes the label to 发消息.
			contacts = ChatSessionUtils.getContactList(this);
			if (contacts.containsKey(userId)) {// 是好友的时候
				actionButton.setText("发消息");
			}

		} else if (tagString.equals("fingbynear")) {// 从附近的人
			NearByPeopleBean.NearByPeopleList info = (NearByPeopleBean.NearByPeopleList) (((BaseApplication) getApplication()).cache);
			((BaseApplication) getApplication()).cache = null;
			// Same flow as "findbyid", but with the nearby-people bean's field names.
			if (info != null) {
				this.userId = info.userid;// 更新UserId的全局变量
				this.nickname = info.nicheng;
				nicknameView.setText(nickname);// 显示昵称
				// 头像
				ImageLoader.getInstance().displayImage(info.touxiangurl,
						avatarView, ImageOptions.getDefaultOptions());
				String gender = "";
				String signature = "";
				// For the user's own profile, all four of these values are read from
				// LocalUserInfo.
				String hometown = "";
				String date = "";
				// 如果是本人，从本地用户信息获取数据
				if (LocalUserInfo.getInstance().getUserInfo(Constant.ID)
						.equals(userId)) {
					gender = LocalUserInfo.getInstance().getUserInfo(
							Constant.SEX);

					signature = LocalUserInfo.getInstance().getUserInfo(
							Constant.GERENDESC);

					hometown = LocalUserInfo.getInstance().getUserInfo(
							Constant.JIAXIANG);

					date = LocalUserInfo.getInstance().getUserInfo(
							Constant.TIQIUTIME);
				} else {// 不是本人，从缓存的实体类中获取
					gender = info.sex;
					signature = info.gerendesc;
					hometown = info.jiaxiang;
					date = info.tiqiutime;
				}
				// 显示性别
				if (!TextUtils.isEmpty(gender) && "1".equals(gender)) {
					genderView.setText("女");// 1是女生，0是男生，需要转换
				} else if (!TextUtils.isEmpty(gender) && "0".equals(gender)) {
					genderView.setText("男");
				} else {
					genderView.setText("保密");
				}

				// 签名
				if (!TextUtils.isEmpty(signature)) {
					signatureView.setText(signature);
				} else {
					signatureView.setText("该家伙很懒，什么也没有留下。");
				}

				// 家乡
				if (!TextUtils.isEmpty(hometown)) {
					hometownView.setText(hometown);
				} else {
					hometownView.setText("未知");
				}
				// 踢球时间
				if (!TextUtils.isEmpty(date)) {
					ticketTimeView.setText(date);
				} else {
					ticketTimeView.setText("未知");
				}

				String status = info.shenfen;// 身份0是学生，1是社会人士
				if (!TextUtils.isEmpty(status) && "0".equals(status)) {
					statusView.setText("学生");
				} else if (!TextUtils.isEmpty(status) && "1".equals(status)) {
					statusView.setText("社会人士");
				} else {
					statusView.setText("保密");
				}

			}

			actionButton.setVisibility(userId != null ? View.VISIBLE : View.GONE);
			// Non-friends found nearby get a greet label, but onClick still routes them to
			// AddFriendActivity.
			actionButton.setText("打招呼");
			contacts = ChatSessionUtils.getContactList(this);
			if (contacts.containsKey(userId)) {// 是好友的时候
				actionButton.setText("发消息");
			}

		} else if (tagString.equals("newfriendmsg")) {// 从新朋友消息列表
			InviteMessage info = (InviteMessage) (((BaseApplication) getApplication()).cache);
			((BaseApplication) getApplication()).cache = null;
			if (info != null) {
				// The invitation's sender is the user whose profile is shown.
				this.userId = info.getFrom();// 更新UserId的全局变量
				this.nickname = info.getNicheng();
				nicknameView.setText(nickname);// 显示昵称
				// 头像
				ImageLoader.getInstance().displayImage(info.getTouxiangurl(),
						avatarView, ImageOptions.getDefaultOptions());
				String gender = "";
				String signature = "";
				String hometown = "";
				String date = "";
				String originSignatureString = info.getGerendesc();
				// 如果是本人，从本地用户信息获取数据
				if (LocalUserInfo.getInstance().getUserInfo(Constant.ID)
						.equals(userId)) {
					gender = LocalUserInfo.getInstance().getUserInfo(
							Constant.SEX);

					signature = LocalUserInfo.getInstance().getUserInfo(
							Constant.GERENDESC);

					hometown = LocalUserInfo.getInstance().getUserInfo(
							Constant.JIAXIANG);

					date = LocalUserInfo.getInstance().getUserInfo(
							Constant.TIQIUTIME);
				} else {// 不是本人，从缓存的实体类中获取
					// Profile fields are read through the invite message's getters instead of
					// public fields.
					gender = info.getSex();
					signature = info.getGerendesc();
					hometown = info.getJiaxiang();
					date = info.getTiqiutime();
				}
				// 显示性别
				if (!TextUtils.isEmpty(gender) && "1".equals(gender)) {
					genderView.setText("女");// 1是女生，0是男生，需要转换
				} else if (!TextUtils.isEmpty(gender) && "0".equals(gender)) {
					genderView.setText("男");
				} else {
					genderView.setText("保密");
				}

				// 签名
				if (!TextUtils.isEmpty(signature)) {
					signatureView.setText(signature);
				} else {
					signatureView.setText("该家伙很懒，什么也没有留下。");
				}

				// 家乡
				if (!TextUtils.isEmpty(hometown)) {
					hometownView.setText(hometown);
				} else {
					hometownView.setText("未知");
				}
				// 踢球时间
				if (!TextUtils.isEmpty(date)) {
					ticketTimeView.setText(date);
				} else {
					ticketTimeView.setText("未知");
				}

				String status = info.getShenfen();// 身份0是学生，1是社会人士
				if (!TextUtils.isEmpty(status) && "0".equals(status)) {
					statusView.setText("学生");
				} else if (!TextUtils.isEmpty(status) && "1".equals(status)) {
					statusView.setText("社会人士");
				} else {
					statusView.setText("保密");
				}

			}

			// The button is hidden for invitations whatever their content, so onClick's button
			// path cannot be reached from this branch.
			actionButton.setVisibility(View.GONE);//不显示

		}

	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		// This must run before fillData, which writes into the views found here.
		contentView = ViewUtils.inflate(R.layout.activity_nearby_people_detail);
		rootLayout = (RelativeLayout) contentView
				.findViewById(R.id.activity_near_by_people_detail_layout);
		titleView = (TextView) contentView
				.findViewById(R.id.activity_nearby_people_detail_title_view);
		titleView.setText("个人资料");
		nicknameView = (TextView) contentView
				.findViewById(R.id.activity_nearby_people_detail_nickname_view);
		avatarView = (CircleImageView) contentView
				.findViewById(R.id.activity_nearby_people_detail_avatar_view);
		signatureView = (TextView) contentView
				.findViewById(R.id.activity_nearby_people_detail_signature_view);
		genderView = (TextView) contentView
				.findViewById(R.id.activity_nearby_people_detail_gender_view);
		hometownView = (TextView) contentView
				.findViewById(R.id.activity_nearby_people_detail_hometown_view);
		ticketTimeView = (TextView) contentView
				.findViewById(R.id.activity_nearby_people_detail_time_view);
		statusView = (TextView) contentView
				.findViewById(R.id.activity_nearby_people_detail_status_view);
		actionButton = (Button) contentView
				.findViewById(R.id.activity_nearby_people_action_button);
		// Tapping anywhere on the root layout closes the screen through back().
		rootLayout.setOnClickListener(this);
		actionButton.setOnClickListener(this);
	}

	public void back() {
		// The caller receives RESULT_OK along with its own starting intent, and the close uses a
		// fade transition.
		setResult(RESULT_OK, getIntent());
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_near_by_people_detail_layout:
			back();
			break;
		case R.id.activity_nearby_people_action_button:
			// Friends get chat, unless the id is the user's own, which shows a toast from the
			// string resource. Non-friends are sent to AddFriendActivity, and this screen stays
			// open.
			if (contacts.containsKey(userId)) {// 如果是好友，执行 发消息 逻辑
				String usertypeString = this.getResources().getString(
						R.string.ease_userid_cannot_same);
				if (userId.equals(LocalUserInfo.getInstance().getUserInfo(
						Constant.ID))) {// 如果是自己，弹出提示
					Toast.makeText(getApplication(), usertypeString,
							Toast.LENGTH_SHORT).show();
				} else {// 如果不是自己，跳转到聊天界面
					Intent intent = new Intent(this, ChatActivity.class);
					intent.putExtra("userId", userId);
					intent.putExtra("userNickName", nickname);
					startActivity(intent);
					// This screen finishes after the chat opens, so back from the chat does not
					// return here.
					finish();
				}
			} else {// 如果不是好友，执行 加好友 逻辑
				Intent intent = new Intent(this, AddFriendActivity.class);
				intent.putExtra("userId", userId);
				startActivity(intent);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateSuccessedView() {
		initViews();
		fillData();
		return contentView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// Nothing is loaded in the background, because fillData reads everything from the cache
		// and local storage.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event calls back(). Repeats with a repeat count above zero go to the
		// superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			back();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
