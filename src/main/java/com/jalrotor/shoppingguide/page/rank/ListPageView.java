/*
 * Defines what a list presenter needs from a list page: the recycler and its layout manager, the
 * swipe-to-load container, and the loading, error and empty layouts. It also covers the
 * floating-button views and the page's id, name and source. SnapUpListFragment implements it and
 * passes itself to ListPresenterImpl.
 */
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

    LinearLayout getFloatBtnNumLayout();

    /**
     * Id, name and source come from the page's creation arguments; in SnapUpListFragment the id
     * defaults to -1 when missing.
     */
    int getPageId();
    String getPageName();
    String getPageFrom();


    Activity getHostActivity();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatBtnLayout();

    TextView getFloatBtnNumCurrentText();

    TextView getFloatBtnNumTotalText();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
