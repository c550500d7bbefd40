/*
 * Lists what the discount list presenter may ask of its page: the host activity, the list and its
 * layout manager, the swipe layout, the empty, loading, error and floating-button views, and the
 * page arguments. DiscountListFragment answers these from its bound views and argument fields.
 */
package com.jalrotor.shoppingguide.page.discount;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 分类页面接口
 */

public interface DiscountListView {

    Activity getParentActivity();

    BetterRecyclerView getRecyclerView();

    String getPageStrParam();

    int getPageId();

    String getPageName();

    String getPageFrom();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
