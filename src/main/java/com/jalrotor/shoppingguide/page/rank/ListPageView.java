package com.jalrotor.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface ListPageView {


    BetterRecyclerView getRecyclerView();
    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getHeaderLayoutFirst();

    int getPageId();
    String getPageName();
    String getPageFrom();


    Activity getHostActivity();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getActivityEmptyLayout();

    TextView getHeaderTextFirst();

    TextView getHeaderTextSecond();

    LinearLayout getHeaderLayoutSecond();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
