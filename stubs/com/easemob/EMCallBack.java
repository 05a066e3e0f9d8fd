// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob;

public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
