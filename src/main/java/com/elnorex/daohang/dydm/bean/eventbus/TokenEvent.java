package com.elnorex.daohang.dydm.bean.eventbus;

//token更换主界面弹出登录信息框提示
public class TokenEvent {
}
