/*
 * Lists VR panoramas: onCreate builds the list, registers with EventBus and asks
 * StreetViewDataUtils for panoramas, and the answer comes back on the main thread to onPanoramas.
 * That handler appends each panorama to panoramas and its title to the adapter in the same order,
 * so a tapped row's position indexes the matching panorama. onDestroy unregisters, pairing with
 * the register call in onCreate.
 */
package com.ww.daohang.ui.vr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elnorex.daohang.R;
import com.elnorex.daohang.event.StreetMessageEvent;
import com.elnorex.daohang.server.StreetViewDataUtils;
import com.elnorex.daohang.ui.street.GoogleStreetActivity;
import com.elnorex.daohang.util.Constant;
import com.elnorex.daohang.util.rxjava.ToastUtils;
import com.elnorex.wl.DataResponse;
import com.elnorex.wl.PagedList;
import com.elnorex.wl.common.vo.Panorama;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** VR panoramas from the backend; a tap opens one in Google's street view. */
public class VRListActivity extends Activity {

    private final List<Panorama> panoramas = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VRListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_list);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.list_vr);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // This works because row n of the adapter was added together with entry n of
            // panoramas.
            Panorama panorama = panoramas.get(position);
            GoogleStreetActivity.startMe(this, Constant.getGoogleStreetUrl(panorama.getLatitude(),
                    panorama.getLongitude(), panorama.getPanoId()), panorama.getTitle());
        });
        // Registered before the request is made, so an answer that arrives quickly still finds
        // this subscriber.
        EventBus.getDefault().register(this);
        StreetViewDataUtils.getPanoramas("", false, 0, 20, new StreetMessageEvent.PanoramaListMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unchecked")
    public void onPanoramas(StreetMessageEvent.PanoramaListMessageEvent event) {
        PagedList<Panorama> page = ((DataResponse<PagedList<Panorama>>) event.response).getData();
        // A failed request, a missing page or a page without content shows a toast and leaves the
        // list unchanged.
        if (!event.success || page == null || page.getContent() == null) {
            ToastUtils.show("没有VR数据");
            return;
        }
        // Results are appended, never replaced, which keeps panoramas and the adapter rows the
        // same length.
        panoramas.addAll(page.getContent());
        for (Panorama panorama : page.getContent()) {
            adapter.add(panorama.getTitle());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
