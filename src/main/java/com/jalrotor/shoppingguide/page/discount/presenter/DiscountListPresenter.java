/*
 * Declares one category list's calls: setup, loading by code, scroll position and visibility.
 */
package com.jalrotor.shoppingguide.page.discount.presenter;

/**
 * 描述：优惠分类列表页：加载该分类的商品
 */
public interface DiscountListPresenter {

    void init();

    void loadData(int code);

    void updatePosition(int position);

    void onVisibilityChanged(boolean visible);
}
