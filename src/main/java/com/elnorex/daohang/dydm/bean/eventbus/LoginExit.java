package com.elnorex.daohang.dydm.bean.eventbus;

//用户退出登陆
public class LoginExit {
}
