/*
 * Runs RemoveUserFromGroupProtocol with the two given strings, stores the result in the fragment's
 * baseBean and sends it as message 96 to the fragment's handler, the code that RoleOtherHandler
 * handles.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.RemoveUserFromGroupProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class RoleOtherQuitTask implements Runnable {
  final NewTeamPlayersRoleOtherFragment fragment;
  private final String firstArg;
  private final String secondArg;

  RoleOtherQuitTask(NewTeamPlayersRoleOtherFragment fragment, String firstArg, String secondArg) {
    this.fragment = fragment;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  public void run() {
    RemoveUserFromGroupProtocol protocol = new RemoveUserFromGroupProtocol(this.firstArg, this.secondArg);
    this.fragment.baseBean = (BaseBean) protocol.getData(Constant.CACHE_TIME_NO);
    Message msg = Message.obtain();
    msg.what = 96;
    // The result, possibly null, travels as msg.obj; RoleOtherHandler checks it for null.
    msg.obj = this.fragment.baseBean;
    this.fragment.handler.sendMessage(msg);
  }
}
