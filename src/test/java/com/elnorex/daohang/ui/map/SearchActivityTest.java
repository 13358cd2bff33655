/*
 * Drives SearchActivity against the replacement server started in launch(), reading its views
 * through the data binding of the content view's first child. The tests cover paged keyword
 * results, the world and domestic street view links, coordinates typed as text, the empty-keyword
 * and no-result messages, the search history, the city and hot place dialogs, and the nearby
 * switch. Most steps set text and then poll with waitUntil, since answers come back from other
 * threads.
 */
package com.elnorex.daohang.ui.map;

import static com.elnorex.daohang.TestSupport.started;
import static com.elnorex.daohang.TestSupport.shows;
import static com.elnorex.daohang.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.elnorex.daohang.TestSupport;
import com.elnorex.daohang.base.MyApplication;
import com.elnorex.daohang.databinding.ActivitySearchBinding;
import com.elnorex.daohang.ui.map.model.PoiBean;

import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;
    private ActivitySearchBinding views;

    @Before
    public void launch() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        // The binding is fetched from the inflated layout's root, the first child of
        // android.R.id.content, rather than created anew, so it holds the same views the activity
        // shows.
        views = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private int results() {
        ListAdapter adapter = views.listResult.getAdapter();
        // A hidden list, or one with no adapter, counts as zero results, so a wait for a count
        // passes only once the list is both visible and filled.
        return views.listResult.getVisibility() == View.VISIBLE && adapter != null ? adapter.getCount() : 0;
    }

    private String resultName(int position) {
        return ((PoiBean) views.listResult.getAdapter().getItem(position)).getName();
    }

    private void scrollToEnd() {
        // Selecting the last row scrolls the list to its end, and idling the looper lets the
        // scroll handling run, which the test relies on to ask for the next page.
        views.listResult.setSelection(views.listResult.getAdapter().getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void keywordInTheCityListsTwentyAndTheNextPageAppendsThenStops() throws Exception {
        assertEquals("北京", views.textCity.getText().toString());
        views.editSearch.setText("公园");
        waitUntil(() -> results() == 20);
        assertEquals("朝阳公园", resultName(0));
        scrollToEnd();
        // The next page adds 2 rows, 22 in all, with 人定湖公园 last at position 21.
        waitUntil(() -> results() == 22);
        assertEquals("人定湖公园", resultName(21));
        // The second page had fewer than 20 rows: reaching its end asks for no more.
        scrollToEnd();
        // The sleep and idle give a page request, if one were made, time to come back before the
        // count is checked again.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(22, results());
        assertFalse(shows(activity, "没有更多内容了"));
    }

    @Test
    public void worldModeFindsAPlaceAbroadAndOpensGoogleStreetView() throws Exception {
        views.tvChange.performClick();
        // One click on tvChange switches to world mode, shown as 全球.
        assertEquals("全球", views.tvChange.getText().toString());
        views.editSearch.setText("埃菲尔铁塔");
        waitUntil(() -> results() == 1);
        shadowOf(views.listResult).performItemClick(0);
        Intent intent = started(activity);
        assertEquals(PoiStreetViewActivity.class.getName(), intent.getComponent().getClassName());
        // The link is a Google Maps panorama URL whose viewpoint is the result's latitude and
        // longitude, 48.8584,2.2945.
        assertTrue(intent.getStringExtra("url").startsWith("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=48.8584,2.2945"));

        views.editSearch.setText("钓鱼岛");
        // The second keyword finds nothing in world mode and brings up the no-result message.
        waitUntil(() -> shows(activity, "未搜索到相关信息，换个关键词试试"));
    }

    @Test
    public void domesticResultOpensBaiduStreetView() throws Exception {
        views.editSearch.setText("天坛");
        waitUntil(() -> results() == 1);
        shadowOf(views.listResult).performItemClick(0);
        Intent intent = started(activity);
        assertEquals("天坛公园", intent.getStringExtra("title"));
        // A domestic result links to a Baidu Maps street view at that result's own latitude and
        // longitude.
        assertEquals("https://map.baidu.com/?panotype=street&latlng=39.8822,116.4066", intent.getStringExtra("url"));
    }

    @Test
    public void coordinateInputOpensThatPointWithoutTheServer() {
        views.editSearch.setText("39.9,116.4");
        // A coordinate pair opens its street view at once; started is read right after setText
        // with no wait, so no server answer is involved.
        Intent intent = started(activity);
        assertEquals(PoiStreetViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://map.baidu.com/?panotype=street&latlng=39.9,116.4", intent.getStringExtra("url"));
        // A zoom as third part is read too; four parts leave the point at 0,0.
        views.editSearch.setText("31.24,121.49,15");
        assertTrue(started(activity).getStringExtra("url").endsWith("latlng=31.24,121.49"));
        views.editSearch.setText("1,2,3,4");
        assertTrue(started(activity).getStringExtra("url").endsWith("latlng=0.0,0.0"));
    }

    @Test
    public void partsThatAreNoNumbersSearchAsAKeyword() throws Exception {
        // Two comma-separated parts that are not numbers are searched as one keyword, which finds
        // nothing, and no activity is started.
        views.editSearch.setText("公园,北京");
        waitUntil(() -> shows(activity, "未搜索到相关信息，换个关键词试试"));
        assertNull(started(activity));
    }

    @Test
    public void emptyKeywordAndNoResultShowSnackbars() throws Exception {
        // Clicking search while the box is still empty prompts for a keyword.
        views.tvSearch.performClick();
        waitUntil(() -> shows(activity, "请输入关键字"));
        views.editSearch.setText("不存在的地方");
        waitUntil(() -> shows(activity, "未搜索到相关信息，换个关键词试试"));
    }

    @Test
    public void historyListsNewestFirstWithoutRepeatsAndDeletes() throws Exception {
        // What is typed on the way is searched live but kept out of the history; opening a result keeps it.
        views.editSearch.setText("故");
        waitUntil(() -> results() > 0);
        for (String keyword : new String[]{"天坛", "故宫", "天坛"}) {
            views.editSearch.setText(keyword);
            // Each wait also checks the first name, so a row left over from the previous keyword
            // is never the one clicked.
            waitUntil(() -> results() == 1 && resultName(0).startsWith(keyword));
            shadowOf(views.listResult).performItemClick(0);
        }
        activity.onBackPressed();
        assertEquals(View.VISIBLE, views.llHistory.getVisibility());
        // The searches 天坛, 故宫, 天坛 leave two entries: the repeat moves 天坛 to the top instead of
        // adding a row.
        assertEquals(2, views.listHistory.getAdapter().getCount());
        assertEquals("天坛", views.listHistory.getAdapter().getItem(0));
        assertEquals("故宫", views.listHistory.getAdapter().getItem(1));

        // A history row searches again, and its keyword moves first.
        shadowOf(views.listHistory).performItemClick(1);
        waitUntil(() -> results() == 1 && "故宫博物院".equals(resultName(0)));
        activity.onBackPressed();

        // getView builds row 0 so its delete button can be clicked; after the history click the
        // order is 故宫, 天坛, so deleting row 0 removes 故宫 and leaves 天坛.
        View firstRow = views.listHistory.getAdapter().getView(0, null, views.listHistory);
        firstRow.findViewById(com.elnorex.daohang.R.id.ivDelete).performClick();
        assertEquals(1, views.listHistory.getAdapter().getCount());
        assertEquals("天坛", views.listHistory.getAdapter().getItem(0));

        views.tvClearAll.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clearing all asks for confirmation first; the positive button empties the list and shows
        // the empty text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, views.listHistory.getAdapter().getCount());
        assertEquals(View.VISIBLE, views.tvEmpty.getVisibility());
    }

    @Test
    public void cityFromTheDialogAndHotPlaceSearchAgain() throws Exception {
        views.editSearch.setText("公园");
        waitUntil(() -> results() == 20);
        views.llChangeCity.performClick();
        // Item 1 of the city dialog is 上海; choosing it reruns the current keyword, giving 2
        // results with 人民公园 first.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("上海", views.textCity.getText().toString());
        waitUntil(() -> results() == 2);
        assertEquals("人民公园", resultName(0));

        views.tvFlag.performClick();
        // Item 1 of the hot place dialog fills the search box with 外滩 and searches for it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("外滩", views.editSearch.getText().toString());
        waitUntil(() -> results() == 1 && "外滩".equals(resultName(0)));
    }

    @Test
    public void nearbySearchesAroundMyLocation() throws Exception {
        // My location is set to the same point as the 天坛 result in
        // domesticResultOpensBaiduStreetView.
        MyApplication.MY_LOCATION.setLatitude(39.8822);
        MyApplication.MY_LOCATION.setLongitude(116.4066);
        views.checkNearby.performClick();
        // The nearby switch is saved in the setting_config preferences and hides the city chooser.
        assertTrue(activity.getSharedPreferences("setting_config", 0).getBoolean("search_nearby", false));
        assertEquals(View.GONE, views.llChangeCity.getVisibility());
        views.editSearch.setText("公园");
        waitUntil(() -> results() > 0);
        // 香山公园 must be missing from the nearby results, and fewer than the 20 city-wide rows must
        // come back.
        for (int i = 0; i < results(); i++) {
            assertFalse("香山公园".equals(resultName(i)));
        }
        assertTrue(results() < 20);
        // A second click turns nearby off and brings the city chooser back.
        views.checkNearby.performClick();
        assertEquals(View.VISIBLE, views.llChangeCity.getVisibility());
    }
}
