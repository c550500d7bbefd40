/*
 * Declares what a goods list screen hands out: its host Activity, category id and name,
 * pull-to-refresh layout, grid recycler and layout manager, floating position and back-to-top
 * controls, loading and error-reload layouts, and an ordering bar. It holds no state; an
 * implementer returns its own widgets.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalrotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListView {

    Activity getActivity();

    SwipeToLoadLayout getSwipeLayout();

    String getCategoryId();

    String getCategoryName();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getGridLayoutManager();

    /**
     * getFloatBtnLayout through getFloatBtnToTopLayout, and getTopLine, use the same names as the
     * static float-button getters on IndexHomeFragment.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentText();

    TextView getFloatBtnNumTotalText();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getErrorReloadButton();

    View getTopLine();
}
