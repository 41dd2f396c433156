/*
 * Shows an app-open ad each time the app as a whole returns to the foreground, and keeps one
 * preloaded ad ready for the next time. The constructor hooks the object into two sources:
 * per-activity callbacks, which track the activity the ad is shown over, and the process-wide
 * ON_START event, which triggers onStart. showAdIfAvailable either shows the cached ad or starts a
 * load. Dismissing a shown ad clears the cache and loads the next one, and an ad older than four
 * hours counts as absent.
 */
package com.galtetia.myjejuolle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private JejuApplication application;
    /**
     * Static, so every instance shares one flag. It is set when the ad reports it is on screen and
     * cleared on dismissal, which blocks a second show while one is up.
     */
    private static boolean isShowingAd = false;
    private long loadTime = 0;


    public AppOpenManager(JejuApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Compares the milliseconds elapsed since loadTime with numHours hours. For 4 hours the limit
     * is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms) passes and one
     * loaded 5 hours ago fails.
     */
    private boolean isLoadTimeWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Runs on the process-level ON_START, not on each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad that is still fresh.
        if (isAdAvailable()) {
            return;
        }

        // A stale ad still held in appOpenAd is replaced only when this callback's onAdLoaded
        // fires.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // On failure nothing changes, so the next onStart takes the else branch of
                    // showAdIfAvailable and calls loadAd again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = createAdRequest();
        // Loads asynchronously with the application context and the ad unit id from string
        // resources, in portrait orientation, and reports back through loadCallback.
        AppOpenAd.load(
                application,
                application.getResources().getString(R.string.opening_banner_ad_unit_id),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    // An ad counts as available only if it was loaded within the last 4 hours.
    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    /**
     * On the first foreground no ad is cached yet, so this call only starts a load, and the ad can
     * appear on a later ON_START.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The used ad must be cleared before loadAd; otherwise isAdAvailable
                            // would still be true and loadAd would return without fetching a new
                            // ad.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows over the activity last recorded by onActivityStarted or onActivityResumed.
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

}
