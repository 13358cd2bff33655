/*
 * Checks that the VR list shows five panoramas with 故宫太和殿 first once the test server is running,
 * and that clicking the fifth row starts GoogleStreetActivity with the title 时代广场 and the street
 * URL that Constant builds from 40.758, -73.9855 and "p5".
 */
package com.ww.daohang.ui.vr;

import static com.elnorex.daohang.TestSupport.launch;
import static com.elnorex.daohang.TestSupport.started;
import static com.elnorex.daohang.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elnorex.daohang.R;
import com.elnorex.daohang.TestSupport;
import com.elnorex.daohang.ui.street.GoogleStreetActivity;
import com.elnorex.daohang.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VRListActivityTest {

    @Test
    public void listsThePanoramasAndOpensOne() throws Exception {
        TestSupport.startServer();
        VRListActivity activity = launch(VRListActivity.class, VRListActivity::start);
        ListView list = activity.findViewById(R.id.list_vr);
        // Position 4, clicked below, is the last of the five rows waited for here, so the click
        // needs the full count first.
        waitUntil(() -> list.getAdapter().getCount() == 5);
        assertEquals("故宫太和殿", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(4);
        Intent intent = started(activity);
        assertEquals(GoogleStreetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("时代广场", intent.getStringExtra("title"));
        assertEquals(Constant.getGoogleStreetUrl(40.758, -73.9855, "p5"), intent.getStringExtra("url"));
    }
}
