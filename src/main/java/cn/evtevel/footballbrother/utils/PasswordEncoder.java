package cn.evtevel.footballbrother.utils;

import java.nio.charset.StandardCharsets;

import cn.evtevel.footballbrother.util.Md5Util;

/** The form in which a password is sent to the server (login, registration, changes): its MD5 in hex. */
public class PasswordEncoder {

	public static String encode(String password) {
		return Md5Util.md5Hex(password.getBytes(StandardCharsets.UTF_8));
	}
}
