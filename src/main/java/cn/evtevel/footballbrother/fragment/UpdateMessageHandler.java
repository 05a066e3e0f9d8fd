/*
 * Shows the result of CheckUpdateThread. It first closes the progress dialog if it is still
 * showing. Code 101 then shows a failure toast, 100 opens the update dialog and 99 shows an
 * up-to-date toast; any other code only closes the dialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateMessageHandler extends Handler{
        final MyInformationFragment fragment;

        UpdateMessageHandler(MyInformationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }

            switch (msg.what) {
                case 101:
                    Toast.makeText(fragment.mActivity, "检查更新失败，请稍候再试", 0).show();
                    break;
                case 100:
                    fragment.showUpdateDialog();
                    break;
                case 99:
                    Toast.makeText(fragment.mActivity, "当前为最新版本无需更新", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
