package com.jalrotor.shoppingguide.util.analytics;

import android.content.Context;

import com.jalrotor.shoppingguide.util.log.LogUtil;

/** Stand-in for the analytics service: page views and page infos are only logged. */
public class AnalyticsTracker {

    public static void trackPage(Context context, String pageName) {
        LogUtil.debug("AnalyticsTracker-page-->" + pageName);
    }

    public static void trackPageInfo(Context context, String position, String from, String pageName, String pageId) {
        LogUtil.debug("AnalyticsTracker-pageInfo-->" + position + "|" + from + "|" + pageName + "|" + pageId);
    }
}
