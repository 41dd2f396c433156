/*
 * Test-side launcher shared by the Robolectric tests. launch() brings up the launcher activity
 * after its providers, mapOf() reaches the GoogleMap, idle() drains the main looper, and close()
 * tears everything down. Each test should pair launch() with close(), because an AppOpenManager
 * observer left on the process-wide lifecycle would also hear the next test's lifecycle events.
 */
package com.galtetia.myjejuolle;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Plays the phone's part for the app in Robolectric: starts the manifest's providers and launcher
 * activity, and ends the run so that the next one starts as fresh.
 */
public class AppHost {

    /** Starts the app as a launcher tap does; JejuApplication is already created by Robolectric. */
    public static ActivityController<MapsActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A phone creates the app's providers before its first activity; lifecycle-process attaches
        // ProcessLifecycleOwner from its provider.
        try (ContentProviderClient ignored = context.getContentResolver()
                .acquireContentProviderClient(context.getPackageName() + ".lifecycle-process")) {
        }
        // The launcher intent names the activity class. asSubclass throws ClassCastException if
        // that class is not a MapsActivity, and a null launch intent fails here with a
        // NullPointerException.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(MapsActivity.class), launcher);
        controller.setup();
        // setup() returns with tasks still queued on the paused main looper, such as the ad load's
        // answer; idle() runs them before the test looks.
        idle();
        return controller;
    }

    /** The map that MapsActivity's fragment handed to it. */
    public static GoogleMap mapOf(MapsActivity activity) {
        // A one-slot array, because the lambda may only capture effectively final locals; it stays
        // null if the fragment never delivers the map.
        final GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment fragment =
                (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        idle();
        return map[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closes the activities and lets ProcessLifecycleOwner see the app leave the foreground, which
     * it does 700 ms later. It lives as long as the test run, so this run's AppOpenManager stops
     * observing it.
     */
    public static void close(ActivityController<?>... controllers) {
        for (ActivityController<?> controller : controllers) {
            // A null controller is skipped, so a test whose launch failed still reaches the
            // observer removal below.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        }
        // One second of looper time lets that delayed background report run before the observer is
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JejuApplication application = (JejuApplication) RuntimeEnvironment.getApplication();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(application.appOpenManager);
    }
}
