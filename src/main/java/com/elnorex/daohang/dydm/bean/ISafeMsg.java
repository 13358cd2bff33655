package com.elnorex.daohang.dydm.bean;

/**
 * 功能描述: 好友报平安信息
 */

public class ISafeMsg extends JPushBean {
}
