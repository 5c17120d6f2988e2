/*
 * Stand-in for the ad service's request (an ad service is not rebuilt here): a generic request
 * with nothing in it.
 */
package com.google.ads;

public class AdRequest {
}
