/*
 * Applies background results to CompetitionCardFragment's views on the handler's thread, chosen by
 * message code: 99 carries a loaded card, 98 a submit reply, and 0 a banner page change posted by
 * PageSwitchRunnable.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.bean.CardBean;
import cn.evtevel.footballbrother.bean.CreateCompeCardBean;
import cn.evtevel.footballbrother.utils.Util;

class CompetitionCardHandler extends Handler {
    final CompetitionCardFragment fragment;

    CompetitionCardHandler(final CompetitionCardFragment cardFragment) {
        fragment = cardFragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            /* 信息加载完毕 */
            case 99:
                fragment.cardBean = (CardBean) msg.obj;
                // Flag "0" fills the three inputs and the photo and calls showView(true); flag "1"
                // calls showView(false); any other flag leaves the views alone. The banner is
                // initialised in every case.
                if ("0".equals(fragment.cardBean.flag)) {
                    fragment.firstEditText.setText(fragment.cardBean.obj.name);
                    fragment.secondEditText.setText(fragment.cardBean.obj.teamName);
                    fragment.thirdEditText.setText(fragment.cardBean.obj.jerseyNo);
                    fragment.fb.display(fragment.photoView, fragment.cardBean.obj.headPic,
                                                  fragment.photoView.getWidth(), fragment.photoView.getHeight());
                    fragment.showView(true);
                } else if ("1".equals(fragment.cardBean.flag)) {
                    fragment.showView(false);
                }
                fragment.initBanner();
                break;
            /* 完成提交 */
            case 98:
                fragment.createCardBean = (CreateCompeCardBean) msg.obj;
                // The server message is toasted either way; only a status of exactly "true" also
                // calls showView(true).
                if ("true".equals(fragment.createCardBean.status)) {
                    Util.ToastShort(fragment.hostActivity, fragment.createCardBean.msg);
                    fragment.showView(true);
                } else {
                    Util.ToastShort(fragment.hostActivity, fragment.createCardBean.msg);
                }
                break;
            /* 设置Banner的显示项 */
            case 0:
                fragment.bannerPager.setCurrentItem(fragment.currentIndex);
                break;
            default:
                break;
        }
    }
}
