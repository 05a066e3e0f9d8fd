/*
 * Turns a raw result string into a typed value T through its single parse method.
 */
package cn.evtevel.footballbrother.protocol;

public interface ResponseParser<T> {

	/**
	 * 解析结果
	 */
	T parse(String result);
}
