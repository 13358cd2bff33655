package com.elnorex.daohang.dydm.bean.eventbus;

/**
 * Description: 用户同意或拒绝添加请求后，通知主界面处理
 */

public class ProcessRequestFriendEvent {
}
