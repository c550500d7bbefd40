/*
 * Gives DiscountPagePresenter the pager, tab strip and activity that it fills with one list page
 * per category.
 */
package com.jalrotor.shoppingguide.page.discount;

import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface DiscountPageHost {

    public HackyViewPager getViewPager();

    public CustomTabLayout getTabLayout();

    public BaseActivity getHostActivity();
}
