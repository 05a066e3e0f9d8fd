/*
 * Turns a byte array into the lowercase hex text of its MD5 digest, and returns null if any step
 * throws.
 */
package cn.evtevel.footballbrother.util;

import java.security.MessageDigest;

/**
 * md5 算法 工具类
 *  工具类 关闭构造函数，保证不被意外实例化
 */
public class Md5Util {

	private Md5Util() {
	}

	public static final String md5Hex(byte buffer[])
	{
		char hexDigits[] = {
			'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 
			'a', 'b', 'c', 'd', 'e', 'f'
		};
		String s = null;
		try
		{
			MessageDigest messagedigest = MessageDigest.getInstance("MD5");
			messagedigest.update(buffer);
			byte tmp[] = messagedigest.digest(); 
			// Two hex characters per byte, so MD5's 16 bytes give 32 characters.
			char str[] = new char[tmp.length * 2];
			int k = 0;
			for(int i = 0; i < tmp.length; i++)
			{
				byte byte0 = tmp[i];
				// The byte is widened to a sign-extended int, so the mask is needed to keep only
				// the high nibble. For example, 0xA3 becomes 0xFFFFFFA3, shifts to 0x0FFFFFFA and
				// masks to 0xA, giving 'a'; the low nibble then gives '3'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}

			s = new String(str);
		}
		catch(Exception exception) { }
		return s;
	}

}
