/*
 * Shows a map of walking courses: it draws one titled marker per course, opens a course card when
 * one is tapped, and replaces the markers with a KML route drawn from a raw resource for a chosen
 * course. onCreate wires the views and asks for the map asynchronously. onMapReady then handles
 * the location-permission request, installs the map and marker click listeners, and draws the
 * course markers. A course picked in MenuActivity comes back through onActivityResult, which shows
 * an interstitial ad first and then applies the choice through applyCourseIntent and showCourse.
 * The methods share the map, selectedCourse, routeOverlay, interstitialAd and the single tap
 * marker, and device location is only tracked between onStart and onStop.
 */
package com.galtetia.myjejuolle;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galtetia.myjejuolle.course.CourseInfo;
import com.galtetia.myjejuolle.course.CourseLookup;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.data.kml.KmlLayer;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own map-ready callback, so every method that touches map relies on onMapReady
 * having run first.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady assigns it; onStart checks for null, while the click handlers and
     * drawing methods assume it is set.
     */
    private GoogleMap map;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * The one marker placed by tapping the map; placeMarker removes the previous one, so taps
     * never leave more than one such marker.
     */
    private Marker marker = null;

    /**
     * Built once in onCreate and reused by both onStart and startLocationUpdates when requesting
     * updates.
     */
    private LocationRequest locationRequest;
    /**
     * Written only by locationCallback, together with currentLocation and lastLatLng, and all
     * three describe the same newest fix.
     */
    Location lastLocation;
    private Location currentLocation;
    LatLng lastLatLng;
    private TextView titleText;
    private TextView detailText;
    private Button menuButton;
    /**
     * Holds null until a course marker is tapped or a course comes back from the menu; the
     * detail-text click passes it to showCourseDialog.
     */
    CourseInfo selectedCourse;
    /**
     * Index 0 (fine) is the entry checked for a rationale in onMapReady, and the array length of 2
     * is what onRequestPermissionsResult expects back.
     */
    String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private View mainLayout;
    private LinearLayout courseLayout;
    /**
     * The KML route currently on the map, kept so showCourse can remove it before it loads the
     * next one.
     */
    KmlLayer routeOverlay = null;
    /**
     * A loaded ad that has not yet been dismissed; null means the next menu result must load a
     * fresh ad, and the full-screen callbacks reset it to null.
     */
    InterstitialAd interstitialAd;
    /**
     * Centered spinner that is visible only while openCourseFromIntent waits for an ad to load.
     */
    ProgressBar progressBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        titleText = findViewById(R.id.title_text);
        detailText = findViewById(R.id.detail_text);
        courseLayout = findViewById(R.id.course_layout);
        mainLayout = findViewById(R.id.layout_main);
        menuButton = findViewById(R.id.btn_menu);
        // Same view as mainLayout, fetched again with the RelativeLayout type so the spinner can
        // be added with RelativeLayout rules.
        RelativeLayout layout = findViewById(R.id.layout_main);

        // ProgressBar 생성 및 색상 설정
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED)); // 색상 설정
        // Fixed 300 x 300 pixel box, centered by the rule below; because the spinner is added
        // last, it draws above the earlier children, including the map.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(progressBar, params);

        // ProgressBar를 초기에 숨김 상태로 설정
        progressBar.setVisibility(View.GONE);

        // Opens the course menu with request code 1001; the chosen course comes back through
        // onActivityResult.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1001);
            }
        });

        // Reopens the card for the current course in "ALL" mode, so the expand and zoom buttons
        // stay visible, because only "MAIN" hides them.
        detailText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                detailText.setBackgroundResource(R.drawable.menu_list_selector);
                showCourseDialog(selectedCourse, "ALL");
            }
        });

        // High accuracy, with a fix requested about every 1000 ms and accepted as often as every
        // 500 ms.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);

        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // The client is created here but starts nothing; updates begin in onStart or
        // startLocationUpdates, once permission is held.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // 지도 설정
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, and until then map stays null.
        mapFragment.getMapAsync(this);
    }


    // 좌표기반 주소 얻기
    public String getAddress(LatLng latLng) {
        // Reverse-geocodes with the device locale and returns a display string in every case, so
        // placeMarker can use the result directly as a snippet.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            // Asks for at most one match, so only the best address is used.
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (IOException ioException) {
            // A service or network failure becomes a fixed message, which is then shown in the
            // marker snippet in place of an address.
            return "Geocoder 서비스 장애";
        } catch (IllegalArgumentException illegalArgumentException) {
            // Geocoder throws this for a latitude outside -90..90 or a longitude outside
            // -180..180; the user sees a toast and the same text is returned.
            Toast.makeText(this, "잘못된 GPS 좌표", Toast.LENGTH_LONG).show();
            return "잘못된 GPS 좌표";
        }

        // No match, whether null or empty, gives a fixed "no address" text and not an exception.
        if (addresses == null || addresses.size() == 0) {
            return "주소 없음";
        } else {
            Address address = addresses.get(0);
            // Only the first address line of the single result is used.
            return address.getAddressLine(0).toString();
        }
    }

    // 지도 위의 클릭 좌표 위에 마커를 표시하는 메소드
    public void placeMarker(double latitude, double longitude, String title) {
        LatLng position = new LatLng(latitude, longitude);
        // Geocoding runs before the old marker is removed, so the snippet may be error text from
        // getAddress.
        String markerSnippet = getAddress(position);
        // Removes the previous tap marker, so only the newest tap stays on the map.
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.snippet(markerSnippet);
        markerOptions.title(title);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));

        marker = map.addMarker(markerOptions);
        // Jumps to the tapped point at street-level zoom 15, without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
    }

    /**
     * Clears the map and adds 25 course markers: courses 1 to 21 plus the four branch courses 1-1,
     * 7-1, 10-1 and 14-1.
     */
    private void addCourseMarkers() {
        // Removes everything on the map, including the tap marker and any markers drawn before, so
        // repeated calls do not pile up duplicates.
        map.clear();

        map.getUiSettings().setZoomControlsEnabled(true);
        // Fixed island-wide view at zoom 9, used each time the full course set is shown.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(33.49962, 126.53119), 9));

        // One options object is reused; every block below overwrites position, title and icon
        // before adding, and visible(true), set once, carries over.
        MarkerOptions option = new MarkerOptions();

        // 제주올레길 1코스(시흥 ~ 광치기올레), 1-1코스(우도올레)
        option.position(new LatLng(33.4773, 126.89586));
        option.visible(true);
        // Each title doubles as a key: onMarkerClick compares it character by character with its
        // list, and CourseLookup.findCourse receives it, so any edit must be made in all places.
        option.title("제주올레길 1코스(시흥 ~ 광치기올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_1));
        map.addMarker(option);

        option.position(new LatLng(33.492901, 126.951286));
        option.title("제주올레길 1-1코스 우도올레");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_1_1));
        map.addMarker(option);

        // 제주올레길 2코스(광치기 ~ 온평올레)
        option.position(new LatLng(33.452006, 126.924239));
        option.title("제주올레길 2코스(광치기 ~ 온평올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_2));
        map.addMarker(option);

        // 제주올레길 3코스(온평 ~ 표선올레)
        option.position(new LatLng(33.405158, 126.904138));
        option.title("제주올레길 3코스(온평 ~ 표선올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_3));
        map.addMarker(option);

        // 제주올레길 4코스(표선 ~ 남원올레)
        option.position(new LatLng(33.3256554, 126.8426145));
        option.title("제주올레길 4코스(표선 ~ 남원올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_4));
        map.addMarker(option);

        // 제주올레길 5코스(남원 ~ 쇠소깍올레)
        option.position(new LatLng(33.2782619633, 126.7195200361));
        option.title("제주올레길 5코스(남원 ~ 쇠소깍올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_5));
        map.addMarker(option);

        // 제주올레길 6코스(쇠소깍 ~ 외돌개올레)
        option.position(new LatLng(33.252118, 126.623296));
        option.title("제주올레길 6코스(쇠소깍 ~ 외돌개올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_6));
        map.addMarker(option);

        // 제주올레길 7코스(외돌개 ~ 월평올레)
        option.position(new LatLng(33.2411105, 126.5476132));
        option.title("제주올레길 7코스(외돌개 ~ 월평올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_7));
        map.addMarker(option);

        // 제주올레길 7-1코스(월드컵경기장 ~ 외돌개올레)
        option.position(new LatLng(33.248691, 126.5100073));
        // Note the space in "월드컵 경기장", which the comparison list in onMarkerClick repeats exactly;
        // dropping it would make this marker stop opening its card.
        option.title("제주올레길 7-1코스(월드컵 경기장 ~ 외돌개올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_7_1));
        map.addMarker(option);

        // 제주올레길 8코스(월평 ~ 대평올레)
        option.position(new LatLng(33.244272495, 126.46138679100001));
        option.title("제주올레길 8코스(월평 ~ 대평올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_8));
        map.addMarker(option);

        // 제주올레길 9코스(대평 ~ 화순올레)
        option.position(new LatLng(33.237146, 126.361348));
        option.title("제주올레길 9코스(대평 ~ 화순올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_9));
        map.addMarker(option);

        // 제주올레길 10코스(화순 ~ 모슬포올레)
        option.position(new LatLng(33.239627, 126.335689));
        option.title("제주올레길 10코스(화순 ~ 모슬포올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_10));
        map.addMarker(option);

        // 제주올레길 10-1코스(가파도올레)
        option.position(new LatLng(33.175877, 126.271065));
        option.title("제주올레길 10-1코스 가파도올레");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_10_1));
        map.addMarker(option);

        // 제주올레길 11코스(모슬포 ~ 무릉올레)
        option.position(new LatLng(33.21917, 126.252837));
        option.title("제주올레길 11코스(모슬포 ~ 무릉올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_11));
        map.addMarker(option);

        // 제주올레길 12코스(무릉 ~ 용수올레)
        option.position(new LatLng(33.27312, 126.236046));
        option.title("제주올레길 12코스(무릉 ~ 용수올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_12));
        map.addMarker(option);

        // 제주올레길 13코스(용수 ~ 저지올레)
        option.position(new LatLng(33.3234374, 126.1667774));
        option.title("제주올레길 13코스(용수 ~ 저지올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_13));
        map.addMarker(option);

        // 제주올레길 14코스(저지 ~ 한림올레)
        option.position(new LatLng(33.332638, 126.256302));
        option.title("제주올레길 14코스(저지 ~ 한림올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_14));
        map.addMarker(option);

        // 제주올레길 14-1코스(저지 ~ 무릉올레)
        option.position(new LatLng(33.3329746, 126.2565317));
        option.title("제주올레길 14-1코스(저지 ~ 무릉올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_14_1));
        map.addMarker(option);

        // 제주올레길 15코스(한림 ~ 고내올레)
        option.position(new LatLng(33.419171, 126.26251));
        option.title("제주올레길 15코스(한림 ~ 고내올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_15));
        map.addMarker(option);

        // 제주올레길 16코스(고내 ~ 광령올레)
        option.position(new LatLng(33.466827, 126.338108));
        option.title("제주올레길 16코스(고내 ~ 광령올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_16));
        map.addMarker(option);

        // 제주올레길 17코스(광령 ~ 산지천올레)
        option.position(new LatLng(33.460892, 126.439337));
        option.title("제주올레길 17코스(광령 ~ 산지천올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_17));
        map.addMarker(option);

        // 제주올레길 18코스(산지천 ~ 조천올레)
        option.position(new LatLng(33.5131386, 126.5274263));
        option.title("제주올레길 18코스(산지천 ~ 조천올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_18));
        map.addMarker(option);

        // 제주올레길 19코스(조천 ~ 김녕올레)
        option.position(new LatLng(33.539697, 126.641264));
        option.title("제주올레길 19코스(조천 ~ 김녕올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_19));
        map.addMarker(option);

        // 제주올레길 20코스(김녕 ~ 하도올레)
        option.position(new LatLng(33.557696, 126.744902));
        option.title("제주올레길 20코스(김녕 ~ 하도올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_20));
        map.addMarker(option);

        // 제주올레길 21코스(하도 ~ 종달올레)
        option.position(new LatLng(33.523073, 126.862859));
        option.title("제주올레길 21코스(하도 ~ 종달올레)");
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.course_21));
        map.addMarker(option);
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    private boolean hasLocationPermission() {
        // Same check as the inline test in onMapReady; used by onStart and startLocationUpdates
        // before they touch location APIs.
        int fineResult = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        int coarseResult = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        if (fineResult != PackageManager.PERMISSION_GRANTED || coarseResult != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        Log.d( "JejuOlle", "onMapReady :");
        // Assigned before anything else, because startLocationUpdates and addCourseMarkers below
        // both use map.
        map = googleMap;

        //런타임 퍼미션 처리
        // 1. 위치 퍼미션을 가지고 있는지 체크합니다.
        int fineResult = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        int coarseResult = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        // Both permissions must be granted to start updates at once; otherwise request code 100 is
        // sent and the answer arrives in onRequestPermissionsResult.
        if ((fineResult == PackageManager.PERMISSION_GRANTED)
                && (coarseResult == PackageManager.PERMISSION_GRANTED)) {
            // 2. 이미 퍼미션을 가지고 있다면
            // ( 안드로이드 6.0 이하 버전은 런타임 퍼미션이 필요없기 때문에 이미 허용된 걸로 인식합니다.)
            startLocationUpdates(); // FusedLocationApi 사용
        } else {  //2. 퍼미션 요청을 허용한 적이 없다면 퍼미션 요청이 필요합니다. 2가지 경우(3-1, 4-1)가 있습니다.
            // 3-1. 사용자가 퍼미션 거부를 한 적이 있는 경우에는
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0])) {
                // 3-2. 요청을 진행하기 전에 사용자가에게 퍼미션이 필요한 이유를 설명해줄 필요가 있습니다.
                Snackbar.make(mainLayout, getResources().getString(R.string.jeju_olle_location_allow), Snackbar.LENGTH_INDEFINITE).setAction(getResources().getString(R.string.btn_confirm_text), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 3-3. 사용자게에 퍼미션 요청을 합니다. 요청 결과는 onRequestPermissionResult에서 수신됩니다.
                        ActivityCompat.requestPermissions(MapsActivity.this, locationPermissions, 100);
                    }
                }).show();
            } else {
                // 4-1. 사용자가 퍼미션 거부를 한 적이 없는 경우
                // 요청 결과는 onRequestPermissionResult에서 수신됩니다.
                Snackbar.make(mainLayout, getResources().getString(R.string.jeju_olle_location_allow), Snackbar.LENGTH_INDEFINITE).setAction(getResources().getString(R.string.btn_confirm_text), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 4-2. 요청 진행.
                        ActivityCompat.requestPermissions(MapsActivity.this, locationPermissions, 100);
                    }
                }).show();
            }
        }
        // Runs whatever the permission state is, because the permission request above finishes
        // asynchronously.
        map.setBuildingsEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);
        // addCourseMarkers at the end moves the camera again to the island view at zoom 9, so this
        // zoom is replaced right away.
        map.moveCamera(CameraUpdateFactory.zoomTo(15));
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener(){
            @Override
            public void onMapClick(LatLng latLng) {
                // The title is the raw coordinate text, which never matches a course title, so
                // tapping this marker later falls to the logging branch.
                String markerTitle = "위도:" + String.valueOf(latLng.latitude)
                        + " 경도:" + String.valueOf(latLng.longitude);
                Log.d( "JejuOlle", "onMapClick :" + markerTitle);
                placeMarker(latLng.latitude, latLng.longitude, markerTitle);    //클릭 좌표 위에 마커 표시
            }
        });
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener(){
            @Override
            public boolean onMarkerClick(Marker marker){
                // Recenters on the tapped marker before deciding whether it is a course marker.
                LatLng latLng = marker.getPosition();
                //마커 클릭 시 자신의 위치로 이동하도록 설정
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                map.moveCamera(cameraUpdate);
                // Only the 25 titles set in addCourseMarkers open a card; for example, a tap
                // marker titled "위도:33.4 경도:126.5" fails every comparison and is only logged.
                if (marker.getTitle().equals("제주올레길 1코스(시흥 ~ 광치기올레)") || marker.getTitle().equals("제주올레길 2코스(광치기 ~ 온평올레)")
                        || marker.getTitle().equals("제주올레길 3코스(온평 ~ 표선올레)") || marker.getTitle().equals("제주올레길 4코스(표선 ~ 남원올레)")
                        || marker.getTitle().equals("제주올레길 5코스(남원 ~ 쇠소깍올레)") || marker.getTitle().equals("제주올레길 6코스(쇠소깍 ~ 외돌개올레)")
                        || marker.getTitle().equals("제주올레길 7코스(외돌개 ~ 월평올레)") || marker.getTitle().equals("제주올레길 8코스(월평 ~ 대평올레)")
                        || marker.getTitle().equals("제주올레길 9코스(대평 ~ 화순올레)") || marker.getTitle().equals("제주올레길 10코스(화순 ~ 모슬포올레)")
                        || marker.getTitle().equals("제주올레길 11코스(모슬포 ~ 무릉올레)") || marker.getTitle().equals("제주올레길 12코스(무릉 ~ 용수올레)")
                        || marker.getTitle().equals("제주올레길 13코스(용수 ~ 저지올레)") || marker.getTitle().equals("제주올레길 14코스(저지 ~ 한림올레)")
                        || marker.getTitle().equals("제주올레길 15코스(한림 ~ 고내올레)") || marker.getTitle().equals("제주올레길 16코스(고내 ~ 광령올레)")
                        || marker.getTitle().equals("제주올레길 17코스(광령 ~ 산지천올레)") || marker.getTitle().equals("제주올레길 18코스(산지천 ~ 조천올레)")
                        || marker.getTitle().equals("제주올레길 19코스(조천 ~ 김녕올레)") || marker.getTitle().equals("제주올레길 20코스(김녕 ~ 하도올레)")
                        || marker.getTitle().equals("제주올레길 21코스(하도 ~ 종달올레)")
                        || marker.getTitle().equals("제주올레길 1-1코스 우도올레") || marker.getTitle().equals("제주올레길 7-1코스(월드컵 경기장 ~ 외돌개올레)")
                        || marker.getTitle().equals("제주올레길 10-1코스 가파도올레") || marker.getTitle().equals("제주올레길 14-1코스(저지 ~ 무릉올레)"))
                {
                    // Remembered so the detail-text click can reopen the same course card later.
                    selectedCourse = CourseLookup.findCourse(marker.getTitle());
                    showCourseDialog(selectedCourse, "MAIN");       //올레길 마커 클릭시 다이얼로그 팝업
                } else {
                    Log.d( "JejuOlle", "position :" + marker.getPosition());
                }
                // Returning false keeps the map's default marker behavior, so the info window
                // opens as well.
                return false;
            }
        });
        // Draws the course markers last; its map.clear would also remove a tap marker placed
        // before this point.
        addCourseMarkers();
    }

    /**
     * Offers to open the system location-source settings, with request code 2001; cancelling only
     * closes the dialog.
     */
    private void showLocationSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("위치 서비스 비활성화");
        builder.setMessage("현재위치를 확인하기 위해서는 위치 서비스 권한이 필요합니다.\n" +
                "권한 설정으로 이동할까요?");
        builder.setCancelable(true);
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent callGPSSettingIntent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The result comes back to onActivityResult under 2001, which only logs whether a
                // provider is now on.
                startActivityForResult(callGPSSettingIntent, 2001);
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    public boolean isGpsEnabled() {
        LocationManager locManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        // Either the GPS or the network provider counts as enabled; only when both are off does
        // this return false.
        if (locManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }

        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only handles code 100 with two results; an interrupted request delivers an empty array
        // and is ignored, which leaves the snackbar unanswered.
        if (requestCode == 100 && grantResults.length== locationPermissions.length) {
            // One denied entry is enough to treat the whole request as refused.
            boolean check_result = true;    // 모든 퍼미션을 허용했는지 체크합니다.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    check_result = false;
                    break;
                }
            }
            if (check_result) {
                // 퍼미션을 허용했다면 위치 업데이트를 시작합니다.
                startLocationUpdates();
            } else {
                // 거부한 퍼미션이 있다면 퍼미션이 필요한 이유를 설명합니다. 2가지 경우가 있습니다.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0])
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[1])) {
                    // 사용자가 거부만 선택한 경우에는 퍼미션을 다시 요청하도록 안내합니다.
                    Snackbar.make(mainLayout, getResources().getString(R.string.jeju_olle_location_none), Snackbar.LENGTH_INDEFINITE).setAction("확인", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 퍼미션을 다시 요청합니다.
                            ActivityCompat.requestPermissions(MapsActivity.this, locationPermissions, 100);
                        }
                    }).show();
                } else {
                    // "다시 묻지 않음"을 사용자가 체크하고 거부를 선택한 경우에는 설정에서 퍼미션을 허용해야 앱을 사용할 수 있습니다.
                    Snackbar.make(mainLayout, getResources().getString(R.string.jeju_olle_location_allow), Snackbar.LENGTH_INDEFINITE).setAction("확인", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 사용자의 설정 Activity로 이동합니다.
                            showLocationSettingsDialog();
                        }
                    }).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 2001 for the location settings screen and 1001 for the course menu.
        switch (requestCode) {
            case 2001:
                if (isGpsEnabled()) {
                    Log.d( "JejuOlle", "onActivityResult : GPS 활성화 되있음");
                }
                break;
            case 1001:
                    // The menu must return RESULT_OK with a "COURSE" extra; backing out of the
                    // menu leaves the map as it was.
                    if (resultCode == RESULT_OK) {
                        openCourseFromIntent(data);
                    }
                    break;
            default:
                break;
        }
    }

    /**
     * Blocks touches and shows the spinner, then either loads an ad or shows the cached one; each
     * path clears the touch block and hides the spinner before the course is applied.
     */
    public void openCourseFromIntent(Intent data) {
        // FLAG_NOT_TOUCHABLE stops map and button input during the ad load, and each branch below
        // must clear it or the screen stays frozen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // ProgressBar 표시
        progressBar.setVisibility(View.VISIBLE);
        // With no cached ad, the course is applied from the load callback; with a cached one, it
        // is applied at once.
        if (interstitialAd == null) {
            loadInterstitialAd(data);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // ProgressBar 숨기기
            progressBar.setVisibility(View.GONE);
            // The ad is shown first and the course is applied right after, so the route is already
            // drawn when the ad closes.
            interstitialAd.show(MapsActivity.this);
            applyCourseIntent(data);
        }
    }

    /**
     * The intent is captured so the async callbacks can still apply the course once loading ends.
     */
    public void loadInterstitialAd(final Intent data) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit comes from a string resource, and the result arrives on one of the two
        // callbacks below.
        InterstitialAd.load(this, getString(R.string.full_banner_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // ProgressBar 숨기기
                progressBar.setVisibility(View.GONE);
                // Shown immediately on load; the touch block and spinner are cleared just before,
                // so the map is usable once the ad closes.
                interstitialAd.show(MapsActivity.this);
                applyCourseIntent(data);

                // Dismissal or a show failure clears the cache, so the next menu result loads a
                // new ad.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load still applies the chosen course, so the selection is not lost when
                // no ad is available.
                interstitialAd = null;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // ProgressBar 숨기기
                progressBar.setVisibility(View.GONE);
                applyCourseIntent(data);
            }
        });
    }

    private void applyCourseIntent(Intent data) {

        // The "COURSE" extra must be present, since equals is called on it; the whole-island entry
        // hides the course panel and redraws every marker.
        if (data.getStringExtra("COURSE").equals("제주도 전체 지도")) {
            titleText.setText(data.getStringExtra("COURSE"));
            courseLayout.setVisibility(View.GONE);
            // 제주도 전체 지도를 선택한 경우 올레길 전체를 표시
            addCourseMarkers();
        } else {
            // Any other value is treated as a course title and looked up, then shown as a route at
            // zoom 11, because the mode is empty.
            selectedCourse = CourseLookup.findCourse(data.getStringExtra("COURSE"));
            showTitle(data.getStringExtra("COURSE"));
            showCourse(selectedCourse.getCourseNumber(), selectedCourse.getLatitude(), selectedCourse.getLongitude(),"");
        }
    }

    /**
     * Makes the course panel visible again; applyCourseIntent hides it for the whole-island
     * choice.
     */
    private void showTitle(String title) {
        titleText.setText(title);
        courseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d( "JejuOlle", "onStart");
        // Runs on every start but only when both permissions are held; on first launch map is
        // usually still null here, so the location layer is turned on later by
        // startLocationUpdates.
        if (hasLocationPermission()) {

            Log.d( "JejuOlle", "onStart : call mFusedLocationClient.requestLocationUpdates");
            // Looper.myLooper() is the main looper here, so locationCallback runs on the UI
            // thread; registering the same callback again replaces its earlier request.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

            if (map!=null) {
                map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart, so fixes stop while the activity is not visible.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onBackPressed() {
        // Skips the dialog if the activity is already finishing, so it is not shown on a closing
        // window.
        if (!isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("앱을 종료할까요?");
            // Not cancelable: the user must choose exit or cancel, and the back key cannot dismiss
            // it.
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.btn_exit_text),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });

            builder.setNegativeButton(getResources().getString(R.string.btn_cancel_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Replaces everything on the map with one course's KML route and centers on lat/lng, at zoom
     * 18 when mode is "ZOOM" and at zoom 11 for any other value.
     */
    private void showCourse(int courseNumber, double lat, double lng, String mode) {
        try {
            // Clears course markers and the tap marker, so only the route stays visible.
            map.clear();

            // 이전 RouteOverlay가 존재하면 삭제
            if (routeOverlay != null) {
                // Detaches the old layer before the field is overwritten below, so routes do not
                // stack up.
                routeOverlay.removeLayerFromMap();
            }
            // Main courses use their own number, and branch courses use main × 100 + 1: for
            // example, 7-1 arrives as 701 and 14-1 as 1401.
            switch (courseNumber) {
                case 1:
                    // Building a KmlLayer parses the raw resource and can throw checked parser or
                    // I/O exceptions, which the catch below absorbs.
                    routeOverlay = new KmlLayer(map, R.raw.file_20131114143108210996_1, getApplicationContext());
                    break;
                case 2:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131114143256208231_2, getApplicationContext()); //RouteOverlay 생성
                    break;
                case 3:
                    routeOverlay = new KmlLayer(map, R.raw.file_20140107174210150714_3, getApplicationContext());
                    break;
                case 4:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131114150745814400_4, getApplicationContext());
                    break;
                case 5:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131114121339176317_5, getApplicationContext());
                    break;
                case 6:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131114155334712083_6, getApplicationContext());
                    break;
                case 7:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131114165122669362_7, getApplicationContext());
                    break;
                case 8:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131017101245787675_8, getApplicationContext());
                    break;
                case 9:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126162137197727_9, getApplicationContext());
                    break;
                case 10:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126162733247043_10, getApplicationContext());
                    break;
                case 11:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126163935879339_11, getApplicationContext());
                    break;
                case 12:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126175118396275_12, getApplicationContext());
                    break;
                case 13:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126175832285969_13, getApplicationContext());
                    break;
                case 14:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131111175458621506_14, getApplicationContext());
                    break;
                case 15:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131111161223128117_15, getApplicationContext());
                    break;
                case 16:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131111161944487053_16, getApplicationContext());
                    break;
                case 17:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131211140023182747_17, getApplicationContext());
                    break;
                case 18:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131211152925583776_18, getApplicationContext());
                    break;
                case 19:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131211113520471278_19, getApplicationContext());
                    break;
                case 20:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131211111429596243_20, getApplicationContext());
                    break;
                case 21:
                    routeOverlay = new KmlLayer(map, R.raw.file_20131211105619977716_21, getApplicationContext());
                    break;
                case 101:// 1-1
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126155804170191_1_1, getApplicationContext());
                    break;
                case 701:   //7-1
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126161350183194_7_1, getApplicationContext());
                    break;
                case 1001: //10-1
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126163231163140_10_1, getApplicationContext());
                    break;
                case 1401: //14-1
                    routeOverlay = new KmlLayer(map, R.raw.file_20131126180818980381_14_1, getApplicationContext());
                    break;
            }

            // mode must be non-null; the dialog buttons pass "ZOOM" or "", and applyCourseIntent
            // passes "".
            if (mode.equals("ZOOM")) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 18));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 11));
            }
            // The layer is added after the camera move, so the route appears in the new view.
            routeOverlay.addLayerToMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onMapReady and after permission is granted; with all location providers off, it
     * offers the settings dialog instead of requesting fixes.
     */
    private void startLocationUpdates() {

        if (!isGpsEnabled()) {
            Log.d( "JejuOlle", "startLocationUpdates : call showDialogForLocationServiceSetting");
            showLocationSettingsDialog();
        } else {
            // Rechecks permission right before the request, because requestLocationUpdates needs
            // it at call time.
            int fineResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (fineResult != PackageManager.PERMISSION_GRANTED
                    || coarseResult != PackageManager.PERMISSION_GRANTED) {
                Log.d( "JejuOlle", "startLocationUpdates : 퍼미션 안가지고 있음");
                return;
            }
            Log.d( "JejuOlle", "startLocationUpdates : call mFusedLocationClient.requestLocationUpdates");

            // 위치 업데이트 시작
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

            // Turns on the map's own location layer; map is already set here, because both callers
            // run only after onMapReady.
            if (hasLocationPermission()) {
                map.setMyLocationEnabled(true);
            }
        }
    }

    // 마지막으로 받은 위치를 저장
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            super.onLocationResult(locationResult);

            // One result may carry several fixes, oldest first, so the last entry is the newest.
            List<Location> locationList = locationResult.getLocations();

            // An empty batch leaves the last known position unchanged.
            if (locationList.size() > 0) {
                currentLocation = locationList.get(locationList.size() - 1);

                lastLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                // lastLocation and currentLocation end up holding the same object.
                lastLocation = currentLocation;
            }
        }
    };

    /**
     * courseInfo must be non-null, since its fields are read at once. In "MAIN" mode only the
     * close button is shown, while "ALL" or any other value also shows the expand (zoom 11) and
     * zoom (zoom 18) buttons.
     */
    private void showCourseDialog(final CourseInfo courseInfo, String mode) {  //for dialog popup

        final Dialog dialog = new Dialog(this);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view);

        // 다이얼로그 배경을 투명 하게 만듬, 필수 아님
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 바깥 레이어 클릭시 안닫히게
        dialog.setCanceledOnTouchOutside(false);

        // These view ids belong to dialog_view, so a layout change must keep them or findViewById
        // returns null.
        TextView nameText = dialog.findViewById(R.id.subjectTextView);
        TextView descriptionText = dialog.findViewById(R.id.singerTextView);
        TextView levelText = dialog.findViewById(R.id.corseLevel);
        TextView timeText = dialog.findViewById(R.id.corseTime);
        TextView lengthText = dialog.findViewById(R.id.corseLength);

        nameText.setText(courseInfo.getName());
        descriptionText.setText(courseInfo.getDescription());
        levelText.setText(courseInfo.getDifficulty());
        timeText.setText(courseInfo.getDuration());
        lengthText.setText(courseInfo.getDistance());

        //초기화
        LinearLayout expandLayout = dialog.findViewById(R.id.linearLayout3);
        LinearLayout zoomLayout = dialog.findViewById(R.id.linearLayout1);
        // Null-checked here, so a null mode behaves like "ALL" and keeps both route buttons.
        if (mode != null && mode.equals("MAIN"))
        {
            expandLayout.setVisibility(View.GONE);
            zoomLayout.setVisibility(View.GONE);
        }

        expandLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows the course title in the panel, then draws the route at zoom 11 because the
                // mode is empty.
                showTitle(courseInfo.getName());
                showCourse(courseInfo.getCourseNumber(), courseInfo.getLatitude(), courseInfo.getLongitude(), "");
                dialog.dismiss();
            }
        });

        zoomLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTitle(courseInfo.getName());
                // Same as the expand button but at zoom 18, by passing "ZOOM".
                showCourse(courseInfo.getCourseNumber(), courseInfo.getLatitude(), courseInfo.getLongitude(), "ZOOM");
                dialog.dismiss();
            }
        });

        LinearLayout closeLayout = dialog.findViewById(R.id.linearLayout4);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 알림창의 배경 색상 바꾸기
        expandLayout.setBackgroundResource(R.drawable.navi_btn_selector);
        closeLayout.setBackgroundResource(R.drawable.light_btn_selector);
        zoomLayout.setBackgroundResource(R.drawable.navi_btn_selector);

        dialog.show();
    }
}
