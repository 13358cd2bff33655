package com.elnorex.daohang.dydm.bean.eventbus;

//登陆成功
public class LoginSucceed {
}
