/*
 * Splits the raw string on ';' and keeps the text inside the braces of each of the three known
 * keys. Parts with any other key are ignored. A null or empty input leaves all three fields null.
 */
package cn.evtevel.footballbrother.utils;

import android.text.TextUtils;

/**
 * 支付宝支付结果：解析 "resultStatus={9000};result={...};memo={...}" 形式的返回串。
 * resultStatus 为 "9000" 表示支付成功。
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result={")) {
				result = getValue(resultParam, "result");
			} else if (resultParam.startsWith("memo={")) {
				memo = getValue(resultParam, "memo");
			}
		}
	}

	/** The text between the braces after key={. */
	private String getValue(String content, String key) {
		String prefix = key + "={";
		// For "resultStatus={9000}", the prefix ends at index 14 and the last '}' is at 18, which
		// gives "9000".
		return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
