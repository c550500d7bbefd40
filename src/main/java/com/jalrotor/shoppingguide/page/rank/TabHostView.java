/*
 * The interface HostPresenterImpl uses to reach the host activity, its view pager and its tab
 * layout.
 */
package com.jalrotor.shoppingguide.page.rank;

import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabHostView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
