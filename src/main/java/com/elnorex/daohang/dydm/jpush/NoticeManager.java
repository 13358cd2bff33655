/*
 * Routes push notices to dialog listeners kept in one list on a process-wide singleton. Screens
 * bind a listener and later unbind it. The list works as a stack: each onNotice method hands its
 * message only to the last bound listener, so only the top dialog reacts. A notice that arrives
 * while no listener is bound is dropped, not stored. Only getInstance is synchronized; the
 * listener list is a plain ArrayList.
 */
package com.elnorex.daohang.dydm.jpush;

import com.elnorex.daohang.dydm.bean.HelpMeMsg;
import com.elnorex.daohang.dydm.bean.ISafeMsg;
import com.elnorex.daohang.dydm.bean.JPushBean;
import com.elnorex.daohang.dydm.bean.ReplyAskForFriendLocationMsg;
import com.elnorex.daohang.dydm.bean.RequestAskForFriendLocationMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 消息推送及通知管理者
 */

public final class NoticeManager {
    /**
     * 功能描述: SharePrefence存取的名称
     */
    public final static String NOTICE_SP_NAME = "NoticeSpName";
    /**
     * 功能描述: 消息推送的SP存储名称
     */
    public final static String NOTICE_JSON = "notice_json";
    /**
     * 功能描述: 单例声明
     */
    private static volatile NoticeManager INSTANCE = null;
    /**
     * 功能描述: 对话框回调通知
     */
    private final List<NoticeNotify> mNotifies = new ArrayList<>();

    /**
     * Private, so instances come only from the SINGLETON holder.
     */
    private NoticeManager() {
    }

    /**
     * The first call reads the holder, whose class initialization builds the single instance, and
     * later calls return the cached INSTANCE. The whole method is synchronized, so every call
     * takes the class lock.
     */
    public static synchronized NoticeManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = SINGLETON.sNoticeManager;
        return INSTANCE;
    }
    /**
     * 功能描述: 增加回调，只显示最上层的对话框信息
     */
    public void bindNotify(NoticeNotify l) {
        // Appends to the top of the stack. It goes through getInstance, so it always touches the
        // singleton's list. Binding the same listener twice adds two entries.
        getInstance().mNotifies.add(l);
    }
    /**
     * 功能描述: 去除回调，只显示最上层的对话框信息
     */
    public void unBindNotify(NoticeNotify l) {
        // List.remove(Object) drops only the first equal entry. A listener bound twice keeps one
        // entry and can still receive notices.
        getInstance().mNotifies.remove(l);
    }
    /**
     * 功能描述: 获取最上层的对话框信息，之绑定最上层回调监听
     */
    private NoticeNotify getNoticeNotify() {
        // The top of the stack is the last element. After binding A and then B, B is returned
        // until it is unbound, and then A is returned again.
        if (mNotifies.size() == 0)
            return null;
        return mNotifies.get(mNotifies.size() - 1);
    }
    /**
     * 功能描述: 消息监听
     */
    public void onNoticeArrived(JPushBean event) {
        // With no listener bound, the notice is ignored.
        NoticeNotify mNoticeNotify = getNoticeNotify();
        if (null != mNoticeNotify)
            mNoticeNotify.onNoticeArrived(event);
    }
    /**
     * 功能描述: 好友请求添加处理监听
     */
    public void onNoticeChanged(JPushBean event) {
        // Friend-request notices take the same top-only path as onNoticeArrived but reach the
        // onNoticeRequest callback.
        NoticeNotify mNoticeNotify = getNoticeNotify();
        if (null != mNoticeNotify)
            mNoticeNotify.onNoticeRequest(event);
    }
    /**
     * 功能描述: 发送求助的通知处理
     */
    public void onNoticeSendSos(HelpMeMsg helpMeMsg) {
        NoticeNotify mNoticeNotify = getNoticeNotify();
        if (null != mNoticeNotify)
            mNoticeNotify.onNoticeSendSos(helpMeMsg);
    }
    /**
     * 功能描述: 添加好友到安全中心的通知处理
     */
    public void onNoticeSafe(ISafeMsg iSafeMsg) {
        NoticeNotify mNoticeNotify = getNoticeNotify();
        if (null != mNoticeNotify)
            mNoticeNotify.onNoticeSafe(iSafeMsg);
    }
    /**
     * 功能描述: 好友请求交换位置
     */
    public void onNoticeRequestLocation(RequestAskForFriendLocationMsg iAskForFriendLocationMsg) {
        // Same top-of-stack lookup as getNoticeNotify, written inline. The null check still skips
        // a null entry that was bound.
        if (mNotifies.size()==0)
            return;

        NoticeNotify mNoticeNotify = mNotifies.get(mNotifies.size() - 1);
        if (null != mNoticeNotify) {
            mNoticeNotify.onNoticeRequestLocation(iAskForFriendLocationMsg);
        }
    }

    /**
     * 功能描述: 好友回复位置交换
     */
    public void onNoticeReplyLocation(ReplyAskForFriendLocationMsg iAskForFriendLocationMsg) {
        // Reply notices follow the same rule: with an empty list, the reply is dropped.
        if (mNotifies.size()==0)
            return;

        NoticeNotify mNoticeNotify = mNotifies.get(mNotifies.size() - 1);
        if (null != mNoticeNotify) {
            mNoticeNotify.onNoticeReplyLocation(iAskForFriendLocationMsg);
        }
    }

    private void check(NoticeNotify l) {
    }
    /**
     * 功能描述: 定义监听器
     */
    public interface NoticeNotify {
        /**
         * 功能描述: 弹出对话框消息的回调
         */
        void onNoticeArrived(JPushBean noticeEvent);
        /**
         * 功能描述: 其它用户请求加入好友到回调信息
         */
        void onNoticeRequest(JPushBean noticeRequestEvent);
        /**
         * 功能描述: 发送求助的回调信息
         */
        void onNoticeSendSos(HelpMeMsg helpMeMsg);
        /**
         * 功能描述: 添加好友到安全专区
         */
        void onNoticeSafe(ISafeMsg iSafeMsg);
        /**
         * 功能描述: 好友请求交换位置
         */
        void onNoticeRequestLocation(RequestAskForFriendLocationMsg iAskForFriendLocationMsg);
        /**
         * 功能描述: 好友回复交换位置
         */
        void onNoticeReplyLocation(ReplyAskForFriendLocationMsg iAskForFriendLocationMsg);
    }
    /**
     * 功能描述: 单一设计模式
     */
    private static class SINGLETON {
        /**
         * The JVM initializes this holder once, thread-safely, on its first use, so the instance
         * is created lazily.
         */
        static NoticeManager sNoticeManager = new NoticeManager();
    }
}
