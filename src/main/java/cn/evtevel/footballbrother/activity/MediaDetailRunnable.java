/*
 * When run, it sets a new MediaDetailChromeClient on the detail activity's web view.
 */
package cn.evtevel.footballbrother.activity;

class MediaDetailRunnable implements Runnable {

    final MediaDetailActivity activity;

    MediaDetailRunnable(MediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.setWebChromeClient(new MediaDetailChromeClient(this));
    }
}
