/*
 * Runs the place search screen: each edit of the search box starts a live search, and the result
 * list takes over from the saved keyword history while there are hits. search() sends the text to
 * SearchAPI as a coordinate lookup, a city search, a nearby search or a world search, based on
 * searchType, isSearchWorld and the nearby check box. Results come back through the
 * OnSearchResultListener callbacks, or for world searches as a SearchBaiduPoiEvent on EventBus,
 * and land in setSearchResult or onNoData. The shared mPage counter ties paging together: a fresh
 * search resets it to 1, onLoadMore increments it, and setSearchResult either replaces or appends
 * based on it. Picking a result, or a POI returned from another screen, opens
 * PoiStreetViewActivity.
 */
package com.elnorex.daohang.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.mapapi.search.core.CityInfo;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.Snackbar;
import com.elnorex.daohang.R;
import com.elnorex.daohang.base.BaseActivity;
import com.elnorex.daohang.base.MyApplication;
import com.elnorex.daohang.databinding.ActivitySearchBinding;
import com.elnorex.daohang.event.SearchBaiduPoiEvent;
import com.elnorex.daohang.ui.map.dialog.SearchChangeCityDialog;
import com.elnorex.daohang.ui.map.dialog.SearchFlagDialog;
import com.elnorex.daohang.ui.map.dialog.SearchHistoryAdapter;
import com.elnorex.daohang.ui.map.dialog.SearchResultAdapter;
import com.elnorex.daohang.ui.map.interacter.CacheConfig;
import com.elnorex.daohang.ui.map.interacter.SearchAPI;
import com.elnorex.daohang.ui.map.interacter.SettingConfig;
import com.elnorex.daohang.ui.map.listener.OnSearchResultListener;
import com.elnorex.daohang.ui.map.model.PoiBean;
import com.elnorex.daohang.ui.map.model.SearchType;
import com.elnorex.daohang.util.StringUtils;
import com.elnorex.daohang.wiget.LoadMoreListView;
import com.elnorex.wl.util.PublicUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel>
        implements View.OnClickListener, TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, TextWatcher, SearchResultAdapter.OnSelectPoiListener,
        OnSearchResultListener, LoadMoreListView.OnLoadMoreListener,
        SearchHistoryAdapter.OnSearchHistoryDeleteListener, SearchChangeCityDialog.OnChangeCityListener {

    /**
     * Matched against the resultCode, not the requestCode, in onActivityResult to recognise a
     * returned city choice.
     */
    public static final int REQUEST_CITY_CODE = 123;

    private SearchAPI searchAPI;
    // 结果
    private SearchResultAdapter mResultAdapter;
    // 搜索记录
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Flipped only by the tvChange toggle; when true, a CITY-mode search that is not nearby goes
     * to the world API instead of searchByCity.
     */
    private boolean isSearchWorld = false; //中国
    /**
     * Taken from CacheConfig.getCity2() in initData while still empty, then replaced by any city
     * chosen in the dialog or returned by another screen.
     */
    private String mCity;
    /**
     * Nearby search centre from the intent extras; NEARBY searches prefer it over
     * MyApplication.MY_LOCATION, and it is passed to the result adapter.
     */
    private PoiBean mNearby;//附近搜索中心点
    private boolean mShowOption = true;
    private SearchType searchType;
    private String mFrom;//来源
    /**
     * 1-based page of the current keyword; setSearchResult uses it to choose between replacing and
     * appending, and onNoData uses it to choose the message.
     */
    private int mPage = 1;
    /**
     * True only while afterTextChanged runs its search, so searches started by typing are kept out
     * of the keyword history.
     */
    private boolean liveSearch;

    private SearchChangeCityDialog searchChangeCityDialog;

    @Override
    public void onResult(int type, String jsonObject) {
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters behind the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.llChangeCity.setOnClickListener(this);
        viewBinding.editSearch.setOnEditorActionListener(this);
        viewBinding.editSearch.addTextChangedListener(this);
        viewBinding.listResult.setOnLoadMoreListener(this);
        viewBinding.listResult.setOnItemClickListener(this);
        viewBinding.listHistory.setOnItemClickListener(this);
        viewBinding.tvClearAll.setOnClickListener(this);
        viewBinding.ivDeleteAll.setOnClickListener(this);
        viewBinding.checkNearby.setOnClickListener(this);
        viewBinding.tvFlag.setOnClickListener(this);
        viewBinding.tvGoCompany.setOnClickListener(this);
        viewBinding.tvGoHome.setOnClickListener(this);
        viewBinding.tvSearchDrive.setOnClickListener(this);
        viewBinding.tvSearchBus.setOnClickListener(this);
        viewBinding.tvSearchWalk.setOnClickListener(this);
        viewBinding.tvChange.setOnClickListener(this);
        // CompoundButton.performClick toggles the state before it calls the click listener. So
        // this runs first and sets searchType, and the onClick branch for check_nearby then saves
        // the setting and searches again in the new mode.
        viewBinding.checkNearby.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                searchType = isChecked ? SearchType.NEARBY : SearchType.CITY;
                if (searchType == SearchType.CITY) {
                    viewBinding.editSearch.setHint("搜索国内、国外地址");
                    viewBinding.llChangeCity.setVisibility(View.VISIBLE);
                } else if (searchType == SearchType.NEARBY) {
                    viewBinding.editSearch.setHint("搜索附近");
                    viewBinding.llChangeCity.setVisibility(View.GONE);
                }
            }
        });
        // Runs after every listener is attached, so setting a keyword from the extras already
        // fires afterTextChanged.
        initData();
    }

    /**
     * 获取传递过来的值
     *
     * @return
     */
    public Bundle getExtras() {
        if (getIntent() != null) {
            return getIntent().getExtras();
        }
        return null;
    }

    @Override
    public void initData() {
        String key = null;
        Bundle bundle = getExtras();
        if (bundle != null) {
            // A missing or null "type" extra falls back to CITY, as does having no extras at all.
            searchType = (SearchType) bundle.getSerializable("type");
            mNearby = bundle.getParcelable("nearby");
            mShowOption = bundle.getBoolean("show", true);
            mFrom = bundle.getString("from");
            key = bundle.getString("keyword");
            if (searchType == null) {
                searchType = SearchType.CITY;
            }
        } else {
            searchType = SearchType.CITY;
        }
        if (searchType == SearchType.CITY) {
            viewBinding.editSearch.setHint("搜索国内、国外地址");
        } else if (searchType == SearchType.NEARBY) {
            viewBinding.editSearch.setHint("搜索附近");
            viewBinding.llChangeCity.setVisibility(View.GONE);
        }
        // mCity is still null on first entry, so the cached city fills it and is shown in the city
        // label.
        if (mCity == null || mCity.isEmpty()) {
            mCity = CacheConfig.getCity2();
        }
        viewBinding.textCity.setText(mCity);
        // 初始化Poi检索模块
        searchAPI = new SearchAPI(SearchActivity.this);
        // 历史记录
        getHistoryKeyword();
        // setText fires a live search through afterTextChanged, which skips history; the explicit
        // search(key) then runs the same query again so the keyword is recorded.
        if (key != null && !key.isEmpty()) {
            viewBinding.editSearch.setText(key);
            viewBinding.editSearch.setSelection(key.length());
            search(key);
        }
    }

    /**
     * Shows SearchFlagDialog; a picked non-empty string fills the box and is searched as a
     * keyword, with the same live-then-recorded double search as an extras keyword.
     */
    private void getHot() {
        new SearchFlagDialog(SearchActivity.this)
                .setOnChangeCityListener(new SearchFlagDialog.OnChangeCityListener() {
                    @Override
                    public void onChangeCity(String city) {
                        if (city != null && !city.isEmpty()) {
                            viewBinding.editSearch.setText(city);
                            viewBinding.editSearch.setSelection(city.length());
                            search(city);
                            PublicUtil.closeKeyboard(viewBinding.editSearch, SearchActivity.this);
                        }
                    }
                }).show();
    }

    /**
     * 获取历史记录
     */
    private void getHistoryKeyword() {
        List<String> list = CacheConfig.getSearchHistoryKeyword();
        // History counts as present only when the first stored entry is non-null and non-empty;
        // otherwise the adapter is given null.
        if (list != null && !list.isEmpty() && list.get(0) != null && !list.get(0).isEmpty()) {
            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(SearchActivity.this, list);
                searchHistoryAdapter.setOnSearchHistoryDeleteListener(SearchActivity.this);
                viewBinding.listHistory.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.setList(list, true);
                searchHistoryAdapter.notifyDataSetChanged();
            }
            // The count check after the branches sets llHistory again in every case, so its
            // visibility is finally decided there.
            if (!viewBinding.editSearch.getText().toString().isEmpty() //有输入
                    && mResultAdapter != null && searchHistoryAdapter.getCount() > 0) {
                viewBinding.llHistory.setVisibility(View.GONE);
            } else if (searchHistoryAdapter != null && searchHistoryAdapter.getCount() > 0) {
                viewBinding.llHistory.setVisibility(View.VISIBLE);
            }
        } else {
            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(SearchActivity.this, null);
                searchHistoryAdapter.setOnSearchHistoryDeleteListener(SearchActivity.this);
                viewBinding.listHistory.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.setList(null, true);
                searchHistoryAdapter.notifyDataSetChanged();
            }
        }
        // With entries, the history list shows and tvEmpty hides; with none, the reverse.
        if (searchHistoryAdapter != null) {
            viewBinding.llHistory.setVisibility(searchHistoryAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.tvEmpty.setVisibility(searchHistoryAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the ad again on each resume; adControl comes from BaseActivity.
        adControl.showAd(this.findViewById(R.id.adLinearLayout), this);
    }

    /**
     * 显示切换城市对话框
     */
    private void showChangeCityDialog() {
        // Built once and reused, so the listener is attached only once.
        if (searchChangeCityDialog == null) {
            searchChangeCityDialog = new SearchChangeCityDialog(SearchActivity.this);
            searchChangeCityDialog.setOnChangeCityListener(this);
        }
        searchChangeCityDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 999 carries a "poi" parcelable that is opened at once; REQUEST_CITY_CODE
        // carries a "city" string that only updates mCity and its label, without starting a
        // search.
        if (999 == resultCode) { // 结果返回
            if (data != null && data.getExtras() != null && data.getExtras().getParcelable("poi") != null) {
                route(0, data.getExtras().getParcelable("poi"));
            }
        } else if (REQUEST_CITY_CODE == resultCode) { // 城市选择返回
            if (data != null && data.getExtras() != null && data.getExtras().getString("city") != null) {
                mCity = data.getExtras().getString("city");
                viewBinding.textCity.setText(mCity);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search already runs on each edit, so Done or Enter only hides the keyboard; returning
        // true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 隐藏键盘
            PublicUtil.closeKeyboard(viewBinding.editSearch, SearchActivity.this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A new query always starts from page 1.
     */
    private void search(String search) {
        search(search, false);
    }

    /**
     * 根据用户输入搜索地址
     *
     * @param search
     */
    private void search(String search, boolean load) {
        // Only onLoadMore passes load=true, after it has already incremented mPage.
        if (!load) {
            mPage = 1;
        }
        // Typed edits never get here empty because afterTextChanged checks the trimmed length
        // first; the search button and a city change can.
        if (search.isEmpty()) {
            Snackbar.make(viewBinding.editSearch, "请输入关键字", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // In world mode this exact keyword goes straight to the no-data path without calling the
        // API.
        if (isSearchWorld && search.equals("钓鱼岛")) {
            onNoData("search");
            return;
        }
        try {
            // Comma-separated input with two or more parts is treated as coordinates: "39.9,116.4"
            // gives lat 39.9, lng 116.4, zoom 0, and "39.9,116.4,15" sets zoom 15.
            String[] ll = StringUtils.convertStrToArray(search, ",");
            if (ll != null && ll.length > 1) {
                double lat = 0D;
                double lng = 0D;
                int zoom = 0;
                if (ll.length == 2) {
                    lat = Double.parseDouble(ll[0]);
                    lng = Double.parseDouble(ll[1]);
                } else if (ll.length == 3) {
                    lat = Double.parseDouble(ll[0]);
                    lng = Double.parseDouble(ll[1]);
                    zoom = Integer.parseInt(ll[2]);
                }
                searchAPI.searchLatLng(lat, lng, zoom, this);
                if (!liveSearch) {
                    CacheConfig.addSearchHistoryKeyword(search);
                }
                return;
            }

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        // In CITY mode a checked nearby box searches around the device location, if known;
        // otherwise the world flag chooses between the world API and searchByCity with mCity.
        if (SearchType.CITY == searchType) {
            if (MyApplication.MY_LOCATION != null && viewBinding.checkNearby.isChecked()) {
                searchAPI.searchByNear(MyApplication.MY_LOCATION, search, mPage, this);
            } else {
                if (isSearchWorld) { //世界
                    // Passes a SearchBaiduPoiEvent instead of this listener; searchBaiduPoiEvent
                    // below handles that event type.
                    searchAPI.searchBaiduWorldApi(true, search, mPage + "", new SearchBaiduPoiEvent());
                } else { //中国
                    searchAPI.searchByCity(search, mCity, mPage, this);
                }
            }
            if (!liveSearch) {
                CacheConfig.addSearchHistoryKeyword(search);
            }
        } else if (SearchType.NEARBY == searchType) {
            // The intent's centre wins over the device location; if neither exists no request is
            // sent, yet the keyword is still recorded when the search is not live.
            if (mNearby != null) {
                searchAPI.searchByNear(mNearby, search, mPage, this);
            } else if (MyApplication.MY_LOCATION != null) {
                searchAPI.searchByNear(MyApplication.MY_LOCATION, search, mPage, this);
            }
            if (!liveSearch) {
                CacheConfig.addSearchHistoryKeyword(search);
            }
        }
    }

    /**
     * Used after a city change: always page 1 in the given city, whatever searchType and
     * isSearchWorld are. It does not write history.
     */
    private void search(String city, String search) {
        mPage = 1;
        try {
            searchAPI.searchByCity(search, city, 1, this);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions within the adapter's count are opened. The box text is then recorded in
        // history, since the live search that produced these results skipped it.
        if (R.id.list_result == parent.getId()) { //搜索结果
            if (position < mResultAdapter.getCount()) {
                route(position, mResultAdapter.getList().get(position));
            }
            CacheConfig.addSearchHistoryKeyword(viewBinding.editSearch.getText().toString().trim());
            // 隐藏键盘
            PublicUtil.closeKeyboard(viewBinding.editSearch, this);
        } else if (R.id.list_history == parent.getId()) { //历史记录
            // Filling the box fires a live search first; the explicit search then records the
            // keyword again, moving it in the history.
            String keyword = (String) viewBinding.listHistory.getAdapter().getItem(position);
            if (keyword != null && !keyword.isEmpty()) {
                // 填充关键字
                viewBinding.editSearch.setText(keyword);
                viewBinding.editSearch.setSelection(keyword.length());
                // 搜索
                search(keyword);
                // 隐藏键盘
                PublicUtil.closeKeyboard(viewBinding.editSearch, this);
            }
        }
    }

    /**
     * 打开所选地点
     *
     * @param poi
     */
    private void route(int pos, PoiBean poi) {
        // 隐藏键盘
        PublicUtil.closeKeyboard(viewBinding.editSearch, this);
        // poi must not be null. The third argument is the negation of poi.isWorld().
        PoiStreetViewActivity.startIntent(this, poi,!poi.isWorld());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit triggers a live search, kept out of the history. Clearing the field goes back
        // to the history view instead.
        String editSearch = viewBinding.editSearch.getText().toString().trim();
        // Trimmed first, so a whitespace-only box also returns to the history view.
        if (editSearch.length() == 0) {
            showHistoryView();
        } else {
            // Ignores edits that arrive before initData has built searchAPI.
            if (searchAPI == null) {
                return;
            }
            // 关键字搜索
            liveSearch = true;
            search(editSearch);
            liveSearch = false;
        }
    }

    /**
     * 显示历史记录
     */

    private void showHistoryView() {
        // The result list and the history container are shown only one at a time.
        viewBinding.listResult.setVisibility(View.GONE);
        //历史记录
        viewBinding.llHistoryContainer.setVisibility(View.VISIBLE);
        if (searchHistoryAdapter != null && searchHistoryAdapter.getCount() > 0) {
            viewBinding.llHistory.setVisibility(View.VISIBLE);
            viewBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.llHistory.setVisibility(View.GONE);
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchBaiduPoiEvent(SearchBaiduPoiEvent event) {
        if (event.success) {
            setSearchResult(event.getList());
        } else {
            onNoData(event.result);
        }
    }

    @Override
    public void setSearchResult(List<PoiBean> list) {
        // If the box was cleared while the request was in flight, the results are dropped by
        // emptying the list itself, and the history view returns below.
        if (viewBinding.editSearch.getText().toString().isEmpty()) { //没有输入
            list.clear();
        }
        // A page shorter than a full page is taken as the last one and stops further loading.
        if (list.size() < SearchAPI.PAGE_SIZE) {
            viewBinding.listResult.setCanLoad(false);
        } else {
            viewBinding.listResult.setCanLoad(true);
        }
        // The first delivery builds the adapter with whatever page it holds. Later ones with mPage
        // 1 replace the list and scroll to the top; with mPage 2 or more, as after onLoadMore,
        // they append.
        if (mResultAdapter == null) {
            mResultAdapter = new SearchResultAdapter(SearchActivity.this,
                    list, true, mNearby);
            mResultAdapter.setOnSelectPoiListener(SearchActivity.this);
            viewBinding.listResult.setAdapter(mResultAdapter);
        } else {
            if (1 == mPage) {
                mResultAdapter.setList(list);
                mResultAdapter.notifyDataSetChanged();
                viewBinding.listResult.setSelection(0);
            } else if (1 < mPage) {
                mResultAdapter.addList(list);
                mResultAdapter.notifyDataSetChanged();
            }
        }
        // An empty adapter, for instance after clearing the list above, brings the history view
        // back.
        if (mResultAdapter.getCount() > 0) {
            showSearchResultView();
        } else {
            showHistoryView();
        }
    }

    /**
     * 显示结果
     */
    private void showSearchResultView() {
        viewBinding.listResult.setVisibility(View.VISIBLE);
        viewBinding.llHistoryContainer.setVisibility(View.GONE);
    }

    @Override
    public void setSuggestCityList(List<CityInfo> list) {

    }

    /**
     * A single POI handed back by the search API is opened immediately.
     */
    @Override
    public void setPoiEnd(PoiBean poi) {
        LogUtils.e("setPoiEnd");
        route(0, poi);
    }

    @Override
    public void setPoiStart(PoiBean poi) {

    }

    @Override
    public void onNoData(String type) {
        // On the first page, no hits show a prompt to try other words, stop paging and bring back
        // the history panel; on later pages, only a no-more-content notice shows and paging stops.
        if ("search".equals(type)) {
            if (1 == mPage) {
                Snackbar.make(viewBinding.editSearch, "未搜索到相关信息，换个关键词试试",
                        Snackbar.LENGTH_SHORT).show();
                viewBinding.listResult.setCanLoad(false);
                viewBinding.listResult.setVisibility(View.GONE);
                viewBinding.llHistoryContainer.setVisibility(View.VISIBLE);
                if (searchHistoryAdapter != null && searchHistoryAdapter.getCount() > 0) {
                    viewBinding.llHistory.setVisibility(View.VISIBLE);
                }
            } else {
                Snackbar.make(viewBinding.editSearch, "没有更多内容了", Snackbar.LENGTH_SHORT).show();
                viewBinding.listResult.setCanLoad(false);
            }
        } else if ("city".equals(type)) {

        }
    }

    @Override
    public void onShowData(String type) {
        // Only "search" switches to the result list; other types are ignored.
        if ("search".equals(type)) {
            showSearchResultView();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button's search is not live, so its keyword is recorded in history.
        if (id == R.id.tvSearch) {
            this.search(viewBinding.editSearch.getText().toString().trim());
        } else if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvClearAll || id == R.id.ivDeleteAll) {
            // Confirming stores null as the history and reloads it, which shows the empty view;
            // cancelling does nothing.
            showAlertDialog("删除", "确定要清空历史记录吗？", (dialog, which) -> {
                CacheConfig.setSearchHistoryKeyword(null);
                getHistoryKeyword();
            }, (dialog, which) -> {
            });
        } else if (id == R.id.tvFlag) {
            getHot();

        } else if (id == R.id.tvChange) {//切换国内外
            // The label text is the state: "国内" switches to world search and the other label
            // switches back. No search runs again until the next edit or button press.
            if (viewBinding.tvChange.getText().toString().equals("国内")) {
                viewBinding.tvChange.setText("全球");
                isSearchWorld = true;
            } else {
                viewBinding.tvChange.setText("国内");
                isSearchWorld = false;
            }
        } else if (id == R.id.llChangeCity) {
            showChangeCityDialog();

        } else if (id == R.id.check_nearby) {
            // Saves the nearby choice and repeats the current keyword in the mode the
            // checked-change listener has already set.
            SettingConfig.setSearchNearby(viewBinding.checkNearby.isChecked());
            if (!viewBinding.editSearch.getText().toString().trim().isEmpty()) {
                this.search(viewBinding.editSearch.getText().toString().trim());
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before searching with load=true, so search keeps the new page and
        // setSearchResult appends it.
        mPage++;
        this.search(viewBinding.editSearch.getText().toString().trim(), true);
    }

    @Override
    public void onSearchHistoryDelete(String name) {
        // Deletes that one keyword, then reloads the list so counts and empty view are correct.
        CacheConfig.deleteSearchHistoryKeyword(name);
        getHistoryKeyword();
    }

    @Override
    public void onMessage(String title) {

    }

    private boolean canBack() {
        // A fragment on the back stack is popped first, and false tells onBackPressed to stop
        // there.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
            return false;
        }
        return true;
    }

    @Override
    public void close() {

    }

    @Override
    public void onBackPressed() {
        if (this.canBack()) {
            // Back from the result list returns to the refreshed history; only back from the
            // history view leaves the screen.
            if (viewBinding.listResult.getVisibility() == View.VISIBLE) {
                this.showHistoryView();
                this.getHistoryKeyword();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onChangeCity(String txt) {
        onClickCity(txt);
    }

    /**
     * Shows the new city and searches the trimmed box text there from page 1; an empty box only
     * shows the "请输入关键字" prompt.
     */
    public void onClickCity(String txt) {
        mCity = txt;
        viewBinding.textCity.setText(mCity);
        search(mCity, viewBinding.editSearch.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
