// Stand-in for Google Mobile Ads: hears what a full-screen ad does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * The library's class also has onAdImpression and onAdClicked, and it has no showAndDismiss.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * What the stand-in's ads do when shown: the ad shows and closes at once, each told on the
     * main looper to the callback that the ad has by then, as the real show is asynchronous.
     */
    public static void showAndDismiss(final Supplier<FullScreenContentCallback> callbackOfAd) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callbackOfAd.get() != null) {
                callbackOfAd.get().onAdShowedFullScreenContent();
            }
            handler.post(() -> {
                if (callbackOfAd.get() != null) {
                    callbackOfAd.get().onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
