/*
 * Runs as a JUnit test only to show the app starting. It launches through AppHost and prints to
 * standard output the activity and application class names, the title text, and each marker's
 * title and position. Then it closes the app. It asserts nothing, so it passes unless a step
 * throws.
 */
package com.galtetia.myjejuolle;

import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): launches the app in Robolectric and prints its first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<MapsActivity> app = AppHost.launch();
        MapsActivity activity = app.get();
        GoogleMap map = AppHost.mapOf(activity);
        System.out.println("Started " + activity.getLocalClassName() + " in " + activity.getApplication().getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.title_text)).getText());
        System.out.println("Course markers on the map (" + map.getMarkers().size() + "):");
        for (Marker marker : map.getMarkers()) {
            System.out.println("  " + marker.getTitle() + " at " + marker.getPosition());
        }
        // Closing removes AppOpenManager's lifecycle observer, which the next test's lifecycle
        // events would otherwise reach.
        AppHost.close(app);
    }
}
