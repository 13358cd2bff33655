package com.elnorex.daohang.dydm.bean;

/**
 * 功能描述: 好友求助信息
 */

public class HelpMeMsg extends JPushBean {
}
