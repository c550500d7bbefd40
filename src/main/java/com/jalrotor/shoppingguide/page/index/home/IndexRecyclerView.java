/*
 * A narrower contract than IndexGoodsListView for a list screen: host Activity, pull-to-refresh
 * layout, a plain RecyclerView with its grid layout manager, top line, and floating position and
 * back-to-top controls, but no category, loading, error or ordering accessors.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerView {
    Activity getActivity();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentText();

    TextView getFloatBtnNumTotalText();

    LinearLayout getFloatBtnToTopLayout();

    View getTopLine();

    GridLayoutManager getGridLayoutManager();
}
