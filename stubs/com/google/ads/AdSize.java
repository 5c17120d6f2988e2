/*
 * Stand-in for the ad service's banner size (an ad service is not rebuilt here): only the size
 * Krider asks for.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	public final int width;
	public final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
