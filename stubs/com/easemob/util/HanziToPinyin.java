// Stand-in for the EaseMob chat SDK 2.x (com.easemob): its pinyin helper, handing on to pinyin4j; not the vendor's code.
package com.easemob.util;

import java.util.ArrayList;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * A run of ASCII letters and digits is one token whose target is the run lower-cased; every other
 * character is a token of its own whose target is its pinyin without the tone (pinyin4j's first
 * reading), or the character itself when it has none.
 */
public class HanziToPinyin {

	public static class Token {
		public String source;
		public String target;

		Token(String source, String target) {
			this.source = source;
			this.target = target;
		}
	}

	private static final HanziToPinyin instance = new HanziToPinyin();

	public static HanziToPinyin getInstance() {
		return instance;
	}

	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		if (input == null) {
			return tokens;
		}
		int i = 0;
		while (i < input.length()) {
			int start = i;
			while (i < input.length() && isAsciiLetterOrDigit(input.charAt(i))) {
				i++;
			}
			if (i == start) {
				i = input.offsetByCodePoints(i, 1);
				String ch = input.substring(start, i);
				String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(ch.charAt(0));
				tokens.add(new Token(ch, pinyin == null || pinyin.length == 0 ? ch : pinyin[0].replaceAll("[0-9]", "")));
			} else {
				String run = input.substring(start, i);
				tokens.add(new Token(run, run.toLowerCase()));
			}
		}
		return tokens;
	}

	private static boolean isAsciiLetterOrDigit(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
	}
}
