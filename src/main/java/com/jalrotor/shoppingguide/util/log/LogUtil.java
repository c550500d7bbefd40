package com.jalrotor.shoppingguide.util.log;

import android.util.Log;

/** The app's log: debug, plain and error lines under one tag. */
public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
