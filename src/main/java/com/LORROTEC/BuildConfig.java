package com.LORROTEC;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
