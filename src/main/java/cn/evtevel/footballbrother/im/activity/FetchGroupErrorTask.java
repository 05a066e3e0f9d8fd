/*
 * Runs on the UI thread when fetching the group fails, and only hides the loading bar.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

class FetchGroupErrorTask implements Runnable {

        FetchGroupErrorTask(FetchGroupTask task) {
			this.task=task;
		}
		public void run() {
            task.activity.loadingBar.setVisibility(View.INVISIBLE);
        }


		final FetchGroupTask task;
	}
