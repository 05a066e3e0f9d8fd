// Stand-in for KJFrame 1.x (org.kymjs.aframe): small working replacement (HTTP result callback); not the vendor's code.
package org.kymjs.aframe.http;

/** Called on the main thread by KJHttp. All three methods are no-ops unless overridden. */
public abstract class HttpCallBack {

	public void onSuccess(Object t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}

	public void onLoading(long count, long current) {
	}
}
