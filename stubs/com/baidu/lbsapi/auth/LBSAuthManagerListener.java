// Stand-in for the Baidu LBS auth callback (com.baidu.lbsapi.auth); not the vendor's code.
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {

	void onAuthResult(int status, String msg);
}
