// Stand-in for Google Mobile Ads: why an ad failed. The stand-in's ads never fail.
package com.google.android.gms.ads;

/**
 * Empty in this stub; the library's AdError gives a code, a message and a domain.
 */
public class AdError {
}
