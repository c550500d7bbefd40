/*
 * Contract the tabbed rush-buy host screen implements so its presenter can reach the round
 * indicator, the pager, the error, loading and placeholder layouts, and the host Activity and
 * FragmentManager without depending on the concrete fragment.
 */
package com.jalrotor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 功能：使用MVP模式，定义View
 */
public interface IndexDdqHostView {
    //获取RecyclerIndicatorView
    RecyclerIndicatorView getIndicatorView();
    //获取HackyViewPager
    HackyViewPager getHackyPager();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    RelativeLayout getPlaceholderLayout();
    //获取宿主Activity
    Activity getHostActivity();
    //获取Fragment的管理器
    FragmentManager getHostFragmentManager();
}
