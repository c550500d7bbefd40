/*
 * Reads and writes the login token in private SharedPreferences; a user counts as logged in when
 * the stored token is non-empty.
 */
package com.jalrotor.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/** The user's login state: a login token kept in the SharedPreferences "login" under "token". */
public class LoginUtil {

    private static final String PREFS = "login";
    private static final String KEY_TOKEN = "token";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        // A missing token reads as the empty default, which isLogin treats as logged out.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
