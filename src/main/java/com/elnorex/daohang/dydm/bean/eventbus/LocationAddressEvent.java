package com.elnorex.daohang.dydm.bean.eventbus;

//定位到地址
public class LocationAddressEvent {
}
