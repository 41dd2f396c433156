/*
 * Checks AppOpenManager's show-or-not decision through the two log lines it writes under its tag.
 * Here AppOpenAd.load answers on a later main-looper task, and a shown ad reports showing and then
 * dismissal on two further tasks, so each test steps the looper to reach each state. decisions()
 * filters ShadowLog down to those two messages. toBackgroundAndBack moves the app out of the
 * foreground and back again. The second test changes private state by reflection, so it depends on
 * the field's name.
 */
package com.galtetia.myjejuolle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private static final String SHOWN = "Will show ad.";
    private static final String NOT_SHOWN = "Can not show ad.";

    private ActivityController<MapsActivity> app;

    @After
    public void closeApp() {
        AppHost.close(app);
    }

    /** What AppOpenManager decided at each foreground, in order. */
    private static List<String> decisions() {
        List<String> decisions = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            // Any other line under the same tag is dropped, so the lists compare decisions only.
            if (item.msg.equals(SHOWN) || item.msg.equals(NOT_SHOWN)) {
                decisions.add(item.msg);
            }
        }
        return decisions;
    }

    private void toBackgroundAndBack() {
        app.pause().stop();
        // Longer than the 700 ms that ProcessLifecycleOwner waits before it reports the
        // background, so the restart counts as a new foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.restart().resume();
        AppHost.idle();
    }

    private AppOpenManager manager() {
        return ((JejuApplication) RuntimeEnvironment.getApplication()).appOpenManager;
    }

    @Test
    public void eachForegroundShowsTheLoadedAdAndLoadsTheNext() throws Exception {
        app = AppHost.launch();
        // The first foreground finds no ad yet, because a load answers only on a later main-looper
        // task.
        assertEquals(Arrays.asList(NOT_SHOWN), decisions());
        toBackgroundAndBack();
        // Shown only if the first ad was loaded; shown again only if the dismissed one was replaced.
        toBackgroundAndBack();
        assertEquals(Arrays.asList(NOT_SHOWN, SHOWN, SHOWN), decisions());
    }

    @Test
    public void noAdIsShownWhileOneShowsOrOnceItIsOverFourHoursOld() throws Exception {
        app = AppHost.launch();
        ShadowLog.clear();
        manager().showAdIfAvailable();
        // Runs only the first posted show task, which reports the ad as showing. Its dismissal is
        // still queued, so the second call finds an ad on screen.
        shadowOf(Looper.getMainLooper()).runOneTask();
        manager().showAdIfAvailable();
        assertEquals(Arrays.asList(SHOWN, NOT_SHOWN), decisions());
        AppHost.idle();

        ShadowLog.clear();
        Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // Five hours back puts the ad past the four-hour limit the test name gives. The name
        // loadTime must match the private field, or getDeclaredField throws.
        loadTime.setLong(manager(), System.currentTimeMillis() - Duration.ofHours(5).toMillis());
        manager().showAdIfAvailable();
        AppHost.idle();
        manager().showAdIfAvailable();
        assertEquals(Arrays.asList(NOT_SHOWN, SHOWN), decisions());
    }
}
