/*
 * Contract each round's list page implements so the presenter can drive its RecyclerView,
 * pull-to-refresh, and its empty, loading and error layouts, and read the round bean. The floating
 * buttons, coordinator and app bar belong to the host screen, and IndexDdqNewListFragment forwards
 * those getters to static members of IndexDdqNewFragment.
 */
package com.jalrotor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalrotor.shoppingguide.model.RushBuyRoundBean;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 功能：列表页视图
 */

public interface IndexDdqListView {

    //获取宿主Activity
    Activity getHostActivity();

    //获取RecyclerView
    BetterRecyclerView getRecyclerGoodsList();

    //场次对象的JsonBean
    RushBuyRoundBean getRoundBean();

    /**
     * IndexDdqNewListFragment returns null here and from getSecondTitle, so callers must cope with
     * a null title.
     */
    String getFirstTitle();

    String getSecondTitle();
    //获取SwipeToLoadLayout
    SwipeToLoadLayout getSwipeToLoadLayout();
    //获取布局管理器
    LinearLayoutManager getLayoutManager();
    //数据为空布局
    RelativeLayout getEmptyBaseLayout();

    //宿主的悬浮按钮
    RelativeLayout getFloatBtnLayout();
    //悬浮按钮的位置布局
    LinearLayout getFloatBtnNumLayout();
    //悬浮按钮的回到顶部布局
    LinearLayout getFloatBtnToTopLayout();
    //协调布局
    CoordinatorLayout getCoordinatorLayout();
    //AppBarLayout
    AppBarLayout getAppBarLayout();
    //加载失败，重新加载布局
    LinearLayout getErrorReloadLayout();
    //加载布局
    LinearLayout getLoadingLayout();
    //加载错误时，点击按钮，重新加载
    Button getErrorReloadButton();
}
