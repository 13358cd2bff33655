package com.elnorex.wl.constants;

/** Paid features. */
public enum FeatureEnum {
    MAP_VR
}
