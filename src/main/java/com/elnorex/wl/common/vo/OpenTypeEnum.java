package com.elnorex.wl.common.vo;

/** How a spot opens: Google's street view, its own page, or Baidu's street view. */
public enum OpenTypeEnum {
    GOOGLE, URL, BAIDU
}
