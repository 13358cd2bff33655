/*
 * Lets the user type a keyword, pick domestic or global mode, and search for places; tapping a
 * result opens its street view. search() sends a GET through HttpManager tagged with a
 * SearchDomesticListMessageEvent. The reply comes back through EventBus to
 * processSearchDomesticListData on the main thread, which parses the JSON into LocationInfo rows
 * for the adapter. search() sets isRequesting and only that subscriber clears it, so one search
 * runs at a time. The mode is copied into isResultWorld when a search starts, and item clicks read
 * that copy.
 */
package com.elnorex.daohang.ui.street;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorex.ad.ADControl;
import com.elnorex.daohang.R;
import com.elnorex.daohang.event.StreetMessageEvent;
import com.elnorex.daohang.ui.map.PoiStreetViewActivity;
import com.elnorex.daohang.ui.map.model.PoiBean;
import com.elnorex.daohang.ui.street.adapter.SearchResultListAdapter;
import com.elnorex.daohang.util.Constant;
import com.elnorex.daohang.util.HttpManager;
import com.elnorex.daohang.util.rxjava.ToastUtils;
import com.elnorex.wl.common.vo.LocationInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchStreetActivity extends Activity
        implements View.OnClickListener, SearchResultListAdapter.OnItemClickListener {
    private EditText mEtSearch;
    private TextView mTvArea;
    private ADControl mADControl;
    private ImageView mIvClear;
    private SearchResultListAdapter mAdapter;
    private View mContentLayout;
    /**
     * True from the moment search() sends a request until the EventBus reply arrives; while it is
     * set, further searches are ignored.
     */
    private boolean isRequesting;
    /**
     * Current state of the area toggle; false at start, and flipped by taps on the area label or
     * the transform icon.
     */
    private boolean isWorld;
    /** The mode the listed results were searched in. */
    private boolean isResultWorld;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, SearchStreetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_street);
        // Registered before any search can be sent, so the reply event has a subscriber. The
        // isRegistered check avoids a second register call, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mADControl = new ADControl();
        initViews();
    }

    private void initViews() {
        mEtSearch = findViewById(R.id.et_search);
        // mTextWatcher is a field initializer, so it already exists here even though it is
        // declared at the end of the class.
        mEtSearch.addTextChangedListener(mTextWatcher);

        mIvClear = findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);

        findViewById(R.id.iv_search_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        mContentLayout = findViewById(R.id.content_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchResultListAdapter(this);
        recyclerView.setAdapter(mAdapter);

        mTvArea = findViewById(R.id.tv_area);
        mTvArea.setOnClickListener(this);
        findViewById(R.id.iv_transform).setOnClickListener(this);
    }

    private void search() {
        String keyword = mEtSearch.getText().toString();
        // Blank input is checked after trimming, but the untrimmed text is what goes into the URL.
        if (TextUtils.isEmpty(keyword.trim())) {
            ToastUtils.show("搜索关键字不能为空");
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // Copied before the request so that toggling the mode during or after the search does not
        // change how the listed results open.
        isResultWorld = isWorld;
        // Both modes post the same event type, so one subscriber handles either reply; only the
        // URL differs.
        if (isWorld) {
            HttpManager.getInstance()
                    .doGet(
                            Constant.getBaiduSearchUrl(keyword),
                            new StreetMessageEvent.SearchDomesticListMessageEvent());
        } else {
            HttpManager.getInstance()
                    .doGet(
                            Constant.getBaiduDomesticSearchUrl(keyword, "0"),
                            new StreetMessageEvent.SearchDomesticListMessageEvent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mADControl.showAd(findViewById(R.id.adLinearLayout), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_clear:
                mEtSearch.setText("");
                break;
            case R.id.btn_search:
                search();
                break;
            case R.id.iv_transform:
            case R.id.tv_area:
                // The label shows the mode being switched to. From the starting false state, one
                // tap shows 全球 and sets isWorld true; a second tap shows 国内 and sets it back to
                // false.
                if (isWorld) {
                    mTvArea.setText("国内");
                } else {
                    mTvArea.setText("全球");
                }
                isWorld = !isWorld;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processSearchDomesticListData(StreetMessageEvent.SearchDomesticListMessageEvent messageEvent) {
        // Cleared first so that every outcome below, including parse failures and empty results,
        // allows the next search.
        isRequesting = false;
        if (messageEvent.success) {
            try {
                JSONObject jsonObject = new JSONObject(messageEvent.result);
                int status = jsonObject.optInt("status");
                // Any non-zero status is treated as no results rather than as an error.
                if (status != 0) {
                    ToastUtils.show("没有搜索到结果");
                    return;
                }
                JSONArray jsonArray = jsonObject.optJSONArray("result");
                if (jsonArray != null && jsonArray.length() > 0) {
                    List<LocationInfo> results = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.optJSONObject(i);
                        String name = json.optString("name");
                        // A missing "address" reads as "". optDouble for lat gives NaN instead of
                        // throwing.
                        String address = json.optString("address");
                        JSONObject locationJson = json.optJSONObject("location");
                        // Entries without a location object are skipped: with three entries of
                        // which one lacks it, two rows are listed. A missing lng makes getDouble
                        // throw, which ends the whole parse in the catch below.
                        if (locationJson != null) {
                            double lat = locationJson.optDouble("lat");
                            double lng = locationJson.getDouble("lng");
                            LocationInfo locationAddress = new LocationInfo();
                            locationAddress.name = name;
                            locationAddress.address = address;
                            locationAddress.lat = lat;
                            locationAddress.lng = lng;
                            results.add(locationAddress);
                        }
                    }
                    // Replaces any earlier results. If every entry was skipped, the list is empty
                    // but the content area is still shown.
                    mAdapter.setList(results);
                    mContentLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show("没有搜索到结果");
                }
            } catch (JSONException e) {
                ToastUtils.show("搜索失败");
            }
        } else {
            ToastUtils.show("搜索失败");
        }
    }

    @Override
    public void onItemClick(LocationInfo locationInfo) {
        PoiBean poiBean = new PoiBean();
        poiBean.setLatitude(locationInfo.lat);
        poiBean.setLongitude(locationInfo.lng);
        poiBean.setName(locationInfo.name);
        // Uses the mode the results were searched with, whatever the toggle shows now.
        poiBean.setWorld(isResultWorld);
        PoiStreetViewActivity.startIntent(this, poiBean, false);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mADControl != null) {
            mADControl.destroyView();
        }
        super.onDestroy();
    }

    private TextWatcher mTextWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon shows only while there is text. Emptying the field, by typing
                    // or by the clear icon, also empties the result list and hides the content
                    // area.
                    mIvClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    if (s.length() <= 0) {
                        mAdapter.setList(null);
                        mContentLayout.setVisibility(View.GONE);
                    }
                }
            };
}
