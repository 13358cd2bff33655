/*
 * Shows a two-column, paged list of street-view spots fetched through Retrofit, with a search bar
 * that narrows the list by keyword. The launch extra type chooses the source: 1 requests baidu,
 * and any other value requests google with the VIP flag set. requestData builds each request from
 * currentPage and keyword, guarded by isRequesting. The inner RequestListener keeps the
 * Disposable, replaces or extends the adapter's list, advances currentPage and ends the refresh or
 * load-more animation. Pull-to-refresh and new searches reset currentPage to 0, while load-more
 * keeps it. Tapping a spot opens a Google or Baidu street-view screen, first asking for login and
 * VIP where the spot needs it.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elnorex.ad.ADControl;
import com.elnorex.daohang.R;
import com.elnorex.daohang.login.LoginDialog;
import com.elnorex.daohang.login.VipDialog;
import com.elnorex.daohang.ui.street.adapter.StreetListAdapter;
import com.elnorex.daohang.util.Constant;
import com.elnorex.daohang.util.DataSortUtil;
import com.elnorex.daohang.util.rxjava.RetrofitUtils;
import com.elnorex.daohang.util.rxjava.ToastUtils;
import com.elnorex.wl.CacheUtils;
import com.elnorex.wl.DataResponse;
import com.elnorex.wl.PagedList;
import com.elnorex.wl.common.dto.SearchScenicSpotDto;
import com.elnorex.wl.common.vo.OpenTypeEnum;
import com.elnorex.wl.common.vo.ScenicSpot;
import com.elnorex.wl.constants.FeatureEnum;

import java.util.List;

import io.reactivex.disposables.Disposable;

/** 搜索结果列表 */
public class StreetViewListActivity extends Activity
        implements View.OnClickListener, StreetListAdapter.OnItemClickListener {
    private SmartRefreshLayout mRefreshLayout;
    private StreetListAdapter mAdapter;
    private ADControl mADControl;
    private VipDialog mVipDialog;
    /**
     * Index of the next page to fetch; starts at 0 and advances only after a non-empty page
     * arrives.
     */
    private int currentPage = 0;
    private int type;
    private boolean isRequesting;
    /**
     * The running request, kept so a new search can dispose it.
     */
    private Disposable mRequest;
    /**
     * Sent with every page request. It stays empty until the first search, and refresh or
     * load-more reuse whatever keyword was last searched.
     */
    private String keyword = "";
    private View mSearchLayout;
    private EditText mEtSearch;
    private ImageView mIvClear;

    public static void startMe(Context context, int type) {
        Intent intent = new Intent(context, StreetViewListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_view_list);
        mADControl = new ADControl();
        initViews();
        requestData();
    }

    @Override
    protected void onResume() {
        mADControl.showAd(findViewById(R.id.adLinearLayout), this);
        super.onResume();
    }

    private void initViews() {
        // Defaults to 1 when the extra is missing; values other than 1 and 2 leave the title
        // unchanged.
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = findViewById(R.id.tv_title);
        if (type == 1) {
            title.setText("国内街景");
        } else if (type == 2) {
            title.setText("全球景点");
        }
        findViewById(R.id.iv_search).setOnClickListener(this);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Load-more keeps currentPage, so it asks for the page after the last one
                        // that held data.
                        requestData();
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Refresh restarts at the first page; if a request is already running, the
                        // isRequesting guard drops this call.
                        currentPage = 0;
                        requestData();
                    }
                });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new StreetListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        initSearchViews();
    }

    private void initSearchViews() {
        mSearchLayout = findViewById(R.id.search_layout);
        findViewById(R.id.iv_search_back).setOnClickListener(this);
        mEtSearch = findViewById(R.id.et_search);
        mIvClear = findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        mEtSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        mIvClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void requestData() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        String source = "baidu";
        boolean isVip = false;
        // Only type 1 maps to baidu without VIP; every other type, including 2, maps to google
        // with isVip true.
        if (type == 1) {
            source = "baidu";
        } else {
            source = "google";
            isVip = true;
        }

        SearchScenicSpotDto dto =
                new SearchScenicSpotDto(currentPage, keyword, source, 0L, 0L, false, isVip, null);
        RetrofitUtils.requestData(
                this, true, RetrofitUtils.getRetrofit().getSearchScenicspots(dto), new RequestListener());
    }

    private void setContentVisibility(boolean visibility) {
    }

    private void handleEmptyData() {
        // On the first page, an empty reply clears the list and picks its message by whether a
        // keyword is in use. On later pages the existing rows stay and currentPage is not
        // advanced, so the next load-more asks for the same page again.
        if (currentPage == 0) {
            mAdapter.setList(null);
            if (!TextUtils.isEmpty(keyword)) {
                ToastUtils.show("没有搜索到街景");
            } else {
                ToastUtils.show("没有相关街景数据");
            }
            setContentVisibility(false);
        } else {
            ToastUtils.show("没有更多街景数据");
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                mSearchLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear:
                mEtSearch.setText("");
                break;
            case R.id.btn_search:
                // A new search drops a pending request and starts again from the first page with the
                // keyword captured now.
                if (mRequest != null) {
                    mRequest.dispose();
                }
                // The disposed request no longer calls back to clear the flag, so it is reset
                // here; otherwise requestData would return at once.
                isRequesting = false;
                currentPage = 0;
                keyword = mEtSearch.getText().toString();
                requestData();
                break;
            case R.id.iv_search_back:
                finish();
                break;
        }
    }

    class RequestListener extends com.elnorex.daohang.util.rxjava.RequestListener<DataResponse<PagedList<ScenicSpot>>> {

        @Override
        public void onSubscribe(Disposable d) {
            mRequest = d;
        }

        @Override
        public void onSuccess(DataResponse<PagedList<ScenicSpot>> value) {
            isRequesting = false;
            PagedList<ScenicSpot> pageList = value.getData();
            if (pageList != null && pageList.getContent() != null && !pageList.getContent().isEmpty()) {
                List<ScenicSpot> list = pageList.getContent();
                // Page 0 replaces the list. Later pages are appended to the adapter's current
                // list, and the whole merged list is re-sorted, so earlier rows can change
                // position.
                if (currentPage == 0) {
                    DataSortUtil.sortList(list);
                    mAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    List<ScenicSpot> newList = mAdapter.getList();
                    newList.addAll(list);
                    DataSortUtil.sortList(newList);
                    mAdapter.setList(newList);
                    mRefreshLayout.finishLoadMore();
                }
                setContentVisibility(true);
                // Advanced only here, so after the first page succeeds currentPage is 1.
                currentPage++;
            } else {
                handleEmptyData();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            isRequesting = false;
            // Reads currentPage as onSuccess left it. After the first page succeeds it is already
            // 1, so this calls finishLoadMore, while the refresh was already ended in onSuccess.
            if (currentPage == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onItemClick(ScenicSpot item) {
        // The VIP prompt appears only when the spot is VIP, payment is required, and the MAP_VR
        // feature is not already usable; otherwise the spot opens directly.
        if (item.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            vipPay();
            return;
        }

        OpenTypeEnum openType = item.getOpenType();
        // GOOGLE spots open a Google street-view URL built from latitude, longitude and the
        // getPanoId value. Every other open type opens the spot's own URL in BaiduStreetActivity.
        if (openType.equals(OpenTypeEnum.GOOGLE)) {
            GoogleStreetActivity.startMe(
                    this,
                    Constant.getGoogleStreetUrl(
                            item.getLatitude(), item.getLongitude(), item.getPanoId()),
                    item.getTitle());
        } else if (openType.equals(OpenTypeEnum.URL)) {
            BaiduStreetActivity.startMe(this, item.getUrl(), item.getTitle(), true);
        } else {
            BaiduStreetActivity.startMe(this, item.getUrl(), item.getTitle(), true);
        }
    }

    private void vipPay() {
        // An empty stored user name means no login. The login dialog is shown first, and the VIP
        // dialog follows only from its login listener.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginDialog loginDialog = new LoginDialog(this);
            loginDialog
                    .setLoginListener(
                            () -> {
                                showVipDialog();
                            })
                    .show();
        } else {
            showVipDialog();
        }
    }

    private void showVipDialog() {
        // One VipDialog is created lazily and reused; it is not shown again while already visible
        // or while the activity is finishing.
        if (mVipDialog == null) {
            mVipDialog = new VipDialog(this);
        }
        if (!isFinishing() && !mVipDialog.isShowing()) {
            mVipDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (mADControl != null) {
            mADControl.destroyView();
        }
        super.onDestroy();
    }
}
