/*
 * Robolectric tests drive the street search screen through its widgets against the server started
 * by TestSupport.startServer before each test. The search helper types a keyword and presses the
 * search button. The test then waits with waitUntil for either a toast or the list. One test skips
 * the network and posts a domestic search result event straight onto the default EventBus. It then
 * checks that the entries it carries still reach the list.
 */
package com.elnorex.daohang.ui.street;

import static com.elnorex.daohang.TestSupport.launch;
import static com.elnorex.daohang.TestSupport.started;
import static com.elnorex.daohang.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorex.daohang.R;
import com.elnorex.daohang.TestSupport;
import com.elnorex.daohang.event.StreetMessageEvent;
import com.elnorex.daohang.ui.map.PoiStreetViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchStreetActivityTest {

    private SearchStreetActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        TestSupport.startServer();
        activity = launch(SearchStreetActivity.class, SearchStreetActivity::startMe);
        list = activity.findViewById(R.id.recyclerview);
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
    }

    /**
     * True only when the content layout is VISIBLE and the adapter holds exactly count rows, so
     * waiting on it checks both that results arrived and that the list was revealed.
     */
    private boolean listShows(int count) {
        return activity.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() == count;
    }

    @Test
    public void keywordListsDomesticPlacesThenWorldPlacesAndOpensOne() throws Exception {
        search("公园");
        waitUntil(() -> listShows(20));

        // The same name that found nothing in the default area is searched again after the area is
        // switched to the world.
        search("中央公园");
        waitUntil(() -> "没有搜索到结果".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the area label switches it to 全球, and the next search uses that area.
        activity.findViewById(R.id.tv_area).performClick();
        assertEquals("全球", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        search("中央公园");
        waitUntil(() -> listShows(1));
        // Idling the main looper lets RecyclerView lay out its rows, so the view holder at
        // position 0 exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(activity);
        assertEquals(PoiStreetViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("中央公园", intent.getStringExtra("title"));
        // The url must carry the place's coordinates as viewpoint=lat,lng.
        assertTrue(intent.getStringExtra("url").contains("viewpoint=40.7829,-73.9654"));
    }

    @Test
    public void emptyKeywordToastsAndEmptyingTheFieldHidesTheList() throws Exception {
        // A keyword of only spaces counts as empty, so the toast is there at once without waiting
        // on a request.
        search("  ");
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
        search("天坛");
        waitUntil(() -> listShows(1));
        // Clearing the field both hides the content layout and empties the adapter to 0 rows.
        activity.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.content_layout).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void entryWithoutAnAddressIsListedWithTheOthers() {
        StreetMessageEvent.SearchDomesticListMessageEvent answer = new StreetMessageEvent.SearchDomesticListMessageEvent();
        answer.success = true;
        // The first entry has no address field, yet both entries must be listed.
        answer.result = "{\"status\":0,\"result\":[{\"name\":\"天坛\",\"location\":{\"lat\":39.88,\"lng\":116.41}},"
                + "{\"name\":\"故宫\",\"address\":\"景山前街4号\",\"location\":{\"lat\":39.92,\"lng\":116.4}}]}";
        EventBus.getDefault().post(answer);
        // The assertion runs right after post with no idling, so the event is handled within the
        // post call.
        assertTrue(listShows(2));
    }

    @Test
    public void failedRequestToasts() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the request cannot connect and the
        // failure toast is expected.
        TestSupport.setApiHost("http://127.0.0.1:1/");
        search("天坛");
        waitUntil(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
