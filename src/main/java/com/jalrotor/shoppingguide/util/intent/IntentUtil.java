package com.jalrotor.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.jalrotor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.jalrotor.shoppingguide.page.search.SearchActivity;

/** Opens pages of the app. */
public class IntentUtil {

    /** Opens the search page with the given keyword (its name, or "" when there is none). */
    public static void open(Activity activity, String intentType, Goods_Search_Hot_New keyword) {
        String name = keyword != null && keyword.getName() != null ? keyword.getName() : "";
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("intent_type", intentType);
        intent.putExtra("intent_keyword", name);
        activity.startActivity(intent);
    }
}
