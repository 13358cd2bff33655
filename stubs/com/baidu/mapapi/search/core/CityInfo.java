package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map SDK's city of a search suggestion (the SDK is not served).
 */
public class CityInfo {
    public String city;
    public int num;
}
