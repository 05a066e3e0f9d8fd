/*
 * Checks the server replacement through the app's own HttpHelper and Url endpoints: a phone gets a
 * verification code, registers with it and logs in, and a wrong code, a wrong password and an
 * unknown phone are each refused with their own retcode. The server comes from AppDriver.server(),
 * which starts it once per run and keeps it, so each test uses its own phone number and
 * registrations stay apart.
 */
package cn.evtevel.footballbrother;

import static org.junit.Assert.assertEquals;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The server replacement, reached through the app's own HttpHelper and Url: accounts. */
@RunWith(RobolectricTestRunner.class)
public class BackendReplacementTest {
	private final BackendServer server = AppDriver.server();

	/**
	 * Pairs the arguments two by two, key first; an odd trailing key is dropped, since 5 arguments
	 * give 5 / 2 = 2 pairs.
	 */
	private static JSONObject post(String url, String... keysAndValues) throws Exception {
		BasicNameValuePair[] pairs = new BasicNameValuePair[keysAndValues.length / 2];
		for (int i = 0; i < pairs.length; i++) {
			pairs[i] = new BasicNameValuePair(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
		}
		List<BasicNameValuePair> params = Arrays.asList(pairs);
		// The body must be a JSON object, or the JSONObject constructor throws.
		return new JSONObject(HttpHelper.post(url, params).getBody());
	}

	@Test
	public void aPhoneRegisteredWithItsCodeLogsIn() throws Exception {
		assertEquals("00", post(Url.getVerifyCode, "phone", "13800000001").getString("retcode"));
		String code = server.lastCode("13800000001");
		assertEquals("0", post(Url.newRegist, "shouji", "13800000001", "pwd", "secret", "code", code,
				"nicheng", "Lei").getString("retcode"));
		JSONObject login = post(Url.getLogin, "username", "13800000001", "password", "secret");
		assertEquals("00", login.getString("retcode"));
		// A successful login answers with the user's id in "data", the same id the server keeps
		// for that phone.
		assertEquals(server.user("13800000001").id, login.getString("data"));
	}

	@Test
	public void wrongCodeWrongPasswordAndUnknownPhoneAreRefused() throws Exception {
		post(Url.getVerifyCode, "phone", "13800000002");
		// Picks a code that cannot match: "111111" if the issued code happens to be "000000",
		// otherwise "000000".
		String wrong = server.lastCode("13800000002").equals("000000") ? "111111" : "000000";
		assertEquals("1", post(Url.newRegist, "shouji", "13800000002", "pwd", "secret", "code", wrong).getString("retcode"));
		post(Url.newRegist, "shouji", "13800000002", "pwd", "secret", "code", server.lastCode("13800000002"));
		// Registers with the right code first, so the two login refusals are told apart: "01" for
		// a wrong password, "02" for a phone never registered.
		assertEquals("01", post(Url.getLogin, "username", "13800000002", "password", "other").getString("retcode"));
		assertEquals("02", post(Url.getLogin, "username", "13899999999", "password", "secret").getString("retcode"));
	}
}
