package cn.evtevel.footballbrother.utils;

/** Checks on phone numbers typed by the user. */
public class PhoneUtils {

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhoneNumber(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}
}
