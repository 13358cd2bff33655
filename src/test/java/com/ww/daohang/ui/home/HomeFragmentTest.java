/*
 * Tests HomeFragment inside MainActivity by standing in for the WebView page and the location
 * provider. Before each test the shared MyApplication.MY_LOCATION is set to 39.9, 116.4 and
 * MainActivity is set up. The fragment is taken as the first fragment and its WebView as the first
 * child of web_layout. page calls methods of the object registered as the nativeinject JavaScript
 * interface by name, as the page would. lastScript reads the latest URL or javascript: call the
 * fragment loaded back. The tests cover the zoom and VIP gate, the delayed panorama lookup, GPS
 * prompts, location fixes, buttons and request interception.
 */
package com.ww.daohang.ui.home;

import static com.elnorex.daohang.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.elnorex.daohang.R;
import com.elnorex.daohang.TestSupport;
import com.elnorex.daohang.base.MyApplication;
import com.elnorex.daohang.login.LoginDialog;
import com.elnorex.daohang.login.VipDialog;
import com.elnorex.daohang.ui.map.SearchActivity;
import com.elnorex.daohang.ui.map.interacter.CacheConfig;
import com.elnorex.daohang.ui.street.BaiduStreetActivity;
import com.elnorex.daohang.ui.street.StreetViewListActivity;
import com.elnorex.wl.CacheUtils;
import com.ww.daohang.base.MainActivity;
import com.ww.daohang.ui.vr.VRListActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plays the WebView engine (page calls and page events) and the GPS device. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;
    private WebView webView;

    @Before
    public void start() {
        // MY_LOCATION is static state, so it is set before setup to fix the location the page
        // receives once it has loaded.
        MyApplication.MY_LOCATION.setLatitude(39.9);
        MyApplication.MY_LOCATION.setLongitude(116.4);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Relies on HomeFragment being the first fragment of the support fragment manager.
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        webView = (WebView) ((ViewGroup) activity.findViewById(R.id.web_layout)).getChildAt(0);
    }

    /**
     * Invokes each public method of the bridge whose name matches, with the given args. It then
     * idles the main looper so work the bridge posts to the main thread has run.
     */
    private void page(String method, Object... args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("nativeinject");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastScript() {
        // Robolectric records loadUrl calls, so this is either the page URL or the latest
        // javascript: call.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void waitForPano() {
        // 1600 ms of simulated time lets the delayed panorama lookup complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    @Test
    public void opensOnTheMapTabWithTheHomePageAndSendsTheCachedLocation() {
        assertTrue(home.isVisible());
        assertEquals("http://localhost:9997/index.html", lastScript());
        assertEquals(View.GONE, activity.findViewById(R.id.searchCard).getVisibility());
        // The search card stays hidden until the page has finished loading. It then shows, and the
        // cached location is sent via setMyLocation with a fixed altitude of 1000.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, lastScript());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchCard).getVisibility());
        assertEquals("javascript:setMyLocation('{\"latitude\":39.9,\"longitude\":116.4, \"altitude\": 1000}')", lastScript());
    }

    @Test
    public void zoomAbove14RestoresAndAsksToSignIn() throws Exception {
        // Level 14 is allowed. For a signed-out user, level 15 zooms back via zoomRestore and
        // shows the login dialog.
        page("currentLevel", 14);
        assertNull(ShadowDialog.getLatestDialog());
        page("currentLevel", 15);
        assertEquals("javascript:zoomRestore()", lastScript());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void gotoStreetViewFliesOrLooksUpThePanorama() throws Exception {
        page("currentLevel", 10);
        // Without a panorama the map only flies to the point.
        page("gotoStreetView", "{\"latitude\":30.5,\"longitude\":114.3,\"hasPano\":false}");
        assertEquals("javascript:flyToPositionNotOpenPano('{\"latitude\":30.5,\"longitude\":114.3, \"altitude\": 1000}')", lastScript());
        // The test goes on after malformed JSON, so the bridge must handle it without throwing.
        page("gotoStreetView", "{not json");

        // At 0,0 the lookup finds no panorama. After the wait a toast says so and the map flies
        // there, with the coordinates written as 0.0.
        page("gotoStreetView", "{\"latitude\":0,\"longitude\":0,\"hasPano\":true,\"panoType\":\"baidu\"}");
        waitForPano();
        assertEquals("该地点无街景", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:flyToPositionNotOpenPano('{\"latitude\":0.0,\"longitude\":0.0, \"altitude\": 1000}')", lastScript());

        // A baidu panorama for a signed-out user ends in the login dialog after the wait.
        page("gotoStreetView", "{\"latitude\":39.9,\"longitude\":116.4,\"hasPano\":true,\"panoType\":\"baidu\"}");
        waitForPano();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // For google a dialog is already showing before the wait, and the login dialog follows
        // once the lookup is done.
        page("gotoStreetView", "{\"latitude\":48.85,\"longitude\":2.29,\"hasPano\":true,\"panoType\":\"google\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForPano();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void leavingWhileAStreetViewLoadsOpensNothing() throws Exception {
        // Two lookups are pending when the activity is destroyed, and neither may start a screen
        // once its delay runs out.
        page("gotoStreetView", "{\"latitude\":48.85,\"longitude\":2.29,\"hasPano\":true,\"panoType\":\"google\"}");
        page("gotoStreetView", "{\"latitude\":39.9,\"longitude\":116.4,\"hasPano\":true,\"panoType\":\"baidu\"}");
        controller.pause().stop().destroy();
        waitForPano();
        assertNull(started(activity));
    }

    @Test
    public void gateOpensTheVipOfferForAUserAndTheStreetViewForABuyer() throws Exception {
        // Signed in but not bought, zooming past 14 shows the VIP offer instead of the login
        // dialog.
        CacheUtils.setUserPassword("张三", "");
        page("currentLevel", 15);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);

        // With bought_MAP_VR set, a baidu panorama opens BaiduStreetActivity with a url ending in
        // latlng=39.9,116.4.
        activity.getSharedPreferences("cache_utils", 0).edit().putBoolean("bought_MAP_VR", true).commit();
        page("gotoStreetView", "{\"latitude\":39.9,\"longitude\":116.4,\"hasPano\":true,\"panoType\":\"baidu\"}");
        waitForPano();
        Intent intent = started(activity);
        assertEquals(BaiduStreetActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("latlng=39.9,116.4"));
    }

    @Test
    public void clickCurrentAsksToOpenGpsThenForThePermission() throws Exception {
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, clickCurrent shows a dialog whose positive button opens the location
        // source settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        page("clickCurrent");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", started(activity).getAction());

        // With GPS on, clickCurrent asks for the fine location permission instead.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page("clickCurrent");
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void locationFixUpdatesMyLocationTheCityThePageAndTheCompass() throws Exception {
        // Reads the private locationListener field by reflection so that fixes can be fed to it
        // directly.
        Field field = HomeFragment.class.getDeclaredField("locationListener");
        field.setAccessible(true);
        AMapLocationListener listener = (AMapLocationListener) field.get(home);
        AMapLocation error = new AMapLocation("gps");
        // A fix with a nonzero error code is ignored, leaving the latitude at 39.9.
        error.setErrorCode(12);
        listener.onLocationChanged(error);
        assertEquals(39.9, MyApplication.MY_LOCATION.getLatitude(), 0);

        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setCity("上海");
        fix.setAddress("上海市黄浦区南京东路");
        // This fix carries an adcode extra. A later fix without extras still updates the latitude,
        // so extras are optional.
        Bundle extras = new Bundle();
        extras.putString("adcode", "310101");
        fix.setExtras(extras);
        listener.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // A good fix stores the city, sends the new location to the page and fills in the compass
        // tab.
        assertEquals("上海", CacheConfig.getCity2());
        assertEquals("javascript:setMyLocation('{\"latitude\":31.23,\"longitude\":121.47, \"altitude\": 1000}')", lastScript());
        activity.findViewById(R.id.tabCompass).performClick();
        // Two seconds of simulated time let the compass tab show the stored address and
        // coordinates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("上海市黄浦区南京东路", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        // 31.23 degrees gives 31° and 0.23 × 60 = 13.8′, that is 13′ and 0.8 × 60 = 48.0″, shown
        // after 北纬.
        assertEquals("北纬 31°13′48.0″", ((TextView) activity.findViewById(R.id.tvLatitude)).getText().toString());

        AMapLocation withoutExtras = new AMapLocation("gps");
        withoutExtras.setErrorCode(0);
        withoutExtras.setLatitude(22.54);
        listener.onLocationChanged(withoutExtras);
        assertEquals(22.54, MyApplication.MY_LOCATION.getLatitude(), 0);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        activity.findViewById(R.id.tvStreetView).performClick();
        // The street view button asks the page to show its street layer.
        assertEquals("javascript:setStreetLayer()", lastScript());
        activity.findViewById(R.id.domestic_street_layout).performClick();
        Intent domestic = started(activity);
        assertEquals(StreetViewListActivity.class.getName(), domestic.getComponent().getClassName());
        // The domestic button opens the list with type 1 and the global button with type 2.
        assertEquals(1, domestic.getIntExtra("type", 0));
        activity.findViewById(R.id.global_street_layout).performClick();
        assertEquals(2, started(activity).getIntExtra("type", 0));
        activity.findViewById(R.id.vr_layout).performClick();
        assertEquals(VRListActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(R.id.searchCard).performClick();
        assertEquals(SearchActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void flaggedRequestsAreFetchedAgainWithCorsHeadersAndLocalhostIsNot() throws Exception {
        TestSupport.startServer();
        activity.getSharedPreferences("network_settings", 0).edit().putString("intercept_hosts", "127.0.0.1").commit();
        WebResourceResponse response = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView,
                request("http://127.0.0.1:8765/place/v2/suggestion?query=%E5%A4%96%E6%BB%A9&region=%E4%B8%8A%E6%B5%B7"));
        // The refetched response has status 200, an Access-Control-Allow-Origin of *, and the
        // server's body containing the queried 外滩.
        assertEquals(200, response.getStatusCode());
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
        // The \A delimiter makes Scanner read the whole stream as one token.
        assertTrue(new java.util.Scanner(response.getData(), "UTF-8").useDelimiter("\\A").next().contains("外滩"));

        // A null result lets the WebView load an unlisted host itself.
        assertNull(shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView,
                request("http://localhost:8765/place/v2/suggestion?query=x")));
    }

    /**
     * A plain GET with no headers. Only getUrl carries data into the interception.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
