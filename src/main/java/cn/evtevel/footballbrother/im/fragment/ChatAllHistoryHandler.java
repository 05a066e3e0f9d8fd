/*
 * Applies results delivered as messages to the chat-history fragment on the handler's thread.
 * Message 0 moves the banner pager to the fragment's currentPage, which AutoScrollRunnable and
 * PageChangeListener update. Message 110 carries a JSON string that Gson parses into the welcome
 * item shown in the title and subtitle views. Message 101 carries a JSON string whose data array
 * becomes a list of banner images. That list is saved locally and stored on the fragment before
 * the banner views and adapter are refreshed.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.WelcomeItemBean;
import cn.evtevel.footballbrother.im.db.FirstImageDao;
import cn.evtevel.footballbrother.im.domain.Image;
import cn.evtevel.footballbrother.utils.DateUtils2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChatAllHistoryHandler extends Handler {
    final ChatAllHistoryFragment fragment;

    ChatAllHistoryHandler(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.viewPager.setCurrentItem(fragment.currentPage);
                break;
            case 110:
                String responseStr = (String) msg.obj;
                Gson gson = new Gson();
                fragment.welcomeItem = gson.fromJson(responseStr, WelcomeItemBean.class);
                // Only a retcode of exactly "0" counts as success; a null parse result or any
                // other code shows the failure toast instead.
                if (fragment.welcomeItem != null && "0".equals(fragment.welcomeItem.retcode)) {
                    WelcomeItemBean.WelcomeItem item = fragment.welcomeItem.data;
                    fragment.welcomeSubtitleText.setText(DateUtils2.formatTime(item.createtime));
                    fragment.welcomeTitleText.setText(item.title);
                } else {
                    Toast.makeText(fragment.getActivity(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
            case 101: {
                List<Image> imageList = new ArrayList<Image>();
                // A null payload is skipped, leaving the fragment's image list and banner
                // untouched.
                String msgStr = (String) msg.obj;
                if (msgStr != null) {
                    try {
                        JSONObject object = new JSONObject(msgStr);
                        // getJSONArray and getString throw JSONException when "data" or any of the
                        // four fields is missing, so one bad entry abandons the whole list and
                        // nothing is saved.
                        JSONArray jsonArray = object.getJSONArray("data");
                        // An empty data array also leaves the stored list and the banner as they
                        // were.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Image image = new Image();
                                image.setId(jsonArray.getJSONObject(i).getString("id"));
                                image.setPicName(jsonArray.getJSONObject(i).getString("picName"));
                                image.setPicUrl(jsonArray.getJSONObject(i).getString("picUrl"));
                                image.setPicInfo(jsonArray.getJSONObject(i).getString("picInfo"));
                                imageList.add(image);
                            }
                            // The list is written to local storage before it replaces the
                            // fragment's list, and only after every entry parsed.
                            FirstImageDao dao = new FirstImageDao(fragment.activity);
                            dao.saveImageList(imageList);
                            fragment.imageList = imageList;
                            if (fragment.imageList != null || fragment.imageList.size() > 0) {
                                // 本地加载图片
                                fragment.initImageResource();
                                // notifyDataSetChanged makes the pager read its count and pages
                                // from the adapter again, so it must follow initImageResource.
                                fragment.bannerAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
