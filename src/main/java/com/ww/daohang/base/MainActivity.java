/*
 * Main screen: onCreate adds a map fragment and a compass fragment to one container, and showTab
 * keeps only the chosen one visible, switched by the two tab views through onClick. The activity
 * is bound to NoticeManager from onCreate to onDestroy, and each notice callback turns its message
 * into a titled dialog that names the friend. A notification's title and text carried in the
 * starting intent are shown the same way, as are those in an intent delivered later through
 * onNewIntent.
 */
package com.ww.daohang.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elnorex.daohang.R;
import com.elnorex.daohang.dydm.bean.HelpMeMsg;
import com.elnorex.daohang.dydm.bean.ISafeMsg;
import com.elnorex.daohang.dydm.bean.JPushBean;
import com.elnorex.daohang.dydm.bean.ReplyAskForFriendLocationMsg;
import com.elnorex.daohang.dydm.bean.RequestAskForFriendLocationMsg;
import com.elnorex.daohang.dydm.jpush.NoticeManager;
import com.elnorex.daohang.ui.compass.CompassFragment;
import com.ww.daohang.ui.home.HomeFragment;

/**
 * The launcher: a fragment container over a two-tab bar, map and compass. Both fragments stay
 * alive; a tab only shows its own. While it lives it hears the push notices, each shown in a
 * dialog, and it shows the notification it was opened from.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, NoticeManager.NoticeNotify {

    private Fragment mapFragment;
    private Fragment compassFragment;
    private TextView tabMap;
    private TextView tabCompass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabMap = findViewById(R.id.tabMap);
        tabCompass = findViewById(R.id.tabCompass);
        tabMap.setOnClickListener(this);
        tabCompass.setOnClickListener(this);
        mapFragment = new HomeFragment();
        compassFragment = new CompassFragment();
        // commitNow runs both adds at once, so the showTab call below finds both fragments already
        // added.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mapFragment)
                .add(R.id.container, compassFragment)
                .commitNow();
        showTab(mapFragment);
        NoticeManager.getInstance().bindNotify(this);
        // Covers an activity started from a notification; onNewIntent covers an intent that
        // arrives while the activity is already running.
        showNotification(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showNotification(intent);
    }

    @Override
    protected void onDestroy() {
        // Unbinding here pairs with bindNotify in onCreate, so no notice reaches a destroyed
        // activity.
        NoticeManager.getInstance().unBindNotify(this);
        super.onDestroy();
    }

    /** The title and text that PushMessageReceiver puts in the intent of an opened notification. */
    private void showNotification(Intent intent) {
        String title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        // Nothing is shown unless the title is non-empty; the text may still be null, which leaves
        // the dialog with a title only.
        if (!TextUtils.isEmpty(title)) {
            showNotice(title, intent.getStringExtra("cn.jpush.android.ALERT"));
        }
    }

    private void showNotice(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
    }

    /**
     * The remark wins when it is set: remark "team lead" with user name "u42" gives "team lead",
     * while an empty or null remark gives "u42".
     */
    private static String friend(String userName, String remark) {
        return TextUtils.isEmpty(remark) ? userName : remark;
    }

    @Override
    public void onNoticeArrived(JPushBean event) {
        showNotice("好友通知", friend(event.getFriendUserName(), event.getFriendRemark()) + " 已同意你的好友请求");
    }

    @Override
    public void onNoticeRequest(JPushBean event) {
        showNotice("好友请求", friend(event.getFriendUserName(), event.getFriendRemark()) + " 请求添加你为好友");
    }

    @Override
    public void onNoticeSendSos(HelpMeMsg msg) {
        showNotice("紧急求助", friend(msg.getFriendUserName(), msg.getFriendRemark()) + " 向你发出了求助");
    }

    @Override
    public void onNoticeSafe(ISafeMsg msg) {
        showNotice("平安通知", friend(msg.getFriendUserName(), msg.getFriendRemark()) + " 向你报平安");
    }

    @Override
    public void onNoticeRequestLocation(RequestAskForFriendLocationMsg msg) {
        showNotice("位置请求", friend(msg.getFriendUserName(), msg.getFriendRemark()) + " 请求查看你的位置");
    }

    @Override
    public void onNoticeReplyLocation(ReplyAskForFriendLocationMsg msg) {
        showNotice("位置回复", friend(msg.getFriendUserName(), msg.getFriendRemark()) + " 回复了你的位置请求");
    }

    /**
     * Shows the given fragment and hides the other in one transaction, then marks its tab
     * selected: showTab(compassFragment) hides the map, shows the compass, selects tabCompass and
     * clears tabMap.
     */
    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : new Fragment[]{mapFragment, compassFragment}) {
            if (tab == fragment) {
                transaction.show(tab);
            } else {
                transaction.hide(tab);
            }
        }
        transaction.commitNow();
        tabMap.setSelected(fragment == mapFragment);
        tabCompass.setSelected(fragment == compassFragment);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view matches neither id and changes nothing.
        if (v.getId() == R.id.tabMap) {
            showTab(mapFragment);
        } else if (v.getId() == R.id.tabCompass) {
            showTab(compassFragment);
        }
    }
}
