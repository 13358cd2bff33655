/*
 * Helpers for coordinate text, decimal rounding and hiding the soft keyboard.
 */
package com.elnorex.wl.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PublicUtil {

    /**
     * Decimal degrees to degrees, minutes and seconds without the sign, e.g. 39.9042 gives
     * 39°54′15.12″.
     */
    public static String latLongitudeTransition(double value) {
        // The absolute value drops the sign, so -39.9042 gives the same text as 39.9042.
        double abs = Math.abs(value);
        int degrees = (int) abs;
        double minutesFull = (abs - degrees) * 60;
        int minutes = (int) minutesFull;
        // Trace for 39.9042: degrees 39, minutesFull 54.252, minutes 54, and 0.252 × 60 gives
        // 15.12 seconds. Only the seconds are rounded; degrees and minutes are truncated.
        double seconds = round((minutesFull - minutes) * 60, 2);
        return degrees + "°" + minutes + "′" + seconds + "″";
    }

    /** Rounds half up to the given number of decimal places. */
    public static double round(double value, int places) {
        // Double.toString gives the shortest decimal form, so 2.675 rounds to 2.68. new
        // BigDecimal(2.675) would round it down to 2.67.
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager is skipped. Flags 0 hide the keyboard however it was opened.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
