/*
 * Writes error-level messages to the Android log under the fixed tag LogUtils.
 */
package com.dalvirex.baseproject.utils;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
