/*
 * Hosts the home map page in an AgentWeb WebView and links it to native location, street-view and
 * paywall features. The page calls into the fragment through NativeBridge, registered as
 * "nativeinject", to report its zoom level and ask for the current position or a street view. The
 * fragment answers by loading "javascript:" URLs through runJavascript and updateMyLocationInWeb.
 * AMap location fixes update the shared MyApplication.MY_LOCATION and are pushed to the page, and
 * onPageFinished re-sends that cached fix once the page loads. Zooming past 14 and opening street
 * views are gated by CacheUtils pay checks, which show a login dialog first when no user name is
 * cached and then a VipDialog.
 */
package com.ww.daohang.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ww.daohang.base.BaseFragment;
import com.elnorex.daohang.base.MyApplication;
import com.elnorex.daohang.dydm.bean.eventbus.LocationAddressEvent;
import com.elnorex.daohang.login.LoginDialog;
import com.elnorex.daohang.login.VipDialog;
import com.ww.daohang.utils.GpsUtils;
import com.ww.daohang.utils.PermissionUtils;
import com.elnorex.daohang.util.Constant;
import com.ww.daohang.databinding.FragmentHomeBinding;
import com.elnorex.daohang.ui.map.SearchActivity;
import com.elnorex.daohang.ui.map.interacter.CacheConfig;
import com.elnorex.daohang.ui.street.GoogleStreetActivity;
import com.elnorex.daohang.ui.street.StreetViewListActivity;
import com.ww.daohang.ui.vr.VRListActivity;
import com.ww.gg.filter.UrlFilter;
import com.elnorex.wl.AppExecutors;
import com.elnorex.wl.CacheUtils;
import com.elnorex.wl.constants.FeatureEnum;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import ww.daohang.weixingditu.R;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements View.OnClickListener {

    /**
     * Null until initView runs; runJavascript and updateMyLocationInWeb return early while it is
     * null.
     */
    private AgentWeb agentWeb;
    private View searchCard;
    /**
     * Set in initView; package-private because PanoLookupTask reads it for the Baidu lookup.
     */
    PanoramaRequest panoramaRequest;

    /**
     * Each dialog is created lazily on first use and then reused, so repeated gate hits do not
     * create new instances.
     */
    private VipDialog payDialog;
    private VipDialog vrPayDialog;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Last zoom level the page reported through currentLevel, starting at 0; restrictZoom,
     * gotoStreetView and PanoResultTask read it.
     */
    int zoomLevel;

    /**
     * Sends the cached location once the page has loaded, and fetches selected resource requests
     * with its own HTTP code instead of the WebView's loader.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The search card is made visible here, after the page has loaded.
            searchCard.setVisibility(View.VISIBLE); //显示地图上的搜索

            //拿到了本地缓存的定位
            if (MyApplication.MY_LOCATION.getLatitude() != 0 && MyApplication.MY_LOCATION.getLongitude() != 0) {
                // A coordinate of exactly 0 is treated as no fix yet; with a fix, the page gets it
                // at once instead of waiting for the next AMap callback.
                updateMyLocationInWeb(MyApplication.MY_LOCATION.getLatitude(), MyApplication.MY_LOCATION.getLongitude());
            }

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Localhost URLs get default handling. URLs that pass the domain check or
            // UrlFilter.isInterceptUrl are fetched below, and all other URLs also go to super.
            String url = request.getUrl().toString();
            Log.i("shouldInterceptRequest", url);
            if(url.startsWith("http://localhost")){
                return super.shouldInterceptRequest(view, request);
            }
            if (url.contains("en90.com") || UrlFilter.isInterceptUrl(url)) {
                HttpURLConnection connection = null;
                try {

                    // A plain GET with a 5000 ms connect timeout and no read timeout set here;
                    // WebView calls this method off the UI thread, so the blocking fetch does not
                    // freeze the screen.
                    URL requestUrl = new URL(url);
                    connection = (HttpURLConnection)requestUrl.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("GET");
                    int code = connection.getResponseCode();
                    if(code == HttpURLConnection.HTTP_OK) {
                        final InputStream inputStream = connection.getInputStream();

                        // The content type comes from the response header, trying both spellings;
                        // only when both are empty is it guessed from the stream's first bytes,
                        // and that guess may still be null.
                        String contentType = connection.getHeaderField("Content-Type");
                        if(StringUtils.isEmpty(contentType)) {
                            contentType = connection.getHeaderField("content-type");
                        }
                        if(StringUtils.isEmpty(contentType)) {
                            contentType = URLConnection.guessContentTypeFromStream(inputStream);
                        }

                        // These permissive CORS headers let scripts in the page read the response
                        // across origins; the charset is declared as UTF-8 for every content type.
                        final Map<String,String> headers=new HashMap<>();
                        headers.put("Access-Control-Allow-Origin", "*");
                        headers.put("Access-Control-Allow-Headers","X-Requested-With");
                        headers.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                        headers.put("Access-Control-Allow-Credentials", "true");

                        // The open stream is handed to the WebView, which reads it, so the
                        // connection is not disconnected on this path.
                        return new WebResourceResponse(contentType, "UTF-8", HttpURLConnection.HTTP_OK, "ok", headers, inputStream);
                    }
                    // A non-200 status returns null, which makes the WebView load the resource
                    // itself.
                    connection.disconnect();
                    return null;

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // After any caught exception, the request likewise falls back to normal WebView
                // loading.
                return null;
            }
            return super.shouldInterceptRequest(view, request);
        }
    };


    /**
     * Runs a script in the page by loading a javascript: URL on the UI thread, so bridge and
     * delayed callbacks can call it. Calls made before initView are dropped.
     */
    final void runJavascript(final String url) {
        if (null == agentWeb) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                agentWeb.getUrlLoader().loadUrl(url);
            }
        });
    }


    /**
     * currentLevel arrives on the bridge thread and restrictZoom may show dialogs, so the check is
     * moved to the UI thread.
     */
    private void scheduleZoomCheck() {
        getActivity().runOnUiThread(() -> {
            restrictZoom();
        });
    }


    /**
     * Every AMap callback, success or error, goes to handleLocation.
     */
    private AMapLocationListener locationListener = location -> {
        handleLocation(location);
    };

    //初始化定位、设置定位参数、启动定位
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(rootView.getContext());

        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位模式为Hight_Accuracy高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置发送定位请求的时间间隔
        locationOption.setInterval(10000);
        //打开传感器
        locationOption.setSensorEnable(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Pulls the map back when a user without MAP_VR access zooms past 14. For example, level 15
     * with isNeedPay true triggers zoomRestore and the pay or login flow, while level 14, or any
     * level for an entitled user, does nothing. This runs on every level report, and showPayDialog
     * returns early while its dialog is already showing.
     */
    private void restrictZoom() {
        if (zoomLevel > 14) {
            LogUtils.d("还原大小至14.0");
            if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                runJavascript("javascript:zoomRestore()");
                showPayDialogOrLogin();
            }
        }
    }


    private class NativeBridge {
        @JavascriptInterface
        public void clickCurrent() {
            AppExecutors.runOnUi(() -> {
                checkGpsAndPermission();
            });
        }

        /**
         * GPS is checked first, and location permissions are requested only once GPS is on. Both
         * permission callbacks do nothing; fixes come from the client started in initView.
         */
        private void checkGpsAndPermission() {
            if (!GpsUtils.isOpen(rootView.getContext())) {
                //GPS未打开时提示跳转到系统的定位设置界面
                showConfirmDialog("提示", "您的GPS未打开，不能进行定位，请打开GPS", (dialog, which) -> {
                    // Confirming opens the system location settings; the negative action only
                    // dismisses the dialog.
                    openLocationSettings(dialog, which);
                }, (dialog, which) -> {
                });
            } else if (!PermissionUtils.hasPermissions(getContext(), PermissionUtils.LOCATION_PERMISSIONS)) {
                PermissionUtils.requestPermissions(HomeFragment.this, PermissionUtils.LOCATION_REQUEST_CODE, PermissionUtils.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
            System.out.println("-----clickCurrent");
        }

        /**
         * Called by the page with its current zoom level; the stored value drives restrictZoom and
         * the fly-to checks.
         */
        @JavascriptInterface
        public void currentLevel(int level) {
            System.out.println("------level:" + level);
            zoomLevel = level;
            scheduleZoomCheck();
        }

        /**
         * Set while gotoStreetView parses and dispatches a request, so a call arriving meanwhile
         * returns at once. It is cleared before the 1500 ms delayed steps finish, so it does not
         * cover those waits.
         */
        private boolean navigating;

        //显示街景加载中，延时后打开谷歌街景
        private void showStreetLoadingThenOpen(double latitude, double longitude) {
            // The indicator stays up for a fixed 1500 ms; openGoogleStreet then hides it and
            // decides what to open.
            HomeFragment.this.showLoading("提示", "街景加载中..", false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                openGoogleStreet(latitude, longitude);
            }, 1500);
        }

        private void openGoogleStreet(double latitude, double longitude) {
            HomeFragment.this.hideLoading();
            // The user may have left the screen while it loaded.
            if (!isAdded()) {
                return;
            }
            // Same pay gate as the zoom check: a user who must pay and lacks MAP_VR gets the login
            // or VIP dialog instead of the street view.
            if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showVrPayDialogOrLogin();
            } else {
                String url = Constant.getGoogleStreetUrl(latitude, longitude, null);
                GoogleStreetActivity.startMe(getContext(), url, null);
            }
        }


        /**
         * Receives a JSON string with latitude, longitude, hasPano, panoType and panoId. Without a
         * pano it only flies the map to the point. With a pano it opens the Baidu or Google view,
         * and other pano types open nothing.
         */
        @JavascriptInterface
        public final void gotoStreetView(String pano) {
            System.out.println("-------gotoStreetView:" + pano);

            // Null or empty input returns before the guard is set, so it cannot leave navigating
            // stuck.
            if (TextUtils.isEmpty(pano)) {
                return;
            }


            if (navigating) {
                return;
            }

            navigating = true;


            try {
                JSONObject jsonObject = new JSONObject(pano);
                // With the opt getters, a missing hasPano reads as false, so an incomplete object
                // takes the fly-to path.
                double latitude = jsonObject.optDouble("latitude");
                double longitude = jsonObject.optDouble("longitude");
                boolean hasPano = jsonObject.optBoolean("hasPano");
                String panoType = jsonObject.optString("panoType");

                if (!hasPano) {
                    navigating = false;
                    System.out.println("--------zoomAnima:" + latitude + ", " + longitude);
                    if(zoomLevel<=11) { //级别不大于11时才飞到该位置
                        // Uses the same JSON shape as setMyLocation; for example, latitude 39.9
                        // and longitude 116.4 give
                        // flyToPositionNotOpenPano('{"latitude":39.9,"longitude":116.4,
                        // "altitude": 1000}'). At zoom 12 or more the map stays where it is.
                        runJavascript("javascript:flyToPositionNotOpenPano('{\"latitude\":" + latitude + ",\"longitude\":" + longitude + ", \"altitude\": 1000}')");
                    }
                    return;
                }


                String panoId = jsonObject.optString("panoId");

                if ("baidu".equals(panoType)) {
                    //打开百度的街景
                    System.out.println("------" + latitude + ", " + longitude);
                    // PanoLookupTask converts these GPS coordinates to Baidu's coordinate system
                    // before querying.
                    lookupPanorama(latitude, longitude);
                } else if ("qq".equals(panoType)) {
                    String url = "https://jiejing.qq.com/#pano=" + panoId + "&heading=180&pitch=-7&zoom=1&isappinstalled=-1&poi=0";
                } else if ("google".equals(panoType)) {
                    // Moves to the UI thread to show the indicator and schedule the delayed open.
                    getActivity().runOnUiThread(() -> showStreetLoadingThenOpen(latitude, longitude));

                }
                navigating = false;
            } catch (JSONException e) {
                // Malformed JSON releases the guard, so later taps still work.
                navigating = false;
            }

        }

    }

    /**
     * The only shown caller of startLocation, reached once from initView.
     */
    private void initLocation() {
        startLocation();
    }

    /**
     * On error code 0 this updates the shared MyApplication.MY_LOCATION, the city cache and the
     * page. Other codes are only logged, and a null location is ignored.
     */
    private void handleLocation(AMapLocation location) {
        if (null != location) {
            if (location.getErrorCode() == 0) {
                LogUtils.d("Compass定位成功");
                String address = location.getAddress();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                double altitude = location.getAltitude();
                // Keeps the first 4 characters of the adcode, for example "110105" becomes "1101".
                // A fix without extras or an adcode stores none.
                Bundle extras = location.getExtras();
                String adcode = extras == null ? null : extras.getString("adcode");
                String cityCode = adcode == null ? null : adcode.substring(0, 4);

                // MY_LOCATION is the shared cache that onPageFinished reads, so a later page load
                // can restore this fix.
                MyApplication.MY_LOCATION.setLatitude(latitude);
                MyApplication.MY_LOCATION.setLongitude(longitude);
                MyApplication.MY_LOCATION.setAddress(address);
                MyApplication.MY_LOCATION.setAltitude(altitude);
                MyApplication.MY_LOCATION.setCity(location.getCity());
                MyApplication.MY_LOCATION.setName("我的位置");

                //缓存当前定位的城市代码
                CacheConfig.setCity2(location.getCity());
                // cityCode is null when the fix carried no adcode, and it is stored that way.
                CacheConfig.setCityCode(cityCode);
                updateMyLocationInWeb(latitude, longitude);
                // Posted after the shared cache is written, so any subscriber reading MY_LOCATION
                // sees this fix.
                EventBus.getDefault().post(new LocationAddressEvent());
            } else {
                LogUtils.d("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            }
        }
    }


    /**
     * The Baidu lookup runs on the UI thread; PanoLookupTask shows the indicator and queues the
     * result check 1500 ms later.
     */
    private void lookupPanorama(final double latitude, final double longitude) {
        getActivity().runOnUiThread(new PanoLookupTask(this, latitude, longitude));
    }

    private void updateMyLocationInWeb(double latitude, double longitude) {
        if (null == agentWeb) {
            return;
        }


        // The page always gets a fixed altitude of 1000, not the altitude of the fix.
        agentWeb.getUrlLoader().loadUrl("javascript:setMyLocation('{\"latitude\":" + latitude + ",\"longitude\":" + longitude + ", \"altitude\": 1000}')");
    }

    @Override
    protected void initView() {
        LogUtils.d("initView");

        // Must be set before any Baidu street-view request, since PanoLookupTask dereferences it.
        this.panoramaRequest = PanoramaRequest.getInstance(getContext());

        LinearLayout linearLayout = rootView.findViewById(R.id.web_layout);

        // Loads Constant.getHomeUrl() into a WebView that fills web_layout, using the interceptor
        // above, with JavaScript, DOM storage and cache-first loading enabled.
        agentWeb = AgentWeb.with(this)//传入Fragment
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(webViewClient)
                .setWebChromeClient(new WebChromeClient() {

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        System.out.println("---------onConsoleMessage:" + consoleMessage.message());
                        return super.onConsoleMessage(consoleMessage);
                    }


                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true); //适合android屏幕
                        webSettings.setLoadWithOverviewMode(true);
                        // LOAD_CACHE_ELSE_NETWORK uses cached copies even when they have expired,
                        // and goes to the network only when nothing is cached.
                        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置优先从缓存加载
                    }
                })
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(Constant.getHomeUrl());
        // The bridge is added after go() has started loading, under the name page scripts call.
        agentWeb.getJsInterfaceHolder().addJavaObject("nativeinject", new NativeBridge());

        //拦截快速点击
        agentWeb.getWebCreator().getWebView().setOnTouchListener(new View.OnTouchListener() {
            // Time of the previous ACTION_DOWN; it is updated on every press, including presses
            // that get swallowed.
            private long lastTouchTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long touchTime = System.currentTimeMillis();
                    long timeDiff = touchTime - lastTouchTime;
                    lastTouchTime = touchTime;
                    // For example, presses at 1000, 1250 and 1500 ms are 250 ms apart each, so the
                    // second and third are consumed; only a press 300 ms or more after the last
                    // one reaches the map. Other actions always pass through.
                    if (timeDiff < 300) {
                        // 两次按下间隔小于 300 毫秒时拦截
                        System.out.println("------ontouch intercept");
                        return true;
                    }
                }
                return false;
            }
        });

        //设置监听器
        rootView.findViewById(R.id.domestic_street_layout).setOnClickListener(this);
        rootView.findViewById(R.id.vr_layout).setOnClickListener(this);
        rootView.findViewById(R.id.global_street_layout).setOnClickListener(this);

        searchCard = rootView.findViewById(R.id.searchCard);
        searchCard.setOnClickListener(this);
        // tvStreetView toggles the page's street layer; all these listeners route to onClick.
        binding.tvStreetView.setOnClickListener(this);
        //开始定位
        initLocation();
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        // 转到手机设置界面，用户设置GPS
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivityForResult(intent, 2002);// 设置完成后返回到原来的界面
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }


    /**
     * Invoked from the login listener, so the VIP dialog follows login without a second tap.
     */
    private void showVrPayDialogAfterLogin() {
        showVrPayDialog();
    }

    private void showPayDialogAfterLogin() {
        showPayDialog();
    }

    /**
     * A second request while the dialog is already showing is ignored.
     */
    private void showVrPayDialog() {
        if (vrPayDialog == null) {
            vrPayDialog = new VipDialog(getActivity());
        }
        if (vrPayDialog.isShowing()) {
            return;
        }
        vrPayDialog.show();
    }

    /**
     * Kept separate from vrPayDialog, so the zoom gate and the street-view gate each keep their
     * own dialog.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new VipDialog(getActivity());
        }
        if (payDialog.isShowing()) {
            return;
        }
        payDialog.show();
    }

    /**
     * A blank cached user name means nobody is logged in, so login comes first and its listener
     * opens the VIP dialog. This method is package-private so PanoResultTask can call it.
     */
    final void showVrPayDialogOrLogin() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginDialog loginDialog = new LoginDialog(getContext());
            loginDialog.setLoginListener(() -> showVrPayDialogAfterLogin());
            loginDialog.show();
        } else {
            showVrPayDialog();
        }
    }

    /**
     * Same flow as the street-view gate, but for the zoom gate, ending in payDialog.
     */
    private void showPayDialogOrLogin() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {

            LoginDialog loginDialog = new LoginDialog(getContext());
            loginDialog.setLoginListener(() -> showPayDialogAfterLogin());
            loginDialog.show();
        } else {
            showPayDialog();
        }
    }

    /**
     * Baidu's panorama manager is set up before super.onCreate; a thrown exception is printed and
     * ignored, and init errors go to an empty listener.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        try {
            BMapManager bMapManager = new BMapManager(getContext().getApplicationContext());
            //传入Error监听器
            bMapManager.init(error -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView and stops AMap; each is checked for null in case initView never
        // ran.
        super.onDestroyView();
        if (null != agentWeb) {
            agentWeb.destroy();
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStreetView: //添加图层
                runJavascript("javascript:setStreetLayer()");
                break;
            case R.id.domestic_street_layout:
                // The domestic and global lists share StreetViewListActivity and are told apart by
                // the values 1 and 2.
                StreetViewListActivity.startMe(getActivity(), 1);
                break;
            case R.id.vr_layout:
                VRListActivity.start(getActivity());
                break;
            case R.id.global_street_layout:
                StreetViewListActivity.startMe(getActivity(), 2);
                break;
            case R.id.searchCard:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }
}
