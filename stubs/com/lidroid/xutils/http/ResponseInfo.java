// Stand-in for xUtils 2.x (com.lidroid.xutils): a small HTTP helper doing real POSTs with httpclient 4.5; not the vendor's code.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
