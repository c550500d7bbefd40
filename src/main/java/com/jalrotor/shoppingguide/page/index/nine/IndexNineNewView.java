/*
 * View contract the 9.9 presenter calls into: the host activity and fragment manager used to build
 * pages, the navigation row recycler view, the tab layout and pager, and the refresh, loading and
 * error layouts with the retry button.
 */
package com.jalrotor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 描述：9.9 页面接口（IndexNineNewPresenter 对应的 View）
 */
public interface IndexNineNewView {

    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    RecyclerView getRecyclerView();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    AppBarLayout getAppBarLayout();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
