/*
 * Singleton relay: each post method passes its message by a direct call to the matching
 * NoticeManager method. A friend request goes to onNoticeChanged and an accepted request goes to
 * onNoticeArrived; location requests, location replies, safety notices and SOS messages each have
 * their own method.
 */
package com.ww.daohang.dydm.jpush;

import com.elnorex.daohang.dydm.bean.HelpMeMsg;
import com.elnorex.daohang.dydm.bean.ISafeMsg;
import com.elnorex.daohang.dydm.bean.JPushBean;
import com.elnorex.daohang.dydm.bean.ReplyAskForFriendLocationMsg;
import com.elnorex.daohang.dydm.bean.RequestAskForFriendLocationMsg;
import com.elnorex.daohang.dydm.jpush.NoticeManager;

/** Hands each decoded push message to the matching NoticeManager notice. */
public class MessageBus {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final MessageBus INSTANCE = new MessageBus();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void postFriendRequest(JPushBean message) {
        NoticeManager.getInstance().onNoticeChanged(message);
    }

    public void postFriendAccepted(JPushBean message) {
        NoticeManager.getInstance().onNoticeArrived(message);
    }

    public void postLocationRequest(RequestAskForFriendLocationMsg message) {
        NoticeManager.getInstance().onNoticeRequestLocation(message);
    }

    public void postLocationReply(ReplyAskForFriendLocationMsg message) {
        NoticeManager.getInstance().onNoticeReplyLocation(message);
    }

    public void postSafe(ISafeMsg message) {
        NoticeManager.getInstance().onNoticeSafe(message);
    }

    public void postSos(HelpMeMsg message) {
        NoticeManager.getInstance().onNoticeSendSos(message);
    }
}
