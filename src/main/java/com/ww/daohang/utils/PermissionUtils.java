/*
 * Location permission helpers: hasPermissions checks each permission in turn, answers false at the
 * first one not granted, and answers true for an empty array. requestPermissions uses it to call
 * onGranted at once, or else asks through the fragment. The system's answer to that request goes
 * to the fragment's onRequestPermissionsResult with the same requestCode, such as
 * LOCATION_REQUEST_CODE.
 */
package com.ww.daohang.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {

    public static final int LOCATION_REQUEST_CODE = 1001;
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Answers at once when all are granted; otherwise the fragment asks the user. */
    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(fragment.requireContext(), permissions)) {
            callback.onGranted();
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
