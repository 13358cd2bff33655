/*
 * Tests the street view list screen, launched with type 1 for domestic spots or 2 for world spots
 * against the server started before each test. open waits until the first page is in the adapter.
 * spots reads the adapter's backing list, tap scrolls to a spot by title and clicks its row, and
 * loadMore triggers the refresh layout and advances the main looper. The tests cover paging with
 * free spots ordered first, keyword search, and the gate that sends a VIP spot to sign-in or the
 * VIP offer. Only a spot that passes the gate starts a street view activity.
 */
package com.elnorex.daohang.ui.street;

import static com.elnorex.daohang.TestSupport.launch;
import static com.elnorex.daohang.TestSupport.started;
import static com.elnorex.daohang.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorex.daohang.R;
import com.elnorex.daohang.TestSupport;
import com.elnorex.daohang.login.LoginDialog;
import com.elnorex.daohang.login.VipDialog;
import com.elnorex.daohang.util.Constant;
import com.elnorex.wl.CacheUtils;
import com.elnorex.wl.common.vo.ScenicSpot;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StreetViewListActivityTest {

    private StreetViewListActivity activity;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    private void open(int type) throws Exception {
        activity = launch(StreetViewListActivity.class, host -> StreetViewListActivity.startMe(host, type));
        list = activity.findViewById(R.id.recyclerview);
        // Waiting for a non-empty adapter makes every test start after the first page has been
        // rendered.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    private List<ScenicSpot> spots() {
        // Casts to StreetListAdapter to read the spots in display order.
        return ((com.elnorex.daohang.ui.street.adapter.StreetListAdapter) list.getAdapter()).getList();
    }

    /**
     * Takes the first spot whose title matches, and throws AssertionError when none does.
     */
    private void tap(String title) {
        for (int i = 0; i < spots().size(); i++) {
            if (spots().get(i).getTitle().equals(title)) {
                // Scrolling and then idling binds the row, since findViewHolderForAdapterPosition
                // has no holder for a row that is not laid out.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no spot " + title);
    }

    private void loadMore() {
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Two seconds of simulated time let delayed load-more work on the main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void domesticListsBaiduSpotsFreeFirstAndLoadsMorePages() throws Exception {
        open(1);
        assertEquals("国内街景", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(20, spots().size());
        // The first page has 20 spots with free ones first: rows 0 to 15 are free and rows 16 to
        // 19 are VIP.
        for (int i = 0; i < 20; i++) {
            assertEquals("row " + i, i >= 16, spots().get(i).isVip());
        }
        assertEquals("故宫", spots().get(0).getTitle());

        loadMore();
        // After the second page the 24 spots are still free first across both pages. Row 19 is now
        // the free spot 峨眉山 and row 20 is VIP, so new free spots go ahead of the first page's VIP
        // ones.
        waitUntil(() -> spots().size() == 24);
        assertEquals("峨眉山", spots().get(19).getTitle());
        assertTrue(spots().get(20).isVip());

        // A third load finds nothing more, shows a toast and leaves the 24 spots as they were.
        loadMore();
        waitUntil(() -> "没有更多街景数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(24, spots().size());
    }

    @Test
    public void keywordFindsItsSpotsAndNoMatchToasts() throws Exception {
        open(1);
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_layout).getVisibility());
        // A search tapped while another is pending replaces it.
        ((EditText) activity.findViewById(R.id.et_search)).setText("不存在");
        activity.findViewById(R.id.btn_search).performClick();
        ((EditText) activity.findViewById(R.id.et_search)).setText("古城");
        activity.findViewById(R.id.btn_search).performClick();
        // Only the second keyword's results arrive: 3 spots, led by 平遥古城.
        waitUntil(() -> spots().size() == 3);
        assertEquals("平遥古城", spots().get(0).getTitle());

        ((EditText) activity.findViewById(R.id.et_search)).setText("不存在");
        // A keyword with no match shows a toast and empties the list to 0 spots.
        activity.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> "没有搜索到街景".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, spots().size());
    }

    @Test
    public void vipSpotAsksToSignInThenOffersVip() throws Exception {
        open(2);
        assertEquals("全球景点", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // In the world list row 2 is free and row 3 is VIP.
        assertFalse(spots().get(2).isVip());
        assertTrue(spots().get(3).isVip());
        tap("自由女神像");
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog);
        ((EditText) login.findViewById(R.id.etUserName)).setText("张三");
        // Signing in with only a user name closes the login dialog and stores the name in
        // CacheUtils. The VIP offer then follows because nothing has been bought.
        login.findViewById(R.id.btnLogin).performClick();
        assertFalse(login.isShowing());
        assertEquals("张三", CacheUtils.getUserPassword().getUserName());
        AlertDialog vip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog);
        assertTrue(vip.isShowing());
        // started returns null, so no street view screen was launched.
        assertEquals(null, started(activity));
    }

    @Test
    public void freeGoogleSpotOpensGoogleStreetView() throws Exception {
        open(2);
        tap("埃菲尔铁塔");
        Intent intent = started(activity);
        assertEquals(GoogleStreetActivity.class.getName(), intent.getComponent().getClassName());
        // The free world spot's url is built by Constant.getGoogleStreetUrl from its coordinates
        // and the id g1.
        assertEquals(Constant.getGoogleStreetUrl(48.8584, 2.2945, "g1"), intent.getStringExtra("url"));
    }

    @Test
    public void vipGateOpensForASignedInUserOnlyTheVipOfferAndForABuyerTheStreetView() throws Exception {
        // Signed in from the start, so a VIP spot goes straight to the VIP offer instead of
        // sign-in.
        CacheUtils.setUserPassword("李四", "");
        open(1);
        tap("黄山");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertEquals(null, started(activity));

        // Setting bought_MAP_VR in the cache_utils preferences marks the purchase, so the same tap
        // now opens BaiduStreetActivity.
        activity.getSharedPreferences("cache_utils", 0).edit().putBoolean("bought_MAP_VR", true).commit();
        tap("黄山");
        assertEquals(BaiduStreetActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void failedRequestToastsAndTheNextRequestStillRuns() throws Exception {
        // The first request goes to a port with nothing listening and ends in the network toast.
        TestSupport.setApiHost("http://127.0.0.1:1/");
        activity = launch(StreetViewListActivity.class, host -> StreetViewListActivity.startMe(host, 1));
        waitUntil(() -> "请求失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // With the host pointed back at the local server, a new search loads the first page of 20,
        // so the failed request does not block the next one.
        TestSupport.setApiHost("http://localhost:8765/");
        list = activity.findViewById(R.id.recyclerview);
        activity.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> spots().size() == 20);
    }
}
