/*
 * Item spacing with list type 0 and the given gap in dp, passed on to SpaceItemDecoration.
 */
package com.jalrotor.shoppingguide.util.recycler;

import android.content.Context;

/**
 * 首页精选列表的项间距
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int dp) {
        super(context, 0, dp);
    }
}
