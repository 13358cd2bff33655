package com.elnorex.daohang.util;

public class StringUtils {

    /** Splits str at each separator; null for null input. */
    public static String[] convertStrToArray(String str, String separator) {
        if (str == null) {
            return null;
        }
        return str.split(separator);
    }
}
