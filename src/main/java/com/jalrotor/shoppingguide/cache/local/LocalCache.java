package com.jalrotor.shoppingguide.cache.local;

/** A value kept in memory for the running app. */
public class LocalCache {

    private static String value;

    public static void saveValue(String v) {
        value = v;
    }
}
