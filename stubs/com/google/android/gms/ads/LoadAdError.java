// Stand-in for Google Mobile Ads: why an ad failed to load. The stand-in's ads never fail.
package com.google.android.gms.ads;

/**
 * Empty here; the library's LoadAdError also gives response info.
 */
public class LoadAdError extends AdError {
}
