package com.elnorex.daohang.ui.map.model;

/** Search in a city, or around a centre point. */
public enum SearchType {
    CITY, NEARBY
}
