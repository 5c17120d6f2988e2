package com.LORROTEC;

/**
 * Soundex codes for the sound-alike contact search, handed on to commons-codec.
 */
public class Soundex {

	public static String soundex(String value) {
		return org.apache.commons.codec.language.Soundex.US_ENGLISH.soundex(value);
	}
}
