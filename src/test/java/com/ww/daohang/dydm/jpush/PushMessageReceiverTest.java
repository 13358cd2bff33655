/*
 * Tests the push path by sending JPush message or notification-opened broadcasts to this app's
 * package and idling the main looper so the receivers run. Each message names a content type and
 * carries a JSON payload. Notices become alert dialogs on MainActivity naming the friend by remark
 * or else by user name. Sharing-location messages are reposted on the EventBus, and NoticeManager
 * hands a notice only to the most recently bound listener. The heard list collects both EventBus
 * deliveries and calls on proxy listeners. A last test checks that a WeChat refresh broadcast
 * reaches AppRegister.
 */
package com.ww.daohang.dydm.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elnorex.daohang.dydm.bean.JPushBean;
import com.elnorex.daohang.dydm.jpush.NoticeManager;
import com.elnorex.wl.CacheUtils;
import com.ww.daohang.base.MainActivity;
import com.ww.daohang.bean.message.SharingLocationMessage;
import com.ww.daohang.dydm.receiver.AppRegister;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds SharingLocationMessage objects from the EventBus and "name.method" strings from proxy
     * listeners, in arrival order.
     */
    private final List<Object> heard = new ArrayList<>();

    private void push(String type, String json) {
        // The intent is limited to this package, and idling afterwards lets the receiver and any
        // dialog it posts run before asserting.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.CONTENT_TYPE", type).putExtra("cn.jpush.android.MESSAGE", json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert dialog has been shown, which the dropped-message test relies
        // on.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void eachNoticeTypeShowsADialogNamingTheFriend() {
        // A signed-in user and a set-up MainActivity are needed for notice dialogs to appear.
        CacheUtils.setUserPassword("李四", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        String friend = "{\"friendUserName\":\"13800000000\",\"friendRemark\":\"张三\"}";
        // Each type's text starts with the friendRemark 张三 followed by a fixed phrase.
        String[][] notices = {{"FRIEND_REQUEST", "张三 请求添加你为好友"}, {"ACCEPT_FRIEND_REQUEST", "张三 已同意你的好友请求"},
                {"ASK_FOR_FRIEND_LOCATION", "张三 请求查看你的位置"}, {"REPLY_ASK_FOR_FRIEND_LOCATION", "张三 回复了你的位置请求"},
                {"SEND_I_SAFE", "张三 向你报平安"}, {"SEND_SOS", "张三 向你发出了求助"}};
        for (String[] notice : notices) {
            push(notice[0], friend);
            assertEquals(notice[1], shownMessage());
        }
        // Without friendRemark the friendUserName 13800000000 takes its place in the text.
        push("SEND_SOS", "{\"friendUserName\":\"13800000000\"}");
        assertEquals("13800000000 向你发出了求助", shownMessage());
    }

    @Test
    public void signedOutBlankAndUnknownMessagesAreDropped() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Signed out, even a well-formed request shows no dialog.
        push("FRIEND_REQUEST", "{\"friendRemark\":\"张三\"}");
        assertNull(shownMessage());
        CacheUtils.setUserPassword("李四", "");
        // Once signed in, a blank payload and an unknown content type are both ignored.
        push("FRIEND_REQUEST", "  ");
        push("NO_SUCH_TYPE", "{\"friendRemark\":\"张三\"}");
        assertNull(shownMessage());
    }

    /**
     * Receives SharingLocationMessage only while the sharing test has registered this instance.
     */
    @Subscribe
    public void onSharing(SharingLocationMessage message) {
        heard.add(message);
    }

    @Test
    public void sharingLocationForThisAppFromAnotherDeviceIsPosted() {
        CacheUtils.setUserPassword("李四", "");
        EventBus.getDefault().register(this);
        try {
            // Only the third message arrives. The first came from this device (fromSelf true) and
            // the second names another package, so both are dropped.
            push("SET_SHARING_LOCATION", "{\"packageName\":\"" + app.getPackageName() + "\",\"fromSelf\":true}");
            push("SET_SHARING_LOCATION", "{\"packageName\":\"other.app\",\"fromSelf\":false}");
            assertEquals(0, heard.size());
            push("SET_SHARING_LOCATION", "{\"packageName\":\"" + app.getPackageName() + "\",\"fromSelf\":false}");
            assertEquals(1, heard.size());
        } finally {
            // Unregistering in finally keeps this instance off the default EventBus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void openedNotificationStartsMainActivityShowingItsTitleAndText() {
        // Opening a notification starts MainActivity. Building MainActivity from that intent shows
        // an alert with the notification's title and alert text.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "提醒").putExtra("cn.jpush.android.ALERT", "好友请求你报平安"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals("提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("好友请求你报平安", shownMessage());
    }

    /**
     * Builds a NoticeManager.NoticeNotify as a dynamic proxy, so every interface method is
     * recorded without being written out. equals and hashCode use identity so that binding and
     * unbinding find the same listener, and toString gives the name. Any other call appends
     * "name.method" to heard and returns null.
     */
    private NoticeManager.NoticeNotify listener(String name) {
        return (NoticeManager.NoticeNotify) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NoticeManager.NoticeNotify.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return name;
                        default:
                            heard.add(name + "." + method.getName());
                            return null;
                    }
                });
    }

    @Test
    public void onlyTheTopmostListenerHearsAndUnbindingHandsBack() {
        NoticeManager.NoticeNotify lower = listener("lower");
        NoticeManager.NoticeNotify upper = listener("upper");
        NoticeManager.getInstance().bindNotify(lower);
        NoticeManager.getInstance().bindNotify(upper);
        // With upper bound last, the changed notice reaches only upper as onNoticeRequest. After
        // upper is unbound, onNoticeSafe reaches only lower.
        NoticeManager.getInstance().onNoticeChanged(new JPushBean());
        NoticeManager.getInstance().unBindNotify(upper);
        NoticeManager.getInstance().onNoticeSafe(null);
        NoticeManager.getInstance().unBindNotify(lower);
        assertEquals("[upper.onNoticeRequest, lower.onNoticeSafe]", heard.toString());
    }

    @Test
    public void weChatRefreshReachesAppRegisterWhichRegistersTheApp() {
        // The WeChat app id is read from the network_settings preferences.
        app.getSharedPreferences("network_settings", 0).edit().putString("wxappId", "wx0123456789").commit();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The first receiver registered for the refresh action must be AppRegister.
        assertTrue(shadowOf(app).getReceiversForIntent(refresh).get(0) instanceof AppRegister);
        // Clearing the log first leaves only this broadcast's lines to check.
        ShadowLog.clear();
        app.sendBroadcast(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        // The served WeChat SDK logs what it was asked; with no WeChat app the registration fails.
        String logs = ShadowLog.getLogs().toString();
        assertTrue(logs.contains("createWXAPI, appId = wx0123456789"));
        assertTrue(logs.contains("register app failed"));
    }
}
