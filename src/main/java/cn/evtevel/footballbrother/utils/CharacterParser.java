package cn.evtevel.footballbrother.utils;

import android.icu.text.Transliterator;

/** Turns Chinese text into its pinyin spelling (used to file city names under a letter). */
public class CharacterParser {

	private static CharacterParser instance;

	private final Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	/** The pinyin of text without tones or spaces: "北京" gives "beijing"; other characters stay. */
	public String getSelling(String text) {
		return toLatin.transliterate(text).replace(" ", "");
	}
}
