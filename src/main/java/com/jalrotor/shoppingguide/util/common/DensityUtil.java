package com.jalrotor.shoppingguide.util.common;

import android.content.res.Resources;

/** dp to px with the screen density. */
public class DensityUtil {

    public static int dip2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
