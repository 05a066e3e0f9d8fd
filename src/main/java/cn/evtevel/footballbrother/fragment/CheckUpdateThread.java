/*
 * Asks the server for the latest version on a background thread and reports the outcome to
 * fragment.handler as a message code. It sends 100 when the app's version name is known and
 * differs from the server's code field, 99 otherwise, and 101 on any exception. Before comparing,
 * it stores the server's code, description and download URL in the fragment for the update dialog
 * and the download thread.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import org.json.JSONObject;

class CheckUpdateThread extends   Thread{
        final MyInformationFragment fragment;

        CheckUpdateThread(MyInformationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            try {
                String result = HttpHelper.post(Url.getUpdateAPP,null).getBody();

                System.out.println(result+"jsob-retcode");

                JSONObject jsob = new JSONObject(result);

                fragment.savePath = jsob.getString("code");          //服务器上的最新版本
                fragment.newVersionName = jsob.getString("des");
                fragment.apkUrl = jsob.getString("url");

                if(fragment.getAppVersionName()!=null&&!fragment.getAppVersionName().equals(fragment.savePath)){  //旧版和新版不相等
                    fragment.handler.sendEmptyMessage(100);
                }else{
                    fragment.handler.sendEmptyMessage(99);
                }

            } catch (Exception e) {
                e.printStackTrace();
                fragment.handler.sendEmptyMessage(101);
            }
        }

    }
