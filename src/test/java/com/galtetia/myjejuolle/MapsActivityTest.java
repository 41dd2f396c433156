/*
 * Drives MapsActivity in Robolectric and checks what reaches the GoogleMap, the Snackbars, the
 * dialogs and the started intents. Each test calls launch() first, which fills app, activity and
 * map for the helpers. AnsweringGeocoder replaces Geocoder.getFromLocation with whatever a test
 * puts in its static fields before a map tap; closeApp resets those fields so that one test's
 * answer never reaches the next. chooseFromMenu plays the round trip through MenuActivity by hand:
 * it builds the menu from the intent the menu button started, taps a row, and feeds the result
 * back as onActivityResult would.
 */
package com.galtetia.myjejuolle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galtetia.myjejuolle.course.CourseInfo;
import com.galtetia.myjejuolle.course.CourseLookup;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsActivityTest.AnsweringGeocoder.class)
public class MapsActivityTest {
    /**
     * Fine before coarse: the grant and denial arrays follow this order, and the rationale flag is
     * set only for the fine permission at index 0.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String COURSE_7 = "제주올레길 7코스(외돌개 ~ 월평올레)";

    /** The geocoding service's answer to the next taps: an address list, or a failure. */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        static List<Address> answer = Collections.emptyList();
        static IOException failure;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (failure != null) {
                throw failure;
            }
            return answer;
        }
    }

    private ActivityController<MapsActivity> app;
    private MapsActivity activity;
    private GoogleMap map;

    private void launch() throws Exception {
        app = AppHost.launch();
        activity = app.get();
        map = AppHost.mapOf(activity);
    }

    @After
    public void closeApp() {
        AnsweringGeocoder.answer = Collections.emptyList();
        AnsweringGeocoder.failure = null;
        AppHost.close(app);
    }

    private LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    }

    /** The newest Snackbar's text view, with its action button beside it. */
    private TextView snackbarText() {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, found);
        // Depth-first order puts a later-added Snackbar after earlier ones under the same parent,
        // so the last match is taken. With none shown, get(-1) throws IndexOutOfBoundsException.
        return (TextView) found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private void clickSnackbarAction() {
        ((ViewGroup) snackbarText().getParent()).findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        AppHost.idle();
    }

    private Marker markerTitled(String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        // Fails the test and names the missing title, rather than returning null.
        throw new AssertionError("no marker " + title);
    }

    private String textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the menu from the menu button, taps the row with this label, and hands the result back. */
    private void chooseFromMenu(String label) {
        activity.findViewById(R.id.btn_menu).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The menu must be started for a result with request code 1001; receiveResult below
        // matches the result to this started intent.
        assertEquals(1001, started.requestCode);
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, started.intent).setup();
        // The rows are taken as course_0's siblings, and each child is cast to TextView, so a row
        // in that parent that is not a TextView fails the cast.
        ViewGroup rows = (ViewGroup) menu.get().findViewById(R.id.course_0).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row whose text equals the label is clicked. With no match nothing is clicked,
            // and the isFinishing assertion fails.
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(label)) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(menu.get().isFinishing());
        // Hands the menu's result code and intent to MapsActivity, as the system would when the
        // menu returns.
        shadowOf(activity).receiveResult(started.intent, shadowOf(menu.get()).getResultCode(), shadowOf(menu.get()).getResultIntent());
        menu.pause().stop().destroy();
        AppHost.idle();
    }

    /**
     * Checks the route view: exactly one polyline starting at the course's start, the camera
     * centred on its latitude at exactly this zoom, and no markers on the map.
     */
    private void assertRouteShown(CourseInfo course, float zoom) {
        List<Polyline> routes = map.getPolylines();
        assertEquals(1, routes.size());
        LatLng start = routes.get(0).getPoints().get(0);
        assertEquals(course.getLatitude(), start.latitude, 1e-9);
        assertEquals(course.getLongitude(), start.longitude, 1e-9);
        assertEquals(course.getLatitude(), map.getCameraTarget().latitude, 1e-9);
        assertEquals(zoom, map.getCameraZoom(), 0);
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void startShowsTheIslandWithEveryCourseMarker() throws Exception {
        launch();
        // One marker per course. Each title must be a name CourseLookup knows, since an unknown
        // name gives course number 0, and the title serves as the failure message.
        assertEquals(25, map.getMarkers().size());
        for (Marker marker : map.getMarkers()) {
            assertNotEquals(marker.getTitle(), 0, CourseLookup.findCourse(marker.getTitle()).getCourseNumber());
        }
        // Zoom 9 shows the whole island, and the course panel stays hidden until a course is
        // chosen.
        assertEquals(9, map.getCameraZoom(), 0);
        assertEquals(View.GONE, activity.findViewById(R.id.course_layout).getVisibility());
    }

    @Test
    public void grantedLocationStartsUpdatesThatReachTheMap() throws Exception {
        // One provider is on. The test with both off shows that, once the permission is held, that
        // case opens a settings dialog instead.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        launch();
        // Without the permission, launch shows the allow Snackbar, whose action requests the
        // permission with code 100.
        assertEquals(activity.getString(R.string.jeju_olle_location_allow), snackbarText().getText().toString());
        clickSnackbarAction();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The shadow app also holds the grant, so any permission check the activity makes after
        // the result agrees with it.
        grantLocation();
        activity.onRequestPermissionsResult(100, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(map.isMyLocationEnabled());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(33.45);
        fix.setLongitude(126.56);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        // idle() runs any delivery posted to the main looper before the fields are read.
        AppHost.idle();
        assertEquals(33.45, activity.lastLocation.getLatitude(), 0);
        assertEquals(126.56, activity.lastLatLng.longitude, 0);

        // Stopped, the app asks for no fixes; started again, it gets them once more.
        app.pause().stop();
        // After onStop the shadow holds no update listeners. The restart must register again for
        // the fix at 33.5 to arrive.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        app.restart().resume();
        fix.setLatitude(33.5);
        shadowOf(locationManager()).simulateLocation(fix);
        AppHost.idle();
        assertEquals(33.5, activity.lastLocation.getLatitude(), 0);
    }

    @Test
    public void refusedLocationAsksAgainOrLeadsToTheSettings() throws Exception {
        launch();
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // With a rationale to show, a refusal brings the none Snackbar, whose action asks again
        // with code 100.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        activity.onRequestPermissionsResult(100, LOCATION, refused);
        AppHost.idle();
        assertEquals(activity.getString(R.string.jeju_olle_location_none), snackbarText().getText().toString());
        clickSnackbarAction();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Never ask again: no rationale, so only the settings can grant it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], false);
        activity.onRequestPermissionsResult(100, LOCATION, refused);
        AppHost.idle();
        assertEquals(activity.getString(R.string.jeju_olle_location_allow), snackbarText().getText().toString());
        clickSnackbarAction();
        // Without a rationale, the allow Snackbar's action opens a dialog instead of making a new
        // request.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("위치 서비스 비활성화", textOf(ShadowDialog.getLatestDialog(), androidx.appcompat.R.id.alertTitle));
    }

    @Test
    public void withBothProvidersOffTheDialogOpensTheLocationSettings() throws Exception {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        grantLocation();
        launch();
        // With the permission already held and both providers off, launch shows a dialog and
        // leaves my-location off.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(map.isMyLocationEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());
        assertEquals(2001, started.requestCode);
    }

    @Test
    public void mapTapPlacesOneMarkerWithTheAddress() throws Exception {
        launch();
        // The address's first line becomes the marker's snippet, and the title is built from the
        // tapped LatLng, here 33.5 and 126.5.
        Address address = new Address(Locale.KOREA);
        address.setAddressLine(0, "제주특별자치도 제주시 연동");
        AnsweringGeocoder.answer = Collections.singletonList(address);
        map.getOnMapClickListener().onMapClick(new LatLng(33.5, 126.5));
        Marker tapped = markerTitled("위도:33.5 경도:126.5");
        assertEquals("제주특별자치도 제주시 연동", tapped.getSnippet());
        // A tap zooms to 15 and adds one marker to the 25 course markers, giving 26.
        assertEquals(15, map.getCameraZoom(), 0);
        assertEquals(26, map.getMarkers().size());

        // The next tap replaces that marker: with no address, then with the service failing.
        AnsweringGeocoder.answer = Collections.emptyList();
        // Each tap replaces the tapped marker, so the count stays at 26 through three taps. An
        // empty list gives the no-address snippet, and an IOException gives the service-failure
        // snippet.
        map.getOnMapClickListener().onMapClick(new LatLng(33.25, 126.25));
        assertEquals("주소 없음", markerTitled("위도:33.25 경도:126.25").getSnippet());
        assertFalse(map.getMarkers().contains(tapped));
        AnsweringGeocoder.failure = new IOException("no service");
        map.getOnMapClickListener().onMapClick(new LatLng(33.3, 126.3));
        assertEquals("Geocoder 서비스 장애", markerTitled("위도:33.3 경도:126.3").getSnippet());
        assertEquals(26, map.getMarkers().size());
    }

    @Test
    public void courseMarkerTapShowsTheCourseDialogWithCloseOnly() throws Exception {
        launch();
        // Returning false keeps GoogleMap's default marker behaviour, centring on the marker and
        // opening its info window, alongside the dialog.
        assertFalse(map.getOnMarkerClickListener().onMarkerClick(markerTitled(COURSE_7)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        CourseInfo course = CourseLookup.findCourse(COURSE_7);
        // Every field is read from CourseLookup, so changing the course data needs no change here.
        assertEquals(course.getName(), textOf(dialog, R.id.subjectTextView));
        assertEquals(course.getDescription(), textOf(dialog, R.id.singerTextView));
        assertEquals(course.getDifficulty(), textOf(dialog, R.id.corseLevel));
        assertEquals(course.getDuration(), textOf(dialog, R.id.corseTime));
        assertEquals(course.getDistance(), textOf(dialog, R.id.corseLength));
        // From a marker, only linearLayout4 is visible, and it dismisses the dialog; the other two
        // choices appear when the dialog opens from detail_text.
        assertEquals(View.GONE, dialog.findViewById(R.id.linearLayout3).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.linearLayout1).getVisibility());
        dialog.findViewById(R.id.linearLayout4).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuCourseShowsTheAdThenTheRouteAndTheIslandRowBringsBackTheMarkers() throws Exception {
        launch();
        chooseFromMenu(COURSE_7);
        // By the time the route shows, interstitialAd is null and the window no longer has
        // FLAG_NOT_TOUCHABLE, so the map takes touches again.
        assertNull(activity.interstitialAd);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(COURSE_7, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_layout).getVisibility());
        assertRouteShown(CourseLookup.findCourse(COURSE_7), 11);
        // The route runs on to where course 8 starts.
        LatLng end = map.getPolylines().get(0).getPoints().get(1);
        assertEquals(CourseLookup.findCourse("제주올레길 8코스(월평 ~ 대평올레)").getLatitude(), end.latitude, 1e-9);

        chooseFromMenu("제주도 전체 지도");
        assertEquals(25, map.getMarkers().size());
        assertTrue(map.getPolylines().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.course_layout).getVisibility());
    }

    @Test
    public void courseDetailDialogExpandsZoomsAndCloses() throws Exception {
        launch();
        chooseFromMenu(COURSE_7);
        CourseInfo course = CourseLookup.findCourse(COURSE_7);
        // Wiping the map makes each later assertRouteShown prove that the button just pressed
        // redrew the route.
        map.clear();

        activity.findViewById(R.id.detail_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearLayout1).getVisibility());
        // linearLayout3 closes the dialog and redraws the route at zoom 11; linearLayout1 redraws
        // it at zoom 18.
        dialog.findViewById(R.id.linearLayout3).performClick();
        assertFalse(dialog.isShowing());
        assertRouteShown(course, 11);

        activity.findViewById(R.id.detail_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout1).performClick();
        assertRouteShown(course, 18);

        activity.findViewById(R.id.detail_text).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // linearLayout4 only closes the dialog: the route and the zoom of 18 from the step before
        // are left as they were.
        dialog.findViewById(R.id.linearLayout4).performClick();
        assertFalse(dialog.isShowing());
        assertRouteShown(course, 18);
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        launch();
        // Back asks first: the negative button only dismisses the dialog, and the positive one
        // finishes the activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("앱을 종료할까요?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(activity.isFinishing());
    }
}
